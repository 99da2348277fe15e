/*
 * Maps one Instagram media item read by Gson. The media URL and permalink are read-only outside
 * the class. Type and children are exposed through getter methods, while the timestamp and id have
 * no accessor. Nested inner classes model the children data array and each child's id.
 */
package com.garrorix.garrorix.data.model.instagram

import com.google.gson.annotations.SerializedName

class InstagramDataItemResponse {

    @SerializedName("media_url")
    var mediaUrl: String? = null
        private set

    @SerializedName("permalink")
    var permalink: String? = null
        private set

    fun getType(): String? {
        return type
    }

    fun getChildren(): ChildrenClass? {
        return children
    }

    @SerializedName("media_type")
    private var type: String? = null

    @SerializedName("timestamp")
    private var timestamp: String? = null


    @SerializedName("id")
    private var id: String? = null


    @SerializedName("children")
    private var children: ChildrenClass? = null

    inner class ChildrenClass {
        @SerializedName("data")
        private var dataItems: List<ChildrenDataClass>? = null

        // Returns the children without the first entry
        fun getData(): List<ChildrenDataClass> {
            val list: MutableList<ChildrenDataClass> = ArrayList()
            // A null dataItems throws here, so this needs a children object that holds a data
            // array; one or zero entries give an empty list.
            val size = dataItems!!.size
            // Starts at index 1, so for three children only indices 1 and 2 are copied.
            for (i in 1 until size) {
                list.add(dataItems!![i])
            }
            return list
        }
    }


    inner class ChildrenDataClass {
        @SerializedName("id")
        var id: String? = null
            private set

    }

}

/*
 * Wraps one page of Instagram media items plus its paging block, both null when absent.
 */
package com.garrorix.garrorix.data.model.instagram

import com.google.gson.annotations.SerializedName

class InstagramDataResponse {

    @SerializedName("paging")
    var pagination: Pagination? = null
        private set

    @SerializedName("data")
    var data: List<InstagramDataItemResponse>? = null
        private set

}

/*
 * Describes one main-page section: its type, position, optional localized title and computed tag
 * ids, mapped by Gson from the named keys. It is Serializable, so Java serialization can carry it.
 */
package com.garrorix.garrorix.data.model.common

import com.google.gson.annotations.SerializedName
import com.garrorix.garrorix.data.model.common.localization.TextWithLocalization
import java.io.Serializable

data class MainLayout(
    @SerializedName("Type")
    val type: MainLayoutType,

    @SerializedName("Position")
    var position: Int,

    @SerializedName("Title")
    var title: TextWithLocalization? = null,

    @SerializedName("ComputedTags")
    var computedTags: MutableList<Int> = mutableListOf()
) : Serializable

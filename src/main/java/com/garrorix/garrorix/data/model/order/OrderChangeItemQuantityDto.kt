/*
 * Carries one order item's new quantity and gift-wrap choice under the listed JSON keys.
 */
package com.garrorix.garrorix.data.model.order

import com.google.gson.annotations.SerializedName

/**
 * Gift wrap defaults to off with empty notes, while the quantity and design id must always be
 * passed, even as null.
 */
data class OrderChangeItemQuantityDto(
        @SerializedName("id")
        var id: Int,
        @SerializedName("Quantity")
        var quantity: Int?,
        @SerializedName("IsGiftWrap")
        var isGiftWrap: Boolean = false,
        @SerializedName("GiftWrapDesignID")
        var giftWrapDesignId: Int?,
        @SerializedName("GiftWrapNotes")
        var giftWrapNotes: String? = "",
)

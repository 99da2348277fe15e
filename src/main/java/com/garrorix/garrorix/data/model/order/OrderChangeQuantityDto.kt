/*
 * Request body grouping the changed order items with one set of order-level gift-wrap notes.
 */
package com.garrorix.garrorix.data.model.order

import com.google.gson.annotations.SerializedName

data class OrderChangeQuantityDto (
    @SerializedName("OrderItems")
    val OrderItems: ArrayList<OrderChangeItemQuantityDto>,
    @SerializedName("GiftWrapNotes")
    val GiftWrapNotes: String
)

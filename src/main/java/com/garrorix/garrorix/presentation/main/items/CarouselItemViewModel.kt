/*
 * Item model for one product card in a carousel. bind fills observable title, price, image URL and
 * badge fields from an Item, and onClick passes the bound item to the item click listener. The
 * badge and highlight fields are reset to 0 on every bind, so a reused instance does not keep
 * markers from the product it showed before.
 */
package com.garrorix.garrorix.presentation.main.items

import android.content.Context
import androidx.databinding.ObservableField
import com.garrorix.garrorix.R
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter
import com.garrorix.garrorix.data.model.common.Item
import com.garrorix.garrorix.presentation.main.OnItemClickListener
import com.garrorix.garrorix.util.PriceFormatter

class CarouselItemViewModel(
        private val currencyHelper: PriceFormatter,
        private val onItemClickListener: OnItemClickListener,
        private val context: Context
) : HeaderFooterAdapter.ItemDescriptor<Item>(R.layout.layout_carousel_item) {
    val title = ObservableField<String>()
    val price = ObservableField<String>()
    val discountedPrice = ObservableField<String>()
    val imageUrl = ObservableField<String>()
    val hasDiscount = ObservableField<Boolean>()
    val savingsText = ObservableField<String>("")
    val badge = ObservableField<Int>(0)
    val highlightLevel = ObservableField<Int>(0)
    val bestSellerBadge = ObservableField<Int>(0)

    override fun copy(): HeaderFooterAdapter.ItemDescriptor<Item> = CarouselItemViewModel(currencyHelper, onItemClickListener, context)

    fun onClick() {
        onItemClickListener.onItemClick(value)
    }

    override fun bind(item: Item?) {
        super.bind(item)
        // Requires a non-null item with a title; if either is missing, a NullPointerException is
        // thrown.
        this.title.set(item!!.getTitle()!!.localizedText)
        this.price.set(currencyHelper.formatPrice(item.getPrice()))
        badge.set(0)
        bestSellerBadge.set(0)
        highlightLevel.set(0)

        // A discount sets highlightLevel to 2 and fills the discounted price and savings text,
        // which is formatted from the formatter, item and context. Without a discount, the
        // discounted price is blanked and hasDiscount is false.
        if (item.hasDiscount(currencyHelper)) {
            this.discountedPrice.set(currencyHelper.formatPrice(item.discountedPrice))
            this.hasDiscount.set(true)
            highlightLevel.set(2)

            val savingsText = PriceFormatter.formatDiscountPercent(currencyHelper, item, context)
            this.savingsText.set(savingsText)
        } else {
            this.discountedPrice.set("")
            this.hasDiscount.set(false)
        }

        // Prefer the second detail image, otherwise fall back to the first thumbnail
        val url: String?
        if (!item.getImageDetails().isEmpty() && item.getImageDetails().size > 1) {
            // Index 1 needs at least two detail images, so an item with exactly one detail image
            // falls through to its thumbnails.
            url = item.getImageDetails()[1].image.url
        } else if (!item.getThumbnails().isEmpty()) {
            url = item.getThumbnails()[0].image.url
        } else {
            url = null
        }
        this.imageUrl.set(url)

        // Only a specialRight of exactly 1 sets the badge, to 3; any other value leaves the 0 set
        // above.
        if (1 == item.specialRight) {
            badge.set(3)
        }

        if (item.isSpecialBestSeller) {
            bestSellerBadge.set(1)
        }
    }
}

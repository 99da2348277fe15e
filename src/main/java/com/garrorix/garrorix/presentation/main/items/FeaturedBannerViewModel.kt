/*
 * Item model for a hero banner in the featured layout, used as the item template of
 * HeroBannerSection. bind exposes the banner's image URL, and a click forwards the banner's linked
 * category, subcategory and item ids to the category click listener.
 */
package com.garrorix.garrorix.presentation.main.items

import androidx.databinding.ObservableField
import com.garrorix.garrorix.R
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter
import com.garrorix.garrorix.data.model.common.HeroBanner
import com.garrorix.garrorix.presentation.main.OnCategoryClickListener

class FeaturedBannerViewModel(
        private val categoryClickListener: OnCategoryClickListener
) : HeaderFooterAdapter.ItemDescriptor<HeroBanner>(R.layout.layout_featured_item) {
    val imageUrl = ObservableField<String>()

    override fun copy(): HeaderFooterAdapter.ItemDescriptor<HeroBanner> {
        return FeaturedBannerViewModel(categoryClickListener)
    }

    /**
     * Reads the linked ids from value, so a banner must be bound first.
     */
    fun onClick() {
        categoryClickListener.onDeepLinkSelected(value.linkCategoryId, value.linkSubCategoryId, value.linkItemId)
    }

    public override fun bind(banner: HeroBanner?) {
        super.bind(banner)
        imageUrl.set(banner?.image?.url)
    }
}

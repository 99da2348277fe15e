/*
 * Item model for a single hero banner in the banner layout. bind exposes the banner's image URL,
 * and a click passes the banner's linked category, subcategory and item ids to the category click
 * listener.
 */
package com.garrorix.garrorix.presentation.main.items

import androidx.databinding.ObservableField
import com.garrorix.garrorix.R
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter
import com.garrorix.garrorix.data.model.common.HeroBanner
import com.garrorix.garrorix.presentation.main.OnCategoryClickListener

class BannerViewModel(
    private val categoryClickListener: OnCategoryClickListener
) : HeaderFooterAdapter.ItemDescriptor<HeroBanner>(R.layout.item_banner) {

    val imageUrl = ObservableField<String>()

    override fun copy(): HeaderFooterAdapter.ItemDescriptor<HeroBanner> {
        return BannerViewModel(categoryClickListener)
    }

    /**
     * Reads the ids from the base descriptor's value, so a banner must be bound before a click.
     */
    fun onClick() {
        categoryClickListener.onDeepLinkSelected(
            value.linkCategoryId,
            value.linkSubCategoryId,
            value.linkItemId
        )
    }

    override fun bind(dataObject: HeroBanner?) {
        super.bind(dataObject)
        imageUrl.set(dataObject?.image?.url)
    }
}

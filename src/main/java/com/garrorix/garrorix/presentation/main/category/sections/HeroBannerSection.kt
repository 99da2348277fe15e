/*
 * Shows a titled row of hero banners from one main-page entry, using the same titled layout as the
 * category list. Its item template is a FeaturedBannerViewModel whose clicks go to the shared
 * category click listener. bind copies the entry's title and banner list into the base class's
 * observable title and items.
 */
package com.garrorix.garrorix.presentation.main.category.sections

import androidx.recyclerview.widget.RecyclerView
import com.garrorix.garrorix.R
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter
import com.garrorix.garrorix.data.model.common.MainPageDto
import com.garrorix.garrorix.presentation.main.OnCategoryClickListener
import com.garrorix.garrorix.presentation.main.items.FeaturedBannerViewModel

class HeroBannerSection(
    categoryClickListener: OnCategoryClickListener,
    layoutManager: RecyclerView.LayoutManager,
    viewPool: RecyclerView.RecycledViewPool
): TitledSectionViewModel<MainPageDto>(
        R.layout.layout_titled_category,
        categoryClickListener,
        FeaturedBannerViewModel(categoryClickListener),
        layoutManager,
        viewPool) {

    override fun copy(): HeaderFooterAdapter.ItemDescriptor<MainPageDto> {
        return HeroBannerSection(categoryClickListener, layoutManager, viewPool)
    }

    public override fun bind(data: MainPageDto?) {
        super.bind(data)
        title.set(data?.title?.localizedText)
        data?.let {
            // A null banner list leaves earlier banners in place; an empty one clears them.
            it.herobanners?.let {heroBanners ->
                items.clear()
                items.addAll(heroBanners)
            }
        }
    }
}

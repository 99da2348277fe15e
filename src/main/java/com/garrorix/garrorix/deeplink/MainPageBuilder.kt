/*
 * Turns a list of main-page layouts into the ordered rows the main page adapter shows, in one pass
 * over the layouts. Each layout type decides which of the supplied categories or banners become a
 * MainPageDto. Rows keep the layout order, and within a computed-tag layout they follow the order
 * of its tags. A banner layout adds a row only when its list is non-null and non-empty, the
 * categories layout adds one row even when that row is empty, and unmatched types add nothing.
 */
package com.garrorix.garrorix.deeplink

import com.garrorix.garrorix.data.model.common.Category
import com.garrorix.garrorix.data.model.common.CategoryViewType
import com.garrorix.garrorix.data.model.common.HeroBannerDto
import com.garrorix.garrorix.data.model.common.MainLayout
import com.garrorix.garrorix.data.model.common.MainLayoutType
import com.garrorix.garrorix.data.model.common.MainPageDto
import com.garrorix.garrorix.presentation.main.MainPageAdapter

class MainPageBuilder(
    val mainLayoutList: List<MainLayout>,
    val categories: List<Category>,
    val heroBannerDto: HeroBannerDto,
    val featuredHeroBannerDto: HeroBannerDto
) : MainPageProvider {

    /**
     * True when the given ui type appears in Category's implemented array.
     */
    private fun isImplementedCategory(uiType: Int) =
        Category.IMPLEMENTED_CATEGORIES_ARRAY.any { it == uiType }

    override fun getMainPageDto(): List<MainPageDto> {
        val pages = mutableListOf<MainPageDto>()
        mainLayoutList.forEach { layout ->
            when (layout?.type) {
                // Takes the list from heroBannerDto; a null or empty list drops this layout from
                // the page.
                MainLayoutType.HeroBanners -> {
                    heroBannerDto.heroBanners?.let {
                        if (it.isNotEmpty()) {
                            pages.add(
                                MainPageDto(
                                    MainPageAdapter.MainPageViewType.HeroBanners,
                                    null,
                                    null,
                                    heroBannerDto.heroBanners,
                                    layout.title
                                )
                            )
                        }
                    }
                }
                // Reads the separate featured DTO, and drops the layout on a null or empty list in
                // the same way.
                MainLayoutType.FeaturedHeroBanners -> {
                    featuredHeroBannerDto.featuredHeroBanners?.let {
                        if (it.isNotEmpty()) {
                            pages.add(
                                MainPageDto(
                                    MainPageAdapter.MainPageViewType.Featured,
                                    null,
                                    null,
                                    featuredHeroBannerDto.featuredHeroBanners,
                                    layout.title
                                )
                            )
                        }
                    }
                }
                // Keeps a category when it is visible on the main layout and either has no
                // computed tag or has an implemented ui type; a visible category with tag 3 and an
                // unimplemented ui type is left out.
                MainLayoutType.Categories -> {
                    val categoryList = mutableListOf<Category>()
                    categories.forEach { cat ->
                        if ((cat.computedTag == null || isImplementedCategory(cat.uiType)) && cat.isVisibleInMainLayout)
                            categoryList.add(cat)
                    }
                    // Added even when no category passes the filter, which gives a row with an
                    // empty list.
                    pages.add(
                        MainPageDto(
                            MainPageAdapter.MainPageViewType.ByCategory,
                            null,
                            categoryList,
                            null,
                            layout.title
                        )
                    )
                }
                // Each tag is parsed with toInt, so it yields at most one row; a tag that matches
                // no category adds nothing.
                MainLayoutType.ComputedTagCategories -> {
                    layout.computedTags.forEach { computedDt ->
                        // only the first category carrying the tag is shown
                        for (cat in categories) {
                            if (cat.computedTag == computedDt.toInt()) {
                                // The view type is an enum ordinal: ItemsScroll gives a carousel
                                // row, while SelfFull and any other value give a full row, and the
                                // same ordinal indexes values() to pass the enum along.
                                when (cat.viewType) {
                                    CategoryViewType.ItemsScroll.ordinal ->
                                        pages.add(
                                            MainPageDto(
                                                MainPageAdapter.MainPageViewType.ComputedCarousel,
                                                CategoryViewType.values()[cat.viewType!!],
                                                listOf(cat),
                                                null,
                                                layout.title
                                            )
                                        )
                                    CategoryViewType.SelfFull.ordinal ->
                                        pages.add(
                                            MainPageDto(
                                                MainPageAdapter.MainPageViewType.ComputedFull,
                                                CategoryViewType.values()[cat.viewType!!],
                                                listOf(cat),
                                                null,
                                                layout.title
                                            )
                                        )
                                    else ->
                                        pages.add(
                                            MainPageDto(
                                                MainPageAdapter.MainPageViewType.ComputedFull,
                                                CategoryViewType.values()[cat.viewType!!],
                                                listOf(cat),
                                                null,
                                                layout.title
                                            )
                                        )
                                }
                                // Leaves the scan for this tag, and the outer loop moves on to the
                                // next tag.
                                break
                            }
                        }
                    }
                }
                else -> {
                }
            }
        }
        return pages
    }

}

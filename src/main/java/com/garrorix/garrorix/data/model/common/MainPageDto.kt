/*
 * Carries one row for MainPageAdapter: its view type plus whichever of category view type,
 * categories, hero banners and title apply. All of those are nullable.
 */
package com.garrorix.garrorix.data.model.common

import com.garrorix.garrorix.data.model.common.localization.TextWithLocalization
import com.garrorix.garrorix.presentation.main.MainPageAdapter

data class MainPageDto(val categoryItemRecyclerItemViewType: MainPageAdapter.MainPageViewType, val categoryViewType: CategoryViewType?, val categories: List<Category>?, val herobanners: List<HeroBanner>?, val title: TextWithLocalization?)

/*
 * Callbacks for a category click, with an optional subcategory, and for deep-link selection by
 * ids.
 */
package com.garrorix.garrorix.presentation.main

import com.garrorix.garrorix.data.model.common.Category
import com.garrorix.garrorix.data.model.common.SubCategory

interface OnCategoryClickListener {

    fun onCategoryClick(category: Category, subCategory: SubCategory?)

    fun onDeepLinkSelected(categoryId: Int, subCategoryId: Int, itemId: Int)
}

/*
 * Defines the callback a subcategory row uses to report a click.
 */
package com.garrorix.garrorix.category.detail

import com.garrorix.garrorix.data.model.common.SubCategory

interface SubCategoryClickListener {

    fun onSubCategoryClicked(subCategory: SubCategory)
}

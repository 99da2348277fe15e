/*
 * Item model for one category tile. bind exposes the category's name and thumbnail image URL, and
 * a null anywhere along either chain yields null. A click passes the bound category to the
 * category click listener, with null as the second argument.
 */
package com.garrorix.garrorix.presentation.main.items

import androidx.databinding.ObservableField
import com.garrorix.garrorix.R
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter
import com.garrorix.garrorix.data.model.common.Category
import com.garrorix.garrorix.presentation.main.OnCategoryClickListener

class CategoryItemViewModel(
        private val categoryClickListener: OnCategoryClickListener
) : HeaderFooterAdapter.ItemDescriptor<Category>(R.layout.layout_shop_by_category_item) {
    val thumbnailUrl = ObservableField<String>()
    val name = ObservableField<String>()

    override fun copy(): HeaderFooterAdapter.ItemDescriptor<Category> {
        return CategoryItemViewModel(categoryClickListener)
    }

    /**
     * Uses the base descriptor's value, so a category must be bound before a click.
     */
    fun onClick() {
        this.categoryClickListener.onCategoryClick(value, null)
    }

    public override fun bind(category: Category?) {
        super.bind(category)
        thumbnailUrl.set(category?.thumbnailIOSV2?.image?.url)
        name.set(category?.name?.localizedText)
    }
}

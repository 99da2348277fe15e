/*
 * Shows a titled list of categories from one main-page entry. bind copies the entry's title and
 * category list into the observable title and items held by TitledSectionViewModel. The base class
 * gets a CategoryItemViewModel item template wired to the same click listener. copy builds a new
 * section from the same collaborators, so the copy starts with an empty list.
 */
package com.garrorix.garrorix.presentation.main.category.sections

import androidx.recyclerview.widget.RecyclerView
import com.garrorix.garrorix.R
import com.garrorix.garrorix.account.repository.CatalogRepository
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter
import com.garrorix.garrorix.data.model.common.MainPageDto
import com.garrorix.garrorix.presentation.main.OnCategoryClickListener
import com.garrorix.garrorix.presentation.main.items.CategoryItemViewModel

class CategoryListSection(
    private val categoryManager: CatalogRepository,
    categoryClickListener: OnCategoryClickListener,
    layoutManager: RecyclerView.LayoutManager,
    viewPool: RecyclerView.RecycledViewPool
) : TitledSectionViewModel<MainPageDto>(R.layout.layout_titled_category,
        categoryClickListener,
        CategoryItemViewModel(categoryClickListener),
        layoutManager,
        viewPool) {

    init {
        items.clear()
    }

    override fun copy(): HeaderFooterAdapter.ItemDescriptor<MainPageDto> {
        return CategoryListSection(categoryManager, categoryClickListener, layoutManager, viewPool)
    }

    public override fun bind(data: MainPageDto?) {
        super.bind(data)
        title.set(data?.title?.localizedText)
        data?.let {
            // A null category list keeps the items from the previous bind, while an empty list
            // clears them; the title above is overwritten either way, to null when data is null.
            data.categories?.let {
                items.clear()
                items.addAll(it)
            }
        }
    }
}

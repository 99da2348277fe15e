/*
 * Base for titled sections that show non-product entries. It holds the observable title and an
 * untyped item list for subclasses to fill in bind. It also holds the item template, layout
 * manager and recycled view pool passed in, which are exposed for the view layer.
 */
package com.garrorix.garrorix.presentation.main.category.sections

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter
import com.garrorix.garrorix.presentation.main.OnCategoryClickListener

abstract class TitledSectionViewModel<T>(
        layout: Int,
        val categoryClickListener: OnCategoryClickListener,
        val itemViewModel: HeaderFooterAdapter.ItemDescriptor<*>,
        val layoutManager: RecyclerView.LayoutManager,
        val viewPool: RecyclerView.RecycledViewPool
) : HeaderFooterAdapter.ItemDescriptor<T>(layout) {
    open val title = ObservableField<String>()
    open val items: ObservableList<Any> = ObservableArrayList()
}

/*
 * Base for main-page carousel sections that show products. Subclasses fill the observable items,
 * title and hasMore that the carousel layout binds to, and decide what a tap on the section does.
 * addLimitedItems appends a capped number of products and updates hasMore, so callers clear items
 * first when replacing content.
 */
package com.garrorix.garrorix.presentation.main.category.sections

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import com.garrorix.garrorix.R
import com.garrorix.garrorix.account.api.CatalogRepository
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter
import com.garrorix.garrorix.data.model.common.Item
import com.garrorix.garrorix.presentation.main.OnItemClickListener
import com.garrorix.garrorix.util.PriceFormatter

abstract class SectionViewModel<T>(
    val currencyHelper: PriceFormatter,
    val onItemClickListener: OnItemClickListener,
    protected val categoryRepo: CatalogRepository,
    val viewPool: RecyclerView.RecycledViewPool
) : HeaderFooterAdapter.ItemDescriptor<T>(R.layout.layout_carousel_main_page_category) {

    val items = ObservableArrayList<Item>()
    val title = ObservableField<String>("")
    val hasMore = ObservableField<Boolean>(false)

    private val maxItems = 4

    abstract fun onSectionClick()

    /**
     * Appends newItems[0..end] inclusive: 10 inputs keep end at 4 and add five, 3 inputs make end
     * 2 and add all three, and an empty list makes end -1 so nothing is added.
     */
    protected fun addLimitedItems(newItems: List<Item>) {
        var end = maxItems
        if (newItems.size <= end) {
            end = newItems.size - 1
        }

        for (i in 0..end) {
            items += newItems[i]
        }

        // Counts the whole list, including items left from earlier calls, so three or more items
        // set it true.
        hasMore.set(items.size > 2)
    }
}

/*
 * Backs one subcategory row, bound to layout_subcategory, by exposing its title, thumbnail URL and
 * a "from" price as observable fields. setValue fills these fields from a SubCategory, and
 * findMinPrice picks the lowest price among its items. onClick passes the bound subcategory to the
 * SubCategoryClickListener given at construction.
 */
package com.garrorix.garrorix.category.detail

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import com.garrorix.garrorix.R
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter
import com.garrorix.garrorix.util.PriceFormatter
import com.garrorix.garrorix.data.model.common.Item
import com.garrorix.garrorix.data.model.common.Price
import com.garrorix.garrorix.data.model.common.SubCategory
import com.garrorix.garrorix.account.repository.CatalogRepository
import com.garrorix.garrorix.presentation.main.OnItemClickListener
import timber.log.Timber

internal class SubCategoryRowViewModel<T>(private val index: Int,
                                              private val priceFormatter: PriceFormatter,
                                              private val onItemClickListener: OnItemClickListener,
                                              private val onSubcategoryClickListener: SubCategoryClickListener,
                                              private val categoryRepo: CatalogRepository,
                                              private val viewPool: RecyclerView.RecycledViewPool,
                                              private val mContext: Context) : HeaderFooterAdapter.ItemDescriptor<SubCategory>(R.layout.layout_subcategory) {
    private val items = ObservableArrayList<Item>()
    val title = ObservableField<String>("")
    val priceText = ObservableField<String?>("")
    val imageUrl = ObservableField<String>()

    init {
        items.clear()
    }

    /**
     * Needs a non-empty list, since it reads data[0]; setValue only calls it when items is
     * non-empty. Each item counts its variation group's minPrice when present, else its own price.
     * Ties keep the earlier item. For values 12, 9, 15 the result is the Price worth 9.
     */
    private fun findMinPrice(data: List<Item>): Price {
        var price = if (data[0].variationGroup != null && data[0].variationGroup.minPrice != null) data[0].variationGroup.minPrice else data[0].price
        for (item in data) {
            val priceToCheck = if (item.variationGroup != null && item.variationGroup.minPrice != null) item.variationGroup.minPrice else item.price
            if (priceFormatter.getPriceValue(price) > priceFormatter.getPriceValue(priceToCheck)) {
                price = priceToCheck
            }
        }
        return price
    }

    /**
     * Builds a fresh row from the same constructor arguments; the bound value and the observable
     * fields are not carried over.
     */
    override fun copy(): SubCategoryRowViewModel<SubCategory> {
        return SubCategoryRowViewModel(index,
                priceFormatter,
                onItemClickListener,
                onSubcategoryClickListener,
                categoryRepo,
                viewPool,
                mContext)
    }

    override fun setValue(value: SubCategory?) {
        super.setValue(value)
        // Safe calls set the title to null when the value or its name is missing.
        title.set(value?.name?.localizedText)
        try {
            imageUrl.set(value?.thumbnailIOSV2?.image?.url)
        } catch (nullPointerException: NullPointerException) {
            Timber.e(nullPointerException)
        }
        // When the value is null or has no items, formatPrice receives null instead of a minimum
        // price.
        priceText.set(String.format("%s %s", mContext.getString(R.string.preview_from), priceFormatter.formatPrice(value?.items?.takeIf { it.isNotEmpty() }?.let { findMinPrice(it) })))
    }

    /**
     * Needs setValue to have run with a non-null subcategory before the row is clicked.
     */
    fun onClick() {
        onSubcategoryClickListener.onSubCategoryClicked(value!!)
    }
}

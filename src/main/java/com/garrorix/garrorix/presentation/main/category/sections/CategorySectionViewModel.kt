package com.garrorix.garrorix.presentation.main.category.sections

import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import com.garrorix.garrorix.account.api.CatalogRepository
import com.garrorix.garrorix.data.model.common.Category
import com.garrorix.garrorix.data.model.common.MainPageDto
import com.garrorix.garrorix.presentation.main.OnCategoryClickListener
import com.garrorix.garrorix.presentation.main.OnItemClickListener
import com.garrorix.garrorix.util.PriceFormatter
import timber.log.Timber
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CategorySectionViewModel(
    currencyHelper: PriceFormatter,
    onItemClickListener: OnItemClickListener,
    private val onCategoryClickListener: OnCategoryClickListener,
    categoryRepo: CatalogRepository,
    viewPool: RecyclerView.RecycledViewPool
) : SectionViewModel<MainPageDto>(currencyHelper, onItemClickListener, categoryRepo, viewPool) {

    init {
        this.items.clear()
    }

    private val selectedCategory = ObservableField<Category>()
    private var subscription: Subscription? = null

    /**
     * Does nothing until bind has selected a category.
     */
    override fun onSectionClick() {
        if (selectedCategory.get() != null) {
            onCategoryClickListener.onCategoryClick(selectedCategory.get()!!, null)
        }
    }

    override fun copy(): SectionViewModel<MainPageDto> {
        return CategorySectionViewModel(currencyHelper, this.onItemClickListener, onCategoryClickListener, categoryRepo, viewPool)
    }

    public override fun bind(data: MainPageDto?) {
        super.bind(data)

        // Only the first category is used. An empty list or a null first entry leaves the title,
        // selected category and items unchanged.
        data?.categories?.run {
            firstOrNull()?.let { category ->
                title.set(category.name.localizedText)
                selectedCategory.set(category)
                // Loading runs on the io scheduler, and results are applied on the main thread,
                // where the observable list is changed. The load of the page bound before is
                // dropped, so its items cannot land after this page's.
                subscription?.unsubscribe()
                subscription = Observable.just(category)
                    .flatMap { categoryRepo.getItemsByCategory(it.id) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Cleared only on success, so old items stay visible while loading and
                        // after a failure, which goes to a.b.
                        items.clear()
                        addLimitedItems(it)
                    }, {
                        Timber.d(it)
                    })
            }
        }
    }
}

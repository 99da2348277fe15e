/*
 * Fetches the items of one category through the inherited categoryManager, keeps those that match
 * the chosen subcategory, collapses variations and appends the result to the bindable items list.
 * Callers set categoryId and subCategoryId before load, because load reads them when it builds the
 * request and the filter. The fetch runs on the io scheduler and results arrive on the main
 * thread, so items changes there. The subscription is held until onCleared drops it.
 */
package com.garrorix.garrorix.presentation.category

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import com.garrorix.garrorix.navigation.Navigator
import com.garrorix.garrorix.util.PriceFormatter
import com.garrorix.garrorix.util.VariationGroupUtils
import com.garrorix.garrorix.data.manager.AnalyticsManager
import com.garrorix.garrorix.data.model.common.Item
import com.garrorix.garrorix.account.repository.AccountRepository
import com.garrorix.garrorix.account.repository.CartRepository
import com.garrorix.garrorix.account.repository.CatalogRepository
import com.garrorix.garrorix.account.repository.ProductRepositoryImpl
import com.garrorix.garrorix.network.error.ApiError
import com.garrorix.garrorix.network.error.ErrorHandlerAction
import com.garrorix.garrorix.presentation.items.CategoryNavViewModel
import rx.Observable
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers
import timber.log.Timber

class CategoryItemsViewModel @Inject constructor(
    context: Context,
    navigator: Navigator,
    productRepository: ProductRepositoryImpl,
    cartRepository: CartRepository,
    priceFormatter: PriceFormatter,
    catalogRepository: CatalogRepository,
    eventManager: AnalyticsManager,
    accountRepository: AccountRepository
) : CategoryNavViewModel(context,
        navigator,
        productRepository,
        cartRepository,
        priceFormatter,
        catalogRepository,
        eventManager,
        accountRepository) {

    val items: ObservableList<Item> = ObservableArrayList()

    private val disposables = CompositeSubscription()
    private val eventManager = eventManager

    private var categoryId = 0
    private var subCategoryId = 0

    fun load() {
        // Loads only while the list is empty, so a filled list is not fetched or appended again;
        // after a failed fetch the list stays empty and a later call retries.
        if (items.isEmpty()) {
            // The filter reads as (same category and same subcategory) or subCategoryId == 0. With
            // categoryId 5 and subCategoryId 0, every returned item passes; with subCategoryId 3,
            // only items with categoryId 5 and subCategoryId 3 pass.
            val subscription = categoryManager.getItemsByCategory(categoryId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap { Observable.from(it) }
                    .filter { it.categoryId == categoryId && it.subCategoryId == subCategoryId || subCategoryId == 0 }
                    .toList()
                    .subscribe(
                            { result ->
                                val collapsed = VariationGroupUtils.collapseVariations(result, currencyHelper)
                                items.addAll(collapsed)
                            },
                            object : ErrorHandlerAction(mContext) {
                                // Errors are only logged, and items is left unchanged.
                                override fun onError(networkError: ApiError) {
                                    Timber.d("onError: message : %s", networkError.message)
                                }
                            })
            disposables.add(subscription)
        }
    }

    fun setCategoryId(categoryId: Int) {
        this.categoryId = categoryId;
    }

    fun setSubCategoryId(subCategoryId: Int) {
        this.subCategoryId = subCategoryId;
    }

    override fun onCleared() {
        super.onCleared()
        // Unsubscribes a load still in flight so that its result is not added after the view model
        // is cleared.
        disposables.clear()
    }
}

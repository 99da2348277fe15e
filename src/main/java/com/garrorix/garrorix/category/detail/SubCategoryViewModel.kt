/*
 * Drives the subcategory screen of one category. setCategoryId must come before loadSubCategories,
 * which loads all categories and items off the main thread and publishes the matching category
 * into selectedCategory and its non-custom subcategories into subCategories. Row clicks come back
 * through onSubCategoryClicked, which reads selectedCategory and so depends on a finished load.
 * Every subscription goes into compositeDisposable, which onCleared clears.
 */
package com.garrorix.garrorix.category.detail

import android.content.Context
import android.os.SystemClock
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import com.garrorix.garrorix.navigation.Navigator
import com.garrorix.garrorix.util.PriceFormatter
import com.garrorix.garrorix.data.manager.AnalyticsManager
import com.garrorix.garrorix.data.model.common.Category
import com.garrorix.garrorix.data.model.common.Item
import com.garrorix.garrorix.data.model.common.SubCategory
import com.garrorix.garrorix.network.error.ApiError
import com.garrorix.garrorix.network.error.ErrorHandlerAction
import com.garrorix.garrorix.account.repository.AccountRepository
import com.garrorix.garrorix.account.repository.CartRepository
import com.garrorix.garrorix.account.repository.CatalogRepository
import com.garrorix.garrorix.account.repository.ProductRepositoryImpl
import com.garrorix.garrorix.presentation.items.CategoryNavViewModel
import com.garrorix.garrorix.presentation.main.OnItemClickListener
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import rx.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.functions.Action1
import timber.log.Timber

class SubCategoryViewModel @Inject constructor(context: Context?,
                                               navigator: Navigator?,
                                               productRepository: ProductRepositoryImpl?,
                                               catalogRepository: CatalogRepository?,
                                               cartRepository: CartRepository?,
                                               priceFormatter: PriceFormatter?,
                                               private val mEventManager: AnalyticsManager,
                                               accountRepository: AccountRepository?) : CategoryNavViewModel(context!!, navigator!!, productRepository, cartRepository!!, priceFormatter!!, catalogRepository!!, mEventManager, accountRepository!!), SubCategoryClickListener, OnItemClickListener {
    /**
     * Stays 0 until setCategoryId is called; the load keeps only the category whose id equals it.
     */
    private var categoryId: Int = 0
    /**
     * Holds the elapsedRealtime of the last accepted click that was not of UI type 7.
     */
    private var lastSubCategoryClickTime: Long = 0

    private val compositeDisposable: CompositeSubscription = CompositeSubscription()

    val selectedCategory = ObservableField<Category>()

    val subCategories: ObservableList<SubCategory> = ObservableArrayList()

    fun loadSubCategories() {
        // Picks the selected category and gives each non-custom subcategory its items
        val allItems: MutableList<Item> = mutableListOf()
        // allItems is filled from each emission's item list before that emission's categories go
        // on down the chain, so the later filter can see those items. An item with subCategoryId 4
        // ends up in the items of subcategory 4. toList emits once, when the source completes.
        val fromRepo = categoryManager.loadCategoriesAndItems()
                .doOnNext { allItems.addAll(it.itemList) }
                .map { it.categoryList }
                .flatMap { Observable.from(it) }
                .filter { it.id == categoryId }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { selectedCategory.set(it) }
                .map { it.subCategories }
                .flatMap { Observable.from(it) }
                .filter { !it.isCustom }
                .doOnNext { subCategory ->
                    subCategory.items = allItems.filter { item ->
                        item.subCategoryId == subCategory.id
                    }
                }
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // Clears the list before refilling it, so the list holds only the latest load. Errors go
        // to CategoryLoadErrorObserver.
        compositeDisposable.add(fromRepo.subscribe(Action1 { collection ->
                    Timber.d("SubCategories number = %d", collection.size)
                    subCategories.clear()
                    subCategories.addAll(collection)
                },
                CategoryLoadErrorObserver(context = mContext)
        ))
    }

    /**
     * Sends the subcategory slug and the parent category slug as the properties of one analytics
     * event.
     */
    private fun trackSubCategoryViewed(category: SubCategory, categorySlug: String) {
        val input = HashMap<String, String>()
        with(category) {
            input["subcategory"] = slug
            input["product_type"] = categorySlug
        }
        mEventManager.trackEvent("product_subcategory_viewed", input)
    }

    /**
     * Throws if selectedCategory has not been set by a load yet. The view is tracked before
     * navigation starts.
     */
    override fun onSubCategoryClicked(subCategory: SubCategory) {
        trackSubCategoryViewed(subCategory, selectedCategory.get()!!.slug)
        onCategoryClick(selectedCategory.get()!!, subCategory)
    }

    override fun onCleared() {
        super.onCleared()
        // Unsubscribes any load or item query still running.
        compositeDisposable.clear()
    }

    override fun onItemClick(item: Item) {
        onItemSelected(item, true)
    }

    fun setCategoryId(id: Int) {
        this.categoryId = id
    }

    override fun onCategoryClick(category: Category, subCategory: SubCategory?) {
        // Categories of UI type 7 open their first item directly
        if (category.uiType == 7) {
            // debounce emits a list only after 300 ms with no newer one, so the first item opens
            // after that pause at the earliest.
            val singleCardQueryCompose = categoryManager.loadCategoryItems(category.id)
                    .debounce(300L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

            compositeDisposable.add(singleCardQueryCompose.subscribe(Action1<List<Item>> { categoryItems ->
                val item = categoryItems[0]!!
                onItemSelected(item, false)
            }, ItemLoadErrorObserver(context = mContext)))
        } else {
            // Ignores repeated clicks within 300 ms
            if (SystemClock.elapsedRealtime() - lastSubCategoryClickTime < 300L) {
                Timber.d("mLastClickTime")
                return
            }
            lastSubCategoryClickTime = SystemClock.elapsedRealtime()
            super.onCategoryClick(category, subCategory)
        }
    }

    /**
     * Logs the ApiError message when loading a category's items fails.
     */
    class ItemLoadErrorObserver(context: Context) : ErrorHandlerAction(context) {
        override fun onError(networkError: ApiError) {
            Timber.d("onError: message : %s", networkError.message)
        }
    }

    /**
     * Logs the ApiError message when the subcategory load fails.
     */
    class CategoryLoadErrorObserver(context: Context) : ErrorHandlerAction(context) {
        override fun onError(networkError: ApiError) {
            Timber.d("onError: message : %s", networkError.message)
        }
    }
}

/*
 * Backs an item-list screen for a single category. The caller sets categoryId, and optionally
 * subCategoryId, before calling loadData, which starts a category fetch and an item fetch on the
 * IO scheduler and delivers both on the main thread. The category result stores the category with
 * a matching id in category. The item result collapses variations, filters by subCategoryId when
 * one is set and sorts by position into items. displayName reads category, so it depends on the
 * category fetch having delivered.
 */
package com.garrorix.garrorix.presentation.items

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import com.garrorix.garrorix.navigation.Navigator
import com.garrorix.garrorix.util.PriceFormatter
import com.garrorix.garrorix.util.VariationGroupUtils
import com.garrorix.garrorix.data.manager.AnalyticsManager
import com.garrorix.garrorix.data.model.common.Category
import com.garrorix.garrorix.data.model.common.Item
import com.garrorix.garrorix.account.repository.AccountRepository
import com.garrorix.garrorix.account.repository.CartRepository
import com.garrorix.garrorix.account.repository.CatalogRepository
import com.garrorix.garrorix.account.repository.ProductRepositoryImpl
import com.garrorix.garrorix.network.error.ApiError
import com.garrorix.garrorix.network.error.ErrorHandlerAction
import rx.schedulers.Schedulers
import java.util.Collections
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class ItemListViewModel @Inject constructor(
   context: Context?, navigator: Navigator?, productRepository: ProductRepositoryImpl?, categoryManager: CatalogRepository?, cartRepository: CartRepository?, currencyHelper: PriceFormatter?, analyticsManager: AnalyticsManager?, userManager : AccountRepository?
): CategoryNavViewModel(context!!, navigator!!, productRepository, cartRepository!!, currencyHelper!!, categoryManager!!, analyticsManager, userManager!!) {

  /**
   * A separate composite, because the parent's is private; onCleared clears it after the parent
   * clears its own.
   */
  private val mCompositeSubscriptions3 = CompositeSubscription()

  val category: ObservableField<Category> = ObservableField()
  val items: ObservableList<Item> =  ObservableArrayList()
  /**
   * Must be set before loadData, since both fetches read it when they are built.
   */
  var categoryId = 0
  var pageNumber = 0
  val selectedSubCategory : ObservableField<Int> = ObservableField<Int>()

  // use this to preselect a subcategory for fetching items
  var subCategoryId : Int? = null

  fun loadData() {

    val errorSubscriber = CategoryErrorSubscriber(mContext)
    val categoriesAction: Action1<List<Category>> = Action1 { categories: List<Category> ->
      handleCategories(categories)
    }
    mCompositeSubscriptions3.add(categoryManager
        .fetchCategories()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(categoriesAction, errorSubscriber))

    // The item request is built with the categoryId value current at this call.
    mCompositeSubscriptions3.add(categoryManager
        .getItemsByCategory(categoryId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ items: List<Item> ->
          handleItems(items)
        }, ItemErrorSubscriber(mContext)))

  }

  /**
   * A null subCategoryId returns the input unchanged; otherwise a new list keeps only matches, so
   * subCategoryId 4 keeps just the items whose subCategoryId is 4.
   */
  private fun filterBySubCategory(items: List<Item>, subCategoryId: Int?): List<Item> {
    if (subCategoryId != null) {
      val filteredItems: MutableList<Item> = ArrayList()
      for (item in items) {
        if (item.subCategoryId == subCategoryId) {
          filteredItems.add(item)
        }
      }
      return filteredItems
    }
    return items
  }

  private fun handleCategories(categories: List<Category>) {
    // Observable.from emits synchronously here on the main thread; when several categories share
    // the id, the last one set wins, and when none matches, category keeps its previous value.
    Observable.from(categories)
        .filter { category ->
          category!!.id == categoryId
        }
        .subscribe{ category ->
          this.category.set(category)
        }
  }

  private fun handleItems(items: List<Item>) {
    // The list is filled only while it is empty, so later emissions are ignored once items exist;
    // if filtering leaves it empty, a later emission can still fill it.
    if(this.items.isEmpty()) {
      val filteredItems = VariationGroupUtils.collapseVariations(items, currencyHelper)
      this.items.addAll(filterBySubCategory(filteredItems, subCategoryId))
      // Sorts ascending by position; the non-null assertions throw if any item's position is null.
      Collections.sort(this.items) { o1: Item?, o2: Item? ->
        o1!!.position!!.compareTo(
            o2!!.position
            !!
        )
      }
    }
  }

  // Name of the selected subcategory when one is set, otherwise the category's name
  val displayName: String
    get() {
      // Searches the category's subcategories for subCategoryId and falls back to the category
      // name when none matches; category must already be set, or category.get()!! throws.
      if (subCategoryId != null) {
        for (i in 0..category.get()!!.subCategories
            .size - 1) {
          if (category.get()!!.subCategories[i].id == subCategoryId) {
            return category.get()!!.subCategories[i].name.localizedText
          }
        }
      }
      return category.get()!!.name.localizedText
    }

  override fun onCleared() {
    super.onCleared()
    mCompositeSubscriptions3.clear()
  }

  /**
   * Logs the ApiError from the item fetch through Timber.
   */
  class ItemErrorSubscriber(context: Context) : ErrorHandlerAction(context) {
    override fun onError(networkError: ApiError) {
      Timber.d("onError: message : %s", networkError)
    }
  }

  /**
   * Logs the ApiError from the category fetch through Timber.
   */
  class CategoryErrorSubscriber(context: Context) : ErrorHandlerAction(context) {
    override fun onError(networkError: ApiError) {
      Timber.d("onError: message : %s", networkError)
    }
  }


}

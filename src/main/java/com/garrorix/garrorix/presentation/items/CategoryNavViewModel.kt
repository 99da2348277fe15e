/*
 * Keeps a live total of cart quantities and turns category taps and item selections into
 * navigation to the item-list and product screens. Cart lists from the cart repository are read on
 * the IO scheduler and summed on the main thread into cartCount. Category clicks and item
 * selections share lastClickTime, so a tap within 300 ms of any earlier accepted tap of either
 * kind is dropped. Selecting an item first fetches the categories to find the item's category,
 * then opens the product screen with extras built from both. Every subscription goes into one
 * CompositeSubscription that onCleared clears.
 */
package com.garrorix.garrorix.presentation.items

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.garrorix.garrorix.navigation.Navigator
import com.garrorix.garrorix.navigation.Navigator.Destination
import com.garrorix.garrorix.util.ItemUtils
import com.garrorix.garrorix.util.PriceFormatter
import com.garrorix.garrorix.data.manager.AnalyticsManager
import com.garrorix.garrorix.data.model.cart.CartItem
import com.garrorix.garrorix.data.model.common.Category
import com.garrorix.garrorix.data.model.common.Item
import com.garrorix.garrorix.data.model.common.SubCategory
import com.garrorix.garrorix.account.repository.AccountRepository
import com.garrorix.garrorix.account.repository.CartRepository
import com.garrorix.garrorix.account.repository.CatalogRepository
import com.garrorix.garrorix.account.repository.ProductRepositoryImpl
import com.garrorix.garrorix.presentation.main.OnCategoryClickListener
import rx.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

open class CategoryNavViewModel constructor(
    protected val mContext: Context,
    protected val mNavigator: Navigator,
    productRepository: ProductRepositoryImpl?,
    private val cartRepository: CartRepository,
    val currencyHelper: PriceFormatter,
    val categoryManager: CatalogRepository,
    analyticsManager: AnalyticsManager?,
    protected val userManager: AccountRepository
) : ViewModel(), ItemViewModel.ItemClickListener, OnCategoryClickListener {
  /**
   * Holds each subscription this class creates, so that onCleared can release them together.
   */
  private val mCompositeSubscriptions = CompositeSubscription()

  // For preventing quick successive clicks
  private var lastClickTime = 0L

  /**
   * Total productQuantity across cart items for data binding; it stays 0 until the first cart list
   * arrives.
   */
  val cartCount = ObservableField(0)

  init {
    mCompositeSubscriptions.add(cartRepository.observeCartItems()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe())

    // Each emitted cart list recomputes the total; for example, items with quantities 2 and 3 set
    // cartCount to 5.
    mCompositeSubscriptions.add(cartRepository.getCartItems()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { this.updateCartCount(it) })
  }

  private fun updateCartCount(cartItems: List<CartItem>) {
    var totalCount = 0
    for (item in cartItems) {
      totalCount += item.productQuantity
    }
    // An empty cart list sets the count back to 0.
    cartCount.set(totalCount)
  }

  override fun onCleared() {
    super.onCleared()
    // clear unsubscribes everything but leaves the composite usable, unlike unsubscribe.
    mCompositeSubscriptions.clear()
  }

  override fun onCategoryClick(category: Category, subCategory: SubCategory?) {
    // preventing double, using threshold of 300 ms
    if (SystemClock.elapsedRealtime() - lastClickTime < 300) {
      return
    }
    // The time is stored only after the check passes, so rejected taps don't extend the window;
    // taps at 1000, 1200 and 1400 ms accept 1000 and 1400, because 1400 is measured from 1000.
    lastClickTime = SystemClock.elapsedRealtime()

    Timber.d("onCategoryClick: category=%s", category)
    Timber.d("onCategoryClick: subCategory=%s", subCategory)
    val extras = Bundle()
    extras.putInt("CATEGORY_ID_KEY", category.id)
    // -1 marks that no subcategory was chosen.
    extras.putInt("SUBCATEGORY_ID_KEY", subCategory?.id ?: -1)
    extras.putBoolean("HAS_SUBCATEGORIES_KEY", category.hasSubcategories())
    extras.putBoolean("IS_VERTICAL", category.isVerticalSubcategories)
    extras.putInt("CATEGORY_UI_TYPE",category.uiType)
    // apply sets extras on Destination.ItemList itself before it is handed to the navigator.
    mNavigator.openScreen(Destination.ItemList.apply { this.extras = extras })
  }

  fun openCart() {
    mNavigator.openScreen(Destination.Cart)
  }

  override fun onItemSelected(item: Item, selectVariation : Boolean) {
    Timber.d("onItemClick %s selectVariation = %s", item, selectVariation.toString())
    loadCategoryAndOpen(item, selectVariation)
  }

  override fun onDeepLinkSelected(categoryId: Int, subCategoryId: Int, itemId: Int) {

  }

  /**
   * The subcategory UI type and slug are looked up by the item's subCategoryId within the
   * category's subcategories.
   */
  private fun openProductScreen(item : Item, category : Category, selectVariation: Boolean) {
    val extra = Bundle()
    extra.putInt("CATEGORY_ID_KEY", item.categoryId)
    extra.putInt("CATEGORY_UI_TYPE_KEY", category.uiType)
    extra.putInt("ITEM_UI_TYPE_KEY", item.uiType)
    extra.putInt("ITEM_ID_KEY", item.id)
    extra.putBoolean("SELECT_VARIATION", selectVariation)
    extra.putString("CATEGORY_SLUG", category.slug)
    extra.putInt(
        "SUB_UI_TYPE", ItemUtils.findUIType(category.getSubCategories(),
        item.subCategoryId))
    extra.putString(
        "SUBCATEGORY_SLUG",
        ItemUtils.findSlug(category.getSubCategories(), item.subCategoryId))
    extra.putInt("SUBCATEGORY_ID", item.subCategoryId)
    extra.putInt("SAVED_PRODUCT_ID_KEY", 0)
    mNavigator.openScreen(Destination.Product.apply { this.extras = extra })
  }

  private fun loadCategoryAndOpen(item: Item, selectVariation : Boolean) {

    // This shares lastClickTime with onCategoryClick, so an item tap within 300 ms of a category
    // tap is ignored too.
    if (SystemClock.elapsedRealtime() - lastClickTime < 300) {
      Timber.d("mLastClickTime")
      return
    }

    lastClickTime = SystemClock.elapsedRealtime()

    // debounce emits a category list only after 300 ms pass with no newer list, so a burst of
    // emissions opens the product screen once; map then finds the item's category, and filter
    // drops null, so an item whose categoryId matches no category opens nothing.
    mCompositeSubscriptions.add(categoryManager
        .fetchCategories()
        .debounce(300, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map<Category> { categoryList ->
          findCategoryForItem(item, categoryList)
        }
        .filter { category ->
          isCategoryPresent(category)
        }
        .subscribe(object : Subscriber<Category>() {
          override fun onNext(category: Category) {
            openProductScreen(item, category, selectVariation)
          }
          override fun onCompleted() {

          }

          override fun onError(e: Throwable) {

          }
        }))
  }

  /**
   * A linear search that returns the first category whose id equals item.categoryId, or null when
   * none matches or the list is empty.
   */
  private fun findCategoryForItem(item: Item, categoryList: List<Category>): Category? {
    for (category in categoryList) {
      if (category.id == item.categoryId) {
        return category
      }
    }
    return null
  }

  private fun isCategoryPresent(category: Category?): Boolean {
    return category != null
  }
}

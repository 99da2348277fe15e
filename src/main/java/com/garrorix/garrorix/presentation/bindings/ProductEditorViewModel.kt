/*
 * Backs a product detail screen with an editor hand-off. openProduct reads an item id from the
 * args Bundle, looks it up in the cached catalog or fetches it, and bindItem fills the observable
 * fields the layout binds to and sends analytics; the title arrives later, once subcategories
 * load. save asks for the products already made for the current item: if there are any, it records
 * the last one's id and posts true to saveResult, otherwise it calls setEditMode(0). setEditMode
 * writes the mode into the same args Bundle and opens the editor chosen by category UI type.
 * openProduct must deliver an item before save, and before the album branch of setEditMode,
 * because both read currentItem.
 */
package com.garrorix.garrorix.presentation.bindings

import android.content.Context
import android.os.Bundle
import android.widget.Toast

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garrorix.garrorix.R
import com.garrorix.garrorix.account.repository.CatalogRepository
import com.garrorix.garrorix.account.repository.ProductRepositoryImpl
import com.garrorix.garrorix.account.session.UserLocalDataSource
import com.garrorix.garrorix.data.manager.AnalyticsManager
import com.garrorix.garrorix.data.model.common.Category
import com.garrorix.garrorix.data.model.common.Item
import com.garrorix.garrorix.data.model.common.Price
import com.garrorix.garrorix.data.model.common.SubCategory
import com.garrorix.garrorix.data.model.editor.Product
import com.garrorix.garrorix.navigation.Navigator
import com.garrorix.garrorix.util.ItemUtils
import com.garrorix.garrorix.util.LocaleUtils
import com.garrorix.garrorix.util.PriceFormatter

import rx.Observable
import rx.Subscriber
import rx.subscriptions.CompositeSubscription

import org.apache.commons.lang3.StringUtils

import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers
import timber.log.Timber

class ProductEditorViewModel(
    private val context: Context,
    private val navigator: Navigator,
    private val productRepository: ProductRepositoryImpl,
    private val catalogRepository: CatalogRepository,
    private val currencyHelper: PriceFormatter,
    private val args: Bundle,
    private val userLocalDataSource: UserLocalDataSource,
    private val analyticsManager: AnalyticsManager
) : ViewModel() {

    /**
     * Holds every Rx subscription so that onCleared can unsubscribe them all, which stops late
     * callbacks from writing fields after the ViewModel is gone.
     */
    private val disposables = CompositeSubscription()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Id of the last product found by handleProducts; it is passed to the editor only in mode 1,
     * and setEditMode resets it to 0 on every call.
     */
    private var lastProductId: Int = 0
    /**
     * Taken from args in openProduct; when true, bindItem always takes the single-price/discount
     * branch and updateTitle uses item.title instead of displayTitle.
     */
    private var selectVariation: Boolean = false

    /********************************************** OBSERVABLE **************************************************/
    private val saveResult = MutableLiveData<Boolean>()
    /**
     * Stays null until bindItem runs, so callers reached before openProduct emits must cope with
     * null.
     */
    private var currentItem: Item? = null

    // ui bound fields
    private val thumbnails: ObservableList<String> = ObservableArrayList()
    private val title = ObservableField<String>()
    private val description = ObservableField<String>()
    private val loading = ObservableField<Boolean>(false)
    private val price = ObservableField<String>()
    private val discountedPrice = ObservableField<String>()
    private val hasDiscount = ObservableField<Boolean>(false)
    private val variationText = ObservableField<String>("")
    private val details = ObservableField<String>()
    private val highlights = ObservableField<String>()

    fun getDescription(): ObservableField<String> = description
    fun getHighlights(): ObservableField<String> = highlights
    fun getThumbnails(): ObservableList<String> = thumbnails
    fun getDiscountedPriceText(): ObservableField<String> = discountedPrice
    fun getHasDiscount(): ObservableField<Boolean> = hasDiscount
    fun getPriceText(): ObservableField<String> = price
    fun getSaveResult(): MutableLiveData<Boolean> = saveResult
    fun getLoading(): ObservableField<Boolean> = loading
    fun getDetails(): ObservableField<String> = details
    fun getVariationText(): ObservableField<String> = variationText
    fun getTitle(): ObservableField<String> = title
    /********************************************** UI CALLBACKS **************************************************/
    fun save() {
        // Without a bound item there is no id to query, so the user only gets a toast.
        if (currentItem == null) {
            Toast.makeText(context, R.string.alert_no, Toast.LENGTH_SHORT).show()
            return
        }

        // Queries products on the io scheduler and handles the result on the main thread, because
        // handleProducts may navigate or post UI state.
        disposables.add(productRepository
                .getProductsByItemId(currentItem!!.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ products -> handleProducts(products) }, { throwable -> logError(throwable) }))
    }

    /**
     * Mode 0 leads to setEditMode(1) and mode 1 leads to setEditMode(0); any other value is
     * ignored.
     */
    fun onEditModeChanged(editMode: Int) {
        when (editMode) {
            0 -> enterEditMode()
            1 -> exitEditMode()
        }
    }

    fun setEditMode(editMode: Int) {
        // Bundle.getInt returns 0 when the key is absent, and 0 then picks a branch only if it
        // equals one of the Category constants.
        val categoryUIType = args.getInt("CATEGORY_UI_TYPE_KEY")
        // The mode is written into args because args itself becomes the destination's extras; the
        // saved product id is added only when mode is 1.
        args.putInt("EDIT_MODE_KEY", editMode)
        if (editMode == 1)
            args.putInt("SAVED_PRODUCT_ID_KEY", lastProductId)

        // the editor to open depends on the category UI type
        val destination: Navigator.Destination? = when (categoryUIType) {
            Category.UI_TYPE_CASES -> Navigator.Destination.CasesEditor
            // In mode 1, or for a photobook, the album editor opens directly; otherwise the user
            // picks an album type first, which reads currentItem.
            Category.UI_TYPE_ALBUMS -> if (editMode == 1 || currentItem!!.isPhotobook) Navigator.Destination.AlbumEditor else Navigator.Destination.AlbumTypeSelector
            Category.UI_TYPE_CANVAS, Category.UI_TYPE_METAL_PRINTS -> Navigator.Destination.CanvasEditor

            // A photo-prints sub UI type in args routes these print categories to the canvas
            // editor instead of the photo prints editor.
            Category.UI_TYPE_PHOTO_PRINTS,
            Category.UI_TYPE_PASSPORT_VISA,
            Category.UI_TYPE_RETRO_PRINTS -> if (SubCategory.PHOTO_PRINTS_SUBCATEGORY_UI_TYPE == args.getInt("SUB_UI_TYPE")) Navigator.Destination.CanvasEditor else Navigator.Destination.PhotoPrintsEditor

            Category.UI_TYPE_GIFTS,
            Category.UI_TYPE_HOME_DECOR,
            Category.UI_TYPE_APPAREL -> Navigator.Destination.GiftsEditor

            Category.UI_TYPE_WALL_ART -> Navigator.Destination.GiftsEditor
            Category.UI_TYPE_KIDS -> Navigator.Destination.GiftsEditor
            else -> null
        }

        // An unmatched UI type opens nothing, yet lastProductId is still cleared below.
        if (destination != null) {
            destination.setExtras(args)
            navigator.openScreen(destination)
        }
        // Clearing here means a later mode 1 call passes 0 unless handleProducts has set a new id
        // in between.
        lastProductId = 0
    }

    fun openProduct() {
        selectVariation = isSelectVariationRequested()
        val id = args.getInt("ITEM_ID_KEY")
        Timber.d("Open product screen for itemId %d", id)
        // Searches the cached catalog first; on a miss, fetches just this id and takes the first
        // result or null. first() keeps only one emission, so later catalog updates do not rebind,
        // and an empty stream ends in onError, which only logs.
        disposables.add(catalogRepository.allItems
                .map { items -> findItemById(id, items) }
                .concatMap { item ->
                    if (item != null)
                        Observable.just(item)
                    else
                        catalogRepository.fetchItemsByIds(listOf(id))
                                .map { items -> if (items != null && items.isNotEmpty()) items[0] else null }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .first()
                .subscribe(object : Subscriber<Item>() {
                    override fun onNext(item: Item) {
                        Timber.d("Open product screen for item %s", item)
                        // Binding runs on the main thread, after observeOn, because it writes
                        // UI-bound observables.
                        bindItem(item)
                    }

                    override fun onCompleted() {}

                    override fun onError(e: Throwable) {
                        Timber.e(e)
                    }
                }))
    }

    /********************************************** PRIVATE **************************************************/
    private fun handleProducts(products: List<Product>) {
        // Takes the id of the last element, for example products with ids [4, 9] give 9, then
        // signals success.
        if (products.isNotEmpty()) {
            lastProductId = products[products.size - 1].id
            notifySaved()

        } else {
            // No products yet, so this goes to setEditMode(0) rather than reporting a save.
            exitEditMode()
        }
    }

    private fun logError(throwable: Throwable) {
        Timber.d(throwable)
    }

    private fun notifySaved() {
        // postValue is used, so observers see the value on the main thread even if this is called
        // from another thread.
        saveResult.postValue(true)
    }

    private fun bindItem(item: Item) {
        currentItem = item
        // Both trackers receive the same event name; the params map is built separately for each
        // call.
        analyticsManager.trackEvent("product_viewed", buildAnalyticsParams(item))
        analyticsManager.trackAdjustEvent("product_viewed", buildAnalyticsParams(item))
        // Each thumbnail uses the u3x URL; in right-to-left locales the order is reversed so the
        // first image sits at the reading start.
        item.imageDetails?.let { details ->
            Timber.d("thumbnails size = %d", details.size)
            val images = ArrayList<String>()
            for (image in details) {
                images.add(image.image.u3x)
            }
            if (LocaleUtils.isRtl(context)) {
                images.reverse()
            }
            // Clearing and then adding replaces the list, so rebinding does not duplicate
            // thumbnails.
            thumbnails.clear()
            thumbnails.addAll(images)
        }

        // Starts the asynchronous title lookup; the title stays unset until it completes.
        loadSubCategory()

        description.set(item.description?.localizedText)
        price.set(currencyHelper.formatPrice(item.price))
        // `!= false` is true when there is no group, or when isSeparateItems is true or null; only
        // a group with isSeparateItems false, without selectVariation, shows a price range
        // instead.
        if (selectVariation || item.variationGroup?.isSeparateItems != false) {
            if (item.hasDiscount(currencyHelper)) {
                discountedPrice.set(currencyHelper.formatPrice(item.discountedPrice))
                hasDiscount.set(true)
                val discountPercentText = PriceFormatter.formatDiscountPercent(currencyHelper, item, context)
                variationText.set(discountPercentText)
            } else {
                hasDiscount.set(false)
            }
        } else {
            hasDiscount.set(false)
            // Replaces the single price set above with a range or a discounted price from
            // priceText.
            price.set(priceText(item))
        }
        details.set(ItemUtils.getSizeText(item))
        item.highlightsMobile?.let {
            // toBlocking().first() waits on the calling thread, which is the main thread here,
            // until settings emit once.
            val settings = userLocalDataSource.observeSettings().toBlocking().first()
            val highlightText = ItemUtils.applyHighlight(it.localizedText, settings)
            highlights.set(highlightText)
        }
    }

    private fun loadSubCategory() {
        // Flattens all subcategories of all categories and matches the current item's
        // subCategoryId, off the main thread.
        disposables.add(catalogRepository.categories
                .map { categories -> flattenSubCategories(categories) }
                .map { subCategories -> findSubCategory(subCategories) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<SubCategory>() {
                    override fun onCompleted() {
                    }

                    // Any failure falls back to the title rules used when no subcategory matches.
                    override fun onError(e: Throwable) {
                        Timber.e(e, "Error while searching item's subcategory. Set default name")
                        updateTitle(currentItem!!, null)
                    }

                    override fun onNext(subCategory: SubCategory) {
                        updateTitle(currentItem!!, subCategory)
                    }
                }))
    }

    private fun updateTitle(item: Item, subCategory: SubCategory?) {
        val titleText: String?
        if (subCategory != null && subCategory.isAppendNameInAll) {
            val subCategoryName = subCategory.name
            val currentItemTitle = item.title
            titleText = String.format("%s %s", subCategoryName?.localizedText, currentItemTitle?.localizedText)
        } else titleText = if (selectVariation) item.title?.localizedText else item.displayTitle?.localizedText
        title.set(titleText)
    }

    private fun flattenSubCategories(categories: List<Category>): MutableList<SubCategory> {
        val subs = ArrayList<SubCategory>()
        for (category in categories) {
            subs.addAll(category.subCategories)
        }
        return subs
    }

    /**
     * Returns the first subcategory whose id matches, or null; the null then flows to onNext.
     */
    private fun findSubCategory(subCategories: List<SubCategory>): SubCategory? {
        for (subCategory in subCategories) {
            if (subCategory.id == currentItem!!.subCategoryId) {
                return subCategory
            }
        }
        return null
    }

    private fun isSelectVariationRequested(): Boolean {
        return args.getBoolean("SELECT_VARIATION", false)
    }

    /**
     * The loop does not break, so with duplicate ids the last match wins; it returns null when
     * nothing matches.
     */
    private fun findItemById(id: Int, items: List<Item>): Item? {
        var result: Item? = null
        for (item in items) {
            if (item.id == id) {
                result = item
            }
        }
        return result
    }

    private fun enterEditMode() {
        setEditMode(1)
    }

    private fun exitEditMode() {
        setEditMode(0)
    }

    /**
     * The extra entries go in first, so the fixed keys below overwrite any of them with the same
     * name; missing slugs become empty strings.
     */
    private fun buildAnalyticsParams(item: Item, extra: Map<String, String>? = null): Map<String, String> {
        val params: MutableMap<String, String> = HashMap()
        if (extra != null)
            params.putAll(extra)

        val categorySlug = args.getString("CATEGORY_SLUG", "")
        val subCategorySlug = args.getString("SUBCATEGORY_SLUG", "")
        val productSlug = item.slug

        params["category"] = categorySlug
        params["subcategory"] = subCategorySlug
        params["product"] = productSlug

        // variation_selected is added only when the group has an entry for this item with a
        // non-empty English title.
        if (item.variationGroup != null && selectedVariationTitle(item) != "")
            params["variation_selected"] = "true"

        return params
    }

    private fun selectedVariationTitle(item: Item): String {
        // Linear search over the group's entries by item id; "" means this item has no entry.
        for (entry in item.variationGroup.data) {
            if (entry.itemId == item.id)
                return entry.title.en
        }
        return ""
    }

    private fun priceText(item: Item): String {
        val group = item.variationGroup
        // When both bounds exist, equal formatted strings give one price and different ones give a
        // range, for example "10 - 20".
        if (group != null && group.minPrice != null && group.maxPrice != null) {
            val formatMin = currencyHelper.formatPrice(group.minPrice)
            val formatMax = currencyHelper.formatPrice(group.maxPrice)
            var price: String = formatMin

            if (!StringUtils.equalsIgnoreCase(formatMin, formatMax)) {
                price = String.format("%s - %s", formatMin, formatMax)
            }

            return price
        }
        val discountedPrice = item.discountedPrice
        // The discounted price is shown only when it counts as positive; otherwise the regular
        // price is shown.
        val priceToDisplay = if (discountedPrice != null && isPositivePrice(discountedPrice))
            discountedPrice
        else
            item.price

        return currencyHelper.formatPrice(priceToDisplay)
    }

    /**
     * Parses the formatted price string as a Double; any NumberFormatException, such as from a
     * currency symbol in the text, yields false.
     */
    private fun isPositivePrice(price: Price): Boolean {
        var result = false
        try {
            val priceValue = currencyHelper.formatPrice(price).toDouble()
            result = priceValue > 0
        } catch (ignored: NumberFormatException) {
        }
        return result
    }

    companion object
}

/*
 * Drives the main page: it turns each list of layout descriptions from the user manager into
 * section DTOs, supplies a view descriptor for each section type, and routes item, category and
 * deep-link clicks to navigation. Two subscriptions started in init feed layout lists into
 * buildMainPage. buildMainPage zips each list with categories and two hero banner lists and
 * replaces the contents of layouts on the main thread. createAdapter hands out shared recycled
 * view pools, which new layout emissions reset. All subscriptions go into one
 * CompositeSubscription that onCleared clears, and one timestamp throttles both item and category
 * clicks.
 */
package com.garrorix.garrorix.presentation.main

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter.ItemDescriptor
import com.garrorix.garrorix.navigation.Navigator
import com.garrorix.garrorix.util.PriceFormatter
import com.garrorix.garrorix.data.manager.AnalyticsManager
import com.garrorix.garrorix.data.manager.country.LocaleManager
import com.garrorix.garrorix.data.model.common.CategoriesAndItemsContainer
import com.garrorix.garrorix.data.model.common.Category
import com.garrorix.garrorix.data.model.common.Item
import com.garrorix.garrorix.data.model.common.MainLayout
import com.garrorix.garrorix.data.model.common.MainPageDto
import com.garrorix.garrorix.data.model.common.SubCategory
import com.garrorix.garrorix.account.repository.AccountRepository
import com.garrorix.garrorix.account.repository.CartRepository
import com.garrorix.garrorix.account.repository.CatalogRepository
import com.garrorix.garrorix.account.repository.HeroBannerRepository
import com.garrorix.garrorix.account.repository.ProductRepositoryImpl
import com.garrorix.garrorix.deeplink.MainPageBuilder
import com.garrorix.garrorix.deeplink.MainPageProvider
import com.garrorix.garrorix.network.error.ApiError
import com.garrorix.garrorix.network.error.ErrorHandlerAction
import com.garrorix.garrorix.presentation.items.CategoryNavViewModel
import com.garrorix.garrorix.presentation.main.category.sections.CategoryItem
import com.garrorix.garrorix.presentation.main.category.sections.CategoryListSection
import com.garrorix.garrorix.presentation.main.category.sections.CategorySectionViewModel
import com.garrorix.garrorix.presentation.main.category.sections.HeroBannerCategoryItem
import com.garrorix.garrorix.presentation.main.category.sections.HeroBannerSection
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import javax.inject.Inject
import rx.schedulers.Schedulers
import java.util.HashMap

class MainViewModel @Inject constructor(
    context: Context,
    navigator: Navigator,
    productRepository: ProductRepositoryImpl,
    catalogRepository: CatalogRepository,
    private val mHeroBannerRepository: HeroBannerRepository,
    cartRepository: CartRepository,
    currencyHelper: PriceFormatter,
    private val mEventManager: AnalyticsManager,
    accountRepository: AccountRepository,
    private val localeManager: LocaleManager,
) :
    CategoryNavViewModel(
        context, navigator, productRepository, cartRepository, currencyHelper, catalogRepository,
        mEventManager, accountRepository,
    ), OnItemClickListener {

    /**
     * Shared by every ComputedCarousel section created since the last reset, so their inner lists
     * reuse views; both layout streams recreate it on each emission.
     */
    private var carouselPool: RecyclerView.RecycledViewPool? = null
    /**
     * Shared by HeroBanners and Featured sections; of the layout streams, only the one started in
     * init resets it.
     */
    private var heroPool: RecyclerView.RecycledViewPool? = null

    /**
     * The UI observes this list; buildMainPage replaces its whole contents on the main thread for
     * each page it builds.
     */
    val layouts: ObservableList<MainPageDto> = ObservableArrayList()
    private val disposables = CompositeSubscription()
    val errorMessage: MutableLiveData<String> = MutableLiveData()
    /**
     * Posted true when building the main page fails for any reason, including a null hero banner
     * result.
     */
    val mldNoConnection: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Shared by onItemClick and onCategoryClick, so a click of either kind that comes too soon
     * after a click of the other kind is also dropped.
     */
    private var mLastClickTime: Long = 0

    val appNavigator: Navigator
        get() = mNavigator

    /**
     * Serves as the error callback of the category lookup in onCategoryClick; postValue lets it
     * report from any thread.
     */
    private var networkErrorHandler: ErrorHandlerAction = object : ErrorHandlerAction(context) {
        override fun onError(networkError: ApiError) {
            Timber.d("onError: message : %s", networkError.message)
            errorMessage.postValue(networkError.message)
        }
    }

    /**
     * Loads layouts on the io scheduler and delivers them on the main thread; only init subscribes
     * to it.
     */
    private fun observeMainLayouts() =
        userManager.loadSettingsLayouts().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())


    /**
     * Any error, whether from a source or from the !! on a null hero result, becomes a
     * no-connection signal followed by a stream that never emits or completes.
     */
    private fun buildMainPage(list: List<MainLayout>): Observable<MainPageProvider> {
        // zip emits only after all four sources have produced a value, and because the first
        // source emits the list once, each call yields at most one page. For example, one layout
        // list plus categories and both banner lists gives one MainPageBuilder.
        return Observable.zip(
            Observable.just(list),
            categoryManager.categories,
            mHeroBannerRepository.getHeroes(
                localeManager.countryId,
                9,
            ),
            mHeroBannerRepository.getFeaturedHeroes(
                localeManager.countryId, 8,
            ),
            { mainLa, categories, heroBannerDto, featuredHeroBannerDto ->
                val mainPageMapper: MainPageProvider = MainPageBuilder(
                    mainLa,
                    categories,
                    heroBannerDto!!,
                    featuredHeroBannerDto!!,
                )
                mainPageMapper
            },
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext { mldNoConnection.postValue(true);Observable.never() }
            .doOnNext {
                // Runs on the main thread after observeOn, and clearing first makes each built
                // page fully replace the previous sections rather than append to them.
                layouts.clear()
                layouts.addAll(it!!.getMainPageDto())
            }
    }

    /**
     * Rebuilds the page for each list on mainLayoutsStream and resets only the carousel pool
     * before doing so.
     */
    private fun loadMainLayouts() {
        disposables.add(
            userManager.mainLayoutsStream
                .doOnNext {
                    carouselPool = RecyclerView.RecycledViewPool()
                }
                .concatMap {
                    // Builds pages one at a time, as in init.
                    buildMainPage(it!!)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { it -> Timber.d(it) }
                .subscribe()

        )
    }

    /**
     * Both streams start when the view model is created and each emission rebuilds the page, so
     * the build that finishes last decides what layouts holds.
     */
    init {
        disposables.add(
            observeMainLayouts()
                .doOnNext {
                    carouselPool = RecyclerView.RecycledViewPool()
                    heroPool = RecyclerView.RecycledViewPool()
                }
                .concatMap {
                    // concatMap builds pages one at a time in arrival order; a failed build never
                    // completes, so later lists from this stream would wait behind it.
                    buildMainPage(it!!)
                }
                .doOnError { it -> Timber.d(it) }
                .subscribe()
        )
        loadMainLayouts()
    }

    /**
     * MainPageAdapter calls this once per view holder and gets a new descriptor each time, or null
     * for a type with no branch, such as ByOccasion. The null checks let it run before any layout
     * emission has created the pools.
     */
    fun createAdapter(viewType: Int): ItemDescriptor<MainPageDto>? {
        if (carouselPool == null) carouselPool = RecyclerView.RecycledViewPool()
        if (heroPool == null) heroPool = RecyclerView.RecycledViewPool()

        var adapter: ItemDescriptor<MainPageDto>? = null
        when (viewType) {
            MainPageAdapter.MainPageViewType.HeroBanners.value -> {
                adapter =
                    HeroBannerCategoryItem(this, mContext, heroPool)
            }
            MainPageAdapter.MainPageViewType.ComputedCarousel.value -> {
                adapter =
                    CategorySectionViewModel(
                        currencyHelper,
                        this,
                        this,
                        categoryManager,
                        carouselPool!!,
                    )
            }
            MainPageAdapter.MainPageViewType.ComputedFull.value -> {
                adapter = CategoryItem(this)
            }

            // Each category list gets its own vertical layout manager and a private pool, unlike
            // the carousel and hero sections.
            MainPageAdapter.MainPageViewType.ByCategory.value -> {
                adapter = CategoryListSection(
                    categoryManager,
                    this,
                    LinearLayoutManager(mContext, RecyclerView.VERTICAL, false),
                    RecyclerView.RecycledViewPool(),
                )
            }

            // Featured banners use a two-column grid and share the hero pool with HeroBanners
            // sections.
            MainPageAdapter.MainPageViewType.Featured.value -> {
                adapter = HeroBannerSection(
                    this,
                    GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false),
                    heroPool!!,
                )
            }
        }
        return adapter
    }

    override fun onCleared() {
        super.onCleared()
        // Unsubscribes every stream added here, including pending category and deep-link lookups.
        disposables.clear()
    }

    override fun onItemClick(item: Item) {
        // ignore clicks that come within 300 ms of the previous one
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            Timber.d("mLastClickTime")
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()

        onItemSelected(item, true)
    }

    /**
     * Looks up the category with the same id from categoryManager and, for each match, either
     * opens the subcategory list or falls back to the base handler; if no category matches,
     * nothing happens.
     */
    override fun onCategoryClick(category: Category, subCategory: SubCategory?) {

        Timber.d("onCategoryClick %s", category)
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            Timber.d("mLastClickTime")
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()

        // categories with several subcategories open the subcategory list screen
        disposables.add(categoryManager.categories.flatMap() { Observable.from(it) }
            .filter { c ->
                category.id == c.id
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The condition reads the clicked category, while the fallback passes the one
                    // emitted by the lookup. For example, a category with two subcategories opens
                    // SubCategoriesList with its id, ui type and orientation in the bundle, while
                    // one with a single subcategory goes to the base handler.
                    if (category.hasSubcategories() && category.hasMoreThanOneSubcategory()) {
                        val bundle = Bundle()
                        bundle.putInt("CATEGORY_ID_KEY", category.id)
                        bundle.putBoolean("HAS_SUBCATEGORIES_KEY", category.hasSubcategories())
                        bundle.putInt("CATEGORY_UI_TYPE", category.uiType)
                        bundle.putBoolean("IS_VERTICAL", category.isVerticalSubcategories)
                        val destination: Navigator.Destination = Navigator.Destination.SubCategoriesList
                        destination.extras = bundle
                        mNavigator.openScreen(destination)
                    } else {
                        super.onCategoryClick(it, subCategory)
                    }
                },
                networkErrorHandler,
            ))
    }

    fun trackCategoryViewed() {
        mEventManager.trackEvent("product_category_viewed", HashMap())
    }

    /**
     * Fetches categories and items, then resolves the ids on the main thread; errors are only
     * logged.
     */
    override fun onDeepLinkSelected(categoryId: Int, subCategoryId: Int, itemId: Int) {
        disposables.add(categoryManager.categoriesAndItems
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    selectFromContainer(
                        it!!,
                        categoryId,
                        subCategoryId,
                        itemId,
                    )
                }, {
                    Timber.d(it)
                },
            ))
    }

    // opens the item if given, otherwise the subcategory, otherwise the category; -1 means not set
    private fun selectFromContainer(
        container: CategoriesAndItemsContainer,
        categoryId: Int,
        subCategoryId: Int,
        itemId: Int,
    ) {
        // return inside the inline forEach leaves selectFromContainer itself, so the first match
        // wins and the later checks are skipped.
        if (itemId != -1) {
            container.itemList.forEach { item ->
                if (item.id == itemId) {
                    onItemSelected(item, false)
                    return
                }
            }
        }
        // Example: itemId -1, subCategoryId 7 and categoryId 3 skip the item search; if some
        // category has subcategory 7, its base handler runs, and only if none does is category 3
        // looked up.
        if (subCategoryId != -1) {
            container.categoryList.forEach { category ->
                if (category.subCategories != null && !category.subCategories.isEmpty()) {
                    category.subCategories.forEach { subCategory ->
                        if (subCategoryId == subCategory.id) {
                            // Calls the base handler directly, so neither the click throttle nor
                            // the subcategory-list check applies.
                            super.onCategoryClick(category, subCategory)
                            return
                        }
                    }
                }
            }
        }

        if (categoryId != -1) {
            container.categoryList.forEach { category ->
                if (category.id == categoryId) {
                    // Goes through this class's onCategoryClick, so the call is throttled and may
                    // open the subcategory list.
                    onCategoryClick(category, null)
                    return
                }
            }
        }
    }
}

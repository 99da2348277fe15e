package com.garrorix.garrorix.presentation.ordering.cart;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.garrorix.garrorix.R;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.navigation.Navigator.Destination;
import com.garrorix.garrorix.util.ItemUtils;
import com.garrorix.garrorix.util.NetworkHelper;
import com.garrorix.garrorix.util.Pair;
import com.garrorix.garrorix.util.PriceFormatter;
import com.garrorix.garrorix.viewmodel.BaseListViewModel;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.CartManager;
import com.garrorix.garrorix.data.manager.OrderManager;
import com.garrorix.garrorix.data.manager.country.LocaleManager;
import com.garrorix.garrorix.data.model.cart.CartItem;
import com.garrorix.garrorix.data.model.cart.CartItemCollection;
import com.garrorix.garrorix.data.model.cart.CartItemSingle;
import com.garrorix.garrorix.data.model.common.CategoriesAndItemsContainer;
import com.garrorix.garrorix.data.model.common.Category;
import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.common.SubCategory;
import com.garrorix.garrorix.data.model.common.User;
import com.garrorix.garrorix.data.model.editor.Product;
import com.garrorix.garrorix.data.model.order.Order;
import com.garrorix.garrorix.network.error.ApiError;
import com.garrorix.garrorix.network.error.ErrorHandlerAction;
import com.garrorix.garrorix.network.error.ServerErrorType;
import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.account.repository.CatalogRepository;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.schedulers.Schedulers;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import timber.log.Timber;

public class BaseCartViewModel extends BaseListViewModel<CartItem> {

    protected final Navigator navigator;
    private final AccountRepository accountRepository;
    private final PriceFormatter priceFormatter;
    protected final Context context;
    protected final CartManager cartManager;
    protected final CatalogRepository catalogRepository;
    protected CompositeSubscription subscriptions;
    private Subscription cartItemsSubscription;
    private Subscription orderSubscription;
    public MutableLiveData<Boolean> isProcessing = new MutableLiveData<>();

    public final ObservableField<String> subtotal = new ObservableField<>();
    public final ObservableField<String> itemsCountText = new ObservableField<>();

    private ErrorHandlerAction orderErrorHandler;
    private ErrorHandlerAction defaultErrorHandler;
    public final ObservableList<CartItem> cartItems = new ObservableArrayList<>();
    public final ObservableField<Boolean> hasUnavailableItemsFlag = new ObservableField<>(false);
    public final ObservableField<Boolean> isSignedIn = new ObservableField<>();
    public final MutableLiveData<Boolean> loaded = new MutableLiveData<>();
    public final ObservableField<Boolean> refreshTrigger = new ObservableField<>(true);

    private Bundle arguments;
    protected final LocaleManager localeManager;
    public String storeName;
    public final MutableLiveData<Pair<String, Integer>> toastEvent = new MutableLiveData<>();
    public final MutableLiveData<String> totalPrice = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isCartLoading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hasGiftWrap = new MutableLiveData<>();
    public final MutableLiveData<Boolean> connectionError = new MutableLiveData<>();
    public ObservableField<Boolean> showObjectNotFound = new ObservableField<>(false);
    private List<Category> categories;
    private List<Item> items;

    private boolean analyticsSent = false;
    private int retryCount = 0;
    private boolean hasUnavailableItems = false;
    protected final AnalyticsManager analytics;
    public Observer<Integer> resultObserver;
    private List<CartItem> currentItems = new ArrayList<>();

    @Inject
    public BaseCartViewModel(Navigator navigator,
                             CatalogRepository catalogRepository,
                             CartManager cartManager,
                             AccountRepository accountRepository,
                             Context context,
                             PriceFormatter priceFormatter,
                             AnalyticsManager analyticsManager,
                             LocaleManager localeManager) {
        this.navigator = navigator;
        this.cartManager = cartManager;
        this.accountRepository = accountRepository;
        this.context = context;
        this.priceFormatter = priceFormatter;
        this.subscriptions = new CompositeSubscription();
        this.catalogRepository = catalogRepository;
        this.analytics = analyticsManager;
        this.localeManager = localeManager;
        isSignedIn.set(false);
    }

    /**
     * This runs on each pass of the cart pipeline, after unavailable entries are dropped and
     * before grouping. So currentItems always holds the flat, ungrouped list that orders, uploads
     * and the gift-wrap check use. If an upload is running, posting 1 to the progress value makes
     * onUploadResult place the order.
     */
    private void applyCurrentItems(List<CartItem> items) {
        currentItems = items;
        if (cartManager.isUploading()) {
            cartManager.getUploadProgress().postValue(1);
        }
    }

    private void loadCartItems() {
        subscriptions.add(cartManager.observeCartItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        BaseCartViewModel.this::onCartLoaded,
                        (Throwable e) -> {
                            Timber.e(e);
                            FirebaseCrashlytics.getInstance().setCustomKey("logException", e.toString());
                        }));
    }

    private void subscribeUserInfo() {
        subscriptions.add(accountRepository.refreshUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(defaultErrorHandler)
                .subscribe(this::onUserUpdated, Timber::d));
    }

    private Observable<Order> createOrder(List<CartItem> cartItems) {
        boolean onDelivery = true;
        User user = accountRepository.getUserProfile().toBlocking().first();
        if (user == null || user.isAnon() ||
                !user.hasAddress() ||
                !user.getCountry().isCoD() ||
                !user.isCOD()) {
            onDelivery = false;
        }
        return cartManager.prepareOrder(cartItems, null, onDelivery);
    }

    /**
     * An entry counts as unavailable when no catalog item has the same item id. With an empty
     * catalog list, every entry is unavailable and gets deleted. The passed list is changed in
     * place. Once hasUnavailableItems is true, it stays true for the life of this view model.
     */
    private List<CartItem> removeUnavailableItems(@NonNull List<CartItem> itemList) {
        List<CartItem> unavailableItems = new ArrayList<>();
        for (CartItem cartItem : itemList) {
            unavailableItems.add(cartItem);
            for (Item item : items) {
                if (item.getId() == cartItem.getProduct().getItem().getId()) {
                    unavailableItems.remove(cartItem);
                    break;
                }
            }
        }
        itemList.removeAll(unavailableItems);
        if (!hasUnavailableItems) {
            hasUnavailableItems = !unavailableItems.isEmpty();
        }
        new Handler(Looper.getMainLooper()).post(() -> onItemsRemoved(unavailableItems));
        return itemList;
    }

    private void deleteCollection(CartItem cartItem) {
        deleteItemList(((CartItemCollection) cartItem).getCartItemList());
    }

    private void deleteSingleItem(CartItem cartItem) {
        deleteItems(cartItem);
    }

    private void deleteItems(CartItem... cartItems) {
        subscriptions.add(cartManager.addCartItems(cartItems)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> { },
                        Timber::d));
    }

    /**
     * A null list is a no-op.
     */
    private void deleteItemList(List<CartItem> cartItems) {
        if (cartItems == null) {
            return;
        }
        deleteItems(cartItems.toArray(new CartItem[cartItems.size()]));
    }

    @NonNull
    private Action1<List<CartItem>> itemsListener() {
        return BaseCartViewModel.this::onCartItemsLoaded;
    }

    private void handleOrderError(ApiError e) {
        cartManager.resetOrderState();
        if (currentItems != null && !currentItems.isEmpty()) {
            onItemsRemoved(currentItems);
        }
        toastEvent.postValue(new Pair<>(e.getMessage(), 1));
    }

    /**
     * Any null link in the store name chain yields an empty name rather than an error.
     */
    private String getStoreName() {
        if (localeManager==null || localeManager.getCountry() == null || localeManager.getCountry().getName() == null || localeManager.getCountry().getName().getLocalizedText() == null) {
            return "";
        }
        return localeManager.getCountry().getName().getLocalizedText();
    }

    /**
     * An empty list places no order and leaves isProcessing untouched. Any order request still in
     * flight is cancelled, so only one is live at a time. The gift-wrap flag reads currentItems,
     * not the argument.
     */
    private void placeOrder(List<CartItem> cartItems) {
        if (cartItems.isEmpty()) {
            return;
        }
        hasGiftWrap.postValue(hasGiftWrapItems());
        if (orderSubscription != null) {
            orderSubscription.unsubscribe();
        }
        isProcessing.postValue(true);
        orderSubscription = createOrder(cartItems)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onOrderGiftPrice,
                        orderErrorHandler);
    }

    /**
     * This sends at most once per initialize, because initialize resets analyticsSent.
     */
    private void trackCartOpened(List<CartItem> cartItems) {
        if (!analyticsSent) {
            analyticsSent = true;

            String numOfItems = String.valueOf(countItems(cartItems));
            String orderAmount = String.valueOf(calculateTotal(cartItems));
            Map<String, String> eventParams = new HashMap<>();
            eventParams.put("number_of_items_inside", numOfItems);
            analytics.trackEvent("cart_opened", eventParams);

            HashMap<String, String> eventParamsAdjust = new HashMap<>();
            analytics.trackAdjustEvent("cart_viewed", eventParamsAdjust);

            Map<String, Object> attributes = new HashMap<>();
            attributes.put("cart items amount", numOfItems);
            attributes.put("cart amount $", orderAmount);
            analytics.updateMoEngageUserAttributes(attributes);


        }
    }

    /**
     * Entries in categories with UI type 2 or 7 are merged per item id into one collection. Each
     * collection goes at the list size recorded when its item id was first seen. A collection
     * holding a single entry is unwrapped back to that entry. For example, cart [A(item 5, type
     * 2), B(item 9, type 3), C(item 5, type 2)] leaves [collection, B] plus {5: (0, [A, C])},
     * which gives [collection(A, C), B].
     */
    private List<CartItem> groupItemsByCategory(@NonNull List<CartItem> cartItems) {
        List<CartItem> groupedCartItemList = new ArrayList<>();
        SparseArray<Pair<Integer, CartItem>> sparseArray = new SparseArray<>();
        for (int i = 0; i < cartItems.size(); i++) {
            CartItem cartItem = cartItems.get(i);
            Category category = null;
            for(Category tempCategory : categories) {
                if (tempCategory.getId() == cartItem.getProduct().getItem().getCategoryId()) {
                    category = tempCategory;
                    break;
                }
            }
            // Items of categories with UI type 2 or 7 are grouped by item id
            if (category != null && (category.getUIType() == Category.UI_TYPE_PHOTO_PRINTS || category.getUIType() == Category.UI_TYPE_RETRO_PRINTS)) {
                Pair<Integer, CartItem> pair = sparseArray.get(cartItem.getProduct().getItem().getId());
                if(pair == null) {
                    pair = new Pair<>(groupedCartItemList.size(), new CartItemCollection());
                    sparseArray.put(cartItem.getProduct().getItem().getId(), pair);
                    groupedCartItemList.add(pair.getSecond());
                }
                ((CartItemCollection) pair.getSecond()).addCartItem(cartItem);
            } else {
                groupedCartItemList.add(cartItem);
            }
        }
        for(int i = 0; i < sparseArray.size(); i++) {
            Pair<Integer, CartItem> pair = sparseArray.valueAt(i);
            CartItem cartItem = (((CartItemCollection) pair.getSecond()).getCartItemList().size() == 1) ? ((CartItemCollection) pair.getSecond()).getCartItemList().get(0) : pair.getSecond();

            groupedCartItemList.set(pair.getFirst(), cartItem);
        }
        return groupedCartItemList;
    }

    /**
     * This counts product quantities, not entries. Two entries with quantities 3 and 2 count as 5.
     */
    private int countItems(Iterable<CartItem> cartItems) {
        int result = 0;
        for (CartItem cartItem : cartItems) {
            result += cartItem.getProductQuantity();
        }
        return result;
    }

    /**
     * The total is quantity times the parsed actual price, summed as a double. For example, 2 ×
     * 4.50 + 1 × 10.00 gives 19.0.
     */
    private double calculateTotal(Iterable<CartItem> cartItems) {
        double itemsTotal = 0;
        for (CartItem cartItem : cartItems) {
            double priceValue = priceFormatter.getPriceValue(cartItem.getProduct().getItem().getActualPrice(priceFormatter));
            itemsTotal += cartItem.getProductQuantity() * priceValue;
        }
        return itemsTotal;
    }

    /**
     * The order of steps matters. Categories are stored before grouping reads them, and catalog
     * items are stored in items before removeUnavailableItems reads them. Only after both are
     * stored are the cart items fetched and passed to updateCartItems.
     */
    private void loadCategories() {
        if (categories == null) {
            categories = new ArrayList<>();
        }
        subscriptions.add(catalogRepository.fetchCategories()
                .doOnNext(this::storeCategories)
                .doOnError(Timber::e)
                .onErrorResumeNext(Observable.empty())
                .flatMap(this::fetchCatalog)
                .map(this::storeItems)
                .flatMap(this::fetchAvailability)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateCartItems, Timber::d));
    }

    private void loadUser() {
        subscriptions.add(accountRepository.getCurrentUser()
                                   .observeOn(AndroidSchedulers.mainThread())
                                   .doOnError(defaultErrorHandler)
                                   .subscribe(BaseCartViewModel.this::onUserUpdated, Timber::d));

    }

    private boolean hasGiftWrapItems() {
        for (CartItem cartItem: currentItems) {
            if (cartItem.getIsGiftWrap()) {
                return true;
            }
        }
        return false;
    }

    private void removeItemFromCart(CartItem cartItem) {
        subscriptions.add(cartManager.addCartItem(cartItem)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> { },
                        Timber::d));
    }

    /**
     * Any earlier pipeline is cancelled and removed from the composite. This stops an older result
     * from overwriting a newer cart and keeps the composite from growing on every reload.
     */
    private void updateCartItems(final List<CartItem> cartItems) {
        Timber.d("updateCartItems cartItems size = %d", cartItems.size());
        if (cartItemsSubscription != null && !cartItemsSubscription.isUnsubscribed()) {
            cartItemsSubscription.unsubscribe();
            subscriptions.remove(cartItemsSubscription);
        }
        cartItemsSubscription = Observable.just(cartItems)
                .subscribeOn(Schedulers.io())
                .map(this::removeUnavailableItems)
                .doOnNext(this::applyCurrentItems)
                .map(this::groupItemsByCategory)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(defaultErrorHandler)
                .subscribe(itemsListener(), Timber::d);

        subscriptions.add(cartItemsSubscription);
    }

    /**
     * A price of zero or less is shown as "-". A successful price also resets retryCount, so a
     * later failure gets a fresh set of retries. setValue must run on the main thread, unlike the
     * postValue calls elsewhere.
     */
    private void showGiftWrapPrice(double value) {
        showObjectNotFound.set(false);
        if (value <= 0) {
            totalPrice.setValue("-");
        } else {
            totalPrice.setValue(priceFormatter.formatAmount(value));
        }
        isProcessing.setValue(false);
        retryCount = 0;
    }

    private void refreshItem(int position) {
        CartItem cartItem = cartItems.get(position);
        subscriptions.add(cartManager.removeCartItem(cartItem)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> { },
                        Timber::d));
    }

    private void updateItemCountText() {
        int itemCount = countItems(cartItems);
        itemsCountText.set(String.format(context.getResources().getQuantityString(R.plurals.items_for, itemCount), itemCount));
    }

    /**
     * The visible list is replaced in one pass, and then the subtotal, count and store name are
     * derived from it. An empty cart also resets the order state.
     */
    private void onCartItemsLoaded(final List<CartItem> cartItems) {
        Timber.d("cart items received: thread : %s", Thread.currentThread().getName());
        this.cartItems.clear();
        this.cartItems.addAll(cartItems);

        updateSubtotal();
        updateItemCountText();
        storeName = getStoreName();
        hasUnavailableItemsFlag.set(hasUnavailableItems);
        this.loaded.postValue(false);
        if (this.cartItems.isEmpty()) {
            cartManager.resetOrderState();
        }
    }

    private void updateSubtotal() {
        subtotal.set(priceFormatter.formatAmount(calculateTotal(cartItems)));
    }

    private void onUserUpdated(final User user) {
        Timber.d("updateUserInfo: %s" , user);
        isSignedIn.set(user != null);
        loaded.setValue(true);
        loadCartItems();
    }

    private void onOrderGiftPrice(final Order order) {
        showGiftWrapPrice(order.getGiftWrapPrice());
    }

    private void onCartLoaded(final List<CartItem> cartItems) {
        loadCategories();
        trackCartOpened(cartItems);
    }

    private void onCategoriesLoadedForItem(@NonNull CartItem cartItem, @NonNull ObservableField<Boolean> field, @NonNull List<Category> categories) {
        openEditor(categories, cartItem, field);
    }

    /**
     * The upload-progress value drives order placement. 1 places the order for currentItems, and
     * any other non-null value keeps the spinner on. Null is posted afterwards so the handled
     * value is consumed, and the null check above ignores that re-delivery.
     */
    private void onUploadResult(Integer result) {
        if (result != null) {
            if (result.equals(1)) {
                placeOrder(currentItems);
            } else {
                isProcessing.postValue(true);
            }
            cartManager.getUploadProgress().postValue(null);
        }
    }

    private Observable<List<CartItem>> fetchAvailability(List<Item> item) {
        return cartManager.getCartItems();
    }

    private void storeCategories(final List<Category> categories) {
        BaseCartViewModel.this.categories.clear();
        BaseCartViewModel.this.categories.addAll(categories);
    }

    private Observable<CategoriesAndItemsContainer> fetchCatalog(List<Category> category) {
        return catalogRepository.getCategoriesAndItems();
    }

    private List<Item> storeItems(CategoriesAndItemsContainer container) {
        items = container.getItemList();
        return items;
    }

    /**
     * The entries are first dropped from the visible list. Then collections are deleted through
     * their inner entries, and single entries are sent together in one batch.
     */
    @Override
    protected void onItemsRemoved(final List<? extends CartItem> cartItems) {
        for (CartItem cartItem : cartItems) {
            this.cartItems.remove(cartItem);
        }

        List<CartItem> singleItems = new ArrayList<>();

        for (CartItem cartItem : cartItems) {
            if (cartItem instanceof CartItemSingle) {
                singleItems.add(cartItem);
            } else {
                deleteCollection(cartItem);
            }
        }
        if (!singleItems.isEmpty()) {
            deleteItemList(singleItems);
        }
    }

    /**
     * The title sums the quantities of getItems(), not the entry count. With no items, the message
     * is cleared to null.
     */
    @Override
    public void onItemsChanged() {
        if (!getItems().isEmpty()) {
            int itemsCount = 0;
            for (CartItem item : getItems()) {
                itemsCount += item.getProductQuantity();
            }
            String title = String.format(Locale.getDefault(),
                    "%s %s", context.getString(R.string.cart_orders_cart_edit_remove),
                    context.getResources().getQuantityString(R.plurals.items, itemsCount, itemsCount));
            getMessage().set(title);

        } else {
            getMessage().set(null);
        }
    }

    /**
     * observeForever is not tied to a lifecycle. The observer stays registered until
     * removeResultObserver runs. This must be called after initialize, which assigns
     * resultObserver.
     */
    public void observeCart() {
        cartManager.getUploadProgress().observeForever(resultObserver);
    }

    /**
     * isSignedIn starts as false in the constructor, so unboxing it here cannot meet null. When
     * signed out, the account state is restored from the cart arguments. Sign-up then receives
     * only a boolean keyed by CartItemsViewModel's simple name, the key sign-in and sign-up read.
     */
    public void onCheckoutClick() {

        Destination checkoutDestination = (isSignedIn.get()) ?
                Destination.Checkout : Destination.SignUp;

        if (checkoutDestination.equals(Destination.Checkout)) {
            checkoutDestination.setExtras(arguments);
        } else {
            accountRepository.restoreState(arguments);
            Bundle bundle = new Bundle();
            bundle.putBoolean(CartItemsViewModel.class.getSimpleName(), true);
            checkoutDestination.setExtras(bundle);
        }

        // The upload observer is removed before leaving, so an upload result cannot place an order
        // after checkout opens.
        removeResultObserver();
        navigator.openScreen(checkoutDestination);
    }

    /**
     * The current screen is finished before Home opens.
     */
    public void onContinueShopping() {
        navigator.finishActivity();
        navigator.openScreen(Destination.Home);
    }

    public void onRemoveItem(CartItem cartItem) {
        cartItems.remove(cartItem);
        if(cartItem instanceof CartItemSingle) {
            deleteSingleItem(cartItem);
        } else {
            deleteCollection(cartItem);
        }
    }

    /**
     * position must be a valid index into cartItems. The entry is changed in place before the cart
     * is refreshed.
     */
    void applyGiftWrap(final int position, boolean isGiftWrap, String notes, int designId) {
        CartItem cartItem = cartItems.get(position);
        cartItem.setIsGiftWrap(isGiftWrap);
        cartItem.setGiftNotes(notes);
        cartItem.setGiftDesignId(designId);
        refreshItem(position);
    }

    public void openSublist(final CartItem item) {
        refreshTrigger.notifyChange();
        ArrayList<Integer> productIds = new ArrayList<>();
        for (CartItem cartItem : ((CartItemCollection) item).getCartItemList()) {
            productIds.add(cartItem.getId());
        }
        Destination cartSublistDestination = Destination.CartSublist;
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("ITEMS_IDS_KEY", productIds);
        cartSublistDestination.setExtras(bundle);
        navigator.openScreen(cartSublistDestination);
    }

    /**
     * When categories are not loaded yet, they are fetched first. On an API error, a toast is
     * shown and field is set true, so the click state does not stay stuck.
     */
    public void onItemClick(final CartItem cartItem, final ObservableField<Boolean> field) {
        if (categories != null && !categories.isEmpty()) {
            openEditor(categories, cartItem, field);
        } else {
            catalogRepository.fetchCategories()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            (List<Category> categories) -> onCategoriesLoadedForItem(cartItem, field, categories),
                            new ErrorHandlerAction(context) {
                                @Override
                                public void onError(final ApiError apiError) {
                                    toastEvent.postValue(new Pair<>(apiError.getMessage(), 0));
                                    field.set(true);
                                }
                            });
        }
    }

    public void onItemDeleteClick(final CartItem cartItem, final int position) {
        removeItemFromCart(cartItem);
    }

    public void refreshItems() {
        refreshTrigger.notifyChange();
    }

    /**
     * A category that is missing, or has a UI type not listed below, opens no editor. Either way,
     * field is set true after 400 ms. The Handler binds to the calling thread's Looper, so this
     * must run on a thread that has one.
     */
    public void openEditor(@NonNull List<Category> categories, @NonNull CartItem cartItem, @NonNull ObservableField<Boolean> field) {
        Product product = cartItem.getProduct();

        Timber.d("onItemClick %s", product);

        Bundle editorArgs = new Bundle();
        editorArgs.putInt("CATEGORY_ID_KEY", product.getItem().getCategoryId());
        editorArgs.putInt("ITEM_ID_KEY", product.getItem().getId());
        editorArgs.putInt("ITEM_UI_TYPE_KEY", product.getItem().getUIType());
        editorArgs.putInt("SAVED_PRODUCT_ID_KEY", product.getId());
        editorArgs.putBoolean("PRODUCT_FROM_DRAFT", product.getItem().isFromDraft());
        editorArgs.putInt("EDIT_MODE_KEY", 1);
        editorArgs.putBoolean("IS EDIT_FROM_CART", true);
        // This is true only when the instance is the CartViewModel subclass.
        editorArgs.putBoolean("IS_GROUPED_ITEM", this instanceof CartViewModel);

        Category category = null;
        for(Category tempCategory : categories) {
            if(tempCategory.getId() == product.getItem().getCategoryId()) {
                category = tempCategory;
                break;
            }
        }

        Destination chosenEditor = null;
        if (category != null) {
            editorArgs.putInt("CATEGORY_UI_TYPE_KEY", category.getUIType());
            editorArgs.putString("CATEGORY_SLUG", category.getSlug());
            editorArgs.putString("SUBCATEGORY_SLUG", ItemUtils.findSlug(category.getSubCategories(), product.getItem().getSubCategoryId()));
            // Choose the editor screen from the category's UI type
            switch (category.getUIType()) {
                case 127:
                case 156:
                case 215:
                    chosenEditor = Destination.GiftsEditor;
                    break;
                case 132:
                    chosenEditor = Destination.CanvasEditor;
                    break;
                case 2:
                case 5:
                case 7:
                    if (SubCategory.PHOTO_PRINTS_SUBCATEGORY_UI_TYPE == ItemUtils.findUIType(category.getSubCategories(), product.getItem().getSubCategoryId())) {
                        chosenEditor = Destination.CanvasEditor;
                    } else {
                        chosenEditor = Destination.PhotoPrintsEditor;
                    }
                    break;
                case 3:
                case 6:
                    chosenEditor = Destination.GiftsEditor;
                    break;
                // Entries flagged as from OrmLite open the gifts editor instead of the cases
                // editor.
                case 4:
                    if(cartItem.isFromOrmLite()) {
                        chosenEditor = Destination.GiftsEditor;
                    } else {
                        chosenEditor = Destination.CasesEditor;
                    }
                    break;
                case 8:
                    chosenEditor = Destination.CanvasEditor;
                    break;
                case 1:
                    chosenEditor = Destination.AlbumEditor;
                    break;
            }
        }

        if (chosenEditor != null) {
            chosenEditor.setExtras(editorArgs);
            navigator.openScreen(chosenEditor);
        }

        Handler handler = new Handler();
        handler.postDelayed(() -> field.set(true), 400);
    }

    /**
     * Reloading starts with a fresh retry budget.
     */
    void reloadCart() {
        loadCartItems();
        retryCount = 0;
    }

    public void setArguments(Bundle args) {
        this.arguments = args;
    }

    public void showProcessing() {
        isProcessing.setValue(true);
    }

    /**
     * The spinner starts on only when no upload is running.
     */
    public void initialize() {
        isProcessing.setValue(!cartManager.isUploading());
        analyticsSent = false;
        isCartLoading.setValue(true);
        connectionError.setValue(false);
        hasGiftWrap.setValue(false);

        // The order and upload error handlers are built here, before loadUser, subscribeUserInfo
        // and the gift-wrap request, because those chains take the handler fields at the moment
        // they are built. Building them later would hand those chains null handlers.
        orderErrorHandler = new ErrorHandlerAction(context) {

            private void retryAfterNotUploaded(Long aLong) {
                cartManager.startPhotoUpload(currentItems);
            }

            private void retryAfterNoUploads(Long aLong) {
                cartManager.startPhotoUpload(currentItems);
            }

            // NoUploadsException and the UploadIsNotUploaded API error both restart the photo
            // upload for currentItems after 5 seconds. Both paths share retryCount, which is reset
            // only by showGiftWrapPrice and reloadCart. The count is incremented before the check,
            // so failures 1 to 3 retry and the 4th gives up.
            @Override
            public void call(final Throwable e) {
                if (e instanceof OrderManager.NoUploadsException) {
                    if (NetworkHelper.isNetworkConnected(context)) {
                        retryCount++;
                        if (retryCount < 4) {
                            Observable.timer(5, TimeUnit.SECONDS).subscribe(this::retryAfterNoUploads, Timber::d);
                        } else {
                            super.call(e);
                        }
                    } else {
                        isProcessing.postValue(false);
                        connectionError.postValue(true);
                    }
                } else {
                    super.call(e);
                }
            }

            @Override
            public void onError(final ApiError apiError) {
                // A code of -1, or no network, is reported as a connection error and never as a
                // toast.
                if (NetworkHelper.isNetworkConnected(context) && apiError.getCode() != -1) {
                    if (apiError.getModelType() != null && apiError.getModelType().equals(ServerErrorType.UploadIsNotUploaded)) {
                        retryCount++;
                        if (retryCount < 4) {
                            Observable.timer(5, TimeUnit.SECONDS).subscribe(this::retryAfterNotUploaded, Timber::d);
                        } else {
                            isProcessing.postValue(false);
                            connectionError.postValue(true);
                        }
                    }  else if (apiError.getType() == ServerErrorType.ObjectNotFound) {
                        isProcessing.postValue(false);
                        toastEvent.postValue(new Pair<>(apiError.getMessage(), 0));
                        showObjectNotFound.set(true);
                    } else if (apiError.getCode() != -1 &&  apiError.getModelType() != null && apiError.getModelType().equals(ServerErrorType.OrderWasPaid)) {
                        handleOrderError(apiError);
                    } else {
                        isProcessing.postValue(false);
                        toastEvent.postValue(new Pair<>(apiError.getMessage(), 0));
                    }
                } else {
                    isProcessing.postValue(false);
                    connectionError.postValue(true);
                }
            }
        };

        defaultErrorHandler = new ErrorHandlerAction(context) {
            @Override
            public void onError(final ApiError apiError) {
                if (NetworkHelper.isNetworkConnected(context) && apiError.getCode() != -1) {
                    toastEvent.postValue(new Pair<>(apiError.getMessage(), 0));
                } else {
                    isProcessing.postValue(false);
                    connectionError.postValue(true);
                }
            }
        };

        cartManager.getGiftWrapDesigns()
                .doOnError(defaultErrorHandler)
                .subscribe(designs -> { }, Timber::d);

        cartManager.attachAnalytics(analytics);

        // resultObserver is assigned here, so observeCart only works after this line has run.
        resultObserver = this::onUploadResult;

        loadUser();
        subscribeUserInfo();
    }

    void navigateBack() {
        navigator.finishActivity();
    }

    void goToHomeAndOrders() {
        navigator.openScreen(Destination.Home);
        navigator.openScreen(Destination.Orders);
    }

    public void removeResultObserver() {
        if (cartManager.getUploadProgress().hasObservers()) {
            cartManager.getUploadProgress().removeObserver(resultObserver);
        }
    }

    /**
     * Disposing the composite stops every pipeline that was added to it.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        subscriptions.clear();
    }
}

/*
 * Holds the state and logic of the checkout screen: data-binding fields for cart lines, price
 * texts, coupons, payment method, upload progress and error flags, filled by RxJava chains. The
 * constructor registers a forever observer on the user LiveData, and each non-null user runs
 * loadUserCheckout. That chain fetches the country, preselects a payment method when exactly one
 * is available, loads the cart and asks the cart manager for an order. Choosing a payment method
 * reloads the order through loadOrder, and coupon edits re-price it through applyPromoCodes, while
 * refreshCheckoutState rewrites every displayed text from cartItems and order. placeOrder builds
 * the final order, checks its uploads and then opens a payment screen or raises an alert; every
 * subscription shares one CompositeSubscription that onCleared releases.
 */
package com.garrorix.garrorix.cart.coupon;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.account.api.CountryRepository;
import com.garrorix.garrorix.account.api.UserRepository;
import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.account.repository.ShippingRepositoryImpl;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.CartManager;
import com.garrorix.garrorix.data.manager.OrderManager;
import com.garrorix.garrorix.data.manager.fileuploading.FileUploadingManager;
import com.garrorix.garrorix.data.model.address.AddressType;
import com.garrorix.garrorix.data.model.cart.CartItem;
import com.garrorix.garrorix.data.model.common.Category;
import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.common.User;
import com.garrorix.garrorix.data.model.order.Coupon;
import com.garrorix.garrorix.data.model.order.IsUploadedResult;
import com.garrorix.garrorix.data.model.order.Order;
import com.garrorix.garrorix.main.AccountViewModel;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.network.error.ApiError;
import com.garrorix.garrorix.network.error.ErrorHandlerAction;
import com.garrorix.garrorix.network.error.ServerErrorType;
import com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentInfo;
import com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethod;
import com.garrorix.garrorix.util.LocaleUtils;
import com.garrorix.garrorix.util.NetworkHelper;
import com.garrorix.garrorix.util.Pair;
import com.garrorix.garrorix.util.PriceFormatter;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

import static com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethod.CashOnDelivery;
import static com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethod.Checkout;
import static com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethod.CheckoutEU;
import static com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethod.CyberSource;
import static com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethod.KNet;
import static com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethod.LiqPay;
import static com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethod.None;
import static com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethod.PayPal;

public class CheckoutViewModel extends ViewModel {
    public final ObservableList<CartItem> cartItems = new ObservableArrayList<>();
    public final ObservableField<String> itemCountText = new ObservableField<>();
    public final ObservableField<String> subtotalText = new ObservableField<>("-");
    public final ObservableField<String> shippingText = new ObservableField<>("-");
    public final ObservableField<String> taxText = new ObservableField<>("-");
    public final ObservableField<Boolean> taxVisible = new ObservableField<>(false);
    public final ObservableField<String> discountText = new ObservableField<>("-");
    public final ObservableField<Boolean> discountVisible = new ObservableField<>(false);
    public final ObservableField<String> totalText = new ObservableField<>("-");
    public final ObservableField<PaymentMethod> paymentMethod = new ObservableField<>(PaymentMethod.None);
    public final ObservableField<String> couponCode = new ObservableField<>();
    public final ObservableList<Coupon> coupons = new ObservableArrayList<>();
    public final ObservableField<Boolean> promoEnabled = new ObservableField<>(true);
    public final ObservableBoolean loading = new ObservableBoolean(false);
    /**
     * The integer tags where the message came from: 0 for order loading and placing errors, 3 for
     * promo code errors.
     */
    public final ObservableField<Pair<Integer, String>> errorMessage = new ObservableField<>();
    public final ObservableField<String> authError = new ObservableField<>();
    public final ObservableField<Order> order = new ObservableField<>();
    public final ObservableField<String> alertTitle = new ObservableField<>();
    public final ObservableField<String> cybersourceAlert = new ObservableField<>();
    /**
     * Set to true when uploads are not complete at placeOrder time, or when the created order
     * reports that its uploads are missing.
     */
    public final ObservableField<Boolean> checkoutError = new ObservableField<>();
    public final ObservableField<Boolean> uploadPending = new ObservableField<>();
    public final ObservableField<Integer> uploadProgress = new ObservableField<>(0);
    public final ObservableField<String> uploadStatusText = new ObservableField<>();
    public final ObservableField<Boolean> noUploadsError = new ObservableField<>();
    /**
     * Posted true by onPaymentInfoRequested, but only when payment info can be built for the
     * current user.
     */
    public final MutableLiveData showPaymentSheet = new MutableLiveData();
    public final ObservableField<Boolean> giftWrapVisible = new ObservableField<>(false);
    public final ObservableField<String> giftWrapText = new ObservableField<>("-");
    private final CatalogRepository catalogRepository;
    private final UserRepository userSession;
    private final CountryRepository countryRepository;
    private final CartManager cartManager;
    private final OrderManager orderManager;
    private final AnalyticsManager analytics;
    private final Navigator navigator;
    private final CompositeSubscription subscriptions;
    private final Context context;
    private final PriceFormatter priceFormatter;
    /**
     * Built here rather than injected, and wired to the same navigator, so account and profile
     * actions share this screen's navigation.
     */
    private final AccountViewModel paymentFlowHandler;
    private final FileUploadingManager uploadManager;
    private Bundle savedState;
    /**
     * Shared by both retry paths in loadOrder. It is reset to 0 after a successful load, on
     * completion, and by retryCheckout.
     */
    private int retryCount = 0;
    /**
     * The in-flight loadOrder chain, kept so that a new load can cancel and drop the previous one
     * before starting.
     */
    private Subscription subscription;
    /**
     * Filled by mergeItemsWithDetails during cart loading. getCategorySlug iterates it, so
     * analytics parameters can only be built after a cart load has run.
     */
    private List<Category> categories;
    /**
     * COD fee of the last loaded order. buildPaymentInfo uses it instead of the order manager's
     * fee whenever an order is set.
     */
    private float codFee = 0;
    private Observer<User> userObserver;
    /**
     * Assigned in onUserLoaded. placeOrder, onOrderLoaded and fetchOrderForUser dereference it, so
     * they assume a user has already been emitted.
     */
    private User currentUser;
    /**
     * Carries a string resource id for an address warning; placeOrder posts it when required map
     * data is missing.
     */
    public MutableLiveData<Integer> addressAlert = new MutableLiveData<>();
    @Inject
    public CheckoutViewModel(CatalogRepository catalogRepository, FileUploadingManager uploadingManager, final AccountRepository userSession,
                             ShippingRepositoryImpl countryRepository, final CartManager cartManager, OrderManager orderManager,
                             Navigator navigator, Context context, PriceFormatter priceFormatter, AnalyticsManager analytics, Bundle savedState) {
        // Wiring order: the observer is created before observeForever registers it, and the
        // session is reset first. The user chain therefore starts from whatever the repository
        // emits after the reset. The upload progress subscription goes into the composite so that
        // onCleared stops it.
        this.catalogRepository = catalogRepository;
        this.userSession = userSession;
        this.countryRepository = countryRepository;
        this.cartManager = cartManager;
        this.orderManager = orderManager;
        this.analytics = analytics;
        this.navigator = navigator;
        this.paymentFlowHandler = new AccountViewModel(context, userSession, analytics, cartManager);
        this.paymentFlowHandler.setNavigator(navigator);
        this.subscriptions = new CompositeSubscription();
        this.context = context;
        this.priceFormatter = priceFormatter;
        this.uploadManager = uploadingManager;
        this.savedState = savedState;
        this.paymentFlowHandler.loadProfile();
        userObserver = createUserObserver();
        uploadingManager.setAnalyticsTracker(analytics);
        userSession.resetSession();
        userSession.getUserLiveData().observeForever(userObserver);
        subscriptions.add(uploadingManager.getProgress().subscribe(this::updateUploadProgress));
    }

    /**
     * Derives a percentage from the progress pair, with the second value plus one as the
     * denominator. Example: first 2 and second 3 give total 4, and 2 / 4 * 100 = 50 percent. The
     * pending flag follows the manager's own completion check rather than the computed percentage.
     */
    private void updateUploadProgress(Pair result) {
        int total = (int) result.getSecond() + 1;
        float percent = (float) (int) result.getFirst() / total * 100;
        uploadStatusText.set(context.getString(R.string.upload_completed, (int) percent));
        uploadProgress.set((int) percent);
        if (uploadManager.isUploadingCompleted()) {
            uploadPending.set(false);
        } else {
            uploadPending.set(true);
        }
    }

    private Observable<Order> createOrder(List<CartItem> items) {
        return createOrderRequest(items, paymentMethod.get());
    }

    private Observable<IsUploadedResult> loadOrderState(Order order) {
        return orderManager.checkUploaded(order.getId());
    }

    private void handleUploadResult(IsUploadedResult result) {
        loading.set(false);
        if (result.isUploaded()) {
            // Routing depends on the payment method that was current when the order was created. A
            // null method is not covered by any case.
            switch (paymentMethod.get()) {
                case CheckoutEU:
                case Checkout:
                case LiqPay:
                case PayPal:
                    openPaymentGate();
                    break;
                case CyberSource:
                case KNet:
                    // For these two gateways, an Arabic layout shows an alert instead of opening
                    // the gate. Any other layout language goes straight to payment.
                    if ("ar".equals(LocaleUtils.getLayoutLanguage())) {
                        cybersourceAlert.set(context.getString(R.string.payment_method_cybersource_arabic_alert));
                    } else {
                        openPaymentGate();
                    }
                    break;
                // Cash on delivery needs no gateway; the alert title drives a confirmation in the
                // view.
                case CashOnDelivery:
                    alertTitle.set(context.getString(R.string.payment_method_alert_title));
                    break;
                case None:
                    break;
            }
        } else {
            // The order exists, but its uploads are not confirmed, so payment is blocked.
            showPaymentUnavailable();
        }
    }

    private Observable<Pair<List<CartItem>, Order>> loadCheckoutData() {
        return loadCartItems().flatMap(this::fetchCartWithOrder);
    }

    private void onRetryTimerTick(Long aLong) {
        loadOrder();
    }

    /**
     * An empty cart skips payOrder entirely and pairs the list with a null order. A non-empty cart
     * zips the list with the single order emitted for the current method.
     */
    private Observable<Pair<List<CartItem>, Order>> fetchCartWithOrder(List<CartItem> cartItems) {
        if (cartItems.size() > 0) {
            return Observable.zip(Observable.just(cartItems), cartManager.payOrder(paymentMethod.get()), Pair::new);
        } else {
            return Observable.just(new Pair<>(cartItems, null));
        }
    }

    /**
     * Stores the re-priced order, refreshes every text, then tracks the submitted codes as the
     * list's toString form.
     */
    private void onPromoApplied(List<String> promos, Order order) {
        loading.set(false);
        this.order.set(order);
        refreshCheckoutState();
        Map<String, String> eventParams = new HashMap<>();
        eventParams.put("promocode", promos.toString());
        analytics.trackEvent("checkout_promocode_entered", withCommonEventParams(eventParams));
    }

    /**
     * True until the first refreshCheckoutState that has an order fires the checkout_initiated
     * events. onCleared resets it.
     */
    public boolean firstCheckout = true;

    /**
     * Builds the extras for the payment screen: the order, its coupon codes and flattened
     * analytics parameters. The order must be set, because withCommonEventParams reads its id.
     */
    private Bundle buildCheckoutEventData() {
        final Bundle checkoutEventData = new Bundle();

        checkoutEventData.putParcelable("ORDER_KEY", order.get());
        checkoutEventData.putStringArrayList("COUPONS_KEY", new ArrayList<>(getCouponCodes()));

        Map<String, String> checkoutParams = withCommonEventParams(null);

        int productsFromDraftCount = 0;

        for (CartItem item : cartItems) {
            if (item.getProduct().getItem().isFromDraft()) {
                productsFromDraftCount++;
            }
            // Groups items by their special value. The first item of each group fills the key with
            // the total quantity of the whole group, and later items of that group are skipped.
            String orderTypeKey = analytics.getOrderType(item.getProduct().getItem().getSpecial());
            if (checkoutParams.containsKey(orderTypeKey)) {
                continue;
            }
            checkoutParams.put(orderTypeKey, countItemsBySpecial(item.getProduct().getItem().getSpecial()));
        }

        Bundle eventParams = new Bundle();
        for (String key : checkoutParams.keySet()) {
            eventParams.putString(key, checkoutParams.get(key));
        }
        // Overwrites the from_draft value that withCommonEventParams already added; both use the
        // same count.
        eventParams.putString("from_draft", String.valueOf(productsFromDraftCount));

        checkoutEventData.putBundle("checkout_event_data_key", eventParams);
        return checkoutEventData;
    }

    /**
     * Copies the caller's params and adds, for each category in the cart, its slug mapped to the
     * total quantity, plus the draft count and order id. Example: two items in one category with
     * quantities 2 and 1 add that slug once with the value 3. A slug already present in params is
     * left as given, and order must be non-null.
     */
    private Map<String, String> withCommonEventParams(Map<String, String> params) {

        Map<String, String> checkoutParams = new HashMap<>();
        if (params != null) {
            checkoutParams.putAll(params);
        }

        int productsFromDraftCount = 0;

        for (CartItem item : cartItems) {
            if (item.getProduct().getItem().isFromDraft()) {
                productsFromDraftCount++;
            }
            Map<String, String> categoryKeys = countItemsInCategory(item.getProduct().getItem().getCategoryId());
            for (String key : categoryKeys.keySet()) {
                // countItemsInCategory returns at most one key, so this loop adds the category
                // entry once if it is absent and otherwise adds nothing.
                if (!checkoutParams.containsKey(key)) {
                    checkoutParams.putAll(categoryKeys);
                    break;
                }
            }
        }
        checkoutParams.put("from_draft", String.valueOf(productsFromDraftCount));
        checkoutParams.put("order_id", String.valueOf(order.get().getId()));

        return checkoutParams;
    }

    private void loadOrder() {
        // Cancels any earlier load so that only the latest request can write into cartItems and
        // order.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscriptions.remove(subscription);
            subscription.unsubscribe();
        }
        loading.set(true);
        subscription = loadCheckoutData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(this::resetLoading)
                .subscribe(this::onOrderRetrieved, new ErrorHandlerAction(context) {
                    @Override
                    public void call(Throwable throwable) {
                        // No-uploads failures get their own retry path. While offline, the error
                        // is shown at once. While online, the counter is incremented before the
                        // check, so this path retries 3 times: counts 1, 2 and 3 are below 4, and
                        // count 4 falls through to the base handler.
                        if (throwable instanceof OrderManager.NoUploadsException) {
                            if (!NetworkHelper.isNetworkConnected(context)) {
                                loading.set(false);
                                noUploadsError.set(true);
                            } else {
                                retryCount++;
                                if (retryCount < 4) {
                                    scheduleRetry();
                                } else {
                                    super.call(throwable);
                                }
                            }
                        } else {
                            super.call(throwable);
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        loading.set(false);
                        // Clearing the order makes refreshCheckoutState show dashes instead of
                        // stale prices.
                        order.set(null);
                        refreshCheckoutState();
                        // An unavailable product leaves checkout and sends the user back to the
                        // cart.
                        if (error.getModelType() == ServerErrorType.ProductNotAvailable) {
                            navigateHomeAndCart();
                        } else if (error.getCode() == 401) {
                            authError.set(error.getMessage());
                        } else if (isRetryableError(error)) {
                            // Here the check runs before the increment, so this path allows 4
                            // retries (counts 0 to 3) before noUploadsError is shown. The stored
                            // order id is cleared before each retry.
                            if (retryCount < 4) {
                                retryCount++;
                                orderManager.clearOrderId();
                                scheduleRetry();
                            } else {
                                noUploadsError.set(true);
                            }
                        } else {
                            errorMessage.set(new Pair<>(0, error.getMessage()));
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * Returns a new mutable list of the order's non-empty coupon codes, or an empty list when
     * there is no order or no coupons. Callers may append to it freely.
     */
    private List<String> getCouponCodes() {
        List<String> codes = new ArrayList<>();
        if (order.get() != null && order.get().getCoupons() != null) {
            codes.addAll(Observable.from(order.get().getCoupons())
                    .map(Coupon::getCode)
                    .filter(code -> !TextUtils.isEmpty(code))
                    .collect(ArrayList<String>::new, List::add)
                    .toBlocking().last());
        }
        return codes;
    }

    /**
     * Sums the quantities of the cart lines in one category. It returns an empty map when the
     * category has no slug, so unknown categories add no analytics key.
     */
    private Map<String, String> countItemsInCategory(int categoryId) {
        Map<String, String> result = new HashMap<>();
        String slug = getCategorySlug(categoryId);
        int count = 0;
        for (CartItem cartItem : cartItems) {
            if (cartItem.getProduct().getItem().getCategoryId() == categoryId) {
                count += cartItem.getProductQuantity();
            }
        }
        if (slug != null) result.put(slug, String.valueOf(count));
        return result;
    }

    @NonNull
    private Observable<List<CartItem>> loadCartItems() {
        Timber.d("CALL! 9.0");
        return Observable.zip(cartManager.observeCartItems(),
                catalogRepository.getAllItems(),
                catalogRepository.fetchCategories(),
                new CartCouponListCombiner(this));

    }

    /**
     * Linear scan in which the last category with a matching id wins. It returns null when no
     * category matches.
     */
    private String getCategorySlug(int categoryId) {
        String slug = null;
        for (Category item : categories) {
            if (categoryId == item.getId()) slug = item.getSlug();
        }
        return slug;
    }

    /**
     * Each available flag adds one method. A method is preselected only when exactly one is
     * available; zero or two or more return None, so the user has to choose. Example: a user whose
     * flags allow two methods gets None.
     */
    private PaymentMethod resolvePaymentMethod(final User user) {
        PaymentInfo paymentInfo = buildPaymentInfo(user);
        if (paymentInfo != null) {
            List<PaymentMethod> methods = new ArrayList<>();
            if (paymentInfo.isEnabled()) {
                methods.add(CashOnDelivery);
            }
            if (paymentInfo.isPrepaid()) {
                methods.add(PayPal);
            }
            if (paymentInfo.isOnline()) {
                methods.add(LiqPay);
            }
            if (paymentInfo.isCredit()) {
                methods.add(CyberSource);
            }
            if (paymentInfo.isWallet()) {
                methods.add(KNet);
            }
            if (paymentInfo.isDefaultMethod()) {
                methods.add(CheckoutEU);
            }
            if (paymentInfo.isSaved()) {
                methods.add(Checkout);
            }
            return methods.size() == 1 ? methods.get(0) : None;
        } else {
            return None;
        }
    }

    /**
     * Returns null when there is no user or the user has no country, and callers treat null as "no
     * payment options". Cash on delivery requires both the user's flag and the country's flag.
     */
    private PaymentInfo buildPaymentInfo(User user) {
        PaymentInfo paymentInfo = null;
        if (user != null && user.getCountry() != null) {
            paymentInfo = new PaymentInfo(
                    user.isIsCOD() && user.getCountry().isCoD(),
                    user.getCountry().isKnet(),
                    user.getCountry().isCybersource(),
                    user.getCountry().isPaypal(),
                    user.getCountry().isLiqpay(),
                    user.getCountry().isCheckout(),
                    user.getCountry().isCheckoutEU(),
                    order.get() == null ? orderManager.getOrderFee() : codFee
            );
        }
        return paymentInfo;
    }

    private void showPaymentUnavailable() {
        checkoutError.set(true);
    }

    /**
     * Total quantity of the cart lines whose special value matches; the value is returned as a
     * string for analytics params.
     */
    private String countItemsBySpecial(int dtoItemSpecial) {
        int count = 0;
        for (CartItem item : cartItems) {
            if (item.getProduct().getItem().getSpecial() == dtoItemSpecial) {
                count += item.getProductQuantity();
            }
        }
        return String.valueOf(count);
    }

    private Observable<Order> createOrderRequest(List<CartItem> cartItems, PaymentMethod method) {
        // The order is placed with the codes currently on the order, so coupons applied earlier
        // carry over into the final order.
        return cartManager.placeOrderWithIds(cartItems, method, getCouponCodes());
    }

    private void scheduleRetry() {
        // reload the order after a five second delay
        subscriptions.add(Observable.timer(5, TimeUnit.SECONDS)
                .subscribe(this::onRetryTimerTick));
    }

    public void goBack() {
        navigator.finishActivity();
    }

    public void onPaymentGateRequested() {
        openPaymentGate();
    }

    /**
     * Sends the complete code list, because the discount call replaces the coupon set rather than
     * adding to it. With no order loaded yet, it only reloads the order and does not send these
     * codes.
     */
    private void applyPromoCodes(final List<String> promos) {
        if (order.get() != null) {
            // The loading flag is set before the request.
            loading.set(true);
            subscriptions.add(orderManager.applyDiscount(order.get().getId(), promos)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(order -> onPromoApplied(promos, order), new ErrorHandlerAction(context) {
                        @Override
                        public void onError(ApiError error) {
                            loading.set(false);
                            // The failure is tracked before the user sees it, with the server
                            // message stored as the error code parameter.
                            Map<String, String> params = new HashMap<>();
                            params.put("error_code", error.getMessage());
                            analytics.trackEvent("checkout_promocode_error", withCommonEventParams(params));
                            if (error.getCode() == 401) {
                                authError.set(error.getMessage());
                            } else {
                                errorMessage.set(new Pair<>(3, error.getMessage()));
                            }
                        }
                    }));
        } else {
            loadOrder();
        }
    }

    /**
     * Tracks the event and opens the payment screen with the checkout extras. order must be
     * non-null here.
     */
    private void openPaymentGate() {
        analytics.trackEvent("checkout_payment_gate", withCommonEventParams(null));
        Navigator.Destination destination = Navigator.Destination.Payment;
        destination.setExtras(buildCheckoutEventData());
        navigator.openScreen(destination);
    }

    private void updateDiscountText() {
        // Shows a dash when no method is chosen, no order is loaded or the discount is zero.
        // Visibility is derived from that dash.
        discountText.set((paymentMethod.get() == None || order.get() == null) || order.get().getDiscount() == 0 ? "-" :
                priceFormatter.formatAmount(order.get().getDiscount()));
        discountVisible.set(!"-".equals(discountText.get()));
    }

    private Observer<User> createUserObserver() {
        return this::loadUserCheckout;
    }

    private void updateGiftWrap() {
        // With no order, the previous gift wrap values are kept rather than reset.
        if (order.get() != null) {
            double giftWrapPrice = order.get().getGiftWrapPrice();
            giftWrapVisible.set(giftWrapPrice > 0);
            giftWrapText.set(priceFormatter.formatAmount(giftWrapPrice));
        }
    }

    private boolean isRetryableError(ApiError error) {
        // Three retryable cases: a 400 carrying a model code while an order id is saved, a
        // not-uploaded server type, or code -1. Any other error is shown to the user instead.
        return (error.getCode() == 400 &&
                error.getModelCode() != 0 &&
                orderManager.getSavedOrderId() != 0) ||
                (error.getModelType() != null && error.getModelType().equals(ServerErrorType.UploadIsNotUploaded)) ||
                error.getCode() == -1;
    }

    /**
     * Rebuilds every text from cartItems and order. The checkout analytics run at most once per
     * view model, and the coupon list is cleared before it is refilled so that removed coupons
     * disappear.
     */
    private void refreshCheckoutState() {
        updateItemCount();
        updateSubtotal();
        updateShippingText();
        updateTotalText();
        updateDiscountText();
        updateTaxText();
        updateGiftWrap();
        if (firstCheckout && order.get() != null) {
            Map<String, String> params = withCommonEventParams(null);
            analytics.trackEvent("checkout_initiated", params);
            analytics.trackPurchaseAttempt();
            analytics.trackAdjustEvent("checkout_initiation", params);
            // Flips the flag to false, so the block above does not run again until onCleared
            // resets it.
            firstCheckout = !firstCheckout;
        }
        coupons.clear();
        if (order.get() != null && order.get().getCoupons() != null) {
            coupons.addAll(order.get().getCoupons());
        }
    }

    private void updateShippingText() {
        // The shown shipping excludes tax, which has its own line. Example: a shipping price of 12
        // with a tax cost of 2 shows 10. The dash is based on the gross shipping price being zero.
        float shippingCost = order.get() == null ? 0 : order.get().getShippingPrice() - order.get().getTaxCost();
        shippingText.set((paymentMethod.get() == None || order.get() == null) || order.get().getShippingPrice() == 0 ? "-" :
                priceFormatter.formatAmount(shippingCost));
    }

    private void updateSubtotal() {
        // Computed locally rather than taken from the order, so it is filled even when no order
        // exists. Example: two lines, quantity 2 at 5.0 and quantity 1 at 3.0, give 13.0.
        double subtotal = 0;
        for (CartItem item : cartItems) {
            double cost = priceFormatter.getPriceValue(item.getProduct().getItem().getActualPrice(priceFormatter));
            subtotal += item.getProductQuantity() * cost;
        }
        subtotalText.set(priceFormatter.formatAmount(subtotal));
    }

    public List mergeItems(List fromDb, List selected, List categories) {
        return mergeItemsWithDetails(fromDb, selected, categories);
    }

    /**
     * Replaces the item of each cart line with the matching catalog item, carrying over the cart
     * copy's draft and gift wrap flags. The fromDb list is mutated in place and returned. Lines
     * with the same id end up sharing one item instance, and lines with no match keep their own
     * item.
     */
    private List mergeItemsWithDetails(List fromDb, List selected, List categories) {
        this.categories = categories;
        Timber.d("CALL! 9.5");
        for (Object selectedOptional : selected) {
            Item selectedItem = (Item) selectedOptional;
            for (Object optional : fromDb) {
                CartItem item = (CartItem) optional;
                if (item.getProduct().getItem().getId() == selectedItem.getId()) {
                    selectedItem.setFromDraft(item
                            .getProduct()
                            .getItem()
                            .isFromDraft());
                    selectedItem.setGiftWrap(item
                            .getProduct()
                            .getItem()
                            .isGiftWrap());
                    item.getProduct().setItem(selectedItem);
                }
            }
        }
        return fromDb;
    }

    private void updateItemCount() {
        int count = 0;
        for (CartItem item : cartItems) {
            count += item.getProductQuantity();
        }
        // The plural form and the number in the text both come from the total quantity, not from
        // the number of lines.
        itemCountText.set(String.format(context.getResources().getQuantityString(R.plurals.items_for, count), count));
    }

    private void updateTaxText() {
        // Same dash rule as the discount: no method, no order or zero tax gives a dash, and the
        // dash also hides the tax row.
        taxText.set((paymentMethod.get() == None || order.get() == null) || order.get().getTaxCost() == 0 ? "-" :
                priceFormatter.formatAmount(order.get().getTaxCost()));
        taxVisible.set(!"-".equals(taxText.get()));
    }

    /**
     * Stores the order and its COD fee. With an address and a chosen method, it reloads through
     * selectPaymentMethod and leaves loading on until that load ends. Otherwise it resets the
     * method to None and updates only the price texts, which skips gift wrap, coupons and the
     * initiation analytics.
     */
    private void onOrderLoaded(final Order order) {
        Timber.d("CALL! 2");
        this.order.set(order);
        codFee = order.getCodFee();
        if (currentUser.hasAddress() && paymentMethod.get() != null && !paymentMethod.get().equals(None)) {
            Timber.d("CALL! 25");
            selectPaymentMethod(paymentMethod.get());
        } else {
            Timber.d("CALL! 26");
            paymentMethod.set(None);
            loading.set(false);
            updateItemCount();
            updateSubtotal();
            updateDiscountText();
            updateShippingText();
            updateTaxText();
            updateTotalText();
        }
    }

    private void updateTotalText() {
        // With no order, the previous total text is kept instead of being replaced by a dash.
        if (order.get() != null) {
            totalText.set((paymentMethod.get() == None || order.get() == null) || order.get().getTotalPrice() == 0 ? "-" :
                    priceFormatter.formatAmount(order.get().getTotalPrice()));
        }
    }

    private void loadUserCheckout(User user) {
        // Thread hops: the loading flag is set on the observer's thread, and the country and cart
        // requests run on io. onCartLoaded runs on the main thread because it changes a bound
        // list, the order request returns to io, and the result is handled on the main thread.
        // Each user emission starts a separate chain in the composite.
        if (user != null) {
            subscriptions.add(Observable.just(user)
                    .doOnNext(this::onUserLoading)
                    .observeOn(Schedulers.io())
                    .flatMap(this::loadCountryPaymentInfo)
                    .doOnNext(this::onUserLoaded)
                    .flatMap(this::loadCartForUser)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(this::onCartLoaded)
                    .observeOn(Schedulers.io())
                    .flatMap(this::fetchOrderForUser)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onOrderLoaded, new CheckoutErrorSubscriber(this, context)));
        }
    }

    private void onUserLoading(User user) {
        loading.set(true);
    }

    private Observable<Pair> loadCountryPaymentInfo(User user) {
        return Observable.zip(Observable.just(user), countryRepository.getCountry(user.getCountryId()), Pair::new);
    }

    /**
     * The method is resolved before the order is cleared, so the fee passed to PaymentInfo still
     * comes from any previously loaded order.
     */
    private void onUserLoaded(Pair pair) {
        currentUser = (User) pair.getFirst();
        PaymentMethod paymentMethod = resolvePaymentMethod(currentUser);
        this.paymentMethod.set(paymentMethod);
        order.set(null);
        Timber.d("CALL! 0");
        Timber.d("CALL! 01 " + paymentMethod.ordinal());
    }

    /**
     * The country pair is only a trigger here; the cart is loaded the same way as in loadOrder.
     */
    private Observable<List<CartItem>> loadCartForUser(Pair pair) {
        return loadCartItems();
    }

    private void onCartLoaded(List<CartItem> cartItems) {
        this.cartItems.clear();
        this.cartItems.addAll(cartItems);
        Timber.d("CALL! 1");
    }

    /**
     * The last flag is true only when the user has an address and both the user and the country
     * allow cash on delivery.
     */
    private Observable<Order> fetchOrderForUser(List<CartItem> cartItems) {
        return cartManager.placeOrder(cartItems,
                paymentMethod.get(),
                currentUser.hasAddress() && currentUser.isCOD() && currentUser.getCountry().isCoD());
    }

    /**
     * Runs on completion as well as in onOrderRetrieved, so a finished load always restores the
     * full retry budget.
     */
    private void resetLoading() {
        loading.set(false);
        retryCount = 0;
    }

    /**
     * The order may be null for an empty cart, and refreshCheckoutState then shows dashes.
     */
    private void onOrderRetrieved(final Pair<List<CartItem>, Order> result) {
        loading.set(false);
        retryCount = 0;
        cartItems.clear();
        cartItems.addAll(result.getFirst());
        order.set(result.getSecond());
        refreshCheckoutState();
    }

    public void onAddCouponClicked() {
        // The entered code is appended to the existing codes and the input is cleared before the
        // request. If the request fails, the typed text is lost.
        List<String> coupons = getCouponCodes();
        coupons.add(couponCode.get());
        couponCode.set("");
        applyPromoCodes(coupons);
    }

    public void removeCoupon(Coupon item) {
        // The coupon is removed from both the displayed list and the order's own list, so
        // getCouponCodes no longer returns it. This requires a loaded order.
        coupons.remove(item);
        order.get().getCoupons().remove(item);
        applyPromoCodes(getCouponCodes());
    }

    /**
     * Tracks the choice, then reloads the order so that prices reflect the new method.
     */
    public void selectPaymentMethod(final PaymentMethod method) {
        Map<String, String> map = new HashMap<>();
        map.put("payment_method", method.toString());
        analytics.trackEvent("checkout_payment_method_chosen", map);
        paymentMethod.set(method);
        loadOrder();
    }

    public void placeOrder() {
        // Blocks ordering until every upload has finished, and also before the Saudi address check
        // runs.
        if (uploadManager.isUploadingCompleted()) {
            // Saudi addresses without map data stop here with an alert, before loading is turned
            // on.
            if (currentUser.getAddressType() == AddressType.SaudiArabia && currentUser.getAddressGoogle() == null) {
                addressAlert.postValue(R.string.alert_address_editor_no_map_data);
                return;
            }
            loading.set(true);
            // Re-reads the cart, creates the order with the current method and coupons, stores it
            // on the io thread, and checks its upload state before handleUploadResult routes it.
            subscriptions.add(loadCartItems()
                    .flatMap(this::createOrder)
                    .doOnNext(order::set)
                    .flatMap(this::loadOrderState)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::handleUploadResult, new ErrorHandlerAction(context) {
                        @Override
                        public void onError(ApiError error) {
                            loading.set(false);
                            if (error.getCode() == 401) {
                                authError.set(error.getMessage());
                            } else {
                                errorMessage.set(new Pair<>(0, error.getMessage()));
                            }
                        }
                    }));
        } else {
            showPaymentUnavailable();
        }
    }

    public PaymentInfo getPaymentInfo() {
        return buildPaymentInfo(currentUser);
    }

    /**
     * Opens the payment sheet only when payment info can be built; with no user or no country
     * nothing happens.
     */
    public void onPaymentInfoRequested() {
        if (buildPaymentInfo(currentUser) != null) {
            showPaymentSheet.postValue(true);
        }
    }

    public void submitOrder() {
        placeOrder();
    }

    public AccountViewModel getPaymentFlow() {
        return paymentFlowHandler;
    }

    /**
     * Home is opened first and Cart second, and only then is the task finished. navigateHome
     * finishes the task before opening Home.
     */
    void navigateHomeAndCart() {
        navigator.openScreen(Navigator.Destination.Home);
        navigator.openScreen(Navigator.Destination.Cart);
        navigator.finishTask();
    }

    void navigateHome() {
        navigator.finishTask();
        navigator.openScreen(Navigator.Destination.Home);
    }

    /**
     * Clears the counter so that a manual retry gets the full automatic retry budget again.
     */
    void retryCheckout() {
        retryCount = 0;
        loadOrder();
    }

    void navigateToOrders() {
        navigator.openScreen(Navigator.Destination.Home);
        navigator.openScreen(Navigator.Destination.Orders);
        navigator.finishTask();
    }

    @Override
    protected void onCleared() {
        // Unsubscribing the composite cancels every chain, including pending retry timers and
        // upload progress. The forever observer must be removed by hand, or the LiveData would
        // keep referencing this view model.
        super.onCleared();
        firstCheckout = true;
        subscriptions.unsubscribe();
        userSession.getUserLiveData().removeObserver(userObserver);
        userSession.clearPolicy();
    }

}

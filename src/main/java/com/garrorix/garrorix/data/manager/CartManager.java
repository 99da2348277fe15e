/*
 * Wraps a cart data source and adds photo uploading, file clean-up and order placement on top of
 * it. Plain reads and writes of cart items pass straight through to that source. Observing the
 * cart feeds each emitted list into startPhotoUpload, so uploads follow cart changes. Deleting
 * items zips local preview deletion, uploaded-file deletion and the data-source delete into one
 * stream. The order methods chain RxJava steps through OrderManager: place the order, recalculate
 * shipping for a payment method, then apply or clear discounts. payOrder and resetOrderState share
 * the order id that OrderManager saves, and analytics is optional until attachAnalytics is called.
 */
package com.garrorix.garrorix.data.manager;

import androidx.lifecycle.MutableLiveData;

import com.garrorix.garrorix.account.api.CartRepository;
import com.garrorix.garrorix.data.manager.fileuploading.FileUploadingManager;
import com.garrorix.garrorix.data.model.cart.CartItem;
import com.garrorix.garrorix.data.model.cart.CartItemCollection;
import com.garrorix.garrorix.data.model.cart.CartItemSingle;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.data.model.common.item.themes.FrameType;
import com.garrorix.garrorix.data.model.editor.ProductPage;
import com.garrorix.garrorix.data.model.editor.ThemeFrame;
import com.garrorix.garrorix.data.model.order.GiftWrapDesign;
import com.garrorix.garrorix.data.model.order.Order;
import com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethod;

import rx.Observable;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

/**
 * Delegates cart storage to CartRepository, and adds photo uploading, file clean-up and order
 * placement on top.
 */
public class CartManager implements CartRepository {

    /**
     * Backing store for every CartRepository method this class forwards. The constructor receives
     * it as the repository-package type and keeps it through the api interface that this class
     * implements.
     */
    private final CartRepository cartDataSource;
    private final FileUploadingManager fileUploader;
    private final PhotoFileManager photoFileManager;
    private final OrderManager orderManager;
    /**
     * Not injected, so it stays null until attachAnalytics runs. startPhotoUpload skips its
     * upload-started event while it is null.
     */
    private AnalyticsManager analytics;

    @Inject
    public CartManager(com.garrorix.garrorix.account.repository.CartRepository cartDataSource,
                       FileUploadingManager fileUploader,
                       PhotoFileManager photoFileManager,
                       OrderManager orderManager) {
        this.cartDataSource = cartDataSource;
        this.fileUploader = fileUploader;
        this.photoFileManager = photoFileManager;
        this.orderManager = orderManager;
    }

    private Observable applyDiscounts(List<String> userDiscountIdList, Order order) {
        return orderManager.applyDiscount(order.getId(), userDiscountIdList);
    }

    /**
     * Deletes the item's uploaded preview as soon as it is called, then emits each page of the
     * item's product so that deleteFiles can remove the photos uploaded for that page.
     */
    private Observable<ProductPage> deletePreviewAndPages(CartItem cartItem) {
        fileUploader.deleteUpload(cartItem.getPreviewUrl());

        return Observable.from(cartItem.getProduct().getPageList());
    }

    private Boolean deletePagePhotos(ProductPage productPage) {

        Timber.d("deleteFiles: ");

        fileUploader.deleteUploads(productPage.getPhotoList());

        return true;
    }

    /**
     * fromCallable defers the page clean-up until subscription and yields one true for each page.
     */
    private Observable<Boolean> deletePagePhotosAsync(ProductPage productPage) {
        return Observable.fromCallable((rx.functions.Func0<Boolean>) () -> deletePagePhotos(productPage));
    }

    private Observable deletePreview(CartItem cartItem) {

        return photoFileManager.deleteFile(cartItem.getPreviewUrl());
    }

    /**
     * Example: two items with three pages each delete two uploaded previews and emit six true
     * values, one per page. An item with no pages adds nothing to the stream.
     */
    private Observable<Boolean> deleteFiles(CartItem... cartItems) {

        Timber.d("deleteFiles: ");

        return Observable
                .from(cartItems)
                .flatMap(this::deletePreviewAndPages)
                .flatMap(this::deletePagePhotosAsync);
    }

    /**
     * Removes the local copies kept by PhotoFileManager, which treats each preview URL as a file
     * name in its images directory. Emits one true per item.
     */
    private Observable<Boolean> deletePreviews(CartItem... cartItems) {

        Timber.d("deletePreviews: ");

        return Observable.from(cartItems).flatMap(this::deletePreview);
    }

    /**
     * Sends an empty discount id list, so payOrder ends by applying no discount ids to the order.
     */
    private Observable clearDiscounts(Order order) {
        return orderManager.applyDiscount(order.getId(), new ArrayList<>());
    }

    /**
     * Cash on delivery needs a second shipping calculation with the CashOnDelivery method. Any
     * other order is re-emitted as it was placed.
     */
    private Observable applyPaymentMethod(boolean isCOD, Order order) {

        return isCOD ?
                orderManager.calculateShippingRate(order.getId(), PaymentMethod.CashOnDelivery) :
                Observable.just(order);
    }

    /**
     * Zips the placed order with the shipping-rate result, and OrderCombiner keeps the shipping
     * result so that later steps see the recalculated order. At most one order is emitted, and
     * none if the shipping call completes without a value.
     */
    private Observable<Order> prepareOrderWithPayment(PaymentMethod paymentMethod, Order order) {

        return Observable.zip(Observable.just(order), orderManager.calculateShippingRate(order.getId(), paymentMethod), OrderCombiner.INSTANCE);
    }

    /**
     * Also hands the tracker to the file uploader, so both report to the same analytics.
     */
    public void attachAnalytics(AnalyticsManager analytics) {
        this.analytics = analytics;
        fileUploader.setAnalyticsTracker(analytics);
    }

    /**
     * Collects one photo for each item preview plus the photos of every page. Example: one item
     * whose first page has three frames, two of them of type Photo, and whose second page has no
     * frames but four photos gives 1 + 2 + 4 = 7 photos, reported as "7" in the upload-started
     * event.
     */
    public void startPhotoUpload(List<CartItem> cartItemList) {

        List<GalleryPhoto> photoList = new ArrayList<>();
        for (CartItem cartItem : cartItemList) {
            photoList.add(new GalleryPhoto(cartItem.getPreviewUrl()));
            for (ProductPage page : cartItem.getProduct().getPageList()) {

                // Pages with frames contribute only the gallery photos of their Photo frames. A
                // null or empty frame list falls back to the page's plain photo list.
                if (page.getFrames() != null && page.getFrames()
                        .size() > 0) {
                    for (ThemeFrame frame : page.getFrames()) {
                        if (frame.getType() == FrameType.Photo.ordinal()) {
                            photoList.add(frame.getGalleryPhoto());
                        }
                    }
                } else {
                    photoList.addAll(page.getPhotoList());
                }
            }
        }

        // The event fires only when analytics is attached and the uploader reports unfinished
        // work; the upload itself starts in either case.
        if (analytics != null && !fileUploader.isUploadingCompleted()) {
            Map<String, String> params = new HashMap<>();
            params.put("number_of_items_added", String.valueOf(photoList.size()));
            analytics.trackEvent("photos_upload_started", params);
        }

        fileUploader.upload(photoList);
    }

    @Override
    public Observable<List<CartItem>> getCartItems() {
        return cartDataSource.getCartItems();
    }

    /**
     * Works on the order id saved in OrderManager rather than on an order passed in. After
     * resetOrderState, that id is 0.
     */
    public Observable<Order> payOrder(PaymentMethod paymentMethod) {

        return orderManager
                .calculateShippingRate(orderManager.getSavedOrderId(), paymentMethod)
                .flatMap(this::clearDiscounts);
    }

    @Override
    public Observable<Void> addCartItems(List<CartItem> cartItems) {
        return cartDataSource.addCartItems(cartItems);
    }

    @Override
    public Observable<Void> addCartItem(CartItem cartItem) {
        return cartDataSource.addCartItem(cartItem);
    }

    @Override
    public Observable<Void> updateCartItem(CartItem cartItem) {
        return cartDataSource.updateCartItem(cartItem);
    }

    @Override
    public Observable<List<CartItem>> observeCartItems() {
        // Each list the source emits starts a photo upload for the whole cart, so uploads keep
        // pace with cart changes.
        return cartDataSource.observeCartItems().doOnNext(this::startPhotoUpload);
    }

    /**
     * Saving 0 replaces the id that payOrder reads.
     */
    public void resetOrderState() {
        orderManager.saveOrderId(0);
    }

    @Override
    public long getLastUpdateTime() {
        return cartDataSource.getLastUpdateTime();
    }

    /**
     * Zips preview deletion, uploaded-file deletion and the data-source delete.
     * DeleteResultCombiner passes on only the result of the data-source delete, and all three
     * start when the zip is subscribed.
     */
    @Override
    public Observable<Void> deleteCartItems(CartItem... cartItem) {
        Timber.d("deleteCartItems: ");

        return Observable
                .zip(deletePreviews(cartItem),
                        deleteFiles(cartItem),
                        cartDataSource.deleteCartItems(cartItem),
                        DeleteResultCombiner.INSTANCE);
    }

    /**
     * isCOD, not paymentMethod, decides whether shipping is recalculated after the order is
     * placed.
     */
    public Observable<Order> placeOrder(List<CartItem> cartItemList, PaymentMethod paymentMethod, boolean isCOD) {

        Timber.d("CALL! 5");

        return orderManager
                .placeOrder(cartItemList, paymentMethod)
                .flatMap(order -> applyPaymentMethod(isCOD, order));
    }

    public Observable<Order> prepareOrder(List<CartItem> cartItemList, PaymentMethod paymentMethod, boolean isCOD) {

        Timber.d("CALL! 4");

        return orderManager.placeOrder(cartItemList, paymentMethod);
    }

    /**
     * Three steps run in order: place the order, zip in the shipping rate for paymentMethod, then
     * apply the given discount ids to the order's id. The caller receives whatever applyDiscounts
     * emits.
     */
    public Observable<Order> placeOrderWithIds(List<CartItem> cartItemList, PaymentMethod paymentMethod, List<String> userDiscountIdList) {

        Timber.d("CALL! 3");

        return orderManager
                .placeOrder(cartItemList, paymentMethod)
                .flatMap(order -> prepareOrderWithPayment(paymentMethod, order))
                .flatMap(order -> applyDiscounts(userDiscountIdList, order));
    }

    public boolean isUploading() {
        return fileUploader.hasAllCredentials();
    }

    /**
     * Flattens the observed cart into single items, gathers them into one array and hands that
     * array to deleteCartItems, which clears the store and removes the items' files.
     */
    public Observable<Void> deleteAllItems() {
        Timber.d("deleteAllItems");
        return cartDataSource.observeCartItems()
                .flatMap(Observable::from)
                .flatMap(cartItem -> cartItem instanceof CartItemSingle ?
                        Observable.just(cartItem) :
                        Observable.from((((CartItemCollection) cartItem).getCartItemList())))
                .collect(ArrayList::new, List::add)
                .filter(cartItemList -> cartItemList != null)
                .map(cartItemList -> cartItemList.toArray(new CartItem[cartItemList.size()]))
                .flatMap(this::deleteCartItems); // erase database, delete items from disk
    }

    public MutableLiveData<Integer> getUploadProgress() {
        return fileUploader.getUploadStatus();
    }

    /**
     * Fetches the designs on the io scheduler and delivers them on the Android main thread, so
     * callers can update views directly.
     */
    public Observable<List<GiftWrapDesign>> getGiftWrapDesigns() {
        return orderManager.getGiftWrapDesigns()
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Runs the same chain as placeOrderWithIds, with an empty discount list.
     */
    public Observable<Order> placeOrderSimple(List<CartItem> cartItemList, PaymentMethod paymentMethod) {
        return placeOrderWithIds(cartItemList, paymentMethod, new ArrayList<>());
    }
}

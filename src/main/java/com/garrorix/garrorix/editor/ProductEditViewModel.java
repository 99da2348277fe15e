/*
 * Drives a product editor screen through data-binding fields. It loads an item, picks a variation,
 * shows prices, and runs the add-to-cart and share flows. When setItem receives an item, it syncs
 * the shared EditorBaseViewModel, loads variations in the background and refreshes the title and
 * prices. A click on add-to-cart sets addingToCart and zeroes quantity; page previews then come
 * back through onPreviewFile or onPagePreviewReceived. Position 0 saves the preview and adds the
 * product to the cart, removing any cart entry with the same product id first. Position 1 saves
 * the preview and reports its path to the PreviewListener. Every Rx call started through
 * subscriptions is dropped in onCleared, or when the screen finishes because cancelOnExit is set.
 */
package com.garrorix.garrorix.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.account.api.CartRepository;
import com.garrorix.garrorix.account.api.ProductRepository;
import com.garrorix.garrorix.account.repository.CartLocalDataSource;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.account.repository.ProductRepositoryImpl;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.util.ItemUtils;
import com.garrorix.garrorix.util.PriceFormatter;
import com.garrorix.garrorix.util.SharingMessageBuilder;
import com.garrorix.garrorix.util.VariationGroupUtils;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.PhotoFileManager;
import com.garrorix.garrorix.data.model.cart.CartItem;
import com.garrorix.garrorix.data.model.cart.CartItemSingle;
import com.garrorix.garrorix.data.model.common.Data;
import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.common.Price;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.data.model.common.item.themes.FrameType;
import com.garrorix.garrorix.data.model.common.item.themes.ThemeDto;
import com.garrorix.garrorix.data.model.common.localization.TextWithLocalization;
import com.garrorix.garrorix.data.model.editor.Product;
import com.garrorix.garrorix.data.model.editor.ThemeFrame;
import com.garrorix.garrorix.presentation.editor.album.loader.PageBitmapLoader;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumEditor;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;
import com.garrorix.garrorix.editor.album.fill.AlbumFillPresenter;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.schedulers.Schedulers;
import com.tbruyelle.rxpermissions2.RxPermissions;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import timber.log.Timber;

public abstract class ProductEditViewModel extends ForwardingViewModel {

    public final ObservableField<Boolean> isBusy = new ObservableField<>(false);
    public ObservableField<Boolean> canSave;
    public final ObservableField<Float> aspectRatio = new ObservableField<>();
    public final ObservableField<String> displayTitle = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> priceText = new ObservableField<>();
    public final ObservableField<Boolean> hasDiscount = new ObservableField<>(false);
    public final ObservableField<String> discountedPriceText = new ObservableField<>();
    /**
     * Carries no value; the status, preview, data, details and size fields are only used to fire
     * notifyChange so bound views re-read this model.
     */
    public final ObservableField statusObservable = new ObservableField();
    public final ObservableField previewObservable = new ObservableField();
    public final ObservableField dataObservable = new ObservableField();
    public final ObservableField<Integer> quantity = new ObservableField<>();
    public final ObservableField<Boolean> itemLoaded = new ObservableField<>();
    public final ObservableField<Boolean> rotatable = new ObservableField<>(false);
    public final ObservableField<Boolean> cancelOnExit = new ObservableField<>(false);
    public final ObservableField<String> variationName = new ObservableField<>("");
    public final ObservableField<Boolean> isSelected = new ObservableField<>(false);
    public final ObservableField<Boolean> isVisible = new ObservableField<>(false);
    public final ObservableField detailsObservable = new ObservableField();
    public final ObservableField sizeObservable = new ObservableField();
    public final ObservableField<String> description = new ObservableField<>();
    public final ObservableField<Boolean> isDraft = new ObservableField<>(false);
    public final ObservableField<Boolean> isEnabled = new ObservableField<>(true);
    /**
     * Holds the variations kept by filterVariations; it is replaced whole each time
     * onVariationsLoaded runs.
     */
    final ArrayList<Data> variations = new ArrayList<>();
    public final ObservableField<Data> selectedVariation = new ObservableField<>();
    public final ObservableField<Boolean> hasVariations = new ObservableField<>();
    public ObservableField<Boolean> addingToCart;
    public ObservableField<Boolean> canAddToCart = new ObservableField<>(true);
    /**
     * The same ObservableField instance as the editor state's changed flag, so a change notified
     * here or in the editor state reaches the same observers.
     */
    public final ObservableField<Boolean> observable;
    /**
     * Unsubscribed in onPreviewUpdated if it is still active; it is public so outside code can
     * store a running call here.
     */
    public Subscription subscription;
    protected Navigator navigator;
    protected final Context context;
    protected final Bundle arguments;
    protected final CompositeSubscription subscriptions;
    protected final CartRepository cartRepository;
    protected final CatalogRepository variationRepository;
    protected final PriceFormatter priceFormatter;
    protected final PhotoFileManager fileManager;
    protected final AnalyticsManager analytics;
    protected Item item;
    private PreviewListener listener;
    private final ProductRepository savedItemRepository;
    private final RxPermissions permissionsRequester;
    private final EditorBaseViewModel editorState;

    public ProductEditViewModel(
            Context context,
            RxPermissions permissionsRequester,
            Navigator navigator,
            Bundle arguments,
            CatalogRepository catalogRepository,
            CartLocalDataSource cartRepository,
            ProductRepositoryImpl facade,
            EditorBaseViewModel editorState,
            PhotoFileManager fileManager,
            PriceFormatter priceFormatter,
            AnalyticsManager analytics
    ) {


        this.canSave = new ObservableField<>(true);

        this.context = context;
        this.navigator = navigator;

        this.arguments = arguments;
        this.variationRepository = catalogRepository;
        this.cartRepository = cartRepository;
        this.savedItemRepository = facade;
        this.editorState = editorState;
        this.fileManager = fileManager;
        this.priceFormatter = priceFormatter;
        this.analytics = analytics;
        this.subscriptions = new CompositeSubscription();
        this.permissionsRequester = permissionsRequester;
        this.observable = editorState.getChangedFlag();
    }

    /**
     * Removes any cart entry for this product first and only then adds the new one, with the I/O
     * on a background thread and the result delivered on the main thread.
     */
    private Observable<Void> addItemToCart(CartItem cartItem) {
        Timber.d("addItemToCart %s", cartItem);
        return cleanSavedItems(cartItem.getProduct())
                .flatMap(id -> resetProductIdAndAdd(cartItem, id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The count passed in from cleanSavedItems is ignored. The product id is set to 0 before
     * adding, so the repository sees a new product rather than the saved one.
     */
    private Observable resetProductIdAndAdd(CartItem cartItem, Integer integer) {
        cartItem.getProduct().setId(0);
        return cartRepository.addCartItem(cartItem);
    }

    protected void addToCartWithPreview(String url) {

        // Editors other than AlbumEditor and AlbumFillPresenter first render their themed text
        // frames to images; those two build the product straight from their current state.
        if (!(getEditorState() instanceof AlbumEditor) && !(getEditorState() instanceof AlbumFillPresenter)) {
            loadPagesAndAddToCart(url);
        } else {

            CartItemSingle cartItem = new CartItemSingle();
            cartItem.setProduct(getEditorState().buildProduct());
            cartItem.setPreviewUrl(url);

            subscriptions.add(addItemToCart(cartItem)
                    .subscribe(this::onShareDone, this::onCartAddFailed));
        }
    }

    /**
     * Pages are processed in order, one at a time, and collected into a list. Any error that
     * escapes is reported as a failed cart add, which re-enables the button.
     */
    private void loadPagesAndAddToCart(String url) {
        Observable.from(getEditorState().getPages())
                .concatMap(this::loadTextFrames)
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(albumPages -> addSingleItemToCart(url, albumPages), this::onCartAddFailed);
    }

    private Observable<AlbumPage> loadTextFrames(AlbumPage page) {
        // A page without a theme has no text frames to render, so it passes through unchanged.
        if (page.getTheme() == null) return Observable.just(page);

        return Observable.from(page.getFrames())
                .concatMap(frame -> renderFrame(page, frame))
                .toList()
                .map(frames -> {
                    // The page list is replaced with the processed frames, which keep their
                    // original order because concatMap handles frames one after another.
                    page.setFrames(frames);
                    return page;
                });
    }

    private Observable<ThemeFrame> renderFrame(AlbumPage page, ThemeFrame frame) {
        // Only frames whose type equals the Text constant's ordinal are rendered; image and other
        // frames are returned as they are.
        return frame.getType() == FrameType.Text.ordinal() ?
                renderTextFrame(frame, page.getTheme()) :
                Observable.just(frame);
    }

    private Observable<ThemeFrame> renderTextFrame(ThemeFrame frame, ThemeDto theme) {
        // Renders the text as a bitmap, saves it as a PNG and attaches the saved path as the
        // frame's gallery photo.
        return new PageBitmapLoader(context).getTextFrameBitmap(frame, theme)
                .concatMap(this::uploadBitmap)
                .map(GalleryPhoto::new)
                .map(photo -> {
                    frame.setGalleryPhoto(photo);
                    return frame;
                })
                .onErrorResumeNext(e -> Observable.just(frame));

    }

    private Observable<String> uploadBitmap(Bitmap bitmap) {
        // The file name is the current time in milliseconds. No schedulers are set here because
        // the caller's chain already subscribes on the I/O scheduler.
        return fileManager.saveAsPng(String.valueOf(new Date().getTime()), bitmap);
    }

    private Observable<String> uploadPreview(Bitmap bitmap) {
        // A null bitmap emits a null path instead of failing, so callers can still go on without a
        // preview image.
        if (bitmap == null) return Observable.just(null);
        return fileManager.saveAsJpeg(String.valueOf(new Date().getTime()), bitmap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Keeps a variation if it points at the current item or at any item in the full catalog list.
     * For example, with variations for items 5, 7 and 9, the current item 5 and a catalog of {7},
     * the result is [5, 7].
     */
    private List<Data> filterVariations(List<Data> data, List<Item> allItems) {
        List<Data> result = new ArrayList<>();
        for (Data variation : data) {
            if (variation.getItemId() == item.getId()) {
                result.add(variation);
            } else {
                // This loop variable hides the item field inside the loop; only the catalog entry
                // is compared here.
                for (Item item : allItems) {
                    if (item.getId() == variation.getItemId()) {
                        result.add(variation);
                        break;
                    }
                }
            }
        }
        return result;
    }

    private boolean shouldSelectVariation() {
        return arguments.getBoolean("SELECT_VARIATION");
    }

    private void trackProductEvent(Item item, String eventName, Map<String, String> props) {
        // The category and subcategory slugs fall back to an empty string when the screen
        // arguments lack them. The caller's map is filled in place before it is sent.
        String category = arguments.getString("CATEGORY_SLUG", "");
        String subcategory = arguments.getString("SUBCATEGORY_SLUG", "");
        String itemSlug = item.getSlug();
        props.put("category", category);
        props.put("subcategory", subcategory);
        props.put("product", itemSlug);
        analytics.trackEvent(eventName, props);
    }

    private void trackSavedItemsCount() {
        // Sends the number of saved products as a user attribute, together with a null saved-item
        // date. Errors are only logged.
        savedItemRepository.getProducts()
                .map(List::size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        Map<String, Object> attributes = new HashMap<>();
                        attributes.put("last saved item date", null);
                        attributes.put("saved items number", integer);
                        analytics.updateMoEngageUserAttributes(attributes);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });


    }

    protected void notifyDataChanged() {
        // While the editor is incomplete, the details views are refreshed; once it is complete,
        // the preview is refreshed instead.
        if (!editorState.isComplete()) {
            detailsObservable.notifyChange();
        } else {
            previewObservable.notifyChange();
        }
    }

    void resetState() {
        // Also sets cancelOnExit back to false, so a later onPreviewUpdated will not finish the
        // activity.
        trackSavedItemsCount();
        cancelOnExit.set(false);
        setQuantityOne();
    }

    protected void addToCart() {
        Timber.d("addToCart: ");
        // addingToCart starts as null and is only set through setAddingToCart, so that must happen
        // before this runs or get() throws a NullPointerException.
        if (addingToCart.get() == null || !addingToCart.get()) {
            addingToCart.set(true);
        }
        // A quantity of 0 marks that a cart add is in progress; onPreviewUpdated later sets it to
        // null, and setQuantityOne sets it back to 1.
        quantity.set(0);
    }

    public void sharePreview(Bitmap bitmap) {

        if (item == null) return;
        // Below Android 10 the write permission is requested; from Android 10 on, the read
        // permission is requested. Nothing happens when it is denied.
        permissionsRequester.request(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                ? "android.permission.WRITE_EXTERNAL_STORAGE"
                : "android.permission.READ_EXTERNAL_STORAGE").subscribe(granted -> {
            if (granted) {
                shareImage(bitmap);
            }
        });
    }

    private void shareImage(Bitmap bitmap) {
        // Saves the bitmap to the shared image store with the current time in milliseconds as its
        // title. The returned URI string is empty or null when saving fails.
        String url = MediaStore.Images.Media.insertImage(
                context.getContentResolver(),
                bitmap,
                String.valueOf(new Date().getTime()),
                "description"
        );
        Timber.d("Url : %s", url);
        // The share screen opens only when saving succeeded. It gets the image URI and a message
        // chosen by the item's UI type.
        if (!TextUtils.isEmpty(url)) {
            Navigator.Destination earlyAccessFragment = Navigator.Destination.SharePreview;
            Bundle bundle = new Bundle();
            bundle.putString("URL_KEY", url);
            bundle.putString("MESSAGE_KEY", new SharingMessageBuilder(context).getSharingMessage(item.getUIType()));
            earlyAccessFragment.setExtras(bundle);
            navigator.openScreen(earlyAccessFragment);

        }
    }

    private void onShareDone(Void aVoid) {
        onItemAdded();
    }

    private void onCartAdded(Void aVoid) {
        onItemAdded();
    }

    protected void onCartAddFailed(Throwable e) {
        // Resets both flags so the user can try again after an error.
        Timber.e(e);
        addingToCart.set(false);
        enableAddToCart();
    }

    /**
     * Does nothing here; subclasses override it to react once the cart add has finished.
     */
    protected void onItemAdded() {
    }

    void selectVariation(int variationId) {
        Timber.d("onVariationSelected variationId %d", variationId);
        // The variation is looked up in the current item's group. It may be null, which
        // updatePrices treats as no selection.
        Data variation = VariationGroupUtils.findDataForItem(variationId, item);
        Timber.d("onVariationSelected selectedVariation %s", variation);
        // The id is stored as a string in the shared editor state, so it survives item reloads and
        // can be parsed again by onVariationsLoaded.
        editorState.setVariation(String.valueOf(variationId));
        selectedVariation.set(variation);
        updatePrices();
    }

    private void updatePrices() {
        if (item == null) return;
        // With a variation group but no chosen variation, a price range is shown instead of a
        // single price.
        if (hasVariationGroup() && selectedVariation.get() == null) {

            // Both ends fall back to the item's own price when the group has no minimum price.
            Price minPrice = item.getVariationGroup().getMinPrice() != null ?
                    item.getVariationGroup().getMinPrice() : item.getPrice();

            Price maxPrice = item.getVariationGroup().getMinPrice() != null ?
                    item.getVariationGroup().getMaxPrice() : item.getPrice();

            // For example, a minimum of 10 and a maximum of 15 shows the preview_from text
            // followed by the formatted 10; equal values show just the formatted price.
            if (priceFormatter.getPriceValue(maxPrice) > priceFormatter.getPriceValue(minPrice)) {

                priceText.set(String.format("%s %s",
                        context.getString(R.string.preview_from),
                        priceFormatter.formatPrice(minPrice)));
            } else {
                priceText.set(priceFormatter.formatPrice(minPrice));
            }

            hasDiscount.set(false);
            return;
        }

        // The discounted text is only updated when a discount applies; otherwise its old value
        // stays but is hidden by hasDiscount.
        if (item.hasDiscount(priceFormatter)) {

            discountedPriceText.set(priceFormatter.formatPrice(item.getDiscountedPrice()));

            hasDiscount.set(true);
        } else {
            hasDiscount.set(false);
        }
        priceText.set(priceFormatter.formatPrice(item.getPrice()));
    }

    public void onPagePreviewReceived(int position, Bitmap bitmap) {
        Timber.d("onPagePreviewReceivedFor: %s", position);
        // Position 0 is the preview used for the cart item, and position 1 is a preview for the
        // listener. Any other position is ignored.
        switch (position) {
            case 0:
                subscriptions.add(uploadPreview(bitmap)
                        .subscribe((String url) -> addToCartWithPreview(url), e -> {
                            Timber.d(e);
                            addToCartWithPreview(null);
                        })
                );
                break;
            case 1:
                // Without a listener the position 1 preview is not saved at all, and
                // onPreviewUpdated is not called.
                if (listener != null) {
                    subscriptions.add(uploadPreview(bitmap)
                            .subscribe(this::onPreviewUpdated, Timber::d));
                }
                break;
        }
    }

    protected float computeAspectRatio(Item item) {
        if (item != null && this.item != null) {
            // The height is read into width and the width into height. For dimensions of width 20
            // and height 30, width becomes 30 and height 20.
            double width = item.getDimensions().getHeight();
            double height = item.getDimensions().getWidth();
            // When the item can rotate, the two values are swapped back and written into
            // this.item's dimensions, not the argument's. In the example, width becomes 20 and
            // height 30, and this.item is set to height 20 and width 30.
            if (width > height && this.item.isRotatable()) {
                double temp = width;
                width = height;
                height = temp;
                this.item.getDimensions().setHeight(width);
                this.item.getDimensions().setWidth(height);
            }
            // With rotatable set, the result is height over width (1.5 in the example); otherwise
            // it is width over height. A null item argument or no loaded item gives 1.0.
            return rotatable.get() ? (float) (height / width) : (float) (width / height);
        }
        return 1.0f;
    }

    protected void onPreviewFile(int position, String previewUrl) {
        // A missing or undecodable file decodes to null, and the flow then goes on without a
        // preview.
        Bitmap bitmap = BitmapFactory.decodeFile(previewUrl);
        if (bitmap != null) {
            onPagePreviewReceived(position, bitmap);
        } else {
            switch (position) {
                case 0:
                    addToCartWithPreview(null);
                    break;
                case 1:
                    onPreviewUpdated(null);
                    break;
            }
        }

    }

    private void addSingleItemToCart(String url, List albumPages) {
        // The pages with rendered text frames are put back into the editor before the product is
        // built, so the cart item contains their image paths.
        getEditorState().setPages(albumPages);
        CartItemSingle cartItem = new CartItemSingle();

        cartItem.setProduct(getEditorState().buildProduct());
        cartItem.setPreviewUrl(url);

        subscriptions.add(
                addItemToCart(cartItem)
                        .subscribe(this::onCartAdded, this::onCartAddFailed)
        );
    }


    public void notifyPriceChanged() {
        dataObservable.notifyChange();
    }

    public void notifySizeChanged() {
        sizeObservable.notifyChange();
    }

    protected Observable<Integer> cleanSavedItems(@NonNull Product product) {

        // Emits the saved-product result once the matching cart item has been updated
        return Observable.zip(
                cartRepository.observeCartItems()
                        .map(items -> {
                            Timber.e("cleanSavedItems %s", items);
                            CartItem toUpdate = null;

                            // The loop does not stop at the first match, so if several cart
                            // entries share the product id, the last one is removed.
                            for (CartItem item : items) {
                                if (item.getProduct().getId() == product.getId()) {
                                    toUpdate = item;
                                }
                            }
                            return toUpdate;
                        })
                        .concatMap(this::updateCartItem),
                savedItemRepository.getProductCount(product),
                (ignored, count) -> count);
    }

    /**
     * The delete result and the null placeholder only act as timing signals for the zip in
     * cleanSavedItems; their values are discarded.
     */
    private Observable updateCartItem(CartItem cartItem) {
        return (cartItem != null)
                ? cartRepository.deleteCartItems(cartItem)
                : Observable.just(null);
    }

    protected void goToCart() {
        // Home is opened before Cart, and the cart screen reuses this screen's argument bundle as
        // its extras.
        navigator.openScreen(Navigator.Destination.Home);
        Navigator.Destination cartFragment = Navigator.Destination.Cart;
        cartFragment.setExtras(arguments);
        navigator.openScreen(cartFragment);
        addingToCart.set(false);
        // The button is re-enabled after 400 ms on the main thread rather than at once.
        new Handler(Looper.getMainLooper()).postDelayed(this::enableAddToCart, 400);
    }

    private void enableAddToCart() {
        canAddToCart.set(true);
    }

    protected boolean isAddToCartEnabled() {
        return editorState.isValid();
    }

    @CallSuper
    protected void setItem(Item item) {
        // A change is only detected when an item was already loaded and the id differs. The item
        // argument must not be null, since it is dereferenced below.
        boolean itemChanged = this.item != null && this.item.getId() != item.getId();
        this.item = item;
        item.setFromDraft(arguments.getBoolean("PRODUCT_FROM_DRAFT", false));
        // A new item is handed to the editor state. Otherwise, when the arguments ask for
        // variation selection or the group uses separate items, the variation is taken from the
        // ITEM_ID_KEY argument.
        if (itemChanged) {
            editorState.updateItem(this.item);
        } else if (shouldSelectVariation() || (this.item.getVariationGroup() != null && this.item.getVariationGroup().isSeparateItems())) {
            editorState.setVariation(String.valueOf(getItemId()));
        }
        updateVariationSelection();
        itemLoaded.set(true);
        // Variations load in the background; onVariationsLoaded may call selectVariation and
        // update prices again after this method returns.
        loadVariations();
        rotatable.set(editorState.isPortrait());
        final TextWithLocalization localization = this.item.getDisplayTitle();
        this.displayTitle.set(localization != null ? localization.getLocalizedText() : null);
        updatePrices();
        observable.notifyChange();

        Map<String, String> props = new HashMap<>();
        // The size is reported as content width, an x, then content height, for example 20x30. The
        // product is built twice to read the two values.
        String itemSize = editorState.buildProduct().getItem().getContentRect().getWidth() + "x" + editorState.buildProduct().getItem().getContentRect().getHeight();
        props.put("size", itemSize);

        trackProductEvent(this.item, "product_size_chosen", props);

    }

    private boolean hasVariationGroup() {
        // False when there is no item, no group, no data list or an empty one.
        return !(item == null ||
                item.getVariationGroup() == null ||
                item.getVariationGroup().getData() == null ||
                item.getVariationGroup().getData().size() <= 0);
    }

    private void loadVariations() {
        // Without a variation group, nothing is loaded and the variations list keeps its earlier
        // contents.
        if (item.getVariationGroup() != null) {
            List data = item.getVariationGroup().getData();
            variationRepository.getAllItems()
                    .map(items -> filterVariations(data, items))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onVariationsLoaded, Timber::e);
        }
    }

    private void onVariationsLoaded(List list) {
        variations.clear();
        variations.addAll(list);
        // A group with at most one entry selects the item itself. If the editor state already
        // holds a variation, the second selection below replaces that one.
        if (item.getVariationGroup().getData().size() <= 1) {
            Timber.d("onItemLoaded single variation");
            selectVariation(item.getId());
        }
        if (editorState.getVariation() != null) {
            selectVariation(VariationGroupUtils.parseVariationId(editorState.getVariation(), item));
        }
    }

    public void setAddingToCart(ObservableField<Boolean> add) {
        this.addingToCart = add;
    }

    protected void setQuantityOne() {
        quantity.set(1);
    }

    void onPreviewUpdated(String url) {
        // The listener is told only when one is set. When
        // cancelOnExit is set, all subscriptions are dropped and the activity finishes.
        if (listener != null) {
            listener.onUrlChanged(url);
        }
        statusObservable.notifyChange();
        editorState.markChanged(false);
        Subscription currentSubscription = this.subscription;
        if (currentSubscription != null && !currentSubscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
        quantity.set(null);

        if (cancelOnExit.get()) {

            this.subscriptions.clear();
            this.navigator.finishActivity();
        }
    }

    public void onAddToCartClick() {
        // Guards against repeated taps: the flag stays false until validation fails,
        // onCartAddFailed runs, or goToCart re-enables it after a delay.
        if (canAddToCart.get() == null || !canAddToCart.get()) return;
        Timber.d("ADD TO CART CLICK2");
        this.canAddToCart.set(false);

        if (!isAddToCartEnabled()) {
            this.canAddToCart.set(true);
            // When validation fails, the flag is restored at once and the details or preview are
            // refreshed, so the user can see what is missing.
            notifyDataChanged();
        } else {
            addToCart();
            Map<String, String> props = new HashMap<>();
            props.put("product_label", this.analytics.getOrderType(this.item.getSpecial()));
            trackProductEvent(this.item, "design_finalized", props);
            // The same event and properties are sent twice: once through the general tracker with
            // category data added, and once through trackAdjustEvent.
            analytics.trackAdjustEvent("design_finalized", props);
        }
    }

    public int getCategoryUiType() {
        return arguments.getInt("CATEGORY_UI_TYPE_KEY");
    }

    public int getItemUiType() {
        return arguments.getInt("ITEM_UI_TYPE_KEY");
    }

    public void reload() {
        onLoad(null);
    }

    public int getItemId() {
        // Bundle.getInt returns 0 when the key is missing.
        return arguments.getInt("ITEM_ID_KEY");
    }

    public void onShown() {
    }

    public void onHidden() {

    }

    public void setNavigator(Navigator navigator) {
        this.navigator = navigator;
    }

    public EditorBaseViewModel getEditorState() {
        return editorState;
    }

    @SuppressLint("CheckResult")
    public void updateVariationName() {
        // The label resource is chosen from the category UI type stored in the screen arguments.
        variationName.set(context.getString(VariationGroupUtils.getVariationTitleRes(getCategoryUiType())));
    }

    protected void updateVariationSelection() {
        if (item == null) {
            return;
        }
        if (ItemUtils.hasSpecialUIType(item)) {
            // The variation position counts from 1, and 0 means none. With position 2 and three
            // entries, data index 1 is selected; 0 or a position past the end selects nothing, and
            // selectVariation gets id 0.
            int variationPosition = getEditorState().getVariationPosition();

            boolean v = variationPosition > 0 && item.getVariationGroup().getData().size() >= variationPosition;

            selectedVariation.set(v ? item.getVariationGroup().getData().get(variationPosition - 1) : null);
            selectVariation((selectedVariation.get() != null) ? selectedVariation.get().getItemId() : 0);

            // Items with a special UI type never show the variation picker. For other items, the
            // picker shows only when the group has entries and the editor allows selection.
            hasVariations.set(false);
        } else {
            boolean v = item.getVariationGroup() != null
                    && item.getVariationGroup().getData().size() > 0
                    && editorState.isVariationSelectionEnabled();

            hasVariations.set(v);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear unsubscribes every running call but leaves the container usable, unlike
        // unsubscribe.
        subscriptions.clear();
    }

    public void setPreviewListener(PreviewListener listener) {
        this.listener = listener;
    }


    public interface PreviewListener {
        /**
         * Receives the saved preview path, or null when no preview could be decoded.
         */
        void onUrlChanged(String url);
    }


}

/*
 * Backs the prints preview tab. It mirrors the ProductEditor's pages into an observable list for
 * the card stack and decides whether a tap opens the gallery or starts the add-to-cart path.
 * Adding to the cart is a handshake with the fragment: addToCart sets addingToCart and fires
 * dirtyFlag, and the fragment's callback then calls bindPreviews. bindPreviews renders each card
 * to a JPEG, maps card tags to saved paths and passes the map to saveCartItems. saveCartItems
 * calls cleanSavedItems and builds one single cart item per product. It then stores the items and
 * opens the cart, or clears addingToCart on failure.
 */
package com.garrorix.garrorix.presentation.editor.prints;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.util.BitmapScaler;
import com.garrorix.garrorix.util.ItemUtils;
import com.garrorix.garrorix.util.LoggingSubscriber;
import com.garrorix.garrorix.util.Pair;
import com.garrorix.garrorix.util.PriceFormatter;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.PhotoFileManager;
import com.garrorix.garrorix.data.model.cart.CartItem;
import com.garrorix.garrorix.data.model.cart.CartItemSingle;
import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.data.model.editor.Product;
import com.garrorix.garrorix.data.model.editor.ProductPage;
import com.garrorix.garrorix.databinding.PrintsPreviewBinding;
import com.garrorix.garrorix.account.repository.CartLocalDataSource;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.account.repository.ProductRepositoryImpl;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;
import com.garrorix.garrorix.editor.ProductEditViewModel;
import com.garrorix.garrorix.editor.product.ProductEditor;

import rx.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.schedulers.Schedulers;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class PrintsEditorViewModel extends ProductEditViewModel {

    /**
     * Pages shown by the card stack. refreshPages replaces the whole contents from the editor.
     */
    public final ObservableList<AlbumPage> pages = new ObservableArrayList<>();
    /**
     * True only when the page list holds more than one page; set in refreshPages.
     */
    public final ObservableField<Boolean> hasMultiplePages = new ObservableField<>();
    /**
     * Holds no value; only notifyChange is used. The preview tab fragment treats that signal as a
     * request to capture card previews.
     */
    public final ObservableField dirtyFlag = new ObservableField();
    /**
     * Package-private so PrintsPageAdapter can read each product's orientation.
     */
    final ProductEditor productModel;
    /**
     * The one preview capture that may be in flight; bindPreviews cancels a running capture before
     * starting another.
     */
    private Subscription photoSubscription;

    @Inject
    public PrintsEditorViewModel(
            Context context,
            RxPermissions permissionsRequester,
            Navigator navigator,
            Bundle extras,
            CatalogRepository catalogRepository,
            ProductEditor productModel,
            CartLocalDataSource cartLocalDataSource,
            ProductRepositoryImpl productRepository,
            PhotoFileManager photoFileManager,
            PriceFormatter priceFormatter,
            AnalyticsManager analyticsManager) {
        super(context,
                permissionsRequester, navigator, extras, catalogRepository, cartLocalDataSource,
                productRepository,
                productModel, photoFileManager, priceFormatter, analyticsManager);
        this.productModel = productModel;
    }

    /**
     * Passport UI types allow exactly one photo. Every other type returns Integer.MAX_VALUE, which
     * becomes the gallery's upper limit.
     */
    private int getMaxPhotoCount() {
        int itemType = getItemUiType();

        if (ItemUtils.isPassportType(itemType)) return 1;

        getCategoryUiType();
        return Integer.MAX_VALUE;

    }

    private List<GalleryPhoto> getPreviewedPhotos() {
        return productModel.getAllPhotos();
    }

    /**
     * Renders one card view to a bitmap and saves it as a JPEG named by the current time in
     * milliseconds. It blocks until the save emits its first value. The result pairs the view's
     * tag with the saved uri; the uri stays null when captureView yields no bitmap. The tag must
     * be an Integer, because it later serves as the product index that previews are matched by.
     */
    private Pair captureThumbnail(View pageView) {
        Bitmap bitmap = BitmapScaler.captureView(pageView);
        String imageUri = null;

        if (bitmap != null) {
            imageUri = getImageCache().saveAsJpeg(String.valueOf(new Date().getTime()), bitmap).toBlocking().first();
        }

        return new Pair<>((Integer) pageView.getTag(), imageUri);
    }

    /**
     * Shared failure path: logs the error and clears addingToCart so the screen leaves its busy
     * state.
     */
    private void onPreviewError(Throwable throwable) {
        Timber.e(throwable);
        addingToCart.set(false);
    }

    /**
     * Runs on the io scheduler via saveCartItems. Each product becomes a CartItemSingle holding a
     * clone with its creation time, item, margins, fill mode, variation and orientation, empty
     * photo and page lists, and then the source's first page. The preview URL is the captured JPEG
     * stored under index i, otherwise the path of the first photo on the first page. Example: with
     * captures under indices 0 and 2 for three products, product 1 falls back to its photo path.
     */
    private Observable buildCartItems(SparseArray resources, List<Product> products) {
        List<CartItem> cartItems = new ArrayList<>();

        // cleanSavedItems is run to completion on the built product before any cart item is made,
        // blocking the io thread.
        cleanSavedItems(getEditorState().buildProduct()).toBlocking().first();
        for (int i = 0; i < products.size(); i++) {
            Product product = products.get(i);

            Product clone = new Product();
            clone.setCreatedAt(product.getCreatedAt());
            clone.setItem(product.getItem());

            clone.setHasMargins(product.isHasMargins());
            clone.setFillMode(product.getFillMode());
            clone.setVariation(product.getVariation());
            clone.setPhotoList(new ArrayList<GalleryPhoto>());
            clone.setPageList(new ArrayList<ProductPage>());

            // Only the first page is copied, so later pages of a product never reach the cart
            // item.
            clone.getPageList().add(product.getPageList().get(0));
            clone.setOrientation(product.getOrientation());

            CartItem cartItem = new CartItemSingle();
            cartItem.setProduct(clone);

            if (resources.get(i) != null) {
                cartItem.setPreviewUrl((String) resources.get(i));
            } else {
                cartItem.setPreviewUrl(product.getPageList().get(0).getPhotoList().get(0).getPath());
            }
            cartItems.add(cartItem);
        }
        return cartRepository.addCartItems(cartItems);
    }

    /**
     * The product list is read right away on the calling thread, because Observable.just evaluates
     * its argument eagerly. Only building and storing the cart items moves to io. Completion opens
     * the cart, and an error goes to onPreviewError.
     */
    private void saveCartItems(SparseArray<String> resources) {
        subscriptions.add(Observable.just(getEditorState().getProducts())
                        .flatMap(p -> buildCartItems(resources, p))
                        .subscribeOn(Schedulers.io())
                        .observeOn(
                                AndroidSchedulers.mainThread())
                        .subscribe(new LoggingSubscriber<Void>() {
                            @Override
                            public void onCompleted() {
                                goToCart();
                            }

                            @Override
                            public void onError(Throwable e) {
                                onPreviewError(e);
                            }
                        })
        );
    }

    /**
     * Opens the gallery with the given min and max photo counts and the range hint turned off. The
     * flag is wrapped in a nested bundle under EXTRA_PARAMS_KEY. The editor's current photos go
     * under PREVIEWED_PHOTO_LIST_KEY, and the cast requires getAllPhotos to return an ArrayList.
     */
    private void openGallery(int min, int max, int flag) {
        Bundle galleryDescriptionBundle = new Bundle();
        galleryDescriptionBundle.putInt("FLAG_KEY", flag);

        Bundle extras = new Bundle();
        extras.putInt("MIN_PHOTOS_COUNT_KEY", min);
        extras.putInt("MAX_PHOTOS_COUNT_KEY", max);
        extras.putBoolean("SHOW_PHOTOS_TO_SELECT_RANGE_KEY", false);
        extras.putParcelable("EXTRA_PARAMS_KEY", galleryDescriptionBundle);
        extras.putParcelableArrayList("PREVIEWED_PHOTO_LIST_KEY", (ArrayList<GalleryPhoto>) getPreviewedPhotos());

        Navigator.Destination destination = Navigator.Destination.Gallery;
        destination.setExtras(extras);
        navigator.openScreen(destination);
    }

    /**
     * Card tap handler. With a draft, meaning the first page already holds a photo, it calls
     * addToCartWithPreview with null. Otherwise it opens the gallery for 1 to getMaxPhotoCount
     * photos with flag 1.
     */
    @Override
    public void reload() {
        if (isDraft.get()) {
            addToCartWithPreview(null);
        } else
            openGallery(1, getMaxPhotoCount(), 1);
    }

    /**
     * Rebuilds the screen state from the editor: rotatable follows portrait orientation and the
     * page list is replaced. Example: two pages with a photo on page one give hasMultiplePages
     * true and isDraft true, while zero pages give both false.
     */
    private void refreshPages() {
        rotatable.set(productModel.isPortrait());
        pages.clear();
        pages.addAll(getEditorState().getPages());
        hasMultiplePages.set(pages.size() > 1);
        isDraft.set(pages.size() > 0 && pages.get(0).getPhotoList().get(0) != null);
    }

    @Override
    public void onLoad(Bundle savedInstanceState) {
        super.onLoad(savedInstanceState);
        refreshPages();
        updateVariationSelection();
    }

    /**
     * Adds nothing by itself: it marks the busy state and fires dirtyFlag, so the fragment
     * captures card previews and calls bindPreviews.
     */
    @Override
    protected void addToCart() {
        addingToCart.set(true);
        dirtyFlag.notifyChange();
    }

    /**
     * Pages depend on the item, so they are rebuilt after the base has applied it.
     */
    @Override
    protected void setItem(Item item) {
        super.setItem(item);
        refreshPages();
    }

    /**
     * Uses the first photo path on the built product's first page as the preview for quantity one.
     * If any step of that chain is null or out of range, the error is logged and onPreviewFile
     * still runs with a null url.
     */
    @Override
    protected void setQuantityOne() {
        String url = null;

        try {
            url = getEditorState().buildProduct().getPageList().get(0).getPhotoList().get(0).getPath();
        } catch (NullPointerException | IndexOutOfBoundsException e)
        {
            Timber.e(e);
        }

        onPreviewFile(1, url);
    }

    /**
     * Cancels a capture still running, then snapshots every card. Pairs with a null value or null
     * tag are skipped, and the rest go into a SparseArray keyed by tag. The resulting map is
     * handed to saveCartItems. When the card stack returns no view collection, nothing is
     * captured.
     */
    public void bindPreviews(PrintsPreviewBinding binding) {
        if (photoSubscription != null && !photoSubscription.isUnsubscribed())
            photoSubscription.unsubscribe();

        List<View> cards = binding.cardStack.getViewCollection();
        if (cards != null) {
            addingToCart.set(true);
            // Subscribing and observing both happen on the main thread, where views are drawn.
            // Only the cart build inside saveCartItems moves to io.
            photoSubscription = Observable.from(cards)
                    .map(this::captureThumbnail)
                    .toList()
                    .map(p -> {
                                SparseArray<String> paths = new SparseArray<>();

                                try {
                                    for (Pair data : p) {
                                        if (data != null && data.getFirst() != null)
                                            paths.put((Integer) data.getFirst(), (String) data.getSecond());
                                    }
                                }catch (NullPointerException e) {
                                    Timber.d(e);
                                }
                                return paths;
                            }
                    )
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(
                            AndroidSchedulers.mainThread())
                    .doOnError(
                            this::onPreviewError
                    )
                    .doOnNext(
                            this::saveCartItems
                    )
                    .subscribe(ignore -> {
                            },
                            Timber::d);
            subscriptions.add(photoSubscription);
        }
    }

    /**
     * Narrows the base editor state to ProductEditor; the constructor passes a ProductEditor to
     * the base, which the cast relies on.
     */
    @Override
    public ProductEditor getEditorState() {
        return (ProductEditor) super.getEditorState();
    }

    /**
     * Exposes the base fileManager as the store that captured previews are saved to.
     */
    public PhotoFileManager getImageCache() {
        return fileManager;
    }
}

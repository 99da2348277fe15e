/*
 * Drives the album pages screen. It mirrors the editor's pages into an observable list, chooses
 * between saving and picking photos, and turns rendered pages into cart items. Adding to cart runs
 * in steps across classes. addToCart sets the busy flag and pings pageIndex, and the fragment
 * answers with bindPreviews. bindPreviews snapshots each pager page by its tag, saves each as a
 * JPEG and passes the results to the private addToCart. That method builds one cart item per
 * product and opens the cart once they are stored. editorModel holds the ProductEditor also given
 * to the base class and serves page selection and orientation.
 */
package com.garrorix.garrorix.album.pager;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.util.BitmapScaler;
import com.garrorix.garrorix.util.ItemUtils;
import com.garrorix.garrorix.util.LoggingSubscriber;
import com.garrorix.garrorix.util.PriceFormatter;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.PhotoFileManager;
import com.garrorix.garrorix.data.model.cart.CartItem;
import com.garrorix.garrorix.data.model.cart.CartItemSingle;
import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.editor.Product;
import com.garrorix.garrorix.databinding.LayoutCanvasPreviewTabBinding;
import com.garrorix.garrorix.account.repository.CartLocalDataSource;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.account.repository.ProductRepositoryImpl;
import com.garrorix.garrorix.editor.ProductEditViewModel;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;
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

public class AlbumPagesViewModel extends ProductEditViewModel {
    public final ObservableList<AlbumPage> pages = new ObservableArrayList<>();
    public final ObservableField pageIndex = new ObservableField();
    public final ObservableField productName = new ObservableField();
    private Subscription previewSubscription;
    final ProductEditor editorModel;

    @Inject
    public AlbumPagesViewModel(
            Context context,
            RxPermissions permissionsChecker,
            Navigator navigator,
            Bundle extras,
            CatalogRepository catalogRepository,
            ProductEditor model,
            CartLocalDataSource cartLocalDataSource,
            ProductRepositoryImpl productRepository,
            PhotoFileManager fileManager,
            PriceFormatter priceFormatter,
            AnalyticsManager analyticsManager
    ) {
        super(context, permissionsChecker, navigator, extras, catalogRepository, cartLocalDataSource, productRepository, model, fileManager, priceFormatter, analyticsManager);
        this.editorModel = model;
    }

    /**
     * Passport item types are limited to one photo, and every other type gets Integer.MAX_VALUE as
     * its limit.
     */
    private int maxPhotoCount() {
        if (ItemUtils.isPassportType(this.getItemUiType())) {
            return 1;
        }

        this.getCategoryUiType();
        return Integer.MAX_VALUE;
    }

    private Observable<String> uploadPreview2(Bitmap preview) {
        // Names the JPEG after the current time in milliseconds. A null bitmap yields null instead
        // of an Observable.
        return preview != null ? this.getImageUploader().saveAsJpeg(String.valueOf((new Date()).getTime()), preview) : null;
    }

    /**
     * Turns add-to-cart back on and clears the adding flag, so the user can try again after a
     * failed render or upload.
     */
    private void onPreviewError(Throwable error) {
        Timber.e(error);
        this.canAddToCart.set(true);
        this.addingToCart.set(false);
    }

    private Observable<Void> buildCartItems(List<String> cartItemUris, List<Product> sourceProductsList) {
        List<CartItem> cartItemsList = new ArrayList();
        // Blocks the calling thread until cleanup of the current product's saved items finishes,
        // so it completes before any new item is added. The private addToCart runs this on the io
        // scheduler.
        this.cleanSavedItems(this.getEditorState().buildProduct()).toBlocking().first();

        // Pairs products and preview URLs by index, so cartItemUris needs at least as many entries
        // as there are products. An empty URL string falls back to the product's first photo path.
        for (int i = 0; i < sourceProductsList.size(); ++i) {
            Product sourceProduct = sourceProductsList.get(i);
            CartItem cartItem = new CartItemSingle();
            cartItem.setProduct(sourceProduct);
            String previewUrl = null;

            try {
                // Only NullPointerException is caught, so a null along the fallback chain is
                // logged and leaves the preview URL null.
                previewUrl = cartItemUris.get(i).isEmpty() ? sourceProduct.getPageList().get(0).getPhotoList().get(0).getPath() : cartItemUris.get(i);
            } catch (NullPointerException e) {
                Timber.e(e);
            }

            cartItem.setPreviewUrl(previewUrl);
            Timber.d("onAddToCart cartItem with %d photos", cartItem.getProduct().getPhotoList().size());
            cartItemsList.add(cartItem);
        }

        return this.cartRepository.addCartItems(cartItemsList);
    }

    private void addToCart(List<String> previewUrls) {
        // Opens the cart only after the cart items are stored. onError logs and turns
        // add-to-cart back on, as the other add-to-cart paths do.
        this.subscriptions.add(Observable.just(this.getEditorState().getProducts()).flatMap((productList) -> this.buildCartItems(previewUrls, productList)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoggingSubscriber<Void>() {
            @Override
            public void onCompleted() {
                AlbumPagesViewModel.this.goToCart();
            }

            @Override
            public void onError(Throwable error) {
                AlbumPagesViewModel.this.onCartAddFailed(error);
            }
        }));
    }

    /**
     * The flag goes into an inner bundle stored under EXTRA_PARAMS_KEY, while the photo range sits
     * in the outer bundle attached to the Gallery destination.
     */
    private void openGalleryPicker(int minPhotos, int maxPhotos, int flag) {
        final Bundle extras = new Bundle();
        extras.putInt("FLAG_KEY", flag);
        Bundle args = new Bundle();
        args.putInt("MIN_PHOTOS_COUNT_KEY", minPhotos);
        args.putInt("MAX_PHOTOS_COUNT_KEY", maxPhotos);
        args.putBoolean("SHOW_PHOTOS_TO_SELECT_RANGE_KEY", false);
        args.putParcelable("EXTRA_PARAMS_KEY", extras);
        Navigator.Destination destination = Navigator.Destination.Gallery;
        destination.setExtras(args);
        this.navigator.openScreen(destination);
    }

    /**
     * Rebuilds the list by clearing it and re-adding every page, so observers see a removal
     * followed by an insertion. isDraft is true only when there is at least one page and the first
     * page is complete.
     */
    private void refreshPages() {
        this.rotatable.set(this.editorModel.isPortrait());
        this.pages.clear();
        this.pages.addAll(this.getEditorState().getPages());
        this.isDraft.set(this.pages.size() > 0 && this.pages.get(0).isComplete());
    }

    @Override
    public void onLoad(Bundle extras) {
        super.onLoad(extras);
        this.refreshPages();
        this.updateVariationSelection();
    }

    @Override
    protected void addToCart() {
        // onPreviewError clears this flag again if rendering or upload fails.
        this.addingToCart.set(true);
        // The fragment renders the page previews when this field changes
        this.pageIndex.notifyChange();
    }

    @Override
    protected void setQuantityOne() {
        String previewUrl = null;

        try {
            // Takes the first photo of the first page of the first product. A null along the way
            // is logged, and null is passed to onPreviewFile with quantity 1.
            previewUrl = this.getEditorState().getProducts().get(0).getPageList().get(0).getPhotoList().get(0).getPath();
        } catch (NullPointerException e) {
            Timber.e(e);
        }

        this.onPreviewFile(1, previewUrl);
    }

    public void bindPreviews(LayoutCanvasPreviewTabBinding previewBinding) {
        // Cancels an earlier preview run still in progress before starting a new one.
        if (this.previewSubscription != null && !this.previewSubscription.isUnsubscribed()) {
            this.previewSubscription.unsubscribe();
        }

        // Without an adapter no previews are rendered.
        if (previewBinding.pager.getAdapter() != null) {
            // For a pager with 3 pages, range emits 0, 1 and 2, and each index finds the view
            // tagged "0", "1" or "2" by AlbumPagerAdapter. That view is scaled into a bitmap, and
            // concatMap saves the bitmaps one after another. toList then emits a single list in
            // page order, which buildCartItems pairs with products by index.
            Subscription previewSubscription = Observable.range(0, previewBinding.pager.getAdapter().getCount()).map((index) -> BitmapScaler.fromView(previewBinding.pager.findViewWithTag(String.valueOf(index)))).concatMap((bitmap) -> this.uploadPreview2(bitmap)).toList().observeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread()).doOnError((err) -> this.onPreviewError(err)).doOnNext((urls) -> this.addToCart(urls)).subscribe((o) -> {}, Timber::d);
            // The field tracks only the latest run, so the next call can cancel it, and the
            // subscriptions collection also holds it.
            this.previewSubscription = previewSubscription;
            this.subscriptions.add(previewSubscription);
        }
    }

    @Override
    public ProductEditor getEditorState() {
        return (ProductEditor)super.getEditorState();
    }

    public int getCurrentPageIndex() {
        return this.editorModel.getSelectedIndex();
    }

    public PhotoFileManager getImageUploader() {
        return this.fileManager;
    }

    void setCurrentPage(int index) {
        this.editorModel.setSelectedIndex(index);
    }

    @Override
    public void reload() {
        // Complete pages are saved, otherwise photos are picked from the gallery
        if (this.isDraft.get()) {
            // The draft case saves directly with no preview argument.
            this.addToCartWithPreview(null);
        } else {
            this.openGalleryPicker(1, this.maxPhotoCount(), 1);
        }

    }

    @Override
    protected void setItem(Item newItem) {
        super.setItem(newItem);
        // Marks the screen busy, then rebuilds the page list for the new item.
        this.isBusy.set(true);
        this.refreshPages();
    }
}

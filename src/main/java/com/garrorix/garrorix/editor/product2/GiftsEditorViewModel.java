/*
 * Runs the gifts editor screen, with an AlbumFillPresenter as its product holder. On startDesign,
 * an unmodified presenter gets the current item. When extras hold SAVED_PRODUCT_ID_KEY, the
 * product is looked up with getProductFromRealm, and a null result falls back to getProductById.
 * saveProduct attaches the item, then either sets the product or loads it and restarts design,
 * depending on EDIT_MODE_KEY.
 */
package com.garrorix.garrorix.editor.product2;

import android.content.Context;
import android.os.Bundle;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.model.editor.Product;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.account.repository.ProductRepositoryImpl;
import com.garrorix.garrorix.editor.BaseEditorViewModel;
import com.garrorix.garrorix.editor.EditorBaseViewModel;
import com.garrorix.garrorix.editor.album.fill.AlbumFillPresenter;
import com.garrorix.garrorix.gallery.processing.GalleryPhotoLoader;

import javax.inject.Inject;

import timber.log.Timber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GiftsEditorViewModel extends BaseEditorViewModel<ProductEditorViewModel, PhotoGalleryViewModel> {
    private final AlbumFillPresenter pageModel;


    @Inject
    public GiftsEditorViewModel(Context context, Navigator navigation, Bundle extras, CatalogRepository catalog, GalleryPhotoLoader loader,
                                PhotoGalleryViewModel gallery, ProductEditorViewModel productEditor, AlbumFillPresenter pageModel,
                                ProductRepositoryImpl productRepository, AnalyticsManager analytics) {
        super(context, navigation, extras, productRepository, catalog, loader, analytics, gallery, productEditor);
        this.pageModel = pageModel;
    }

    /**
     * Null results from the fetch by id are dropped, so saveProduct never receives null.
     */
    private void applyProduct(Product product) {
        if (product != null) {
            saveProduct(product);
        }
    }

    /**
     * A null local result starts a fetch by the same id on the io scheduler, with results
     * delivered on the main thread; errors are only logged.
     */
    private void loadProduct(Product product) {
        if (product != null) {
            saveProduct(product);
            return;
        }
        productStore.getProductById(extras.getInt("SAVED_PRODUCT_ID_KEY"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::applyProduct, Timber::e);
    }

    @Override
    protected EditorBaseViewModel getProductHolder() {
        return pageModel;
    }

    @Override
    public void notifyProductChanged() {
        // An unchanged product ends the screen after tracking the exit; a changed one only
        // notifies observers of productObservable.
        if (pageModel.isChanged()) {
            productObservable.notifyChange();
        } else {
            trackExit();
            navigator.finishActivity();
        }
    }

    @Override
    protected void startDesign() {
        if (!pageModel.isModified()) {
            pageModel.setItem(item);
            // -2 marks the key as absent, so any stored id, even 0 or -1, starts the lookup.
            if (extras.getInt("SAVED_PRODUCT_ID_KEY", -2) != -2) {
                productStore.getProductFromRealm(extras.getInt("SAVED_PRODUCT_ID_KEY"))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::loadProduct, Timber::e);
            }
        }
        // Runs whether or not a lookup is still pending, so the product can arrive after design
        // has started.
        super.startDesign();
    }


    void saveProduct(Product product) {
        product.setItem(item);
        // A missing or 0 EDIT_MODE_KEY only sets the product; any other value loads it and calls
        // super.startDesign again, so that step can run twice.
        if (extras.getInt("EDIT_MODE_KEY", 0) == 0) {
            pageModel.setProduct(product);
        } else {
            pageModel.loadProduct(product);
            super.startDesign();
        }
    }

    @Override
    public int getLayoutResource() {
        // Returns the tab array resource, not a layout id.
        return R.array.gifts_editor_tabs;
    }
}

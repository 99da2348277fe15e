/*
 * Loads a saved product into the ProductEditor when the screen starts designing, and decides on
 * exit whether to notify observers of changes or to finish. startDesign reads
 * SAVED_PRODUCT_ID_KEY; if it is set, it loads the product from local storage on an IO thread and
 * falls back to a fetch by id when that returns null. applyProduct then either sets the product
 * or, in edit mode, loads it and restarts design.
 */
package com.garrorix.garrorix.album.pager;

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
import com.garrorix.garrorix.editor.product.ProductEditor;
import com.garrorix.garrorix.gallery.processing.GalleryPhotoLoader;

import javax.inject.Inject;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class ProductEditorViewModel extends BaseEditorViewModel {


    private final ProductEditor productEditor;


    @Inject public ProductEditorViewModel(Context context, Navigator navigator, Bundle extras,
                                          CatalogRepository catalogRepository,
                                          GalleryPhotoLoader galleryPhotoLoader, AlbumEditorViewModel viewModel,
                                          AlbumPagesViewModel albumViewModel, ProductEditor productEditor, ProductRepositoryImpl productRepository,
                                          AnalyticsManager analyticsManager) {
        // The album editor and album pages view models are handed to the base class together with
        // the repository.
        super(context, navigator, extras, productRepository, catalogRepository,
                galleryPhotoLoader, analyticsManager, viewModel, albumViewModel);
        this.productEditor = productEditor;
    }

    private void onProductFetched(Product product) {
        if (product != null) {
            applyProduct(product);
        }
    }

    private void onProductSelected(Product product) {
        if (product != null) {
            applyProduct(product);
        } else {
            // Reached only when startDesign found a saved id, so the key is present here; errors
            // from the fetch are logged.
            productStore.getProductById(extras.getInt("SAVED_PRODUCT_ID_KEY"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onProductFetched,
                            Timber::d);
        }
    }

    @Override
    protected EditorBaseViewModel getProductHolder() {
        return productEditor;
    }

    @Override
    public void notifyProductChanged() {
        // With unsaved changes, observers of productObservable are notified; otherwise the exit is
        // tracked and the activity is closed.
        if (productEditor.isChanged()) {
            productObservable.notifyChange();
        } else {
            trackExit();
            navigator.finishActivity();
        }
    }

    @Override protected void startDesign() {
        // An editor that is already modified keeps its state, and the saved product is not
        // reloaded.
        if (!productEditor.isModified()) {
            productEditor.setItem(item);
            // -2 means no saved product id was passed
            if (extras.getInt("SAVED_PRODUCT_ID_KEY", -2) != -2) {
                productStore.getProductFromRealm(extras.getInt("SAVED_PRODUCT_ID_KEY"))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onProductSelected,
                                Timber::d);
            }
        }
        // Runs at once, before the asynchronous load finishes.
        super.startDesign();
    }

    void applyProduct(Product product) {
        product.setItem(item);
        // An absent or 0 EDIT_MODE_KEY only sets the product; any other value loads it and calls
        // the base startDesign a second time with the product in place.
        if (extras.getInt("EDIT_MODE_KEY", 0)
                == 0) {
            productEditor.setProduct(product);
        } else {
            productEditor.loadProduct(product);
            super.startDesign();
        }
    }


    @Override
    public int getLayoutResource() {
        // The tabs come from an array resource rather than from a single layout.
        return R.array.canvas_editor_tabs;
    }
}

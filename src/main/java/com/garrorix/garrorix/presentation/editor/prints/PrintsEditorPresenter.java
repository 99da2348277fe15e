/*
 * Runs the prints editor screen on top of the shared editor base class. The base reads and edits
 * products through the ProductEditor returned by getProductHolder. When design starts on an
 * unmodified editor, the editor is seeded with the current item. If the extras also carry a saved
 * product id, that product is loaded in two stages: getProductFromRealm first, then getProductById
 * when the first stage yields null. Both stages work on the io scheduler and deliver on the main
 * thread. A loaded product goes through applyProduct. notifyProductChanged either notifies
 * observers or, when nothing changed, tracks the exit and closes the activity.
 */
package com.garrorix.garrorix.presentation.editor.prints;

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
import com.garrorix.garrorix.album.pager.AlbumEditorViewModel;
import com.garrorix.garrorix.editor.product.ProductEditor;
import com.garrorix.garrorix.gallery.processing.GalleryPhotoLoader;

import javax.inject.Inject;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class PrintsEditorPresenter extends BaseEditorViewModel<PrintsEditorViewModel, AlbumEditorViewModel> {

    /**
     * Editor holding the product being built. It is both the product holder handed to the base and
     * the target that startDesign and applyProduct load into.
     */
    private final ProductEditor productEditor;

    @Inject
    public PrintsEditorPresenter(Context context,
                                 Navigator navigator,
                                 Bundle extras,
                                 CatalogRepository catalogRepository,
                                 GalleryPhotoLoader galleryPhotoLoader,
                                 AlbumEditorViewModel albumEditorViewModel,
                                 PrintsEditorViewModel productViewModel,
                                 ProductEditor productEditor,
                                 ProductRepositoryImpl productRepository,
                                 AnalyticsManager analyticsManager) {
        super(context, navigator, extras, productRepository, catalogRepository, galleryPhotoLoader, analyticsManager, albumEditorViewModel, productViewModel);
        this.productEditor = productEditor;
    }

    /**
     * The base class reads editor state through this, so its operations act on the same editor
     * that startDesign seeds.
     */
    @Override
    protected EditorBaseViewModel getProductHolder() {
        return productEditor;
    }

    @Override
    protected void startDesign() {
        // Seeding and the saved-product lookup run only while the editor reports no modification,
        // so existing edits are not replaced by the bare item.
        if (!productEditor.isModified()) {
            productEditor.setItem(item);

            // -2 is the default returned when the key is absent, and it means no saved product.
            // Any stored id, including 0 or -1, starts the lookup.
            if (extras.getInt("SAVED_PRODUCT_ID_KEY", -2) != -2) {
                // The lookup is asynchronous, so super.startDesign below runs before any saved
                // product arrives. Lookup errors are only logged at debug level.
                productStore.getProductFromRealm(extras.getInt("SAVED_PRODUCT_ID_KEY"))
                        .subscribeOn(Schedulers.io())
                        .observeOn(
                                AndroidSchedulers.mainThread())
                        .subscribe(
                                this::onSavedProductLoaded,
                                Timber::d
                        );
            }
        }
        super.startDesign();
    }

    /**
     * Puts the current item on the loaded product before handing it to the editor. With
     * EDIT_MODE_KEY absent or 0, the product is only loaded. Any other value also calls
     * super.startDesign once the product is in the editor.
     */
    void applyProduct(Product product) {
        product.setItem(item);

        if (extras.getInt("EDIT_MODE_KEY", 0) == 0) {
            productEditor.loadProduct(product);
        } else {
            productEditor.loadProduct(product);
            super.startDesign();
        }
    }

    @Override
    public void notifyProductChanged() {
        // isChanged picks the outcome: a change notifies productObservable observers, otherwise
        // the exit is tracked before the activity finishes.
        if (productEditor.isChanged()) {
            productObservable.notifyChange();
        } else {
            trackExit();
            navigator.finishActivity();
        }
    }

    @Override
    public int getLayoutResource() {
        // Returns the prints_editor_tabs array resource id, not a layout id.
        return R.array.prints_editor_tabs;
    }

    /**
     * Second-stage callback: a null result means neither lookup found the product, and nothing is
     * applied.
     */
    private void onProductLoaded(Product addedProduct) {
        if (addedProduct != null) {
            applyProduct(addedProduct);
        }
    }

    /**
     * First-stage callback: a non-null product is applied at once. A null result falls back to
     * getProductById with the same saved id, again running on io with main-thread delivery.
     */
    private void onSavedProductLoaded(Product addedProduct) {
        if (addedProduct != null) {
            applyProduct(addedProduct);
        } else {
            productStore.getProductById(extras.getInt("SAVED_PRODUCT_ID_KEY"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(
                            AndroidSchedulers.mainThread())
                    .subscribe(
                            this::onProductLoaded,
                            Timber::d
                    );
        }
    }
}

/*
 * Top-level editor view model for case-style products, sharing one AlbumFillPresenter session with
 * the page editor and the product view model. startDesign seeds the session with the item when it
 * is unmodified. When extras carry a saved product id, it loads that product from the local store
 * and falls back to a by-id fetch if nothing is found. A loaded product is tied to the current
 * item and either set or loaded into the session, depending on the edit mode. A listener on the
 * page editor shows loading on reset and, after a theme change, republishes the session's pages to
 * the product view model. The preview-enabled flag is mirrored into the page editor's loaded
 * value.
 */
package com.garrorix.garrorix.editor.gallery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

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

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class CasesEditorViewModel extends BaseEditorViewModel<CasesProductViewModel, AlbumPageEditorViewModel> {


    /**
     * The same presenter type is also injected into CasesProductViewModel; getProductHolder
     * exposes it to the base class.
     */
    private final AlbumFillPresenter productSession;

    CasesProductViewModel productViewModel;

    AlbumPageEditorViewModel editorHost;

    @Inject
    public CasesEditorViewModel(Context context,
                                Navigator navigator, Bundle arguments,
                                CatalogRepository catalogRepository,
                                GalleryPhotoLoader photoLoader,
                                AlbumPageEditorViewModel pageEditorViewModel,
                                CasesProductViewModel productViewModel,
                                AlbumFillPresenter productEditorState,
                                ProductRepositoryImpl productStore,
                                AnalyticsManager analyticsManager) {
        super(context, navigator, arguments, productStore, catalogRepository, photoLoader, analyticsManager, pageEditorViewModel, productViewModel);
        productSession = productEditorState;
        this.productViewModel = productViewModel;
        this.editorHost = pageEditorViewModel;
        // Keeps the product view model's pages in step with the session after a theme is applied.
        this.editorHost.setListener(new AlbumPageEditorViewModel.PageEditorListener() {
            @Override
            public void onPageReset() {
                // postValue hands the change to the main thread, so the callback may run on any
                // thread.
                CasesEditorViewModel.this.isLoading.postValue(true);
            }

            @Override
            public void onThemeApplied() {
                productViewModel.pages.set(productSession.getPages());
            }
        });

        // Each time the preview flag changes, its new value is pushed into the page editor.
        isPreviewEnabled.addOnPropertyChangedCallback(new PropertyChangeCallback());
    }

    private class PropertyChangeCallback extends Observable.OnPropertyChangedCallback {

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // The cast holds because this callback is registered only on isPreviewEnabled.
            editorHost.loaded.postValue(((ObservableBoolean)sender).get());
        }
    }

    /**
     * Null results from the by-id fetch are dropped without starting design.
     */
    private void onProductLoaded(Product product) {
        if (product != null) {
            saveProduct(product);
        }
    }

    /**
     * A local hit is saved and then starts design through super, skipping this class's startDesign
     * so no second load begins. A miss falls back to fetching by the same id, and that path saves
     * without starting design.
     */
    private void onSavedProductLoaded(Product product) {
        if (product != null) {
            saveProduct(product);
            super.startDesign();
        } else {
            productStore.getProductById(extras.getInt("SAVED_PRODUCT_ID_KEY"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(product1 -> onProductLoaded(product1), Timber::d);
        }
    }

      /**
       * Binds the current item to the product. An EDIT_MODE_KEY of 0 (also the default when
       * absent) only sets the product. Any other value loads it into the session and starts
       * design.
       */
      void saveProduct(Product product) {
        product.setItem(item);

        if (extras.getInt("EDIT_MODE_KEY", 0) == 0) {
            productSession.setProduct(product);
        } else {
            productSession.loadProduct(product);
            super.startDesign();
        }
    }

    @Override
    protected EditorBaseViewModel getProductHolder() {
        return productSession;
    }

    @Override
    public void notifyProductChanged() {
        // An unchanged session tracks the exit and closes the activity directly. A changed one
        // notifies productObservable observers instead.
        if (productSession.isChanged()) {
            productObservable.notifyChange();
        } else {
            trackExit();
            navigator.finishActivity();
        }
    }

    @Override
    public void onGalleryResult(Intent data) {
        super.onGalleryResult(data);
        // Republishes the session's pages after the base class has handled the gallery result.
        productViewModel.pages.set(productSession.getPages());
    }

    @Override
    protected void startDesign() {
        // Runs only while the session is unmodified. The -2 default means no saved product id was
        // passed.
        if (!productSession.isModified()) {
            productSession.setItem(item);

            if (extras.getInt("SAVED_PRODUCT_ID_KEY", -2) != -2) {
                productStore.getProductFromRealm(extras.getInt("SAVED_PRODUCT_ID_KEY"))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(product -> onSavedProductLoaded(product), Timber::d);
            }
        }

        // Runs at once, before any asynchronous product load completes. The load callbacks may
        // call super.startDesign again later.
        super.startDesign();
    }

    @Override
    public int getLayoutResource() {
        // Returns an array resource of tab entries rather than a layout.
        return R.array.cases_editor_tabs;
    }
}

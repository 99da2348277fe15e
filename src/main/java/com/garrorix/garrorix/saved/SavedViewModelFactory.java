/*
 * Supplies SavedViewModel instances by reading one value from each of six providers and passing
 * them to newInstance in constructor order. Each get call builds a new view model, so a caller
 * that needs one shared instance has to keep it itself. create is a static shorthand for the
 * constructor, and newInstance lets a caller that already holds the dependencies build a view
 * model without any providers.
 */
package com.garrorix.garrorix.saved;

import android.content.Context;

import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.account.repository.ProductRepositoryImpl;
import com.garrorix.garrorix.gallery.processing.GalleryPhotoLoader;

import javax.inject.Provider;

public final class SavedViewModelFactory implements Provider {
    private final Provider<ProductRepositoryImpl> productRepositoryProvider;

    private final Provider<GalleryPhotoLoader> galleryPhotoLoaderProvider;

    private final Provider<CatalogRepository> catalogRepositoryProvider;

    private final Provider<AnalyticsManager> analyticsManagerProvider;

    private final Provider<Navigator> navigatorProvider;

    private final Provider<Context> contextProvider;


    public SavedViewModelFactory(Provider<ProductRepositoryImpl> productRepositoryProvider, Provider<GalleryPhotoLoader> galleryPhotoLoaderProvider, Provider<CatalogRepository> catalogRepositoryProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<Navigator> navigatorProvider, Provider<Context> contextProvider) {
        this.productRepositoryProvider = productRepositoryProvider;
        this.galleryPhotoLoaderProvider = galleryPhotoLoaderProvider;
        this.catalogRepositoryProvider = catalogRepositoryProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.navigatorProvider = navigatorProvider;
        this.contextProvider = contextProvider;
    }

    public static SavedViewModelFactory create(Provider<ProductRepositoryImpl> productRepositoryProvider, Provider<GalleryPhotoLoader> galleryPhotoLoaderProvider, Provider<CatalogRepository> catalogRepositoryProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<Navigator> navigatorProvider, Provider<Context> contextProvider) {
        return new SavedViewModelFactory(productRepositoryProvider, galleryPhotoLoaderProvider, catalogRepositoryProvider, analyticsManagerProvider, navigatorProvider, contextProvider);
    }

    /**
     * Builds the view model directly from ready values, without reading a provider.
     */
    public static SavedViewModel newInstance(ProductRepositoryImpl repository, GalleryPhotoLoader galleryPhotoLoader, CatalogRepository itemRepository, AnalyticsManager analytics, Navigator navigatorRef, Context context) {

        return new SavedViewModel(repository, galleryPhotoLoader, itemRepository, analytics, navigatorRef, context);
    }

    @Override
    public SavedViewModel get() {
        // Argument order follows SavedViewModel's constructor: product repository, gallery loader,
        // catalog repository, analytics, navigator, context.
        return newInstance(this.productRepositoryProvider.get(), this.galleryPhotoLoaderProvider.get(), this.catalogRepositoryProvider.get(), this.analyticsManagerProvider.get(), this.navigatorProvider.get(), this.contextProvider.get());
    }
}

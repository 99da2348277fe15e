package com.garrorix.garrorix.saved;

import android.content.Context;

import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.account.repository.ProductRepositoryImpl;
import com.garrorix.garrorix.gallery.processing.GalleryPhotoLoader;

import javax.inject.Provider;

/**
 * Builds a new SavedViewModel on every get(), taking each dependency from its provider at that
 * moment.
 */
public final class SavedViewModelFactory implements Provider {
    private final Provider<ProductRepositoryImpl> repositoryProvider;

    private final Provider<GalleryPhotoLoader> managerProvider;

    private final Provider<CatalogRepository> dataRepoProvider;

    private final Provider<AnalyticsManager> dataManagerProvider;

    private final Provider<Navigator> navigatorProvider;

    private final Provider<Context> contextProvider;


    public SavedViewModelFactory(Provider<ProductRepositoryImpl> repositoryProvider, Provider<GalleryPhotoLoader> managerProvider, Provider<CatalogRepository> dataRepoProvider, Provider<AnalyticsManager> dataManagerProvider, Provider<Navigator> navigatorProvider, Provider<Context> contextProvider) {
        this.repositoryProvider = repositoryProvider;
        this.managerProvider = managerProvider;
        this.dataRepoProvider = dataRepoProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.navigatorProvider = navigatorProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Only wraps the providers; nothing is resolved until get() is called.
     */
    public static SavedViewModelFactory create(Provider<ProductRepositoryImpl> repositoryProvider, Provider<GalleryPhotoLoader> managerProvider, Provider<CatalogRepository> dataRepoProvider, Provider<AnalyticsManager> dataManagerProvider, Provider<Navigator> navigatorProvider, Provider<Context> contextProvider) {
        return new SavedViewModelFactory(repositoryProvider, managerProvider, dataRepoProvider, dataManagerProvider, navigatorProvider, contextProvider);
    }

    /**
     * Argument order must match the SavedViewModel constructor: repository, photo loader, catalog
     * repository, analytics, navigator, context.
     */
    public static SavedViewModel newInstance(ProductRepositoryImpl repository, GalleryPhotoLoader categoryManager, CatalogRepository itemRepository, AnalyticsManager analytics, Navigator navigatorRef, Context context) {

        return new SavedViewModel(repository, categoryManager, itemRepository, analytics, navigatorRef, context);
    }

    @Override
    public SavedViewModel get() {
        return newInstance(this.repositoryProvider.get(), this.managerProvider.get(), this.dataRepoProvider.get(), this.dataManagerProvider.get(), this.navigatorProvider.get(), this.contextProvider.get());
    }
}

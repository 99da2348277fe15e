package com.garrorix.garrorix.album.pager;

import android.content.Context;
import android.os.Bundle;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.util.PriceFormatter;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.PhotoFileManager;
import com.garrorix.garrorix.account.repository.CartLocalDataSource;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.account.repository.ProductRepositoryImpl;
import com.garrorix.garrorix.editor.product.ProductEditor;

import javax.inject.Provider;

/**
 * Builds a new AlbumPagesViewModel on every get(). Each dependency is fetched from its own
 * provider at that moment, so those providers decide the scoping.
 */
public final class AlbumPagesViewModelFactory implements Provider<AlbumPagesViewModel> {
    private final Provider<Context> contextProvider;
    private final Provider<Bundle> bundleProvider;
    private final Provider<RxPermissions> libraryProvider;
    private final Provider<CatalogRepository> cartProvider;
    private final Provider<ProductRepositoryImpl> photoUploaderProvider;
    private final Provider<PhotoFileManager> uploaderProvider;
    private final Provider<ProductEditor> modelProvider;
    private final Provider<Navigator> requestProvider;
    private final Provider<CartLocalDataSource> itemFactoryProvider;
    private final Provider<PriceFormatter> sessionProvider;
    private final Provider<AnalyticsManager> projectProvider;

    /**
     * Arguments are matched by position and type, not by field name. For example, cartProvider
     * supplies the CatalogRepository and uploaderProvider supplies the PhotoFileManager.
     */
    public AlbumPagesViewModelFactory(Provider<Context> contextProvider, Provider<RxPermissions> libraryProvider, Provider<Navigator> requestProvider, Provider<Bundle> bundleProvider, Provider<CatalogRepository> cartProvider, Provider<ProductEditor> modelProvider, Provider<CartLocalDataSource> itemFactoryProvider, Provider<ProductRepositoryImpl> photoUploaderProvider, Provider<PhotoFileManager> uploaderProvider, Provider<PriceFormatter> sessionProvider, Provider<AnalyticsManager> projectProvider) {
        this.contextProvider = contextProvider;
        this.libraryProvider = libraryProvider;
        this.requestProvider = requestProvider;
        this.bundleProvider = bundleProvider;
        this.cartProvider = cartProvider;
        this.modelProvider = modelProvider;
        this.itemFactoryProvider = itemFactoryProvider;
        this.photoUploaderProvider = photoUploaderProvider;
        this.uploaderProvider = uploaderProvider;
        this.sessionProvider = sessionProvider;
        this.projectProvider = projectProvider;
    }

    @Override
    public AlbumPagesViewModel get() {
        // The order must match the newInstance parameters. All eleven types are distinct, so a
        // swapped argument fails to compile.
        return newInstance(this.contextProvider.get(), this.libraryProvider.get(), this.requestProvider.get(), this.bundleProvider.get(), this.cartProvider.get(), this.modelProvider.get(), this.itemFactoryProvider.get(), this.photoUploaderProvider.get(), this.uploaderProvider.get(), this.sessionProvider.get(), this.projectProvider.get());
    }

    /**
     * Static entry point that creates the same wiring as the constructor.
     */
    public static AlbumPagesViewModelFactory create(Provider<Context> contextProvider, Provider<RxPermissions> libraryProvider, Provider<Navigator> requestProvider, Provider<Bundle> bundleProvider, Provider<CatalogRepository> cartProvider, Provider<ProductEditor> modelProvider, Provider<CartLocalDataSource> itemFactoryProvider, Provider<ProductRepositoryImpl> photoUploaderProvider, Provider<PhotoFileManager> uploaderProvider, Provider<PriceFormatter> sessionProvider, Provider<AnalyticsManager> projectProvider) {
        return new AlbumPagesViewModelFactory(contextProvider, libraryProvider, requestProvider, bundleProvider, cartProvider, modelProvider, itemFactoryProvider, photoUploaderProvider, uploaderProvider, sessionProvider, projectProvider);
    }

    /**
     * Builds the view model directly from ready instances, bypassing the providers.
     */
    public static AlbumPagesViewModel newInstance(Context context, RxPermissions permissionsChecker, Navigator navigator, Bundle extras, CatalogRepository catalogRepository, ProductEditor model, CartLocalDataSource factory, ProductRepositoryImpl uploader, PhotoFileManager manager, PriceFormatter session, AnalyticsManager projectCallback) {
        return new AlbumPagesViewModel(context, permissionsChecker, navigator, extras, catalogRepository, model, factory, uploader, manager, session, projectCallback);
    }
}

/*
 * Supplies AlbumPagesViewModel instances for dependency injection. The constructor stores the
 * eleven providers it receives. Each get call pulls one value from every provider and passes them
 * to newInstance, which calls the view model's constructor. Because providers are resolved again
 * on every get, whether two view models share a dependency depends on how each provider is scoped.
 * create, the constructor and newInstance all take the same argument order. That order is context,
 * permissions, navigator, extras bundle, catalog repository, product editor, cart data source,
 * product repository, file manager, price formatter and analytics, and it matches the view model
 * constructor. It differs from the field declaration order, so a new dependency must go at the
 * same position in all four parameter lists.
 */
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

public final class AlbumPagesViewModelFactory implements Provider<AlbumPagesViewModel> {
    private final Provider<Context> contextProvider;
    private final Provider<Bundle> bundleProvider;
    private final Provider<RxPermissions> rxPermissionsProvider;
    private final Provider<CatalogRepository> catalogRepositoryProvider;
    private final Provider<ProductRepositoryImpl> productRepositoryProvider;
    private final Provider<PhotoFileManager> photoFileManagerProvider;
    private final Provider<ProductEditor> productEditorProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<CartLocalDataSource> cartLocalDataSourceProvider;
    private final Provider<PriceFormatter> priceFormatterProvider;
    private final Provider<AnalyticsManager> analyticsManagerProvider;

    /**
     * Fields are assigned by name, so only the parameter order has to agree with create and with
     * the call in get.
     */
    public AlbumPagesViewModelFactory(Provider<Context> contextProvider, Provider<RxPermissions> rxPermissionsProvider, Provider<Navigator> navigatorProvider, Provider<Bundle> bundleProvider, Provider<CatalogRepository> catalogRepositoryProvider, Provider<ProductEditor> productEditorProvider, Provider<CartLocalDataSource> cartLocalDataSourceProvider, Provider<ProductRepositoryImpl> productRepositoryProvider, Provider<PhotoFileManager> photoFileManagerProvider, Provider<PriceFormatter> priceFormatterProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
        this.contextProvider = contextProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
        this.navigatorProvider = navigatorProvider;
        this.bundleProvider = bundleProvider;
        this.catalogRepositoryProvider = catalogRepositoryProvider;
        this.productEditorProvider = productEditorProvider;
        this.cartLocalDataSourceProvider = cartLocalDataSourceProvider;
        this.productRepositoryProvider = productRepositoryProvider;
        this.photoFileManagerProvider = photoFileManagerProvider;
        this.priceFormatterProvider = priceFormatterProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    @Override
    public AlbumPagesViewModel get() {
        // Every call builds a new view model and nothing is cached, so a caller that needs one
        // shared instance has to keep it. Each provider's get is called exactly once per view
        // model.
        return newInstance(this.contextProvider.get(), this.rxPermissionsProvider.get(), this.navigatorProvider.get(), this.bundleProvider.get(), this.catalogRepositoryProvider.get(), this.productEditorProvider.get(), this.cartLocalDataSourceProvider.get(), this.productRepositoryProvider.get(), this.photoFileManagerProvider.get(), this.priceFormatterProvider.get(), this.analyticsManagerProvider.get());
    }

    public static AlbumPagesViewModelFactory create(Provider<Context> contextProvider, Provider<RxPermissions> rxPermissionsProvider, Provider<Navigator> navigatorProvider, Provider<Bundle> bundleProvider, Provider<CatalogRepository> catalogRepositoryProvider, Provider<ProductEditor> productEditorProvider, Provider<CartLocalDataSource> cartLocalDataSourceProvider, Provider<ProductRepositoryImpl> productRepositoryProvider, Provider<PhotoFileManager> photoFileManagerProvider, Provider<PriceFormatter> priceFormatterProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
        // Forwards to the constructor with the identical argument order.
        return new AlbumPagesViewModelFactory(contextProvider, rxPermissionsProvider, navigatorProvider, bundleProvider, catalogRepositoryProvider, productEditorProvider, cartLocalDataSourceProvider, productRepositoryProvider, photoFileManagerProvider, priceFormatterProvider, analyticsManagerProvider);
    }

    public static AlbumPagesViewModel newInstance(Context context, RxPermissions rxPermissions, Navigator navigator, Bundle extras, CatalogRepository catalogRepository, ProductEditor productEditor, CartLocalDataSource cartLocalDataSource, ProductRepositoryImpl productRepository, PhotoFileManager photoFileManager, PriceFormatter priceFormatter, AnalyticsManager analyticsManager) {
        // Builds a view model from values already resolved, with no providers involved. get uses
        // it after pulling one value from each provider.
        return new AlbumPagesViewModel(context, rxPermissions, navigator, extras, catalogRepository, productEditor, cartLocalDataSource, productRepository, photoFileManager, priceFormatter, analyticsManager);
    }
}

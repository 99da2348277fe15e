/*
 * Creates PrintsEditorViewModel objects for injection from eleven providers, one for each
 * constructor argument. The constructor or create keeps the providers untouched until get() is
 * called. get() then queries all eleven and forwards the values to newInstance, which invokes the
 * view model constructor. No instance is kept between calls, so each get() builds a new view model
 * from whatever the providers return at that moment.
 */
package com.garrorix.garrorix.presentation.editor.prints;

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
 * Raw Provider type, so code typed only as Provider sees get() return Object. The override below
 * narrows it to the view model.
 */
public final class PrintsEditorViewModel_Factory implements Provider {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the RxPermissions helper that the view model receives as permissionsRequester.
   */
  private final Provider<RxPermissions> permissionsRequesterProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<Bundle> bundleProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  /**
   * Supplies the ProductEditor, which the view model keeps as productModel and also passes to its
   * base.
   */
  private final Provider<ProductEditor> productEditorProvider;

  private final Provider<CartLocalDataSource> cartLocalDataSourceProvider;

  private final Provider<ProductRepositoryImpl> productRepositoryProvider;

  /**
   * Supplies the PhotoFileManager, which the view model's base keeps and getImageCache exposes.
   */
  private final Provider<PhotoFileManager> photoFileManagerProvider;

  private final Provider<PriceFormatter> priceFormatterProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public PrintsEditorViewModel_Factory(Provider<Context> contextProvider,
      Provider<RxPermissions> permissionsRequesterProvider, Provider<Navigator> navigatorProvider,
      Provider<Bundle> bundleProvider, Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ProductEditor> productEditorProvider, Provider<CartLocalDataSource> cartLocalDataSourceProvider,
      Provider<ProductRepositoryImpl> productRepositoryProvider, Provider<PhotoFileManager> photoFileManagerProvider,
      Provider<PriceFormatter> priceFormatterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.contextProvider = contextProvider;
    this.permissionsRequesterProvider = permissionsRequesterProvider;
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

  /**
   * Providers are queried in argument order, from context to the analytics manager. A provider
   * that throws stops construction at that point.
   */
  @Override
  public PrintsEditorViewModel get() {
    return newInstance(contextProvider.get(), permissionsRequesterProvider.get(), navigatorProvider.get(), bundleProvider.get(), catalogRepositoryProvider.get(), productEditorProvider.get(), cartLocalDataSourceProvider.get(), productRepositoryProvider.get(), photoFileManagerProvider.get(), priceFormatterProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Static twin of the constructor: it only wraps the providers and queries none of them.
   */
  public static PrintsEditorViewModel_Factory create(Provider<Context> contextProvider,
      Provider<RxPermissions> permissionsRequesterProvider, Provider<Navigator> navigatorProvider,
      Provider<Bundle> bundleProvider, Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ProductEditor> productEditorProvider, Provider<CartLocalDataSource> cartLocalDataSourceProvider,
      Provider<ProductRepositoryImpl> productRepositoryProvider, Provider<PhotoFileManager> photoFileManagerProvider,
      Provider<PriceFormatter> priceFormatterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new PrintsEditorViewModel_Factory(contextProvider, permissionsRequesterProvider, navigatorProvider, bundleProvider, catalogRepositoryProvider, productEditorProvider, cartLocalDataSourceProvider, productRepositoryProvider, photoFileManagerProvider, priceFormatterProvider, analyticsManagerProvider);
  }

  /**
   * Constructs a view model directly from ready values in constructor order. The view model
   * forwards them to its base and also keeps productEditor as productModel.
   */
  public static PrintsEditorViewModel newInstance(Context context, RxPermissions permissionsRequester,
      Navigator navigator, Bundle extras, CatalogRepository catalogRepository,
      ProductEditor productEditor, CartLocalDataSource cartLocalDataSource,
      ProductRepositoryImpl productRepository, PhotoFileManager photoFileManager,
      PriceFormatter priceFormatter, AnalyticsManager analyticsManager) {
    return new PrintsEditorViewModel(context, permissionsRequester, navigator, extras, catalogRepository, productEditor, cartLocalDataSource, productRepository, photoFileManager, priceFormatter, analyticsManager);
  }
}

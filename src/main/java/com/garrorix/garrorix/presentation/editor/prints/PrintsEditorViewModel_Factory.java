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
 * Injection factory for PrintsEditorViewModel. Every get() resolves all eleven providers and
 * builds a new view model.
 */
public final class PrintsEditorViewModel_Factory implements Provider {
  private final Provider<Context> contextProvider;

  /**
   * Field names do not follow their types. aliasProvider supplies RxPermissions, passed on as
   * permissionsRequester. bundleAliasProvider supplies the Navigator, settingsProvider the cart
   * data source, dataProvider the product repository, cacheProvider the PhotoFileManager,
   * imageCacheProvider the PriceFormatter and repositoryProvider the AnalyticsManager.
   */
  private final Provider<RxPermissions> aliasProvider;

  private final Provider<Navigator> bundleAliasProvider;

  private final Provider<Bundle> bundleProvider;

  private final Provider<CatalogRepository> productProvider;

  private final Provider<ProductEditor> modelProvider;

  private final Provider<CartLocalDataSource> settingsProvider;

  private final Provider<ProductRepositoryImpl> dataProvider;

  private final Provider<PhotoFileManager> cacheProvider;

  private final Provider<PriceFormatter> imageCacheProvider;

  private final Provider<AnalyticsManager> repositoryProvider;

  public PrintsEditorViewModel_Factory(Provider<Context> contextProvider,
      Provider<RxPermissions> aliasProvider, Provider<Navigator> bundleAliasProvider,
      Provider<Bundle> bundleProvider, Provider<CatalogRepository> productProvider,
      Provider<ProductEditor> modelProvider, Provider<CartLocalDataSource> settingsProvider,
      Provider<ProductRepositoryImpl> dataProvider, Provider<PhotoFileManager> cacheProvider,
      Provider<PriceFormatter> imageCacheProvider,
      Provider<AnalyticsManager> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.aliasProvider = aliasProvider;
    this.bundleAliasProvider = bundleAliasProvider;
    this.bundleProvider = bundleProvider;
    this.productProvider = productProvider;
    this.modelProvider = modelProvider;
    this.settingsProvider = settingsProvider;
    this.dataProvider = dataProvider;
    this.cacheProvider = cacheProvider;
    this.imageCacheProvider = imageCacheProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PrintsEditorViewModel get() {
    return newInstance(contextProvider.get(), aliasProvider.get(), bundleAliasProvider.get(), bundleProvider.get(), productProvider.get(), modelProvider.get(), settingsProvider.get(), dataProvider.get(), cacheProvider.get(), imageCacheProvider.get(), repositoryProvider.get());
  }

  public static PrintsEditorViewModel_Factory create(Provider<Context> contextProvider,
      Provider<RxPermissions> aliasProvider, Provider<Navigator> bundleAliasProvider,
      Provider<Bundle> bundleProvider, Provider<CatalogRepository> productProvider,
      Provider<ProductEditor> modelProvider, Provider<CartLocalDataSource> settingsProvider,
      Provider<ProductRepositoryImpl> dataProvider, Provider<PhotoFileManager> cacheProvider,
      Provider<PriceFormatter> imageCacheProvider,
      Provider<AnalyticsManager> repositoryProvider) {
    return new PrintsEditorViewModel_Factory(contextProvider, aliasProvider, bundleAliasProvider, bundleProvider, productProvider, modelProvider, settingsProvider, dataProvider, cacheProvider, imageCacheProvider, repositoryProvider);
  }

  /**
   * The arguments are positional and must keep the constructor's order exactly. Several neighbours
   * share the same types, so a swap there would not always be caught at compile time.
   */
  public static PrintsEditorViewModel newInstance(Context context, RxPermissions permissionsRequester,
      Navigator navigator, Bundle extras, CatalogRepository catalogRepository,
      ProductEditor productModel, CartLocalDataSource cartRepository,
      ProductRepositoryImpl productRepository, PhotoFileManager imageRepository,
      PriceFormatter priceFormatter, AnalyticsManager analyticsManager) {
    return new PrintsEditorViewModel(context, permissionsRequester, navigator, extras, catalogRepository, productModel, cartRepository, productRepository, imageRepository, priceFormatter, analyticsManager);
  }
}

/*
 * Creates ProductEditorViewModel instances for dependency injection. It holds one Provider for
 * each of the eleven constructor arguments and, on each get(), asks every provider for a value and
 * passes the values on in the constructor's order. create builds a factory from a set of
 * providers, while newInstance skips providers and calls the constructor directly with ready
 * values. The factory keeps no instance itself, so each get() returns a new view model, and its
 * dependencies are shared only if a provider returns shared objects.
 */
package com.garrorix.garrorix.editor.product2;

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
import com.garrorix.garrorix.editor.album.fill.AlbumFillPresenter;

import javax.inject.Provider;

public final class ProductEditorViewModelFactory
    implements Provider<ProductEditorViewModel> {
  /**
   * Each field holds a provider rather than a value, so dependencies are resolved at each get()
   * and not when the factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<Bundle> bundleProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  /**
   * Supplies the AlbumFillPresenter that the view model passes to super and keeps for its photo
   * limits.
   */
  private final Provider<AlbumFillPresenter> albumFillPresenterProvider;

  private final Provider<CartLocalDataSource> cartLocalDataSourceProvider;

  private final Provider<ProductRepositoryImpl> productRepositoryProvider;

  private final Provider<PhotoFileManager> photoFileManagerProvider;

  private final Provider<PriceFormatter> priceFormatterProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Only stores the providers and fetches nothing, so providers whose objects are not ready yet
   * can still be passed in.
   */
  public ProductEditorViewModelFactory(
      Provider<Context> contextProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<Navigator> navigatorProvider,
      Provider<Bundle> bundleProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<AlbumFillPresenter> albumFillPresenterProvider,
      Provider<CartLocalDataSource> cartLocalDataSourceProvider,
      Provider<ProductRepositoryImpl> productRepositoryProvider,
      Provider<PhotoFileManager> photoFileManagerProvider,
      Provider<PriceFormatter> priceFormatterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.contextProvider = contextProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.navigatorProvider = navigatorProvider;
    this.bundleProvider = bundleProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.albumFillPresenterProvider = albumFillPresenterProvider;
    this.cartLocalDataSourceProvider = cartLocalDataSourceProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.photoFileManagerProvider = photoFileManagerProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Arguments follow the view model constructor, with the album presenter sixth. Because all
   * eleven parameter types differ, a misordered call fails to compile instead of binding the wrong
   * object.
   */
  @Override
  public ProductEditorViewModel get() {
    // Every provider is asked once per call, so each call yields a fresh view model.
    return new ProductEditorViewModel(
        contextProvider.get(),
        rxPermissionsProvider.get(),
        navigatorProvider.get(),
        bundleProvider.get(),
        catalogRepositoryProvider.get(),
        albumFillPresenterProvider.get(),
        cartLocalDataSourceProvider.get(),
        productRepositoryProvider.get(),
        photoFileManagerProvider.get(),
        priceFormatterProvider.get(),
        analyticsManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same eleven providers in the same order.
   */
  public static ProductEditorViewModelFactory create(
      Provider<Context> contextProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<Navigator> navigatorProvider,
      Provider<Bundle> bundleProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<AlbumFillPresenter> albumFillPresenterProvider,
      Provider<CartLocalDataSource> cartLocalDataSourceProvider,
      Provider<ProductRepositoryImpl> productRepositoryProvider,
      Provider<PhotoFileManager> photoFileManagerProvider,
      Provider<PriceFormatter> priceFormatterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ProductEditorViewModelFactory(
        contextProvider,
        rxPermissionsProvider,
        navigatorProvider,
        bundleProvider,
        catalogRepositoryProvider,
        albumFillPresenterProvider,
        cartLocalDataSourceProvider,
        productRepositoryProvider,
        photoFileManagerProvider,
        priceFormatterProvider,
        analyticsManagerProvider);
  }

  /**
   * Builds a view model from values already at hand, with no providers involved.
   */
  public static ProductEditorViewModel newInstance(
      Context context,
      RxPermissions permissionsRequester,
      Navigator navigator,
      Bundle arguments,
      CatalogRepository catalogRepository,
      AlbumFillPresenter productEditorState,
      CartLocalDataSource cartLocalDataSource,
      ProductRepositoryImpl productRepository,
      PhotoFileManager fileManager,
      PriceFormatter priceFormatter,
      AnalyticsManager analyticsManager) {
    // Same argument order as get(), with the presenter placed before the cart data source.
    return new ProductEditorViewModel(
        context,
        permissionsRequester,
        navigator,
        arguments,
        catalogRepository,
        productEditorState,
        cartLocalDataSource,
        productRepository,
        fileManager,
        priceFormatter,
        analyticsManager);
  }
}

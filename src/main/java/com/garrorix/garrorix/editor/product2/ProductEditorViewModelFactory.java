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

/**
 * Builds a new ProductEditorViewModel on every get(); nothing is cached, and all eleven providers
 * are resolved again each time.
 */
public final class ProductEditorViewModelFactory
    implements Provider<ProductEditorViewModel> {
  private final Provider<Context> contextProvider;

  /**
   * Field names do not match the types they provide; the wiring in get() depends on position only.
   */
  private final Provider<RxPermissions> galleryProvider;

  private final Provider<Navigator> photoPickerProvider;

  private final Provider<Bundle> bundleProvider;

  private final Provider<CatalogRepository> templateRepositoryProvider;

  private final Provider<AlbumFillPresenter> stateProvider;

  private final Provider<CartLocalDataSource> itemRepositoryProvider;

  private final Provider<ProductRepositoryImpl> imageRepositoryProvider;

  private final Provider<PhotoFileManager> navigationProvider;

  private final Provider<PriceFormatter> catalogProvider;

  private final Provider<AnalyticsManager> sessionProvider;

  /**
   * Stores the providers without resolving them; no dependency is fetched until get().
   */
  public ProductEditorViewModelFactory(
      Provider<Context> contextProvider,
      Provider<RxPermissions> galleryProvider,
      Provider<Navigator> photoPickerProvider,
      Provider<Bundle> bundleProvider,
      Provider<CatalogRepository> templateRepositoryProvider,
      Provider<AlbumFillPresenter> stateProvider,
      Provider<CartLocalDataSource> itemRepositoryProvider,
      Provider<ProductRepositoryImpl> imageRepositoryProvider,
      Provider<PhotoFileManager> navigationProvider,
      Provider<PriceFormatter> catalogProvider,
      Provider<AnalyticsManager> sessionProvider) {
    this.contextProvider = contextProvider;
    this.galleryProvider = galleryProvider;
    this.photoPickerProvider = photoPickerProvider;
    this.bundleProvider = bundleProvider;
    this.templateRepositoryProvider = templateRepositoryProvider;
    this.stateProvider = stateProvider;
    this.itemRepositoryProvider = itemRepositoryProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.navigationProvider = navigationProvider;
    this.catalogProvider = catalogProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ProductEditorViewModel get() {
    // Arguments follow the view model constructor's parameter order. All eleven types are
    // distinct, so a swapped argument fails to compile rather than wiring the wrong dependency.
    return new ProductEditorViewModel(
        contextProvider.get(),
        galleryProvider.get(),
        photoPickerProvider.get(),
        bundleProvider.get(),
        templateRepositoryProvider.get(),
        stateProvider.get(),
        itemRepositoryProvider.get(),
        imageRepositoryProvider.get(),
        navigationProvider.get(),
        catalogProvider.get(),
        sessionProvider.get());
  }

  /**
   * Static equivalent of the constructor; takes the same providers in the same order.
   */
  public static ProductEditorViewModelFactory create(
      Provider<Context> contextProvider,
      Provider<RxPermissions> galleryProvider,
      Provider<Navigator> photoPickerProvider,
      Provider<Bundle> bundleProvider,
      Provider<CatalogRepository> templateRepositoryProvider,
      Provider<AlbumFillPresenter> stateProvider,
      Provider<CartLocalDataSource> itemRepositoryProvider,
      Provider<ProductRepositoryImpl> imageRepositoryProvider,
      Provider<PhotoFileManager> navigationProvider,
      Provider<PriceFormatter> catalogProvider,
      Provider<AnalyticsManager> sessionProvider) {
    return new ProductEditorViewModelFactory(
        contextProvider,
        galleryProvider,
        photoPickerProvider,
        bundleProvider,
        templateRepositoryProvider,
        stateProvider,
        itemRepositoryProvider,
        imageRepositoryProvider,
        navigationProvider,
        catalogProvider,
        sessionProvider);
  }

  /**
   * Builds a view model directly from already resolved dependencies, bypassing the providers, in
   * the same argument order as get().
   */
  public static ProductEditorViewModel newInstance(
      Context context,
      RxPermissions gallery,
      Navigator photoPicker,
      Bundle bundle,
      CatalogRepository templateRepository,
      AlbumFillPresenter state,
      CartLocalDataSource itemRepository,
      ProductRepositoryImpl imageRepository,
      PhotoFileManager navigation,
      PriceFormatter catalog,
      AnalyticsManager session) {
    return new ProductEditorViewModel(
        context,
        gallery,
        photoPicker,
        bundle,
        templateRepository,
        state,
        itemRepository,
        imageRepository,
        navigation,
        catalog,
        session);
  }
}

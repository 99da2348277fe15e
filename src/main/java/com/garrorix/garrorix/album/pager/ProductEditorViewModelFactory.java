/*
 * Connects injection providers to ProductEditorViewModel's constructor. create stores ten
 * providers. get resolves each once per call and passes the values to newInstance in constructor
 * order.
 */
package com.garrorix.garrorix.album.pager;

import android.content.Context;
import android.os.Bundle;

import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.account.repository.ProductRepositoryImpl;
import com.garrorix.garrorix.editor.product.ProductEditor;
import com.garrorix.garrorix.gallery.processing.GalleryPhotoLoader;

import javax.inject.Provider;

/**
 * Provider that builds a new ProductEditorViewModel on every get(). Each dependency is pulled from
 * its provider at that moment.
 */
public final class ProductEditorViewModelFactory implements Provider<ProductEditorViewModel> {
  /**
   * Supplies the Context that the base view model receives.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<Bundle> bundleProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<GalleryPhotoLoader> galleryPhotoLoaderProvider;

  /**
   * Each get draws an AlbumEditorViewModel from here and hands it to the base view model together
   * with the album pages view model.
   */
  private final Provider<AlbumEditorViewModel> albumEditorViewModelProvider;

  private final Provider<AlbumPagesViewModel> albumPagesViewModelProvider;

  /**
   * The product view model and the album editor view model each use the ProductEditor their own
   * provider returns; whether that is the same instance depends on how the providers are scoped.
   */
  private final Provider<ProductEditor> productEditorProvider;

  /**
   * Passed to the base view model as its product repository.
   */
  private final Provider<ProductRepositoryImpl> productRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Stores the providers only; nothing is resolved until get.
   */
  public ProductEditorViewModelFactory(
      Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider,
      Provider<Bundle> bundleProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<GalleryPhotoLoader> galleryPhotoLoaderProvider,
      Provider<AlbumEditorViewModel> albumEditorViewModelProvider,
      Provider<AlbumPagesViewModel> albumPagesViewModelProvider,
      Provider<ProductEditor> productEditorProvider,
      Provider<ProductRepositoryImpl> productRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.bundleProvider = bundleProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.galleryPhotoLoaderProvider = galleryPhotoLoaderProvider;
    this.albumEditorViewModelProvider = albumEditorViewModelProvider;
    this.albumPagesViewModelProvider = albumPagesViewModelProvider;
    this.productEditorProvider = productEditorProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Static entry point that mirrors the constructor's argument order.
   */
  public static ProductEditorViewModelFactory create(
      Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider,
      Provider<Bundle> bundleProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<GalleryPhotoLoader> galleryPhotoLoaderProvider,
      Provider<AlbumEditorViewModel> albumEditorViewModelProvider,
      Provider<AlbumPagesViewModel> albumPagesViewModelProvider,
      Provider<ProductEditor> productEditorProvider,
      Provider<ProductRepositoryImpl> productRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ProductEditorViewModelFactory(contextProvider, navigatorProvider, bundleProvider, catalogRepositoryProvider, galleryPhotoLoaderProvider, albumEditorViewModelProvider, albumPagesViewModelProvider, productEditorProvider, productRepositoryProvider, analyticsManagerProvider);
  }

  /**
   * Builds the view model from already resolved values, in the order the constructor declares
   * them.
   */
  public static ProductEditorViewModel newInstance(Context context, Navigator navigator, Bundle extras,
      CatalogRepository catalogRepository, GalleryPhotoLoader galleryPhotoLoader, AlbumEditorViewModel viewModel,
      AlbumPagesViewModel albumViewModel, ProductEditor productEditor, ProductRepositoryImpl productRepository,
      AnalyticsManager analyticsManager) {
    return new ProductEditorViewModel(context, navigator, extras, catalogRepository, galleryPhotoLoader, viewModel, albumViewModel, productEditor, productRepository, analyticsManager);
  }

  /**
   * Providers are called in field order, so the AlbumEditorViewModel and AlbumPagesViewModel are
   * resolved before the ProductEditor.
   */
  @Override
  public ProductEditorViewModel get() {
    return newInstance(contextProvider.get(), navigatorProvider.get(), bundleProvider.get(), catalogRepositoryProvider.get(), galleryPhotoLoaderProvider.get(), albumEditorViewModelProvider.get(), albumPagesViewModelProvider.get(), productEditorProvider.get(), productRepositoryProvider.get(), analyticsManagerProvider.get());
  }
}

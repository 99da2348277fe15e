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
 * its provider at that moment. Field names do not match their types, so only argument order ties
 * each provider to its constructor parameter.
 */
public final class ProductEditorViewModelFactory implements Provider<ProductEditorViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<Navigator> appProvider;

  private final Provider<Bundle> bundleProvider;

  private final Provider<CatalogRepository> userProvider;

  private final Provider<GalleryPhotoLoader> loaderProvider;

  private final Provider<AlbumEditorViewModel> albumProvider;

  private final Provider<AlbumPagesViewModel> fileManagerProvider;

  private final Provider<ProductEditor> repositoryProvider;

  private final Provider<ProductRepositoryImpl> productProvider;

  private final Provider<AnalyticsManager> managerProvider;

  /**
   * Providers are stored unresolved, and nothing is obtained from them until get().
   */
  public ProductEditorViewModelFactory(
      Provider<Context> contextProvider,
      Provider<Navigator> appProvider,
      Provider<Bundle> bundleProvider,
      Provider<CatalogRepository> userProvider,
      Provider<GalleryPhotoLoader> loaderProvider,
      Provider<AlbumEditorViewModel> albumProvider,
      Provider<AlbumPagesViewModel> fileManagerProvider,
      Provider<ProductEditor> repositoryProvider,
      Provider<ProductRepositoryImpl> productProvider,
      Provider<AnalyticsManager> managerProvider) {
    this.contextProvider = contextProvider;
    this.appProvider = appProvider;
    this.bundleProvider = bundleProvider;
    this.userProvider = userProvider;
    this.loaderProvider = loaderProvider;
    this.albumProvider = albumProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.productProvider = productProvider;
    this.managerProvider = managerProvider;
  }

  /**
   * Static entry point with the same argument order as the constructor.
   */
  public static ProductEditorViewModelFactory create(
      Provider<Context> contextProvider,
      Provider<Navigator> appProvider,
      Provider<Bundle> bundleProvider,
      Provider<CatalogRepository> userProvider,
      Provider<GalleryPhotoLoader> loaderProvider,
      Provider<AlbumEditorViewModel> albumProvider,
      Provider<AlbumPagesViewModel> fileManagerProvider,
      Provider<ProductEditor> repositoryProvider,
      Provider<ProductRepositoryImpl> productProvider,
      Provider<AnalyticsManager> managerProvider) {
    return new ProductEditorViewModelFactory(contextProvider, appProvider, bundleProvider, userProvider, loaderProvider, albumProvider, fileManagerProvider, repositoryProvider, productProvider, managerProvider);
  }

  /**
   * Arguments pass in ProductEditorViewModel's constructor order, so reordering either side breaks
   * the wiring.
   */
  public static ProductEditorViewModel newInstance(Context context, Navigator app, Bundle extras,
      CatalogRepository user, GalleryPhotoLoader loader, AlbumEditorViewModel album,
      AlbumPagesViewModel fileManager, ProductEditor repository, ProductRepositoryImpl product,
      AnalyticsManager manager) {
    return new ProductEditorViewModel(context, app, extras, user, loader, album, fileManager, repository, product, manager);
  }

  @Override
  public ProductEditorViewModel get() {
    // Returns a distinct instance per call and resolves all ten providers each time.
    return newInstance(contextProvider.get(), appProvider.get(), bundleProvider.get(), userProvider.get(), loaderProvider.get(), albumProvider.get(), fileManagerProvider.get(), repositoryProvider.get(), productProvider.get(), managerProvider.get());
  }
}

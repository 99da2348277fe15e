package com.garrorix.garrorix.presentation.editor.album;

import android.content.Context;
import android.os.Bundle;

import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.GalleryManager;
import com.garrorix.garrorix.data.manager.fileuploading.FileUploadingManager;
import com.garrorix.garrorix.data.manager.font.DesignFontLoader;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.account.repository.ProductRepositoryImpl;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumEditor;
import com.garrorix.garrorix.gallery.processing.GalleryPhotoLoader;

import javax.inject.Provider;

/**
 * Provider that builds a new AlbumEditorViewModel on every get(). Each dependency is fetched from
 * its own provider at that moment, not when the factory is created.
 */
public final class AlbumEditorViewModelFactory implements Provider {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<AlbumEditor> albumModelProvider;

  private final Provider<Bundle> bundleProvider;

  private final Provider<CatalogRepository> dataSourceProvider;

  /**
   * Feeds the constructor's dbHelper parameter, which is used to load saved products.
   */
  private final Provider<ProductRepositoryImpl> productServiceProvider;

  private final Provider<GalleryManager> sessionManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GalleryPhotoLoader> imageLoaderProvider;

  /**
   * Feeds the constructor's pageManager parameter, typed AnalyticsManager.
   */
  private final Provider<AnalyticsManager> pageManagerProvider;

  private final Provider<FileUploadingManager> fileUploadingManagerProvider;

  private final Provider<DesignFontLoader> productManagerProvider;

  public AlbumEditorViewModelFactory(
      Provider<Navigator> navigatorProvider,
      Provider<AlbumEditor> albumModelProvider,
      Provider<Bundle> bundleProvider,
      Provider<CatalogRepository> dataSourceProvider,
      Provider<ProductRepositoryImpl> productServiceProvider,
      Provider<GalleryManager> sessionManagerProvider,
      Provider<Context> contextProvider,
      Provider<GalleryPhotoLoader> imageLoaderProvider,
      Provider<AnalyticsManager> pageManagerProvider,
      Provider<FileUploadingManager> fileUploadingManagerProvider,
      Provider<DesignFontLoader> productManagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.albumModelProvider = albumModelProvider;
    this.bundleProvider = bundleProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.productServiceProvider = productServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.contextProvider = contextProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.pageManagerProvider = pageManagerProvider;
    this.fileUploadingManagerProvider = fileUploadingManagerProvider;
    this.productManagerProvider = productManagerProvider;
  }

  /**
   * Same as the constructor; argument order must match the fields one-to-one.
   */
  public static AlbumEditorViewModelFactory create(
      Provider<Navigator> navigatorProvider,
      Provider<AlbumEditor> albumModelProvider,
      Provider<Bundle> bundleProvider,
      Provider<CatalogRepository> dataSourceProvider,
      Provider<ProductRepositoryImpl> productServiceProvider,
      Provider<GalleryManager> sessionManagerProvider,
      Provider<Context> contextProvider,
      Provider<GalleryPhotoLoader> imageLoaderProvider,
      Provider<AnalyticsManager> pageManagerProvider,
      Provider<FileUploadingManager> fileUploadingManagerProvider,
      Provider<DesignFontLoader> productManagerProvider) {
    return new AlbumEditorViewModelFactory(navigatorProvider, albumModelProvider, 
       bundleProvider, dataSourceProvider, productServiceProvider, sessionManagerProvider, 
       contextProvider, imageLoaderProvider, pageManagerProvider, fileUploadingManagerProvider, 
       productManagerProvider);
  }

  /**
   * Builds the view model directly with the given instances. The argument order must follow
   * AlbumEditorViewModel's constructor exactly, since several parameters share no type checks
   * beyond position.
   */
  public static AlbumEditorViewModel newInstance(
      Navigator navigator,
      AlbumEditor albumModel,
      Bundle args,
      CatalogRepository dataSource,
      ProductRepositoryImpl dbHelper,
      GalleryManager sessionManager,
      Context context,
      GalleryPhotoLoader imageLoader,
      AnalyticsManager pageManager,
      FileUploadingManager fileUploadingManager,
      DesignFontLoader productManager) {
    return new AlbumEditorViewModel(navigator, albumModel, args, dataSource, dbHelper, sessionManager, 
        context, imageLoader, pageManager, fileUploadingManager, productManager);
  }

  @Override
  public AlbumEditorViewModel get() {
    return newInstance(navigatorProvider.get(), albumModelProvider.get(), bundleProvider.get(), 
        dataSourceProvider.get(), productServiceProvider.get(), sessionManagerProvider.get(), 
        contextProvider.get(), imageLoaderProvider.get(), pageManagerProvider.get(), 
        fileUploadingManagerProvider.get(), productManagerProvider.get());
  }
}

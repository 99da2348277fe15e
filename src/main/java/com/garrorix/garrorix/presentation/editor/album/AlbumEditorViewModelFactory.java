/*
 * Builds AlbumEditorViewModel instances for dependency injection, holding one Provider per
 * constructor argument. On each get(), it asks every provider for a value and passes them to
 * newInstance. The constructor and create only store the providers, so no dependency is resolved
 * until get() runs. newInstance can also be called directly with ready dependencies.
 */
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
 * Implements the raw Provider type, so get() seen through Provider returns Object; the override
 * narrows the return type to AlbumEditorViewModel.
 */
public final class AlbumEditorViewModelFactory implements Provider {
  /**
   * One provider per AlbumEditorViewModel constructor parameter, each stored final and only read
   * in get().
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<AlbumEditor> albumEditorProvider;

  private final Provider<Bundle> bundleProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<ProductRepositoryImpl> productRepositoryProvider;

  private final Provider<GalleryManager> galleryManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GalleryPhotoLoader> galleryPhotoLoaderProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<FileUploadingManager> fileUploadingManagerProvider;

  private final Provider<DesignFontLoader> designFontLoaderProvider;

  /**
   * Stores the providers without calling them; their get() is deferred to this factory's own
   * get().
   */
  public AlbumEditorViewModelFactory(
      Provider<Navigator> navigatorProvider,
      Provider<AlbumEditor> albumEditorProvider,
      Provider<Bundle> bundleProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ProductRepositoryImpl> productRepositoryProvider,
      Provider<GalleryManager> galleryManagerProvider,
      Provider<Context> contextProvider,
      Provider<GalleryPhotoLoader> galleryPhotoLoaderProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FileUploadingManager> fileUploadingManagerProvider,
      Provider<DesignFontLoader> designFontLoaderProvider) {
    this.navigatorProvider = navigatorProvider;
    this.albumEditorProvider = albumEditorProvider;
    this.bundleProvider = bundleProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.galleryManagerProvider = galleryManagerProvider;
    this.contextProvider = contextProvider;
    this.galleryPhotoLoaderProvider = galleryPhotoLoaderProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.fileUploadingManagerProvider = fileUploadingManagerProvider;
    this.designFontLoaderProvider = designFontLoaderProvider;
  }

  /**
   * Static entry point that does the same as the constructor, taking the providers in the same
   * order.
   */
  public static AlbumEditorViewModelFactory create(
      Provider<Navigator> navigatorProvider,
      Provider<AlbumEditor> albumEditorProvider,
      Provider<Bundle> bundleProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ProductRepositoryImpl> productRepositoryProvider,
      Provider<GalleryManager> galleryManagerProvider,
      Provider<Context> contextProvider,
      Provider<GalleryPhotoLoader> galleryPhotoLoaderProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FileUploadingManager> fileUploadingManagerProvider,
      Provider<DesignFontLoader> designFontLoaderProvider) {
    return new AlbumEditorViewModelFactory(navigatorProvider, albumEditorProvider, 
       bundleProvider, catalogRepositoryProvider, productRepositoryProvider, galleryManagerProvider, 
       contextProvider, galleryPhotoLoaderProvider, analyticsManagerProvider, fileUploadingManagerProvider, 
       designFontLoaderProvider);
  }

  /**
   * Constructs the view model directly. The view model's constructor side effects therefore run
   * here: the saved-product lookup when the bundle has an id, and the subscription to the editor's
   * save subject.
   */
  public static AlbumEditorViewModel newInstance(
      Navigator navigator,
      AlbumEditor albumModel,
      Bundle args,
      CatalogRepository catalogRepository,
      ProductRepositoryImpl productRepository,
      GalleryManager galleryManager,
      Context context,
      GalleryPhotoLoader imageLoader,
      AnalyticsManager analyticsManager,
      FileUploadingManager fileUploadingManager,
      DesignFontLoader fontLoader) {
    return new AlbumEditorViewModel(navigator, albumModel, args, catalogRepository, productRepository, galleryManager, 
        context, imageLoader, analyticsManager, fileUploadingManager, fontLoader);
  }

  @Override
  public AlbumEditorViewModel get() {
    // Every call builds a new view model, so the constructor's lookup and subscription run again.
    // Whether the editor or bundle are shared between instances depends on the providers passed
    // in.
    return newInstance(navigatorProvider.get(), albumEditorProvider.get(), bundleProvider.get(), 
        catalogRepositoryProvider.get(), productRepositoryProvider.get(), galleryManagerProvider.get(), 
        contextProvider.get(), galleryPhotoLoaderProvider.get(), analyticsManagerProvider.get(), 
        fileUploadingManagerProvider.get(), designFontLoaderProvider.get());
  }
}

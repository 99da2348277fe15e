/*
 * Connects injection providers to AlbumEditorViewModel's constructor. create stores nine
 * providers. get resolves all of them once per call and hands the values to newInstance, which
 * passes them to the constructor in the same order.
 */
package com.garrorix.garrorix.album.pager;

import android.os.Bundle;

import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.GalleryManager;
import com.garrorix.garrorix.data.manager.fileuploading.FileUploadingManager;
import com.garrorix.garrorix.data.manager.font.DesignFontLoader;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.editor.product.ProductEditor;
import com.garrorix.garrorix.gallery.processing.GalleryPhotoLoader;

import javax.inject.Provider;

/**
 * Provider that builds a new AlbumEditorViewModel on every get(). Each dependency is pulled from
 * its provider at that moment.
 */
public final class AlbumEditorViewModelFactory implements Provider<AlbumEditorViewModel> {
  private final Provider<Navigator> navigatorProvider;

  /**
   * Supplies the Bundle that the view model receives as its extras.
   */
  private final Provider<Bundle> bundleProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<GalleryPhotoLoader> galleryPhotoLoaderProvider;

  /**
   * The view model and the page items built by PageSliderFragment use whichever ProductEditor this
   * returns, so sharing editor state with other screens depends on how this provider is scoped.
   */
  private final Provider<ProductEditor> productEditorProvider;

  private final Provider<GalleryManager> galleryManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<FileUploadingManager> fileUploadingManagerProvider;

  private final Provider<DesignFontLoader> designFontLoaderProvider;

  /**
   * Each argument is stored as is; no provider is called until get.
   */
  public AlbumEditorViewModelFactory(
      Provider<Navigator> navigatorProvider,
      Provider<Bundle> bundleProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<GalleryPhotoLoader> galleryPhotoLoaderProvider,
      Provider<ProductEditor> productEditorProvider,
      Provider<GalleryManager> galleryManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FileUploadingManager> fileUploadingManagerProvider,
      Provider<DesignFontLoader> designFontLoaderProvider) {
    this.navigatorProvider = navigatorProvider;
    this.bundleProvider = bundleProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.galleryPhotoLoaderProvider = galleryPhotoLoaderProvider;
    this.productEditorProvider = productEditorProvider;
    this.galleryManagerProvider = galleryManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.fileUploadingManagerProvider = fileUploadingManagerProvider;
    this.designFontLoaderProvider = designFontLoaderProvider;
  }

  /**
   * Static entry point with the same argument order as the constructor.
   */
  public static AlbumEditorViewModelFactory create(
      Provider<Navigator> navigatorProvider,
      Provider<Bundle> bundleProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<GalleryPhotoLoader> galleryPhotoLoaderProvider,
      Provider<ProductEditor> productEditorProvider,
      Provider<GalleryManager> galleryManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FileUploadingManager> fileUploadingManagerProvider,
      Provider<DesignFontLoader> designFontLoaderProvider) {
    return new AlbumEditorViewModelFactory(navigatorProvider, bundleProvider, catalogRepositoryProvider, galleryPhotoLoaderProvider, productEditorProvider, galleryManagerProvider, analyticsManagerProvider, fileUploadingManagerProvider, designFontLoaderProvider);
  }

  /**
   * Takes already resolved values; the constructor it calls registers the page-change callback, so
   * each instance starts observing its own pageIndex.
   */
  public static AlbumEditorViewModel newInstance(Navigator navigator, Bundle extras,
      CatalogRepository catalogRepository, GalleryPhotoLoader galleryPhotoLoader, ProductEditor productEditor,
      GalleryManager galleryManager, AnalyticsManager analyticsManager, FileUploadingManager fileUploadingManager,
      DesignFontLoader designFontLoader) {
    return new AlbumEditorViewModel(navigator, extras, catalogRepository, galleryPhotoLoader, productEditor, galleryManager, analyticsManager, fileUploadingManager, designFontLoader);
  }

  /**
   * Providers are called in declaration order, one value each, so an unscoped provider yields
   * fresh dependencies for every view model.
   */
  @Override
  public AlbumEditorViewModel get() {
    return newInstance(navigatorProvider.get(), bundleProvider.get(), catalogRepositoryProvider.get(), galleryPhotoLoaderProvider.get(), productEditorProvider.get(), galleryManagerProvider.get(), analyticsManagerProvider.get(), fileUploadingManagerProvider.get(), designFontLoaderProvider.get());
  }
}

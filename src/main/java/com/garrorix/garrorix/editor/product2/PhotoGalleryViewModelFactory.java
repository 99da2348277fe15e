/*
 * Creates PhotoGalleryViewModel objects from ten Providers, one per constructor argument. create
 * only stores the providers in a new factory. get() then asks each provider for a value on every
 * call and passes the results to newInstance, which invokes the constructor in the same argument
 * order. Each get() therefore yields a new view model; whether its AlbumFillPresenter or other
 * dependencies are shared with other objects rests on how each provider is scoped.
 */
package com.garrorix.garrorix.editor.product2;

import android.content.Context;
import android.os.Bundle;

import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.GalleryManager;
import com.garrorix.garrorix.data.manager.fileuploading.FileUploadingManager;
import com.garrorix.garrorix.data.manager.font.DesignFontLoader;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.editor.album.fill.AlbumFillPresenter;
import com.garrorix.garrorix.gallery.processing.GalleryPhotoLoader;

import javax.inject.Provider;

/**
 * Implemented as a raw Provider, so get() may declare PhotoGalleryViewModel as its return type
 * while callers holding a raw Provider see Object.
 */
public final class PhotoGalleryViewModelFactory implements Provider {
  private final Provider<Context> contextProvider;
  private final Provider<Navigator> navigationProvider;
  private final Provider<Bundle> bundleProvider;
  private final Provider<CatalogRepository> catalogProvider;
  /**
   * The fill presenter passed on from here becomes the view model's source of page and photo data.
   */
  private final Provider<AlbumFillPresenter> fillPresenterProvider;
  private final Provider<GalleryManager> galleryProvider;
  private final Provider<GalleryPhotoLoader> photoLoaderProvider;
  private final Provider<AnalyticsManager> analyticsProvider;
  private final Provider<FileUploadingManager> fileUploadingProvider;
  private final Provider<DesignFontLoader> fontLoaderProvider;

  public PhotoGalleryViewModelFactory(Provider<Context> contextProvider, Provider<Navigator> navigationProvider, Provider<Bundle> bundleProvider, Provider<CatalogRepository> catalogProvider, Provider<AlbumFillPresenter> fillPresenterProvider, Provider<GalleryManager> galleryProvider, Provider<GalleryPhotoLoader> photoLoaderProvider, Provider<AnalyticsManager> analyticsProvider, Provider<FileUploadingManager> fileUploadingProvider, Provider<DesignFontLoader> fontLoaderProvider) {
    this.contextProvider = contextProvider;
    this.navigationProvider = navigationProvider;
    this.bundleProvider = bundleProvider;
    this.catalogProvider = catalogProvider;
    this.fillPresenterProvider = fillPresenterProvider;
    this.galleryProvider = galleryProvider;
    this.photoLoaderProvider = photoLoaderProvider;
    this.analyticsProvider = analyticsProvider;
    this.fileUploadingProvider = fileUploadingProvider;
    this.fontLoaderProvider = fontLoaderProvider;
  }

  @Override
  public PhotoGalleryViewModel get() {
    // Provider values are fetched left to right; if one throws, the later providers are never
    // asked and nothing is constructed.
    return newInstance(contextProvider.get(), navigationProvider.get(), bundleProvider.get(), catalogProvider.get(), fillPresenterProvider.get(), galleryProvider.get(), photoLoaderProvider.get(), analyticsProvider.get(), fileUploadingProvider.get(), fontLoaderProvider.get());
  }

  /**
   * Equivalent to the public constructor, with parameters in the same order.
   */
  public static PhotoGalleryViewModelFactory create(Provider<Context> contextProvider, Provider<Navigator> navigationProvider, Provider<Bundle> bundleProvider, Provider<CatalogRepository> catalogProvider, Provider<AlbumFillPresenter> fillPresenterProvider, Provider<GalleryManager> galleryProvider, Provider<GalleryPhotoLoader> photoLoaderProvider, Provider<AnalyticsManager> analyticsProvider, Provider<FileUploadingManager> fileUploadingProvider, Provider<DesignFontLoader> fontLoaderProvider) {
    return new PhotoGalleryViewModelFactory(contextProvider, navigationProvider, bundleProvider, catalogProvider, fillPresenterProvider, galleryProvider, photoLoaderProvider, analyticsProvider, fileUploadingProvider, fontLoaderProvider);
  }

  /**
   * Skips the providers and builds from ready values. The order follows the PhotoGalleryViewModel
   * constructor, which passes eight of them to its superclass in a different order and keeps
   * context and fillPresenter itself.
   */
  public static PhotoGalleryViewModel newInstance(Context context, Navigator navigation, Bundle extras, CatalogRepository catalog, AlbumFillPresenter fillPresenter, GalleryManager gallery, GalleryPhotoLoader photoLoader, AnalyticsManager analytics, FileUploadingManager photoUploader, DesignFontLoader fontLoader) {
    return new PhotoGalleryViewModel(context, navigation, extras, catalog, fillPresenter, gallery, photoLoader, analytics, photoUploader, fontLoader);
  }
}

package com.garrorix.garrorix.gallery.facebook;

import android.content.Context;
import android.os.Bundle;

import com.garrorix.garrorix.data.facebook.FacebookLoginHelper;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.GalleryManager;
import com.garrorix.garrorix.gallery.GalleryViewModel;
import com.garrorix.garrorix.gallery.PhotoSelectionManager;

import javax.inject.Provider;

/**
 * Builds a new FacebookGalleryViewModel on every get(). Nothing is cached here.
 */
public final class FacebookGalleryViewModel_Factory implements Provider<FacebookGalleryViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<GalleryViewModel> galleryProvider;

  private final Provider<FacebookLoginHelper> facebookSessionProvider;

  /**
   * Supplies the GalleryManager that the view model keeps as navigator.
   */
  private final Provider<GalleryManager> repositoryProvider;

  /**
   * Supplies the PhotoSelectionManager passed on as galleryLoader.
   */
  private final Provider<PhotoSelectionManager> galleryLoaderProvider;

  private final Provider<AnalyticsManager> dataManagerProvider;

  private final Provider<Bundle> bundleProvider;

  public FacebookGalleryViewModel_Factory(
      Provider<Context> contextProvider,
      Provider<GalleryViewModel> galleryProvider,
      Provider<FacebookLoginHelper> facebookSessionProvider,
      Provider<GalleryManager> repositoryProvider,
      Provider<PhotoSelectionManager> galleryLoaderProvider,
      Provider<AnalyticsManager> dataManagerProvider,
      Provider<Bundle> bundleProvider) {
    this.contextProvider = contextProvider;
    this.galleryProvider = galleryProvider;
    this.facebookSessionProvider = facebookSessionProvider;
    this.repositoryProvider = repositoryProvider;
    this.galleryLoaderProvider = galleryLoaderProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public FacebookGalleryViewModel get() {
    // Arguments follow the constructor order: context first, bundle last.
    return newFacebookGalleryViewModel(
        contextProvider.get(),
        galleryProvider.get(),
        facebookSessionProvider.get(),
        repositoryProvider.get(),
        galleryLoaderProvider.get(),
        dataManagerProvider.get(),
        bundleProvider.get());
  }

  /**
   * Only wraps the providers. None of them is read until get().
   */
  public static FacebookGalleryViewModel_Factory create(
      Provider<Context> contextProvider,
      Provider<GalleryViewModel> galleryProvider,
      Provider<FacebookLoginHelper> facebookSessionProvider,
      Provider<GalleryManager> repositoryProvider,
      Provider<PhotoSelectionManager> galleryLoaderProvider,
      Provider<AnalyticsManager> dataManagerProvider,
      Provider<Bundle> bundleProvider) {
    return new FacebookGalleryViewModel_Factory(
        contextProvider,
        galleryProvider,
        facebookSessionProvider,
        repositoryProvider,
        galleryLoaderProvider,
        dataManagerProvider,
        bundleProvider);
  }

  /** Creates the view model directly from its dependencies. */
  public static FacebookGalleryViewModel newFacebookGalleryViewModel(
      Context context,
      GalleryViewModel viewModel,
      FacebookLoginHelper facebookSession,
      GalleryManager navigator,
      PhotoSelectionManager galleryLoader,
      AnalyticsManager dataManager,
      Bundle params) {
    return new FacebookGalleryViewModel(
        context, viewModel, facebookSession, navigator, galleryLoader, dataManager, params);
  }
}

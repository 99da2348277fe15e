/*
 * Builds FacebookGalleryViewModel instances for dependency injection. The constructor only keeps
 * the seven providers. Each get() asks every provider for a value and passes the values in
 * constructor order to newFacebookGalleryViewModel, so every call builds a new view model. Any
 * sharing of dependencies between view models depends on what each provider returns. create is a
 * static shortcut for the constructor.
 */
package com.garrorix.garrorix.gallery.facebook;

import android.content.Context;
import android.os.Bundle;

import com.garrorix.garrorix.data.facebook.FacebookLoginHelper;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.GalleryManager;
import com.garrorix.garrorix.gallery.GalleryViewModel;
import com.garrorix.garrorix.gallery.PhotoSelectionManager;

import javax.inject.Provider;

public final class FacebookGalleryViewModel_Factory implements Provider<FacebookGalleryViewModel> {
  /**
   * There is one provider for each constructor parameter of FacebookGalleryViewModel, in the same
   * order.
   */
  private final Provider<Context> contextProvider;

  private final Provider<GalleryViewModel> galleryProvider;

  private final Provider<FacebookLoginHelper> facebookSessionProvider;

  private final Provider<GalleryManager> galleryManagerProvider;

  private final Provider<PhotoSelectionManager> photoSelectionManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<Bundle> bundleProvider;

  public FacebookGalleryViewModel_Factory(
      Provider<Context> contextProvider,
      Provider<GalleryViewModel> galleryProvider,
      Provider<FacebookLoginHelper> facebookSessionProvider,
      Provider<GalleryManager> galleryManagerProvider,
      Provider<PhotoSelectionManager> photoSelectionManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Bundle> bundleProvider) {
    this.contextProvider = contextProvider;
    this.galleryProvider = galleryProvider;
    this.facebookSessionProvider = facebookSessionProvider;
    this.galleryManagerProvider = galleryManagerProvider;
    this.photoSelectionManagerProvider = photoSelectionManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.bundleProvider = bundleProvider;
  }

  /**
   * A new view model on every call; its dependencies are whatever the providers return at that
   * moment.
   */
  @Override
  public FacebookGalleryViewModel get() {
    // The order matters because several parameters have unrelated types only by position: context,
    // gallery view model, login helper, gallery manager, selection manager, analytics manager and
    // then the bundle.
    return newFacebookGalleryViewModel(
        contextProvider.get(),
        galleryProvider.get(),
        facebookSessionProvider.get(),
        galleryManagerProvider.get(),
        photoSelectionManagerProvider.get(),
        analyticsManagerProvider.get(),
        bundleProvider.get());
  }

  /**
   * Equivalent to the constructor; lets a component obtain a factory without calling new.
   */
  public static FacebookGalleryViewModel_Factory create(
      Provider<Context> contextProvider,
      Provider<GalleryViewModel> galleryProvider,
      Provider<FacebookLoginHelper> facebookSessionProvider,
      Provider<GalleryManager> galleryManagerProvider,
      Provider<PhotoSelectionManager> photoSelectionManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Bundle> bundleProvider) {
    return new FacebookGalleryViewModel_Factory(
        contextProvider,
        galleryProvider,
        facebookSessionProvider,
        galleryManagerProvider,
        photoSelectionManagerProvider,
        analyticsManagerProvider,
        bundleProvider);
  }

  /** Creates the view model directly from its dependencies. */
  public static FacebookGalleryViewModel newFacebookGalleryViewModel(
      Context context,
      GalleryViewModel viewModel,
      FacebookLoginHelper facebookSession,
      GalleryManager galleryManager,
      PhotoSelectionManager selectionManager,
      AnalyticsManager analyticsManager,
      Bundle params) {
    // Passes the arguments through unchanged, in the view model constructor's order.
    return new FacebookGalleryViewModel(
        context, viewModel, facebookSession, galleryManager, selectionManager, analyticsManager, params);
  }
}

/*
 * Builds InstagramGalleryViewModel instances for dependency injection. The constructor stores six
 * providers. Each get() reads every provider once and passes the values in constructor order to
 * newInstagramGalleryViewModel, so every call yields a new view model. Whether dependencies are
 * shared between view models depends only on the providers. create is a static shortcut for the
 * constructor.
 */
package com.garrorix.garrorix.gallery.instagram;

import android.content.Context;
import android.os.Bundle;

import com.garrorix.garrorix.account.repository.InstagramRepository;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.gallery.GalleryViewModel;
import com.garrorix.garrorix.gallery.PhotoSelectionManager;

import javax.inject.Provider;

public final class InstagramGalleryViewModel_Factory implements Provider<InstagramGalleryViewModel> {
  /**
   * There is one provider for each constructor parameter, in constructor order, starting with the
   * gallery view model rather than the context.
   */
  private final Provider<GalleryViewModel> viewModelProvider;

  private final Provider<InstagramRepository> instagramSessionProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PhotoSelectionManager> photoSelectionManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<Bundle> bundleProvider;

  public InstagramGalleryViewModel_Factory(
      Provider<GalleryViewModel> viewModelProvider,
      Provider<InstagramRepository> instagramSessionProvider,
      Provider<Context> contextProvider,
      Provider<PhotoSelectionManager> photoSelectionManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Bundle> bundleProvider) {
    this.viewModelProvider = viewModelProvider;
    this.instagramSessionProvider = instagramSessionProvider;
    this.contextProvider = contextProvider;
    this.photoSelectionManagerProvider = photoSelectionManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.bundleProvider = bundleProvider;
  }

  /**
   * A new view model on every call; its dependencies are whatever the providers return at that
   * moment.
   */
  @Override
  public InstagramGalleryViewModel get() {
    // The order must match the constructor: gallery view model, repository, context, selection
    // manager, analytics manager and then the bundle.
    return newInstagramGalleryViewModel(
        viewModelProvider.get(),
        instagramSessionProvider.get(),
        contextProvider.get(),
        photoSelectionManagerProvider.get(),
        analyticsManagerProvider.get(),
        bundleProvider.get());
  }

  /**
   * Equivalent to the constructor; lets a component obtain a factory without calling new.
   */
  public static InstagramGalleryViewModel_Factory create(
      Provider<GalleryViewModel> viewModelProvider,
      Provider<InstagramRepository> instagramSessionProvider,
      Provider<Context> contextProvider,
      Provider<PhotoSelectionManager> photoSelectionManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Bundle> bundleProvider) {
    return new InstagramGalleryViewModel_Factory(
        viewModelProvider,
        instagramSessionProvider,
        contextProvider,
        photoSelectionManagerProvider,
        analyticsManagerProvider,
        bundleProvider);
  }

  /** Creates the view model directly from its dependencies. */
  public static InstagramGalleryViewModel newInstagramGalleryViewModel(
      GalleryViewModel viewModel,
      InstagramRepository instagramSession,
      Context context,
      PhotoSelectionManager selectionManager,
      AnalyticsManager analyticsManager,
      Bundle params) {
    return new InstagramGalleryViewModel(
        viewModel, instagramSession, context, selectionManager, analyticsManager, params);
  }
}

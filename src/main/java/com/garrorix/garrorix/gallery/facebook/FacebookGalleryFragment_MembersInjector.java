/*
 * Fills the two @Inject fields of FacebookGalleryFragment from providers. injectMembers calls
 * get() once on each provider per call and writes the results straight into the fragment's
 * package-private fields; this is why those fields cannot be private.
 */
package com.garrorix.garrorix.gallery.facebook;

import com.garrorix.garrorix.data.manager.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FacebookGalleryFragment_MembersInjector implements
    MembersInjector<FacebookGalleryFragment> {
  @Override
  public void injectMembers(FacebookGalleryFragment instance) {
    // The view model is set before the analytics manager; both are replaced on every call.
    injectViewModel(instance, viewModelProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  private final Provider<FacebookGalleryViewModel> viewModelProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public FacebookGalleryFragment_MembersInjector(
      Provider<FacebookGalleryViewModel> viewModelProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Static, so a component can set one field without building an injector.
   */
  public static void injectViewModel(
      FacebookGalleryFragment instance, FacebookGalleryViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAnalyticsManager(
      FacebookGalleryFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}

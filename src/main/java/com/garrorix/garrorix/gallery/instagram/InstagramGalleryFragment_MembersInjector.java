/*
 * Fills the two @Inject fields of InstagramGalleryFragment from providers. injectMembers calls
 * get() once on each provider per call and assigns the results directly to the fragment's
 * package-private fields; this is why those fields cannot be private.
 */
package com.garrorix.garrorix.gallery.instagram;

import com.garrorix.garrorix.data.manager.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstagramGalleryFragment_MembersInjector implements
    MembersInjector<InstagramGalleryFragment> {
  @Override
  public void injectMembers(InstagramGalleryFragment instance) {
    // The view model is set before the analytics manager; both fields are overwritten on every
    // call.
    injectViewModel(instance, viewModelProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  private final Provider<InstagramGalleryViewModel> viewModelProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public InstagramGalleryFragment_MembersInjector(
      Provider<InstagramGalleryViewModel> viewModelProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Static, so a component can set a single field without building an injector.
   */
  public static void injectViewModel(
      InstagramGalleryFragment instance,
      InstagramGalleryViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAnalyticsManager(
      InstagramGalleryFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}

/*
 * Dagger members injector for GalleryTabFragment. injectMembers takes one value from each provider
 * and writes it into the fragment's package-private @Inject fields, the view model first and then
 * the analytics manager.
 */
package com.garrorix.garrorix.presentation.photopicker.gallery.device;

import com.garrorix.garrorix.data.manager.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryTabFragment_MembersInjector implements MembersInjector<GalleryTabFragment> {
  private final Provider<GalleryViewModel> viewModelProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public GalleryTabFragment_MembersInjector(Provider<GalleryViewModel> viewModelProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(GalleryTabFragment instance) {
    // Whether get returns a new or a shared instance depends on how the provider is bound.
    injectViewModel(instance, viewModelProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * The static helpers assign a field directly, which works because they live in the same package
   * as the fragment.
   */
  public static void injectAnalyticsManager(GalleryTabFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectViewModel(GalleryTabFragment instance, GalleryViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

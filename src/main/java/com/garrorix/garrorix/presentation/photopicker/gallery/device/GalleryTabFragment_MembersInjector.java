package com.garrorix.garrorix.presentation.photopicker.gallery.device;

import com.garrorix.garrorix.data.manager.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryTabFragment_MembersInjector implements MembersInjector<GalleryTabFragment> {
  private final Provider<GalleryViewModel> viewModelProvider;

  private final Provider<AnalyticsManager> galleryManagerProvider;

  public GalleryTabFragment_MembersInjector(Provider<GalleryViewModel> viewModelProvider,
      Provider<AnalyticsManager> galleryManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.galleryManagerProvider = galleryManagerProvider;
  }

  @Override
  public void injectMembers(GalleryTabFragment instance) {
    // Each call takes a value from its provider at injection time. Whether that value is a new
    // instance depends on the provider.
    injectViewModel(instance, viewModelProvider.get());
    injectGalleryManager(instance, galleryManagerProvider.get());
  }

  public static void injectGalleryManager(GalleryTabFragment instance, AnalyticsManager galleryManager) {
    instance.analyticsManager = galleryManager;
  }

  public static void injectViewModel(GalleryTabFragment instance, GalleryViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

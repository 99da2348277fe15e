package com.garrorix.garrorix.gallery.facebook;

import com.garrorix.garrorix.data.manager.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FacebookGalleryFragment_MembersInjector implements
    MembersInjector<FacebookGalleryFragment> {
  @Override
  public void injectMembers(FacebookGalleryFragment instance) {
    // Each call reads both providers again and overwrites the fields.
    injectViewModel(instance, viewModelProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  private final Provider<FacebookGalleryViewModel> viewModelProvider;

  private final Provider<AnalyticsManager> dataManagerProvider;

  public FacebookGalleryFragment_MembersInjector(
      Provider<FacebookGalleryViewModel> viewModelProvider,
      Provider<AnalyticsManager> dataManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static void injectViewModel(
      FacebookGalleryFragment instance, FacebookGalleryViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectDataManager(
      FacebookGalleryFragment instance, AnalyticsManager dataManager) {
    instance.dataManager = dataManager;
  }
}

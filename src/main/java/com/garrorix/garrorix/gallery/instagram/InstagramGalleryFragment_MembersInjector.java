package com.garrorix.garrorix.gallery.instagram;

import com.garrorix.garrorix.data.manager.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstagramGalleryFragment_MembersInjector implements
    MembersInjector<InstagramGalleryFragment> {
  @Override
  public void injectMembers(InstagramGalleryFragment instance) {
    // Each call reads both providers again and overwrites the fields.
    injectViewModel(instance, viewModelProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  private final Provider<InstagramGalleryViewModel> viewModelProvider;

  private final Provider<AnalyticsManager> dataManagerProvider;

  public InstagramGalleryFragment_MembersInjector(
      Provider<InstagramGalleryViewModel> viewModelProvider,
      Provider<AnalyticsManager> dataManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static void injectViewModel(
      InstagramGalleryFragment instance,
      InstagramGalleryViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectDataManager(
      InstagramGalleryFragment instance, AnalyticsManager dataManager) {
    instance.dataManager = dataManager;
  }
}

package com.garrorix.garrorix.presentation.photopicker.gallery.device;

import android.content.Context;
import android.os.Bundle;

import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.GalleryManager;
import com.garrorix.garrorix.gallery.PhotoSelectionManager;

import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

/**
 * Creates a new GalleryViewModel on every get(), taking each dependency from its provider at that
 * moment.
 */
public final class GalleryViewModel_Factory implements Provider<GalleryViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<com.garrorix.garrorix.gallery.GalleryViewModel> settingsProvider;

  private final Provider<GalleryManager> mediaRepositoryProvider;

  /**
   * Supplies the constructor's permissions argument.
   */
  private final Provider<RxPermissions> permissionsProvider;

  private final Provider<PhotoSelectionManager> dataProvider;

  private final Provider<AnalyticsManager> managerProvider;

  private final Provider<Bundle> bundleProvider;

  public GalleryViewModel_Factory(Provider<Context> contextProvider,
      Provider<com.garrorix.garrorix.gallery.GalleryViewModel> settingsProvider,
      Provider<GalleryManager> mediaRepositoryProvider,
      Provider<RxPermissions> permissionsProvider,
      Provider<PhotoSelectionManager> dataProvider, Provider<AnalyticsManager> managerProvider,
      Provider<Bundle> bundleProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.permissionsProvider = permissionsProvider;
    this.dataProvider = dataProvider;
    this.managerProvider = managerProvider;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public GalleryViewModel get() {
    // Argument order must match the GalleryViewModel constructor. Settings, repository and
    // permissions sit between context and dataProvider.
    return newInstance(contextProvider.get(), settingsProvider.get(), mediaRepositoryProvider.get(), permissionsProvider.get(), dataProvider.get(), managerProvider.get(), bundleProvider.get());
  }

  /**
   * Static creation of the factory from the same seven providers as the constructor.
   */
  public static GalleryViewModel_Factory create(Provider<Context> contextProvider,
      Provider<com.garrorix.garrorix.gallery.GalleryViewModel> settingsProvider,
      Provider<GalleryManager> mediaRepositoryProvider,
      Provider<RxPermissions> permissionsProvider,
      Provider<PhotoSelectionManager> dataProvider, Provider<AnalyticsManager> managerProvider,
      Provider<Bundle> bundleProvider) {
    return new GalleryViewModel_Factory(contextProvider, settingsProvider, mediaRepositoryProvider, permissionsProvider, dataProvider, managerProvider, bundleProvider);
  }

  /**
   * Builds the view model directly from ready dependencies, without going through providers.
   */
  public static GalleryViewModel newInstance(Context context,
      com.garrorix.garrorix.gallery.GalleryViewModel settingsViewModel,
      GalleryManager mediaRepository, RxPermissions permissions,
      PhotoSelectionManager dataProvider, AnalyticsManager manager, Bundle bundle) {
    return new GalleryViewModel(context, settingsViewModel, mediaRepository, permissions, dataProvider, manager, bundle);
  }
}

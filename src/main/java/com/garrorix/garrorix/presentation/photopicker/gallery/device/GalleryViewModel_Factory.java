/*
 * Dagger-style factory for GalleryViewModel that holds one provider per constructor argument. get
 * draws a value from each of the seven providers on every call and passes them to newInstance.
 * newInstance calls the package-private constructor, so this factory must live in the same
 * package. create is a static shortcut that wraps the same seven providers in a new factory.
 */
package com.garrorix.garrorix.presentation.photopicker.gallery.device;

import android.content.Context;
import android.os.Bundle;

import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.GalleryManager;
import com.garrorix.garrorix.gallery.PhotoSelectionManager;

import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

public final class GalleryViewModel_Factory implements Provider<GalleryViewModel> {
  /**
   * No provider value is cached here. Every call to get asks each provider again.
   */
  private final Provider<Context> contextProvider;

  /**
   * Supplies the parent view model from com.garrorix.garrorix.gallery, which has the same simple
   * name as the class being built.
   */
  private final Provider<com.garrorix.garrorix.gallery.GalleryViewModel> galleryViewModelProvider;

  private final Provider<GalleryManager> galleryManagerProvider;

  private final Provider<RxPermissions> permissionsProvider;

  private final Provider<PhotoSelectionManager> photoSelectionManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<Bundle> bundleProvider;

  /**
   * The providers are stored unchanged, without being called, so nothing is resolved until get
   * runs.
   */
  public GalleryViewModel_Factory(Provider<Context> contextProvider,
      Provider<com.garrorix.garrorix.gallery.GalleryViewModel> galleryViewModelProvider,
      Provider<GalleryManager> galleryManagerProvider,
      Provider<RxPermissions> permissionsProvider,
      Provider<PhotoSelectionManager> photoSelectionManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Bundle> bundleProvider) {
    this.contextProvider = contextProvider;
    this.galleryViewModelProvider = galleryViewModelProvider;
    this.galleryManagerProvider = galleryManagerProvider;
    this.permissionsProvider = permissionsProvider;
    this.photoSelectionManagerProvider = photoSelectionManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public GalleryViewModel get() {
    // Argument order must match the GalleryViewModel constructor. The parent, GalleryManager and
    // permissions sit between context and the PhotoSelectionManager.
    return newInstance(contextProvider.get(), galleryViewModelProvider.get(), galleryManagerProvider.get(), permissionsProvider.get(), photoSelectionManagerProvider.get(), analyticsManagerProvider.get(), bundleProvider.get());
  }

  public static GalleryViewModel_Factory create(Provider<Context> contextProvider,
      Provider<com.garrorix.garrorix.gallery.GalleryViewModel> galleryViewModelProvider,
      Provider<GalleryManager> galleryManagerProvider,
      Provider<RxPermissions> permissionsProvider,
      Provider<PhotoSelectionManager> photoSelectionManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Bundle> bundleProvider) {
    // Equivalent to calling the constructor. Generated components can use it without naming the
    // constructor.
    return new GalleryViewModel_Factory(contextProvider, galleryViewModelProvider, galleryManagerProvider, permissionsProvider, photoSelectionManagerProvider, analyticsManagerProvider, bundleProvider);
  }

  /**
   * Builds an instance directly from ready values without any providers. The parameters follow the
   * constructor's order, so code or tests can construct the view model by hand.
   */
  public static GalleryViewModel newInstance(Context context,
      com.garrorix.garrorix.gallery.GalleryViewModel viewModelParent,
      GalleryManager galleryManager, RxPermissions permissions,
      PhotoSelectionManager selectionManager, AnalyticsManager analytics, Bundle bundle) {
    // The constructor passes context, parent, selection manager, analytics and bundle to
    // PickerViewModel and keeps the gallery manager and permissions for itself.
    return new GalleryViewModel(context, viewModelParent, galleryManager, permissions, selectionManager, analytics, bundle);
  }
}

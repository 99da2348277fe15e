/*
 * Builds GalleryViewModel instances for dependency injection. It stores one Provider for each
 * constructor dependency and resolves none of them until get() is called. Each get() resolves
 * every provider again and passes the results to newInstance, so the view model it returns depends
 * on what each provider gives at that moment. create and the constructor do the same thing.
 * newInstance skips providers and calls the constructor directly.
 */
package com.garrorix.garrorix.gallery.screen;

import android.content.Context;
import android.os.Bundle;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.GalleryManager;
import com.garrorix.garrorix.gallery.PhotoSelectionManager;
import com.garrorix.garrorix.navigation.Navigator;

import javax.inject.Provider;

public final class GalleryViewModelFactory implements Provider<GalleryViewModel> {
  /**
   * Providers are kept unresolved, so building the factory fetches no dependencies.
   */
  private final Provider<Context> contextProvider;

  private final Provider<RxPermissions> permissionsProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PhotoSelectionManager> photoSelectionManagerProvider;

  private final Provider<GalleryManager> galleryManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<Bundle> bundleProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public GalleryViewModelFactory(Provider<Context> contextProvider,
      Provider<RxPermissions> permissionsProvider, Provider<Navigator> navigatorProvider,
      Provider<PhotoSelectionManager> photoSelectionManagerProvider,
      Provider<GalleryManager> galleryManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Bundle> bundleProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.permissionsProvider = permissionsProvider;
    this.navigatorProvider = navigatorProvider;
    this.photoSelectionManagerProvider = photoSelectionManagerProvider;
    this.galleryManagerProvider = galleryManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.bundleProvider = bundleProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public GalleryViewModel get() {
    // The arguments must follow the constructor's order, with the GalleryManager passed in the
    // slot named cameraManager.
    return newInstance(contextProvider.get(), permissionsProvider.get(), navigatorProvider.get(), photoSelectionManagerProvider.get(), galleryManagerProvider.get(), analyticsManagerProvider.get(), bundleProvider.get(), accountRepositoryProvider.get());
  }

  public static GalleryViewModelFactory create(Provider<Context> contextProvider,
      Provider<RxPermissions> permissionsProvider, Provider<Navigator> navigatorProvider,
      Provider<PhotoSelectionManager> photoSelectionManagerProvider,
      Provider<GalleryManager> galleryManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Bundle> bundleProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new GalleryViewModelFactory(contextProvider, permissionsProvider, navigatorProvider, photoSelectionManagerProvider, galleryManagerProvider, analyticsManagerProvider, bundleProvider, accountRepositoryProvider);
  }

  /**
   * Can be called directly with ready dependencies, without going through any provider.
   */
  public static GalleryViewModel newInstance(Context context, RxPermissions permissions,
      Navigator navigator, PhotoSelectionManager selectionManager, GalleryManager cameraManager,
      AnalyticsManager analyticsManager, Bundle bundle, AccountRepository accountRepository) {
    return new GalleryViewModel(context, permissions, navigator, selectionManager, cameraManager, analyticsManager, bundle, accountRepository);
  }
}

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

/**
 * Creates a new GalleryViewModel on each get(), resolving every provider at that moment.
 */
public final class GalleryViewModelFactory implements Provider<GalleryViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<RxPermissions> permissionsProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PhotoSelectionManager> stateProvider;

  private final Provider<GalleryManager> cameraManagerProvider;

  private final Provider<AnalyticsManager> repositoryProvider;

  private final Provider<Bundle> bundleProvider;

  /**
   * Supplies the AccountRepository argument, which is the last constructor parameter.
   */
  private final Provider<AccountRepository> selectionProvider;

  public GalleryViewModelFactory(Provider<Context> contextProvider,
      Provider<RxPermissions> permissionsProvider, Provider<Navigator> navigatorProvider,
      Provider<PhotoSelectionManager> stateProvider,
      Provider<GalleryManager> cameraManagerProvider,
      Provider<AnalyticsManager> repositoryProvider, Provider<Bundle> bundleProvider,
      Provider<AccountRepository> selectionProvider) {
    this.contextProvider = contextProvider;
    this.permissionsProvider = permissionsProvider;
    this.navigatorProvider = navigatorProvider;
    this.stateProvider = stateProvider;
    this.cameraManagerProvider = cameraManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.bundleProvider = bundleProvider;
    this.selectionProvider = selectionProvider;
  }

  @Override
  public GalleryViewModel get() {
    // Dependencies are matched by position, so this order must follow the GalleryViewModel
    // constructor parameters.
    return newInstance(contextProvider.get(), permissionsProvider.get(), navigatorProvider.get(), stateProvider.get(), cameraManagerProvider.get(), repositoryProvider.get(), bundleProvider.get(), selectionProvider.get());
  }

  /**
   * Only stores the providers. Nothing is resolved until get() is called.
   */
  public static GalleryViewModelFactory create(Provider<Context> contextProvider,
      Provider<RxPermissions> permissionsProvider, Provider<Navigator> navigatorProvider,
      Provider<PhotoSelectionManager> stateProvider,
      Provider<GalleryManager> cameraManagerProvider,
      Provider<AnalyticsManager> repositoryProvider, Provider<Bundle> bundleProvider,
      Provider<AccountRepository> selectionProvider) {
    return new GalleryViewModelFactory(contextProvider, permissionsProvider, navigatorProvider, stateProvider, cameraManagerProvider, repositoryProvider, bundleProvider, selectionProvider);
  }

  /**
   * Builds the view model from ready instances. The argument order must match the constructor.
   */
  public static GalleryViewModel newInstance(Context context, RxPermissions permissions,
      Navigator navigator, PhotoSelectionManager state, GalleryManager cameraManager,
      AnalyticsManager repository, Bundle bundle, AccountRepository selection) {
    return new GalleryViewModel(context, permissions, navigator, state, cameraManager, repository, bundle, selection);
  }
}

/*
 * Supplies EditProfileViewModel instances for dependency injection by passing six dependencies to
 * PresenterModule.provideEditProfileViewModel. The providers are stored unresolved and queried
 * only when get() runs. The static proxy method makes the module call and rejects a null result.
 * create is a static alias for the constructor with the same argument order.
 */
package com.garrorix.garrorix.di.providers;

import android.content.Context;

import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.GalleryManager;
import com.garrorix.garrorix.main.EditProfileViewModel;
import com.garrorix.garrorix.navigation.Navigator;

import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

/**
 * Returns an EditProfileViewModel built by PresenterModule.provideEditProfileViewModel. Every get() pulls all six dependencies fresh from their providers and calls the
 * module again.
 */
public final class EditProfileViewModelFactory implements Provider {
  private final PresenterModule module;

  /**
   * These are held as providers rather than values, so building the factory creates no Context,
   * repository or navigator; get() produces them on demand.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<GalleryManager> galleryManagerProvider;

  private final Provider<RxPermissions> permissionsRequesterProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public EditProfileViewModelFactory(PresenterModule module, Provider<Context> contextProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<GalleryManager> galleryManagerProvider,
      Provider<RxPermissions> permissionsRequesterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.galleryManagerProvider = galleryManagerProvider;
    this.permissionsRequesterProvider = permissionsRequesterProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Arguments are evaluated left to right, so if one provider throws, the providers after it are
   * not called and no view model is built.
   */
  @Override
  public EditProfileViewModel get() {
    // The order must stay context, account repository, gallery manager, RxPermissions, navigator, analytics
    // manager to match provideEditProfileViewModel. The types all differ, so a swap fails to compile
    // rather than wiring the wrong value.
    return proxyProvideEditProfileViewModel(
        module,
        contextProvider.get(),
        accountRepositoryProvider.get(),
        galleryManagerProvider.get(),
        permissionsRequesterProvider.get(),
        navigatorProvider.get(),
        analyticsManagerProvider.get());
  }

  /**
   * Builds the factory with no checks on its arguments. A null module or provider fails only
   * later, when get() dereferences it.
   */
  public static EditProfileViewModelFactory create(PresenterModule module,
      Provider<Context> contextProvider, Provider<AccountRepository> accountRepositoryProvider,
      Provider<GalleryManager> galleryManagerProvider,
      Provider<RxPermissions> permissionsRequesterProvider,
      Provider<Navigator> navigatorProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    return new EditProfileViewModelFactory(
        module,
        contextProvider,
        accountRepositoryProvider,
        galleryManagerProvider,
        permissionsRequesterProvider,
        navigatorProvider,
        analyticsManagerProvider);
  }

  /**
   * Proxies {@link PresenterModule#provideEditProfileViewModel(Context, AccountRepository, GalleryManager, RxPermissions, Navigator, AnalyticsManager)}.
   */
  public static EditProfileViewModel proxyProvideEditProfileViewModel(PresenterModule instance,
      Context context, AccountRepository accountRepository, GalleryManager galleryManager,
      RxPermissions permissionsRequester, Navigator navigator,
      AnalyticsManager analyticsManager) {
    // checkNotNullFromProvides throws a NullPointerException when provideEditProfileViewModel
    // returns null, so get() never hands null to its caller.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.provideEditProfileViewModel(
            context,
            accountRepository,
            galleryManager,
            permissionsRequester,
            navigator,
            analyticsManager));
  }
}

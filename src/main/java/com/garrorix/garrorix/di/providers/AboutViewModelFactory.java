/*
 * Supplies AboutViewModel objects by taking four dependencies from their providers and passing
 * them to PresenterModule.provideAboutViewModel. The constructor or create only stores the module
 * and one provider per argument, so nothing is resolved until get() runs. get() reads the
 * providers and hands the values to the static proxy, which also accepts arguments that are
 * already resolved and rejects a null module result.
 */
package com.garrorix.garrorix.di.providers;

import android.content.Context;

import com.garrorix.garrorix.about.AboutViewModel;
import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.navigation.Navigator;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for AboutViewModel through PresenterModule.provideAboutViewModel.
 */
public final class AboutViewModelFactory implements Provider {
  /**
   * Shared by every get() call; it must be non-null because the proxy calls provideAboutViewModel
   * on it directly.
   */
  private final PresenterModule presenterModule;

  /**
   * The provider fields are read only inside get(), so building the factory costs nothing and
   * resolves no dependency.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public AboutViewModelFactory(
      PresenterModule presenterModule,
      Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.presenterModule = presenterModule;
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  /**
   * Same as the constructor and just as unchecked: a null provider only shows up as a
   * NullPointerException when get() calls it.
   */
  public static AboutViewModelFactory create(
      PresenterModule presenterModule,
      Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new AboutViewModelFactory(
        presenterModule, contextProvider, navigatorProvider, analyticsManagerProvider, accountRepositoryProvider);
  }

  /**
   * A null return from the module throws NullPointerException here.
   */
  public static AboutViewModel proxyProvideAboutViewModel(
      PresenterModule instance,
      Context context,
      Navigator navigator,
      AnalyticsManager analyticsManager,
      AccountRepository userRepository) {
    return Preconditions.checkNotNull(
        instance.provideAboutViewModel(context, navigator, analyticsManager, userRepository));
  }

  @Override
  public AboutViewModel get() {
    // The arguments go in as Context, Navigator, AnalyticsManager and AccountRepository, the order
    // provideAboutViewModel declares. Each is resolved anew on every call.
    return proxyProvideAboutViewModel(
        presenterModule,
        contextProvider.get(),
        navigatorProvider.get(),
        analyticsManagerProvider.get(),
        accountRepositoryProvider.get());
  }
}

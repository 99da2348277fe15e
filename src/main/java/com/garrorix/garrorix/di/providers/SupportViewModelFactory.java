/*
 * Adapts PresenterModule.provideSupportViewModel to the Provider interface. The constructor keeps
 * the module and three providers. get() resolves the account repository, analytics manager and
 * navigator and hands them to proxyProvideSupportViewModel, which calls the module and rejects a
 * null return. Unlike the sign-in and sign-up factories, it takes no Context or Bundle.
 */
package com.garrorix.garrorix.di.providers;

import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.support.SupportViewModel;

import javax.inject.Provider;

/**
 * Returns a SupportViewModel built by PresenterModule.provideSupportViewModel. Each get() makes a new call into the module.
 */
public final class SupportViewModelFactory implements Provider {
  private final PresenterModule module;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * The parameter order here must match create. The three types differ, so a swap is caught at
   * compile time.
   */
  public SupportViewModelFactory(PresenterModule module,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Navigator> navigatorProvider) {
    this.module = module;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public SupportViewModel get() {
    // Dependencies go in the module's parameter order: account repository, analytics manager,
    // navigator. Each is taken from its own provider on every call.
    return proxyProvideSupportViewModel(
        module,
        accountRepositoryProvider.get(),
        analyticsManagerProvider.get(),
        navigatorProvider.get());
  }

  /**
   * Static equivalent of new SupportViewModelFactory, with the same argument order.
   */
  public static SupportViewModelFactory create(PresenterModule module,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Navigator> navigatorProvider) {
    return new SupportViewModelFactory(
        module, accountRepositoryProvider, analyticsManagerProvider, navigatorProvider);
  }

  /**
   * Proxies {@link PresenterModule#provideSupportViewModel(AccountRepository, AnalyticsManager, Navigator)}.
   */
  public static SupportViewModel proxyProvideSupportViewModel(PresenterModule instance,
      AccountRepository accountRepository, AnalyticsManager analyticsManager,
      Navigator navigator) {
    // checkNotNullFromProvides throws NullPointerException if the module yields null, so get()
    // returns a non-null view model or fails.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.provideSupportViewModel(accountRepository, analyticsManager, navigator));
  }
}

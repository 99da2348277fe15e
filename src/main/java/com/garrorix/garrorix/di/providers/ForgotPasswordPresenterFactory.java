/*
 * Adapts PresenterModule.provideForgotPasswordPresenter to a Provider. The constructor and
 * create() store the module and three dependency providers without calling them. get() resolves
 * the context, account repository and analytics manager. The static proxy method passes them to
 * the module and rejects a null result with a NullPointerException.
 */
package com.garrorix.garrorix.di.providers;

import android.content.Context;

import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.auth.ForgotPasswordPresenter;
import com.garrorix.garrorix.data.manager.AnalyticsManager;

import javax.inject.Provider;

/**
 * Returns a ForgotPasswordPresenter from PresenterModule.provideForgotPasswordPresenter. Each get() pulls the context, account repository and analytics manager from
 * their providers again.
 */
public final class ForgotPasswordPresenterFactory implements Provider {
  /**
   * The single module instance used by every get().
   */
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Stores references only, so no dependency is created until get() runs.
   */
  public ForgotPasswordPresenterFactory(PresenterModule module, Provider<Context> contextProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ForgotPasswordPresenter get() {
    // The order follows provideForgotPasswordPresenter: context, account repository, analytics manager.
    return proxyProvideForgotPasswordPresenter(
        module,
        contextProvider.get(),
        accountRepositoryProvider.get(),
        analyticsManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same argument order.
   */
  public static ForgotPasswordPresenterFactory create(PresenterModule module,
      Provider<Context> contextProvider, Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ForgotPasswordPresenterFactory(
        module, contextProvider, accountRepositoryProvider, analyticsManagerProvider);
  }

  /**
   * Proxies {@link PresenterModule#provideForgotPasswordPresenter(Context, AccountRepository, AnalyticsManager)}.
   */
  public static ForgotPasswordPresenter proxyProvideForgotPasswordPresenter(PresenterModule instance, Context context,
      AccountRepository accountRepository, AnalyticsManager analyticsManager) {
    // The module decides whether the presenter is new or shared, since this class adds no caching.
    // A null from the module fails here instead of reaching the caller.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.provideForgotPasswordPresenter(context, accountRepository, analyticsManager));
  }
}

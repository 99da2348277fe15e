package com.garrorix.garrorix.di.providers;

import android.content.Context;

import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.auth.ForgotPasswordPresenter;
import com.garrorix.garrorix.data.manager.AnalyticsManager;

import javax.inject.Provider;

/**
 * Returns a ForgotPasswordPresenter from PresenterModule.provideForgotPasswordPresenter, so go by the return
 * type, not the names. Each get() pulls the context, account repository and analytics manager from
 * their providers again.
 */
public final class RouterFactory2 implements Provider {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public RouterFactory2(PresenterModule module, Provider<Context> contextProvider,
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
    return proxyProvideRouter(
        module,
        contextProvider.get(),
        accountRepositoryProvider.get(),
        analyticsManagerProvider.get());
  }

  public static RouterFactory2 create(PresenterModule module,
      Provider<Context> contextProvider, Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new RouterFactory2(
        module, contextProvider, accountRepositoryProvider, analyticsManagerProvider);
  }

  /**
   * Proxies {@link PresenterModule#provideForgotPasswordPresenter(Context, AccountRepository, AnalyticsManager)}.
   */
  public static ForgotPasswordPresenter proxyProvideRouter(PresenterModule instance, Context context,
      AccountRepository accountRepository, AnalyticsManager analyticsManager) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.provideForgotPasswordPresenter(context, accountRepository, analyticsManager));
  }
}

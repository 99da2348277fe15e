package com.garrorix.garrorix.di.providers;

import android.content.Context;

import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.CartManager;
import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.main.AccountViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds an AccountViewModel by calling PresenterModule.provideAccountViewModel.
 */
public final class AccountViewModelFactory implements Provider<AccountViewModel> {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AccountRepository> authServiceProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<CartManager> preferenceProvider;

  public AccountViewModelFactory(PresenterModule module,
      Provider<Context> contextProvider, Provider<AccountRepository> authServiceProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<CartManager> preferenceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authServiceProvider = authServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public AccountViewModel get() {
    // All four providers are read on every get(). Each call therefore hands the module method
    // whatever those providers currently return.
    return provideAccountViewModel(module, contextProvider.get(), authServiceProvider.get(), analyticsProvider.get(), preferenceProvider.get());
  }

  public static AccountViewModelFactory create(PresenterModule module,
      Provider<Context> contextProvider, Provider<AccountRepository> authServiceProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<CartManager> preferenceProvider) {
    return new AccountViewModelFactory(module, contextProvider, authServiceProvider, analyticsProvider, preferenceProvider);
  }

  public static AccountViewModel provideAccountViewModel(PresenterModule instance,
      Context context, AccountRepository authService, AnalyticsManager analytics,
      CartManager preference) {
    // Rejects a null result from the module with an exception, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountViewModel(context, authService, analytics, preference));
  }
}

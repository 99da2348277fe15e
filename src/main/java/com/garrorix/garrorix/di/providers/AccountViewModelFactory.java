/*
 * Creates AccountViewModel objects from a Context, an AccountRepository, an AnalyticsManager and a
 * CartManager by delegating to PresenterModule.provideAccountViewModel. The constructor or create
 * stores the module and the four providers, and get() resolves them and passes the values to the
 * static provideAccountViewModel. That method refuses a null result. This class implements
 * Provider<AccountViewModel> rather than the raw Provider, so get() gives callers a typed value
 * without a cast.
 */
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
  /**
   * Shared by every get(); it must be non-null because the static method calls into it directly.
   */
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<CartManager> cartManagerProvider;

  /**
   * The parameter order (module, context, repository, analytics, cart) is the same as in create,
   * get() and provideAccountViewModel, so all four must change together.
   */
  public AccountViewModelFactory(PresenterModule module,
      Provider<Context> contextProvider, Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<CartManager> cartManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
  }

  @Override
  public AccountViewModel get() {
    // All four providers are read on every get(). Each call therefore hands the module method
    // whatever those providers currently return.
    return provideAccountViewModel(module, contextProvider.get(), accountRepositoryProvider.get(), analyticsManagerProvider.get(), cartManagerProvider.get());
  }

  /**
   * Equivalent to the constructor and just as unchecked; a null provider fails only when get()
   * calls it.
   */
  public static AccountViewModelFactory create(PresenterModule module,
      Provider<Context> contextProvider, Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<CartManager> cartManagerProvider) {
    return new AccountViewModelFactory(module, contextProvider, accountRepositoryProvider, analyticsManagerProvider, cartManagerProvider);
  }

  public static AccountViewModel provideAccountViewModel(PresenterModule instance,
      Context context, AccountRepository accountRepository, AnalyticsManager analyticsManager,
      CartManager cartManager) {
    // Rejects a null result from the module with an exception, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountViewModel(context, accountRepository, analyticsManager, cartManager));
  }
}

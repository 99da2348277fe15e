/*
 * Adapts PresenterModule.providePolicyViewModel to the Provider interface so an injector can ask
 * for a PolicyViewModel. The constructor and create store the module and four dependency
 * providers. get() pulls one value from each provider and hands them to the static proxy, which
 * calls the module and rejects a null result. A caller that already holds the four values can call
 * the static proxy directly and skip the providers.
 */
package com.garrorix.garrorix.di.providers;

import android.content.Context;
import android.os.Bundle;

import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.privacy.PolicyViewModel;

import javax.inject.Provider;

/**
 * Builds a PolicyViewModel through PresenterModule.providePolicyViewModel on every get(). Nothing is
 * cached here, so each call passes freshly provided dependencies to the module.
 */
public final class PolicyViewModelFactory implements Provider {
  /**
   * Module whose providePolicyViewModel does the construction; the same module reference is used
   * for every get().
   */
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Supplies the screen's argument Bundle, read again on each get(), so each view model is built
   * from whatever this provider returns at that moment.
   */
  private final Provider<Bundle> bundleProvider;

  public PolicyViewModelFactory(PresenterModule module, Provider<Context> contextProvider,
      Provider<AccountRepository> accountRepositoryProvider, Provider<Navigator> navigatorProvider,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public PolicyViewModel get() {
    // Arguments follow providePolicyViewModel's order: context, repository, navigator, bundle.
    return proxyProvidePolicyViewModel(
        module,
        contextProvider.get(),
        accountRepositoryProvider.get(),
        navigatorProvider.get(),
        bundleProvider.get());
  }

  public static PolicyViewModelFactory create(PresenterModule module,
      Provider<Context> contextProvider, Provider<AccountRepository> accountRepositoryProvider,
      Provider<Navigator> navigatorProvider, Provider<Bundle> bundleProvider) {
    return new PolicyViewModelFactory(
        module, contextProvider, accountRepositoryProvider, navigatorProvider, bundleProvider);
  }

  /**
   * Proxies {@link PresenterModule#providePolicyViewModel(Context, AccountRepository, Navigator, Bundle)}.
   */
  public static PolicyViewModel proxyProvidePolicyViewModel(PresenterModule instance, Context context,
      AccountRepository accountRepository, Navigator navigator, Bundle bundle) {
    // Dagger's checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // callers of get() never receive null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.providePolicyViewModel(context, accountRepository, navigator, bundle));
  }
}

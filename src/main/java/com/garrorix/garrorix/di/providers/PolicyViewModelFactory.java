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
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  /**
   * Despite its name, this supplies the AccountRepository. settingsProvider likewise supplies the
   * Navigator.
   */
  private final Provider<AccountRepository> configProvider;

  private final Provider<Navigator> settingsProvider;

  private final Provider<Bundle> bundleProvider;

  public PolicyViewModelFactory(PresenterModule module, Provider<Context> contextProvider,
      Provider<AccountRepository> configProvider, Provider<Navigator> settingsProvider,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.settingsProvider = settingsProvider;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public PolicyViewModel get() {
    // Arguments follow providePolicyViewModel's order: context, repository, navigator, bundle.
    return proxyProvidePolicyViewModel(
        module,
        contextProvider.get(),
        configProvider.get(),
        settingsProvider.get(),
        bundleProvider.get());
  }

  public static PolicyViewModelFactory create(PresenterModule module,
      Provider<Context> contextProvider, Provider<AccountRepository> configProvider,
      Provider<Navigator> settingsProvider, Provider<Bundle> bundleProvider) {
    return new PolicyViewModelFactory(
        module, contextProvider, configProvider, settingsProvider, bundleProvider);
  }

  /**
   * Proxies {@link PresenterModule#providePolicyViewModel(Context, AccountRepository, Navigator, Bundle)}.
   */
  public static PolicyViewModel proxyProvidePolicyViewModel(PresenterModule instance, Context context,
      AccountRepository config, Navigator settings, Bundle initialState) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.providePolicyViewModel(context, config, settings, initialState));
  }
}

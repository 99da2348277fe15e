/*
 * Adapts PresenterModule.provideForgotPasswordViewModel to a Provider. It holds the module plus
 * providers for Context, AnalyticsManager and Bundle. get() resolves the three values and forwards
 * them through proxyProvideForgotPasswordViewModel; create() and the constructor only store
 * references.
 */
package com.garrorix.garrorix.di.providers;

import android.content.Context;
import android.os.Bundle;

import com.garrorix.garrorix.auth.ForgotPasswordViewModel;
import com.garrorix.garrorix.data.manager.AnalyticsManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for ForgotPasswordViewModel through PresenterModule.provideForgotPasswordViewModel.
 */
public final class ForgotPasswordViewModelFactory implements Provider {
  /**
   * Reused by every get(); the class keeps no other state.
   */
  private final PresenterModule presenterModule;

  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * The Bundle comes from its own provider on each get(), so its contents depend entirely on the
   * component's binding.
   */
  private final Provider<Bundle> bundleProvider;

  public ForgotPasswordViewModelFactory(
      PresenterModule presenterModule,
      Provider<Context> contextProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Bundle> bundleProvider) {
    this.presenterModule = presenterModule;
    this.contextProvider = contextProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.bundleProvider = bundleProvider;
  }

  /**
   * Static counterpart of the constructor.
   */
  public static ForgotPasswordViewModelFactory create(
      PresenterModule presenterModule,
      Provider<Context> contextProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Bundle> bundleProvider) {
    return new ForgotPasswordViewModelFactory(presenterModule, contextProvider, analyticsManagerProvider, bundleProvider);
  }

  /**
   * Turns a null result from the module into a NullPointerException.
   */
  public static ForgotPasswordViewModel proxyProvideForgotPasswordViewModel(
      PresenterModule instance,
      Context context,
      AnalyticsManager analyticsManager,
      Bundle bundle) {
    // Uses plain Preconditions.checkNotNull, so a null result throws a NullPointerException whose
    // message does not name the provides method.
    return Preconditions.checkNotNull(
        instance.provideForgotPasswordViewModel(context, analyticsManager, bundle));
  }

  @Override
  public ForgotPasswordViewModel get() {
    // Resolves the Context, AnalyticsManager and Bundle afresh on each call, in the order
    // provideForgotPasswordViewModel declares.
    return proxyProvideForgotPasswordViewModel(
        presenterModule, contextProvider.get(), analyticsManagerProvider.get(), bundleProvider.get());
  }
}

/*
 * Adapts PresenterModule.provideSignUpViewModel into a Provider of SignUpViewModel. Construction
 * stores the module and six providers. Every get() reads each provider once, in parameter order,
 * and passes the values to the static provideSignUpViewModel, which forwards them to the module. A
 * null from the module triggers a NullPointerException in checkNotNullFromProvides, so injection
 * never receives null. Nothing is cached, so each get() is a separate module call.
 */
package com.garrorix.garrorix.di.providers;

import android.content.Context;
import android.os.Bundle;

import com.garrorix.garrorix.data.facebook.FacebookLoginHelper;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.country.LocaleManager;
import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.auth.SignUpViewModel;

import javax.inject.Provider;

/**
 * Produces the SignUpViewModel through the module's provideSignUpViewModel. Unlike
 * SignInViewModelFactory, it takes no CatalogRepository.
 */
public final class SignUpViewModelFactory implements Provider {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<FacebookLoginHelper> facebookLoginHelperProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  /**
   * Supplies the screen's argument Bundle, read at each get() rather than at construction, so the
   * view model gets whatever Bundle the provider holds when it is built.
   */
  private final Provider<Bundle> argumentsProvider;

  public SignUpViewModelFactory(PresenterModule module, Provider<Context> contextProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<FacebookLoginHelper> facebookLoginHelperProvider, Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<LocaleManager> localeManagerProvider, Provider<Bundle> argumentsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.facebookLoginHelperProvider = facebookLoginHelperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.argumentsProvider = argumentsProvider;
  }

  /**
   * Every provider is asked again on each call; whether that yields new or shared dependency
   * instances depends on the providers themselves.
   */
  @Override
  public SignUpViewModel get() {
    return provideSignUpViewModel(module, contextProvider.get(), accountRepositoryProvider.get(), facebookLoginHelperProvider.get(), analyticsManagerProvider.get(), localeManagerProvider.get(), argumentsProvider.get());
  }

  /**
   * Static counterpart of the constructor, with identical parameters and order.
   */
  public static SignUpViewModelFactory create(PresenterModule module,
      Provider<Context> contextProvider, Provider<AccountRepository> accountRepositoryProvider,
      Provider<FacebookLoginHelper> facebookLoginHelperProvider, Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<LocaleManager> localeManagerProvider, Provider<Bundle> argumentsProvider) {
    return new SignUpViewModelFactory(module, contextProvider, accountRepositoryProvider, facebookLoginHelperProvider, analyticsManagerProvider, localeManagerProvider, argumentsProvider);
  }

  /**
   * Arguments go in positional order, and every type differs, so reordering them breaks
   * compilation instead of silently miswiring.
   */
  public static SignUpViewModel provideSignUpViewModel(PresenterModule instance, Context context,
      AccountRepository accountRepository, FacebookLoginHelper facebookLoginHelper, AnalyticsManager analyticsManager,
      LocaleManager localeManager, Bundle arguments) {
    // Throws NullPointerException when the module returns null instead of a view model.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSignUpViewModel(context, accountRepository, facebookLoginHelper, analyticsManager, localeManager, arguments));
  }
}

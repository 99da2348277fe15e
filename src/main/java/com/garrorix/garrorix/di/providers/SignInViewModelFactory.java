/*
 * Adapts PresenterModule.provideSignInViewModel into a Provider of SignInViewModel. The module and
 * seven providers are stored once at construction. Each get() resolves all seven from left to
 * right and passes them through the static provideSignInViewModel, which forwards them to the
 * module and turns a null result into a NullPointerException. No instance is kept between calls,
 * so every get() yields whatever the module builds for that set of values.
 */
package com.garrorix.garrorix.di.providers;

import android.content.Context;
import android.os.Bundle;

import com.garrorix.garrorix.data.facebook.FacebookLoginHelper;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.country.LocaleManager;
import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.auth.SignInViewModel;

import javax.inject.Provider;

/**
 * Produces the SignInViewModel through the module's provideSignInViewModel. It needs a
 * CatalogRepository, which SignUpViewModelFactory does not.
 */
public final class SignInViewModelFactory implements Provider {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<FacebookLoginHelper> facebookLoginHelperProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<Bundle> argumentsProvider;

  /**
   * The parameter order matches create and provideSignInViewModel. Every dependency has a distinct
   * type, so a mismatched order fails to compile rather than wiring the wrong value.
   */
  public SignInViewModelFactory(PresenterModule module, Provider<Context> contextProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<FacebookLoginHelper> facebookLoginHelperProvider, Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<LocaleManager> localeManagerProvider, Provider<Bundle> argumentsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.facebookLoginHelperProvider = facebookLoginHelperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.argumentsProvider = argumentsProvider;
  }

  @Override
  public SignInViewModel get() {
    // The screen Bundle is fetched together with the other seven dependencies on every call, so
    // the view model sees whatever the Bundle provider returns at that moment.
    return provideSignInViewModel(module, contextProvider.get(), accountRepositoryProvider.get(), facebookLoginHelperProvider.get(), analyticsManagerProvider.get(), catalogRepositoryProvider.get(), localeManagerProvider.get(), argumentsProvider.get());
  }

  /**
   * Static equivalent of the constructor, letting a component build the factory from its providers
   * in one call.
   */
  public static SignInViewModelFactory create(PresenterModule module,
      Provider<Context> contextProvider, Provider<AccountRepository> accountRepositoryProvider,
      Provider<FacebookLoginHelper> facebookLoginHelperProvider, Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<LocaleManager> localeManagerProvider, Provider<Bundle> argumentsProvider) {
    return new SignInViewModelFactory(module, contextProvider, accountRepositoryProvider, facebookLoginHelperProvider, analyticsManagerProvider, catalogRepositoryProvider, localeManagerProvider, argumentsProvider);
  }

  /**
   * Usable without a factory instance when a caller already holds the seven values; the arguments
   * go to the module unchanged and in the same order.
   */
  public static SignInViewModel provideSignInViewModel(PresenterModule instance, Context context,
      AccountRepository accountRepository, FacebookLoginHelper facebookLoginHelper, AnalyticsManager analyticsManager,
      CatalogRepository catalogRepository, LocaleManager localeManager,
      Bundle arguments) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException
    // here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSignInViewModel(context, accountRepository, facebookLoginHelper, analyticsManager, catalogRepository, localeManager, arguments));
  }
}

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

  private final Provider<AccountRepository> settingsProvider;

  private final Provider<FacebookLoginHelper> facebookProvider;

  private final Provider<AnalyticsManager> storeProvider;

  private final Provider<CatalogRepository> sessionProvider;

  private final Provider<LocaleManager> tokenProvider;

  private final Provider<Bundle> argumentsProvider;

  /**
   * Field names do not follow types: sessionProvider is a CatalogRepository here but a
   * LocaleManager in SignUpViewModelFactory. Go by the generic type when wiring.
   */
  public SignInViewModelFactory(PresenterModule module, Provider<Context> contextProvider,
      Provider<AccountRepository> settingsProvider,
      Provider<FacebookLoginHelper> facebookProvider, Provider<AnalyticsManager> storeProvider,
      Provider<CatalogRepository> sessionProvider,
      Provider<LocaleManager> tokenProvider, Provider<Bundle> argumentsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.facebookProvider = facebookProvider;
    this.storeProvider = storeProvider;
    this.sessionProvider = sessionProvider;
    this.tokenProvider = tokenProvider;
    this.argumentsProvider = argumentsProvider;
  }

  @Override
  public SignInViewModel get() {
    // The screen Bundle is fetched together with the other seven dependencies on every call, so
    // the view model sees whatever the Bundle provider returns at that moment.
    return provideSignInViewModel(module, contextProvider.get(), settingsProvider.get(), facebookProvider.get(), storeProvider.get(), sessionProvider.get(), tokenProvider.get(), argumentsProvider.get());
  }

  public static SignInViewModelFactory create(PresenterModule module,
      Provider<Context> contextProvider, Provider<AccountRepository> settingsProvider,
      Provider<FacebookLoginHelper> facebookProvider, Provider<AnalyticsManager> storeProvider,
      Provider<CatalogRepository> sessionProvider,
      Provider<LocaleManager> tokenProvider, Provider<Bundle> argumentsProvider) {
    return new SignInViewModelFactory(module, contextProvider, settingsProvider, facebookProvider, storeProvider, sessionProvider, tokenProvider, argumentsProvider);
  }

  public static SignInViewModel provideSignInViewModel(PresenterModule instance, Context context,
      AccountRepository settings, FacebookLoginHelper facebook, AnalyticsManager store,
      CatalogRepository session, LocaleManager token,
      Bundle arguments) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSignInViewModel(context, settings, facebook, store, session, token, arguments));
  }
}

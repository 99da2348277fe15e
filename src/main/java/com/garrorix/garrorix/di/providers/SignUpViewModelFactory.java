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

  private final Provider<AccountRepository> settingsProvider;

  private final Provider<FacebookLoginHelper> facebookProvider;

  private final Provider<AnalyticsManager> storeProvider;

  /**
   * This LocaleManager provider is named sessionProvider. The same name holds a CatalogRepository
   * in SignInViewModelFactory.
   */
  private final Provider<LocaleManager> sessionProvider;

  private final Provider<Bundle> argumentsProvider;

  public SignUpViewModelFactory(PresenterModule module, Provider<Context> contextProvider,
      Provider<AccountRepository> settingsProvider,
      Provider<FacebookLoginHelper> facebookProvider, Provider<AnalyticsManager> storeProvider,
      Provider<LocaleManager> sessionProvider, Provider<Bundle> argumentsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.facebookProvider = facebookProvider;
    this.storeProvider = storeProvider;
    this.sessionProvider = sessionProvider;
    this.argumentsProvider = argumentsProvider;
  }

  @Override
  public SignUpViewModel get() {
    return provideSignUpViewModel(module, contextProvider.get(), settingsProvider.get(), facebookProvider.get(), storeProvider.get(), sessionProvider.get(), argumentsProvider.get());
  }

  public static SignUpViewModelFactory create(PresenterModule module,
      Provider<Context> contextProvider, Provider<AccountRepository> settingsProvider,
      Provider<FacebookLoginHelper> facebookProvider, Provider<AnalyticsManager> storeProvider,
      Provider<LocaleManager> sessionProvider, Provider<Bundle> argumentsProvider) {
    return new SignUpViewModelFactory(module, contextProvider, settingsProvider, facebookProvider, storeProvider, sessionProvider, argumentsProvider);
  }

  /**
   * Arguments go in positional order, and every type differs, so reordering them breaks
   * compilation instead of silently miswiring.
   */
  public static SignUpViewModel provideSignUpViewModel(PresenterModule instance, Context context,
      AccountRepository settings, FacebookLoginHelper facebook, AnalyticsManager store,
      LocaleManager session, Bundle arguments) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSignUpViewModel(context, settings, facebook, store, session, arguments));
  }
}

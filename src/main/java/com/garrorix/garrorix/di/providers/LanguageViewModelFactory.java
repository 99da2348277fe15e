/*
 * Adapts PresenterModule.provideLanguageViewModel to a Provider. The constructor and create() only
 * store the module and four dependency providers. get() resolves them and calls the static proxy,
 * which invokes the module and turns a null result into a NullPointerException, so callers never
 * see null.
 */
package com.garrorix.garrorix.di.providers;

import android.content.Context;

import com.garrorix.garrorix.countryregion.language.LanguageViewModel;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.country.LocaleManager;
import com.garrorix.garrorix.navigation.Navigator;

import javax.inject.Provider;

/**
 * Returns a LanguageViewModel via PresenterModule.provideLanguageViewModel. Each get() resolves the context, navigator, locale manager and analytics manager
 * anew.
 */
public final class LanguageViewModelFactory implements Provider {
  /**
   * Reused for every get(); the factory holds no other state.
   */
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * No provider is called during construction, so a failing dependency surfaces only at get().
   */
  public LanguageViewModelFactory(PresenterModule module, Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider, Provider<LocaleManager> localeManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public LanguageViewModel get() {
    // The order matches provideLanguageViewModel: context, navigator, locale manager, analytics
    // manager. All four types differ, so a reordering fails at compile time.
    return proxyProvideLanguageViewModel(
        module,
        contextProvider.get(),
        navigatorProvider.get(),
        localeManagerProvider.get(),
        analyticsManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same arguments in the same order.
   */
  public static LanguageViewModelFactory create(PresenterModule module,
      Provider<Context> contextProvider, Provider<Navigator> navigatorProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new LanguageViewModelFactory(
        module, contextProvider, navigatorProvider, localeManagerProvider, analyticsManagerProvider);
  }

  /**
   * Proxies {@link PresenterModule#provideLanguageViewModel(Context, Navigator, LocaleManager, AnalyticsManager)}.
   */
  public static LanguageViewModel proxyProvideLanguageViewModel(PresenterModule instance,
      Context context, Navigator navigator, LocaleManager localeManager,
      AnalyticsManager analyticsManager) {
    // checkNotNullFromProvides throws if the module returns null. The class adds no caching, so
    // any sharing of instances is decided by the module or the component.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.provideLanguageViewModel(context, navigator, localeManager, analyticsManager));
  }
}

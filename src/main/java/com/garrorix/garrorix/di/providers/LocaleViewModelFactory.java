package com.garrorix.garrorix.di.providers;

import android.content.Context;

import com.garrorix.garrorix.countryregion.LocaleViewModel;
import com.garrorix.garrorix.data.manager.country.LocaleManager;
import com.garrorix.garrorix.navigation.Navigator;

import javax.inject.Provider;

/**
 * Produces a LocaleViewModel through PresenterModule.provideLocaleViewModel. Each get() makes a new call into the module.
 */
public final class LocaleViewModelFactory implements Provider {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  public LocaleViewModelFactory(PresenterModule module, Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider, Provider<LocaleManager> localeManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  @Override
  public LocaleViewModel get() {
    // Arguments go as context, navigator, locale manager, the order provideLocaleViewModel declares.
    // The types differ, so a swap will not compile.
    return proxyProvideLocaleViewModel(
        module,
        contextProvider.get(),
        navigatorProvider.get(),
        localeManagerProvider.get());
  }

  public static LocaleViewModelFactory create(PresenterModule module,
      Provider<Context> contextProvider, Provider<Navigator> navigatorProvider,
      Provider<LocaleManager> localeManagerProvider) {
    return new LocaleViewModelFactory(module, contextProvider, navigatorProvider, localeManagerProvider);
  }

  /**
   * Proxies {@link PresenterModule#provideLocaleViewModel(Context, Navigator, LocaleManager)}.
   */
  public static LocaleViewModel proxyProvideLocaleViewModel(PresenterModule instance, Context context,
      Navigator navigator, LocaleManager localeManager) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.provideLocaleViewModel(context, navigator, localeManager));
  }
}

package com.garrorix.garrorix.di.providers;

import android.content.Context;

import com.garrorix.garrorix.countryregion.LocaleViewModel;
import com.garrorix.garrorix.data.manager.country.LocaleManager;
import com.garrorix.garrorix.navigation.Navigator;

import javax.inject.Provider;

/**
 * Produces a LocaleViewModel through PresenterModule.provideLocaleViewModel, whatever the class name
 * suggests. Each get() makes a new call into the module.
 */
public final class HelperFactory implements Provider {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  public HelperFactory(PresenterModule module, Provider<Context> contextProvider,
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
    return proxyProvideMediaHandler(
        module,
        contextProvider.get(),
        navigatorProvider.get(),
        localeManagerProvider.get());
  }

  public static HelperFactory create(PresenterModule module,
      Provider<Context> contextProvider, Provider<Navigator> navigatorProvider,
      Provider<LocaleManager> localeManagerProvider) {
    return new HelperFactory(module, contextProvider, navigatorProvider, localeManagerProvider);
  }

  /**
   * Proxies {@link PresenterModule#provideLocaleViewModel(Context, Navigator, LocaleManager)}.
   */
  public static LocaleViewModel proxyProvideMediaHandler(PresenterModule instance, Context context,
      Navigator settingsNavigator, LocaleManager localeManager) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.provideLocaleViewModel(context, settingsNavigator, localeManager));
  }
}

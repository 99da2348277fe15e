package com.garrorix.garrorix.di.providers;

import android.content.Context;

import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.country.LocaleManager;
import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.account.repository.HeroBannerRepository;
import com.garrorix.garrorix.account.repository.ShippingRepositoryImpl;
import com.garrorix.garrorix.countryregion.country.CountryViewModel;

import javax.inject.Provider;

/**
 * Produces a CountryViewModel through the module's provideCountryViewModel. Nothing is cached, so each get() asks the module again.
 */
public final class CountryViewModelFactory implements Provider {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Navigator> appSettingsProvider;

  private final Provider<ShippingRepositoryImpl> storeProvider;

  private final Provider<AccountRepository> sessionStoreProvider;

  private final Provider<LocaleManager> cacheProvider;

  private final Provider<AnalyticsManager> userProvider;

  private final Provider<HeroBannerRepository> preferencesProvider;

  private final Provider<CatalogRepository> gatewayProvider;

  public CountryViewModelFactory(PresenterModule module, Provider<Context> contextProvider,
      Provider<Navigator> appSettingsProvider, Provider<ShippingRepositoryImpl> storeProvider,
      Provider<AccountRepository> sessionStoreProvider, Provider<LocaleManager> cacheProvider,
      Provider<AnalyticsManager> userProvider, Provider<HeroBannerRepository> preferencesProvider,
      Provider<CatalogRepository> gatewayProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.storeProvider = storeProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.cacheProvider = cacheProvider;
    this.userProvider = userProvider;
    this.preferencesProvider = preferencesProvider;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public CountryViewModel get() {
    // All eight providers are resolved on every call, in argument order, before the module runs. A
    // slow or failing dependency therefore fails the whole get().
    return provideCountryViewModel(module, contextProvider.get(), appSettingsProvider.get(), storeProvider.get(), sessionStoreProvider.get(), cacheProvider.get(), userProvider.get(), preferencesProvider.get(), gatewayProvider.get());
  }

  public static CountryViewModelFactory create(PresenterModule module, Provider<Context> contextProvider,
      Provider<Navigator> appSettingsProvider, Provider<ShippingRepositoryImpl> storeProvider,
      Provider<AccountRepository> sessionStoreProvider, Provider<LocaleManager> cacheProvider,
      Provider<AnalyticsManager> userProvider, Provider<HeroBannerRepository> preferencesProvider,
      Provider<CatalogRepository> gatewayProvider) {
    return new CountryViewModelFactory(module, contextProvider, appSettingsProvider, storeProvider, sessionStoreProvider, cacheProvider, userProvider, preferencesProvider, gatewayProvider);
  }

  /**
   * Parameter names differ from the field names (userProvider feeds an AnalyticsManager,
   * cacheProvider a LocaleManager). Arguments match by position, but each type is distinct, so a
   * swapped order fails to compile rather than miswiring.
   */
  public static CountryViewModel provideCountryViewModel(PresenterModule instance, Context context,
      Navigator navigator, ShippingRepositoryImpl store, AccountRepository sessionStore,
      LocaleManager cache, AnalyticsManager user, HeroBannerRepository preferences,
      CatalogRepository gateway) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCountryViewModel(context, navigator, store, sessionStore, cache, user, preferences, gateway));
  }
}

/*
 * Adapts PresenterModule.provideCountryViewModel to a Provider that the component can hold. The
 * constructor stores the module and eight dependency providers. get() resolves each of them and
 * passes the values to the static provideCountryViewModel, which calls the module and rejects a
 * null result. create() is a static alternative to the constructor. Callers that already hold
 * resolved values can call the static provide method and skip the providers.
 */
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
  /**
   * The module whose provideCountryViewModel builds the view model; the same instance is reused
   * for every get().
   */
  private final PresenterModule module;

  /**
   * Which Context this yields is set by the component's binding, not by this class.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * The provider is typed to the concrete ShippingRepositoryImpl, matching the module's parameter
   * type, so the component must supply that class.
   */
  private final Provider<ShippingRepositoryImpl> shippingRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<HeroBannerRepository> heroBannerRepositoryProvider;

  /**
   * This is the last argument of the module call, so get() resolves it after the other seven.
   */
  private final Provider<CatalogRepository> catalogRepositoryProvider;

  /**
   * The constructor only stores references and calls no provider. Dependencies are first resolved
   * when get() runs.
   */
  public CountryViewModelFactory(PresenterModule module, Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider, Provider<ShippingRepositoryImpl> shippingRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider, Provider<LocaleManager> localeManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<HeroBannerRepository> heroBannerRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.shippingRepositoryProvider = shippingRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.heroBannerRepositoryProvider = heroBannerRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
  }

  @Override
  public CountryViewModel get() {
    // All eight providers are resolved on every call, in argument order, before the module runs. A
    // slow or failing dependency therefore fails the whole get().
    return provideCountryViewModel(module, contextProvider.get(), navigatorProvider.get(), shippingRepositoryProvider.get(), accountRepositoryProvider.get(), localeManagerProvider.get(), analyticsManagerProvider.get(), heroBannerRepositoryProvider.get(), catalogRepositoryProvider.get());
  }

  /**
   * Has the same effect as the constructor; component code can use this static entry point
   * instead.
   */
  public static CountryViewModelFactory create(PresenterModule module, Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider, Provider<ShippingRepositoryImpl> shippingRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider, Provider<LocaleManager> localeManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<HeroBannerRepository> heroBannerRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider) {
    return new CountryViewModelFactory(module, contextProvider, navigatorProvider, shippingRepositoryProvider, accountRepositoryProvider, localeManagerProvider, analyticsManagerProvider, heroBannerRepositoryProvider, catalogRepositoryProvider);
  }

  /**
   * Arguments match by position, but each type is distinct, so a swapped order fails to compile
   * rather than miswiring.
   */
  public static CountryViewModel provideCountryViewModel(PresenterModule instance, Context context,
      Navigator navigator, ShippingRepositoryImpl shippingRepository, AccountRepository accountRepository,
      LocaleManager localeManager, AnalyticsManager analyticsManager, HeroBannerRepository heroBannerRepository,
      CatalogRepository catalogRepository) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so get()
    // never returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCountryViewModel(context, navigator, shippingRepository, accountRepository, localeManager, analyticsManager, heroBannerRepository, catalogRepository));
  }
}

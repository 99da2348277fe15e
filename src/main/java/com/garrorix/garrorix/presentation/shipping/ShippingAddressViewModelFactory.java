/*
 * Supplies ShippingAddressViewModel instances through javax.inject: the seven providers are stored
 * at construction, and each get call pulls one value from every provider and passes them to
 * newInstance, which calls the view model constructor directly. Every get therefore builds a new
 * view model.
 */
package com.garrorix.garrorix.presentation.shipping;

import android.content.Context;
import android.os.Bundle;

import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.account.repository.HeroBannerRepository;
import com.garrorix.garrorix.account.repository.ShippingRepositoryImpl;

import javax.inject.Provider;

public final class ShippingAddressViewModelFactory implements Provider<ShippingAddressViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ShippingRepositoryImpl> shippingRepositoryProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<Bundle> argumentsProvider;

  private final Provider<HeroBannerRepository> heroBannerRepositoryProvider;

  /**
   * Only stores the providers; nothing is fetched from them until get is called.
   */
  public ShippingAddressViewModelFactory(Provider<Context> contextProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<ShippingRepositoryImpl> shippingRepositoryProvider, Provider<Navigator> navigatorProvider, Provider<AnalyticsManager> analyticsProvider, Provider<Bundle> argumentsProvider, Provider<HeroBannerRepository> heroBannerRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.shippingRepositoryProvider = shippingRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.argumentsProvider = argumentsProvider;
    this.heroBannerRepositoryProvider = heroBannerRepositoryProvider;
  }

  /**
   * Static alternative to the constructor, taking the same seven providers in the same order.
   */
  public static ShippingAddressViewModelFactory create(Provider<Context> contextProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<ShippingRepositoryImpl> shippingRepositoryProvider, Provider<Navigator> navigatorProvider, Provider<AnalyticsManager> analyticsProvider, Provider<Bundle> argumentsProvider, Provider<HeroBannerRepository> heroBannerRepositoryProvider) {
    return new ShippingAddressViewModelFactory(contextProvider, accountRepositoryProvider, shippingRepositoryProvider, navigatorProvider, analyticsProvider, argumentsProvider, heroBannerRepositoryProvider);
  }

  /**
   * Argument order must match the ShippingAddressViewModel constructor: context, user repository,
   * shipping repository, navigator, analytics, arguments, hero banner repository.
   */
  public static ShippingAddressViewModel newInstance(Context context, AccountRepository userRepository, ShippingRepositoryImpl shippingRepository, Navigator navigator, AnalyticsManager analytics, Bundle arguments, HeroBannerRepository heroBannerRepository) {
    return new ShippingAddressViewModel(context, userRepository, shippingRepository, navigator, analytics, arguments, heroBannerRepository);
  }

  /**
   * Calls every provider once per call, so each result is a separate view model built from
   * whatever those providers return at that moment.
   */
  @Override
  public ShippingAddressViewModel get() {
    return newInstance(contextProvider.get(), accountRepositoryProvider.get(), shippingRepositoryProvider.get(), navigatorProvider.get(), analyticsProvider.get(), argumentsProvider.get(), heroBannerRepositoryProvider.get());
  }
}

package com.garrorix.garrorix.presentation.shipping;

import android.content.Context;
import android.os.Bundle;

import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.account.repository.HeroBannerRepository;
import com.garrorix.garrorix.account.repository.ShippingRepositoryImpl;

import javax.inject.Provider;

/**
 * Each get() builds a new ShippingAddressViewModel from fresh values of every provider.
 */
public final class ShippingAddressViewModelFactory implements Provider<ShippingAddressViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AccountRepository> userDataSourceProvider;

  private final Provider<ShippingRepositoryImpl> addressServiceProvider;

  /**
   * Supplies the Navigator passed to the view model.
   */
  private final Provider<Navigator> addressSelectorProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<Bundle> argumentsProvider;

  private final Provider<HeroBannerRepository> localDataSourceProvider;

  public ShippingAddressViewModelFactory(Provider<Context> contextProvider, Provider<AccountRepository> userDataSourceProvider, Provider<ShippingRepositoryImpl> addressServiceProvider, Provider<Navigator> addressSelectorProvider, Provider<AnalyticsManager> analyticsProvider, Provider<Bundle> argumentsProvider, Provider<HeroBannerRepository> localDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.addressServiceProvider = addressServiceProvider;
    this.addressSelectorProvider = addressSelectorProvider;
    this.analyticsProvider = analyticsProvider;
    this.argumentsProvider = argumentsProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  public static ShippingAddressViewModelFactory create(Provider<Context> contextProvider, Provider<AccountRepository> userDataSourceProvider, Provider<ShippingRepositoryImpl> addressServiceProvider, Provider<Navigator> addressSelectorProvider, Provider<AnalyticsManager> analyticsProvider, Provider<Bundle> argumentsProvider, Provider<HeroBannerRepository> localDataSourceProvider) {
    return new ShippingAddressViewModelFactory(contextProvider, userDataSourceProvider, addressServiceProvider, addressSelectorProvider, analyticsProvider, argumentsProvider, localDataSourceProvider);
  }

  /**
   * Argument order must match the ShippingAddressViewModel constructor: context, user source,
   * shipping repository, navigator, analytics, arguments, local source.
   */
  public static ShippingAddressViewModel newInstance(Context context, AccountRepository userDataSource, ShippingRepositoryImpl addressService, Navigator addressSelector, AnalyticsManager analytics, Bundle arguments, HeroBannerRepository localDataSource) {
    return new ShippingAddressViewModel(context, userDataSource, addressService, addressSelector, analytics, arguments, localDataSource);
  }

  @Override
  public ShippingAddressViewModel get() {
    return newInstance(contextProvider.get(), userDataSourceProvider.get(), addressServiceProvider.get(), addressSelectorProvider.get(), analyticsProvider.get(), argumentsProvider.get(), localDataSourceProvider.get());
  }
}

package com.garrorix.garrorix.account.repository;

import com.garrorix.garrorix.account.session.LocalCountryRepository;
import com.garrorix.garrorix.data.network.service.ShippingApiService;

import javax.inject.Provider;

/**
 * Provider that creates a new ShippingRepositoryImpl on each get(). Both providers are asked again
 * each time, so any reuse of the service and cache depends on those providers.
 */
public final class ShippingRepositoryImplFactory implements Provider<ShippingRepositoryImpl> {
  private final Provider<ShippingApiService> shippingApiServiceProvider;

  private final Provider<LocalCountryRepository> countriesCacheProvider;

  public ShippingRepositoryImplFactory(Provider<ShippingApiService> shippingApiServiceProvider,
                                       Provider<LocalCountryRepository> countriesCacheProvider) {
    this.shippingApiServiceProvider = shippingApiServiceProvider;
    this.countriesCacheProvider = countriesCacheProvider;
  }

  @Override
  public ShippingRepositoryImpl get() {
    return newInstance(shippingApiServiceProvider.get(), countriesCacheProvider.get());
  }

  /**
   * create wraps the providers into a factory; newInstance builds a repository directly from ready
   * dependencies.
   */
  public static ShippingRepositoryImplFactory create(
      Provider<ShippingApiService> shippingApiServiceProvider,
      Provider<LocalCountryRepository> countriesCacheProvider) {
    return new ShippingRepositoryImplFactory(shippingApiServiceProvider, countriesCacheProvider);
  }

  public static ShippingRepositoryImpl newInstance(ShippingApiService shippingApiService, LocalCountryRepository countriesCache) {
    return new ShippingRepositoryImpl(shippingApiService, countriesCache);
  }
}

/*
 * Supplies ShippingRepositoryImpl to javax.inject by resolving the API service and the local
 * country cache from their providers. get() asks both providers on every call and builds a new
 * repository from the results, so any sharing of those dependencies depends on what the providers
 * return. create only wraps the providers, and newInstance builds a repository from ready values.
 */
package com.garrorix.garrorix.account.repository;

import com.garrorix.garrorix.account.session.LocalCountryRepository;
import com.garrorix.garrorix.data.network.service.ShippingApiService;

import javax.inject.Provider;

public final class ShippingRepositoryImplFactory implements Provider<ShippingRepositoryImpl> {
  private final Provider<ShippingApiService> shippingApiServiceProvider;

  private final Provider<LocalCountryRepository> localCountryRepositoryProvider;

  public ShippingRepositoryImplFactory(Provider<ShippingApiService> shippingApiServiceProvider,
                                       Provider<LocalCountryRepository> localCountryRepositoryProvider) {
    this.shippingApiServiceProvider = shippingApiServiceProvider;
    this.localCountryRepositoryProvider = localCountryRepositoryProvider;
  }

  @Override
  public ShippingRepositoryImpl get() {
    // Providers are read in constructor argument order, service first and cache second.
    return newInstance(shippingApiServiceProvider.get(), localCountryRepositoryProvider.get());
  }

  public static ShippingRepositoryImplFactory create(
      Provider<ShippingApiService> shippingApiServiceProvider,
      Provider<LocalCountryRepository> localCountryRepositoryProvider) {
    return new ShippingRepositoryImplFactory(shippingApiServiceProvider, localCountryRepositoryProvider);
  }

  public static ShippingRepositoryImpl newInstance(ShippingApiService shippingApiService, LocalCountryRepository localCountryRepository) {
    return new ShippingRepositoryImpl(shippingApiService, localCountryRepository);
  }
}

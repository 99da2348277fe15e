/*
 * Supplies ShippingApiService by taking a Retrofit from the injected provider on each get() and
 * passing it to NetworkModule.provideShippingApiService. The static proxy method lets a caller
 * that already holds a module and a Retrofit reach the same provision. It throws
 * NullPointerException if the module returns null.
 */
package com.garrorix.garrorix.di.providers;

import com.garrorix.garrorix.data.network.service.ShippingApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ShippingApiServiceFactory implements Provider {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ShippingApiServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ShippingApiServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new ShippingApiServiceFactory(module, retrofitProvider);
  }

  public static ShippingApiService proxyProvideShippingApiService(
      NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideShippingApiService(retrofit));
  }

  @Override
  public ShippingApiService get() {
    // Nothing is cached here, so each call asks retrofitProvider again.
    return proxyProvideShippingApiService(module, retrofitProvider.get());
  }
}

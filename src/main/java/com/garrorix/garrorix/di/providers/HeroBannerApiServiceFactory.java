/*
 * Produces HeroBannerApiService from NetworkModule and a Retrofit, storing only the module and a
 * Retrofit provider so nothing is built until get.
 */
package com.garrorix.garrorix.di.providers;

import com.garrorix.garrorix.data.network.service.HeroBannerApiService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HeroBannerApiServiceFactory implements Provider {
  private final NetworkModule module;

  /**
   * Kept as a Provider rather than a Retrofit, so the lookup waits until each get and its reuse
   * follows the Retrofit binding's own scope.
   */
  private final Provider<Retrofit> retrofitProvider;

  public HeroBannerApiServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HeroBannerApiService get() {
    return provideHeroBannerApiService(module, retrofitProvider.get());
  }

  public static HeroBannerApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new HeroBannerApiServiceFactory(module, retrofitProvider);
  }

  public static HeroBannerApiService provideHeroBannerApiService(NetworkModule instance,
      Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideHeroBannerApiService(retrofit));
  }
}

/*
 * Lets Dagger obtain a CategoryItemsApiService: get() pulls a Retrofit from the injected provider
 * and hands it, with the held module, to the static proxy, which calls the module's provider
 * method.
 */
package com.garrorix.garrorix.di.providers;

import com.garrorix.garrorix.data.network.service.CategoryItemsApiService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CategoryItemsApiServiceFactory implements Provider {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CategoryItemsApiServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CategoryItemsApiService get() {
    // Queries the Retrofit provider on every call; nothing is cached here.
    return proxyProvideCategoryItemsApiService(module, retrofitProvider.get());
  }

  public static CategoryItemsApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CategoryItemsApiServiceFactory(module, retrofitProvider);
  }

  /**
   * Proxies {@link NetworkModule#provideCategoryItemsApiService(Retrofit)}.
   */
  public static CategoryItemsApiService proxyProvideCategoryItemsApiService(NetworkModule instance,
      Retrofit retrofit) {
    // A null from the module method becomes a NullPointerException here instead of reaching
    // callers.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.provideCategoryItemsApiService(retrofit));
  }
}

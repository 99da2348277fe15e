/*
 * Provides OrderApiService by passing the Retrofit from retrofitProvider to
 * NetworkModule.provideOrderApiService, while the static create and the static helper let the
 * component build or bypass the factory.
 */
package com.garrorix.garrorix.di.providers;

import com.garrorix.garrorix.data.network.service.OrderApiService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OrderApiServiceFactory implements Provider {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public OrderApiServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderApiService get() {
    // Resolves the Retrofit only at this point, on each request, and runs the module method again.
    return provideOrderApiService(module, retrofitProvider.get());
  }

  public static OrderApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new OrderApiServiceFactory(module, retrofitProvider);
  }

  public static OrderApiService provideOrderApiService(NetworkModule instance,
      Retrofit retrofit) {
    // A null service fails here with NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideOrderApiService(retrofit));
  }
}

/*
 * Yields InstagramTokenApiService only on demand, combining the stored module and Retrofit
 * provider in get through a static helper that the component can call directly.
 */
package com.garrorix.garrorix.di.providers;

import com.garrorix.garrorix.data.network.service.InstagramTokenApiService;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds InstagramTokenApiService from the supplied Retrofit. InstagramTokenRetrofitFactory delegates to
 * provideInstagramTokenRetrofit, but the component decides which Retrofit arrives here.
 */
public final class InstagramTokenApiServiceFactory implements Provider {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public InstagramTokenApiServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InstagramTokenApiService get() {
    // Each request does a new Retrofit lookup and a new module call, because this class keeps no
    // instance of its own.
    return provideInstagramTokenApiService(module, retrofitProvider.get());
  }

  public static InstagramTokenApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new InstagramTokenApiServiceFactory(module, retrofitProvider);
  }

  public static InstagramTokenApiService provideInstagramTokenApiService(NetworkModule instance,
      Retrofit retrofit) {
    // A null from the module throws NullPointerException instead of being injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideInstagramTokenApiService(retrofit));
  }
}

/*
 * Builds InstagramApiService from a Retrofit supplied by the component and leaves construction to
 * NetworkModule, so nothing is resolved until get is called.
 */
package com.garrorix.garrorix.di.providers;

import com.garrorix.garrorix.data.network.service.InstagramApiService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class InstagramApiServiceFactory implements Provider {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public InstagramApiServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InstagramApiService get() {
    // Each call pulls the Retrofit and invokes the module again, so whether instances are reused
    // depends on the scopes of the Retrofit binding and the module method.
    return provideInstagramApiService(module, retrofitProvider.get());
  }

  public static InstagramApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new InstagramApiServiceFactory(module, retrofitProvider);
  }

  public static InstagramApiService provideInstagramApiService(NetworkModule instance,
      Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideInstagramApiService(retrofit));
  }
}

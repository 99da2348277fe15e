/*
 * Supplies StageApiService, which RepositoryModule passes into AccountRepository. Each get() takes
 * a Retrofit from the injected provider and hands it to NetworkModule.provideStageApiService. A
 * null result is rejected with NullPointerException, and the static proxy allows the same call
 * without providers.
 */
package com.garrorix.garrorix.di.providers;

import com.garrorix.garrorix.data.network.service.StageApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class StageApiServiceFactory implements Provider {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public StageApiServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static StageApiServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new StageApiServiceFactory(module, retrofitProvider);
  }

  public static StageApiService proxyProvideStageApiService(
      NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideStageApiService(retrofit));
  }

  @Override
  public StageApiService get() {
    // No result is stored, so repeated calls repeat the Retrofit lookup and the module call.
    return proxyProvideStageApiService(module, retrofitProvider.get());
  }
}

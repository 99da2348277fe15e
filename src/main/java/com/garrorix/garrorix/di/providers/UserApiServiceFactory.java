/*
 * Supplies UserApiService, the first argument RepositoryModule gives to AccountRepository. Each
 * get() pulls a Retrofit from the injected provider and calls NetworkModule.provideUserApiService
 * with it. The static proxy performs the same call for a caller that already holds both inputs,
 * and it throws NullPointerException on a null result.
 */
package com.garrorix.garrorix.di.providers;

import com.garrorix.garrorix.data.network.service.UserApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserApiServiceFactory implements Provider {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserApiServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static UserApiServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new UserApiServiceFactory(module, retrofitProvider);
  }

  public static UserApiService proxyProvideUserApiService(
      NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideUserApiService(retrofit));
  }

  @Override
  public UserApiService get() {
    // The factory keeps no instance, so every call asks retrofitProvider afresh.
    return proxyProvideUserApiService(module, retrofitProvider.get());
  }
}

/*
 * Assembles the main Retrofit from a Gson and an OkHttpClient, each taken from its own provider,
 * by delegating to NetworkModule.provideMainRetrofit, and get resolves both dependencies on every
 * call.
 */
package com.garrorix.garrorix.di.providers;

import com.google.gson.Gson;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class MainRetrofitFactory implements Provider {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  public MainRetrofitFactory(NetworkModule module, Provider<Gson> gsonProvider,
                                   Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Gson is resolved before the client, and both are fetched anew per call, so sharing depends
    // on their own scopes.
    return provideMainRetrofit(module, gsonProvider.get(), clientProvider.get());
  }

  public static MainRetrofitFactory create(NetworkModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider) {
    return new MainRetrofitFactory(module, gsonProvider, clientProvider);
  }

  public static Retrofit provideMainRetrofit(NetworkModule instance, Gson gson,
                                                   OkHttpClient client) {
    // Throws NullPointerException if NetworkModule returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMainRetrofit(gson, client));
  }
}

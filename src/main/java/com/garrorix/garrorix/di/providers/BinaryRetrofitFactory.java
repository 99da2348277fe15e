/*
 * Adapts NetworkModule.provideBinaryRetrofit to a javax.inject Provider. get() takes a Gson and an
 * OkHttpClient from the injected providers, passes them to the module, and returns the Retrofit
 * the module builds. A null result is rejected with an exception.
 */
package com.garrorix.garrorix.di.providers;

import com.google.gson.Gson;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class BinaryRetrofitFactory implements Provider {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  public BinaryRetrofitFactory(NetworkModule module, Provider<Gson> gsonProvider,
                                Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Gson is fetched before the client. Each call asks both providers and the module again, so
    // nothing is cached here.
    return provideBinaryRetrofit(module, gsonProvider.get(), clientProvider.get());
  }

  public static BinaryRetrofitFactory create(NetworkModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider) {
    return new BinaryRetrofitFactory(module, gsonProvider, clientProvider);
  }

  public static Retrofit provideBinaryRetrofit(NetworkModule instance, Gson gson,
      OkHttpClient client) {
    // The client used is whatever OkHttpClient the component wires in, pinned or not; nothing here
    // chooses between them.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBinaryRetrofit(gson, client));
  }
}

/*
 * Builds a Retrofit through NetworkModule.provideInstagramRetrofit from a Gson and an
 * OkHttpClient, each taken from its own injected provider. Each get() pulls both dependencies anew
 * and passes them to the static method, which calls the module and rejects a null result. Whether
 * instances are shared depends only on the providers and on any scope wrapped around this factory.
 */
package com.garrorix.garrorix.di.providers;

import com.google.gson.Gson;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class InstagramRetrofitFactory implements Provider {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  public InstagramRetrofitFactory(NetworkModule module, Provider<Gson> gsonProvider,
                                  Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Gson is resolved before the client, because Java evaluates arguments left to right; if the
    // Gson provider throws, the client provider is never called.
    return provideInstagramRetrofit(module, gsonProvider.get(), clientProvider.get());
  }

  public static InstagramRetrofitFactory create(NetworkModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider) {
    return new InstagramRetrofitFactory(module, gsonProvider, clientProvider);
  }

  public static Retrofit provideInstagramRetrofit(NetworkModule instance, Gson gson,
                                                  OkHttpClient client) {
    // A null Retrofit from the module throws NullPointerException instead of being returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideInstagramRetrofit(gson, client));
  }
}

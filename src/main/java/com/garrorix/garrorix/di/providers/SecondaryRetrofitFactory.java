package com.garrorix.garrorix.di.providers;

import com.google.gson.Gson;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Delegates to provideInstagramRetrofit. Another factory also returns Retrofit, so which Gson and
 * OkHttpClient reach it, and which services consume it, is set by the component.
 */
public final class SecondaryRetrofitFactory implements Provider {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  public SecondaryRetrofitFactory(NetworkModule module, Provider<Gson> gsonProvider,
                                  Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideSecondaryRetrofit(module, gsonProvider.get(), clientProvider.get());
  }

  public static SecondaryRetrofitFactory create(NetworkModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider) {
    return new SecondaryRetrofitFactory(module, gsonProvider, clientProvider);
  }

  public static Retrofit provideSecondaryRetrofit(NetworkModule instance, Gson gson,
                                                  OkHttpClient client) {
    // A new Retrofit is requested from the module on every get(); this class caches nothing.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideInstagramRetrofit(gson, client));
  }
}

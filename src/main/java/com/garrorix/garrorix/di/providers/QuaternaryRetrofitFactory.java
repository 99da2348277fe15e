package com.garrorix.garrorix.di.providers;

import com.google.gson.Gson;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Despite the ordinal name, this delegates to provideMainRetrofit. MainRetrofitFactory calls
 * provideBinaryRetrofit instead, so match by the delegated method, not the class name.
 */
public final class QuaternaryRetrofitFactory implements Provider {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  public QuaternaryRetrofitFactory(NetworkModule module, Provider<Gson> gsonProvider,
                                   Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideQuaternaryRetrofit(module, gsonProvider.get(), clientProvider.get());
  }

  public static QuaternaryRetrofitFactory create(NetworkModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider) {
    return new QuaternaryRetrofitFactory(module, gsonProvider, clientProvider);
  }

  public static Retrofit provideQuaternaryRetrofit(NetworkModule instance, Gson gson,
                                                   OkHttpClient client) {
    // Each call builds through the module with freshly resolved Gson and client; no instance is
    // kept here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMainRetrofit(gson, client));
  }
}

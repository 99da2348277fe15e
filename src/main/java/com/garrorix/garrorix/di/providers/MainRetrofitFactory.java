package com.garrorix.garrorix.di.providers;

import com.google.gson.Gson;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Despite the class name, this delegates to provideBinaryRetrofit. QuaternaryRetrofitFactory is
 * the one calling provideMainRetrofit; check both when renaming.
 */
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
    return provideMainRetrofit(module, gsonProvider.get(), clientProvider.get());
  }

  public static MainRetrofitFactory create(NetworkModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider) {
    return new MainRetrofitFactory(module, gsonProvider, clientProvider);
  }

  public static Retrofit provideMainRetrofit(NetworkModule instance, Gson gson,
      OkHttpClient client) {
    // The client used is whatever OkHttpClient the component wires in, pinned or not; nothing here
    // chooses between them.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBinaryRetrofit(gson, client));
  }
}

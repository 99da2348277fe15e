package com.garrorix.garrorix.di.providers;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Builds a client through provideInstagramOkHttpClient with one interceptor.
 * PinnedOkHttpClientFactory also yields OkHttpClient, so the component's wiring decides which
 * client each Retrofit gets.
 */
public final class OkHttpClientFactory implements Provider {
  private final NetworkModule module;

  private final Provider<Interceptor> interceptorProvider;

  public OkHttpClientFactory(NetworkModule module, Provider<Interceptor> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, interceptorProvider.get());
  }

  public static OkHttpClientFactory create(NetworkModule module,
      Provider<Interceptor> interceptorProvider) {
    return new OkHttpClientFactory(module, interceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance, Interceptor interceptor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideInstagramOkHttpClient(interceptor));
  }
}

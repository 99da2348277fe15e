/*
 * Wraps NetworkModule.provideInstagramOkHttpClient as a Provider. get() takes one Interceptor from
 * its provider, passes it to the module, and returns the resulting client. It throws if the module
 * returns null.
 */
package com.garrorix.garrorix.di.providers;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Builds a client through provideInstagramOkHttpClient with one interceptor.
 * MainOkHttpClientFactory also yields OkHttpClient, so the component's wiring decides which
 * client each Retrofit gets.
 */
public final class InstagramOkHttpClientFactory implements Provider {
  private final NetworkModule module;

  private final Provider<Interceptor> interceptorProvider;

  public InstagramOkHttpClientFactory(NetworkModule module, Provider<Interceptor> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor is fetched again on each call, so whether clients share one depends on how
    // its provider is bound.
    return provideInstagramOkHttpClient(module, interceptorProvider.get());
  }

  public static InstagramOkHttpClientFactory create(NetworkModule module,
      Provider<Interceptor> interceptorProvider) {
    return new InstagramOkHttpClientFactory(module, interceptorProvider);
  }

  public static OkHttpClient provideInstagramOkHttpClient(NetworkModule instance, Interceptor interceptor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideInstagramOkHttpClient(interceptor));
  }
}

package com.garrorix.garrorix.di.providers;

import javax.inject.Provider;

import okhttp3.Interceptor;

/**
 * Yields the interceptor from provideLoggingInterceptor. It has the plain Interceptor type shared
 * by all four pinned-client inputs.
 */
public final class InterceptorFactory implements Provider {
  private final NetworkModule module;

  public InterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return provideInterceptor(module);
  }

  public static InterceptorFactory create(NetworkModule module) {
    return new InterceptorFactory(module);
  }

  public static Interceptor provideInterceptor(NetworkModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLoggingInterceptor());
  }
}

package com.garrorix.garrorix.di.providers;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

/**
 * Supplies the Interceptor from NetworkModule.provideRetryInterceptor. Each get() asks the module
 * again and keeps nothing.
 */
public final class ApiInterceptorFactory implements Provider {
  private final NetworkModule module;

  public ApiInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  public static ApiInterceptorFactory create(NetworkModule module) {
    return new ApiInterceptorFactory(module);
  }

  /**
   * A null return from the module throws NullPointerException here.
   */
  public static Interceptor proxyProvideInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideRetryInterceptor());
  }

  @Override
  public Interceptor get() {
    return proxyProvideInterceptor(module);
  }
}

/*
 * Supplies the retry Interceptor from NetworkModule. get() runs the static proxy, which calls the
 * module on each request and rejects null.
 */
package com.garrorix.garrorix.di.providers;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class RetryInterceptorFactory implements Provider {
  private final NetworkModule module;

  public RetryInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  public static RetryInterceptorFactory create(NetworkModule module) {
    return new RetryInterceptorFactory(module);
  }

  public static Interceptor proxyProvideRetryInterceptor(NetworkModule instance) {
    // Preconditions.checkNotNull throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(instance.provideRetryInterceptor());
  }

  @Override
  public Interceptor get() {
    return proxyProvideRetryInterceptor(module);
  }
}

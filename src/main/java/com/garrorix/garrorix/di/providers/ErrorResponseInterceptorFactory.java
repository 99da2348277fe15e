/*
 * Supplies the OkHttp Interceptor that NetworkModule.provideErrorResponseInterceptor builds. The
 * constructor and create() only store the module, while get() and the static proxy call the module
 * again on every request, so nothing is cached here.
 */
package com.garrorix.garrorix.di.providers;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class ErrorResponseInterceptorFactory implements Provider {
  private final NetworkModule module;

  public ErrorResponseInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return proxyProvideErrorResponseInterceptor(module);
  }

  public static ErrorResponseInterceptorFactory create(NetworkModule module) {
    return new ErrorResponseInterceptorFactory(module);
  }

  /**
   * Proxies {@link NetworkModule#provideErrorResponseInterceptor()}.
   */
  public static Interceptor proxyProvideErrorResponseInterceptor(NetworkModule instance) {
    // A null from the module becomes a NullPointerException here and never reaches an OkHttp
    // client.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.provideErrorResponseInterceptor());
  }
}

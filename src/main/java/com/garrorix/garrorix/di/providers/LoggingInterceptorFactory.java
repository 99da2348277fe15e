/*
 * Supplies the logging Interceptor from NetworkModule. get() forwards to the static method, which
 * calls the module anew each time and rejects null.
 */
package com.garrorix.garrorix.di.providers;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class LoggingInterceptorFactory implements Provider {
  private final NetworkModule module;

  public LoggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return provideLoggingInterceptor(module);
  }

  public static LoggingInterceptorFactory create(NetworkModule module) {
    return new LoggingInterceptorFactory(module);
  }

  public static Interceptor provideLoggingInterceptor(NetworkModule instance) {
    // A null interceptor from the module throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLoggingInterceptor());
  }
}

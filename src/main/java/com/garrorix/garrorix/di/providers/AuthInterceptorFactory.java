/*
 * Lets Dagger obtain the auth Interceptor: get() pulls a UserLocalDataSource from the injected
 * provider and hands it, with the held module, to the static proxy, which calls the module's
 * provider method.
 */
package com.garrorix.garrorix.di.providers;

import com.garrorix.garrorix.account.session.UserLocalDataSource;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class AuthInterceptorFactory implements Provider {
  private final NetworkModule module;

  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  public AuthInterceptorFactory(NetworkModule module,
      Provider<UserLocalDataSource> userLocalDataSourceProvider) {
    this.module = module;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
  }

  @Override
  public Interceptor get() {
    // Queries the data source provider on every call, so each get() ends in a new interceptor from
    // the module.
    return proxyProvideAuthInterceptor(module, userLocalDataSourceProvider.get());
  }

  public static AuthInterceptorFactory create(NetworkModule module,
      Provider<UserLocalDataSource> userLocalDataSourceProvider) {
    return new AuthInterceptorFactory(module, userLocalDataSourceProvider);
  }

  /**
   * Proxies {@link NetworkModule#provideAuthInterceptor(UserLocalDataSource)}.
   */
  public static Interceptor proxyProvideAuthInterceptor(NetworkModule instance,
      UserLocalDataSource userLocalDataSource) {
    // A null from the module method becomes a NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.provideAuthInterceptor(userLocalDataSource));
  }
}

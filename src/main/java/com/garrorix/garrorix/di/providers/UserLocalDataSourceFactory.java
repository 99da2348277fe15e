/*
 * Builds a UserLocalDataSource through RepositoryModule.provideUserLocalDataSource from a Context
 * supplied by an injected provider. get() resolves the Context on every call and passes it, with
 * the module, to the static proxy, which makes the module call and rejects null.
 */
package com.garrorix.garrorix.di.providers;

import android.content.Context;

import com.garrorix.garrorix.account.session.UserLocalDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserLocalDataSourceFactory implements Provider {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public UserLocalDataSourceFactory(RepositoryModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static UserLocalDataSourceFactory create(
      RepositoryModule module, Provider<Context> contextProvider) {
    return new UserLocalDataSourceFactory(module, contextProvider);
  }

  public static UserLocalDataSource proxyProvideUserLocalDataSource(
      RepositoryModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideUserLocalDataSource(context));
  }

  @Override
  public UserLocalDataSource get() {
    // The Context is fetched at each call, so the data source is built from whatever Context the
    // provider currently returns.
    return proxyProvideUserLocalDataSource(module, contextProvider.get());
  }
}

package com.garrorix.garrorix.di.providers;

import android.content.Context;

import com.garrorix.garrorix.account.session.UserLocalDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for UserLocalDataSource. On every get() it asks contextProvider for a Context and
 * builds a new data source from it.
 */
public final class PreferenceStoreFactory implements Provider {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public PreferenceStoreFactory(RepositoryModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static PreferenceStoreFactory create(
      RepositoryModule module, Provider<Context> contextProvider) {
    return new PreferenceStoreFactory(module, contextProvider);
  }

  /**
   * A null return from the module throws NullPointerException here.
   */
  public static UserLocalDataSource proxyProvidePreferenceStore(
      RepositoryModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideUserLocalDataSource(context));
  }

  @Override
  public UserLocalDataSource get() {
    return proxyProvidePreferenceStore(module, contextProvider.get());
  }
}

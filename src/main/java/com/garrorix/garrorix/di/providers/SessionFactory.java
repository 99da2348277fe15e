package com.garrorix.garrorix.di.providers;

import com.garrorix.garrorix.account.session.LocalCatalogRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for the LocalCatalogRepository from RepositoryModule.provideLocalCatalogRepository. Each get() returns
 * a fresh instance.
 */
public final class SessionFactory implements Provider {
  private final RepositoryModule module;

  public SessionFactory(RepositoryModule module) {
    this.module = module;
  }

  public static SessionFactory create(RepositoryModule module) {
    return new SessionFactory(module);
  }

  /**
   * A null from the module becomes a NullPointerException.
   */
  public static LocalCatalogRepository proxyProvideSession(RepositoryModule instance) {
    return Preconditions.checkNotNull(instance.provideLocalCatalogRepository());
  }

  @Override
  public LocalCatalogRepository get() {
    return proxyProvideSession(module);
  }
}

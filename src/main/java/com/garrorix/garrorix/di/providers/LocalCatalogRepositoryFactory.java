/*
 * Supplies a LocalCatalogRepository by delegating to RepositoryModule. The constructor and
 * create() only store the module, and the static proxy both calls the module and checks the
 * result, which is the path get() takes.
 */
package com.garrorix.garrorix.di.providers;

import com.garrorix.garrorix.account.session.LocalCatalogRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for the LocalCatalogRepository from RepositoryModule.provideLocalCatalogRepository. Each get() returns
 * a fresh instance.
 */
public final class LocalCatalogRepositoryFactory implements Provider {
  private final RepositoryModule module;

  public LocalCatalogRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  public static LocalCatalogRepositoryFactory create(RepositoryModule module) {
    return new LocalCatalogRepositoryFactory(module);
  }

  public static LocalCatalogRepository proxyProvideLocalCatalogRepository(RepositoryModule instance) {
    // Preconditions.checkNotNull throws NullPointerException when the module returns null, so
    // get() never yields null.
    return Preconditions.checkNotNull(instance.provideLocalCatalogRepository());
  }

  @Override
  public LocalCatalogRepository get() {
    return proxyProvideLocalCatalogRepository(module);
  }
}

package com.garrorix.garrorix.di.providers;

import com.garrorix.garrorix.account.session.LocalHeroBannerRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for the LocalHeroBannerRepository from RepositoryModule.provideLocalHeroBannerRepository. Each get()
 * returns a new instance.
 */
public final class LocalStoreFactory implements Provider {
  private final RepositoryModule module;

  public LocalStoreFactory(RepositoryModule module) {
    this.module = module;
  }

  public static LocalStoreFactory create(RepositoryModule module) {
    return new LocalStoreFactory(module);
  }

  /**
   * A null from the module becomes a NullPointerException.
   */
  public static LocalHeroBannerRepository proxyProvideLocalStore(RepositoryModule instance) {
    return Preconditions.checkNotNull(instance.provideLocalHeroBannerRepository());
  }

  @Override
  public LocalHeroBannerRepository get() {
    return proxyProvideLocalStore(module);
  }
}

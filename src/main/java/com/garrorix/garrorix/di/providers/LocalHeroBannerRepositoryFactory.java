/*
 * Supplies a LocalHeroBannerRepository by delegating to RepositoryModule on every get(). create()
 * and the constructor just keep the module, and the static proxy makes the module call and rejects
 * null.
 */
package com.garrorix.garrorix.di.providers;

import com.garrorix.garrorix.account.session.LocalHeroBannerRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for the LocalHeroBannerRepository from RepositoryModule.provideLocalHeroBannerRepository. Each get()
 * returns a new instance.
 */
public final class LocalHeroBannerRepositoryFactory implements Provider {
  private final RepositoryModule module;

  public LocalHeroBannerRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  public static LocalHeroBannerRepositoryFactory create(RepositoryModule module) {
    return new LocalHeroBannerRepositoryFactory(module);
  }

  public static LocalHeroBannerRepository proxyProvideLocalHeroBannerRepository(RepositoryModule instance) {
    // A null repository from the module raises NullPointerException here, before any caller can
    // hold it.
    return Preconditions.checkNotNull(instance.provideLocalHeroBannerRepository());
  }

  @Override
  public LocalHeroBannerRepository get() {
    return proxyProvideLocalHeroBannerRepository(module);
  }
}

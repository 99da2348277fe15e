package com.garrorix.garrorix.di.providers;

import com.garrorix.garrorix.account.repository.HeroBannerRepository;
import com.garrorix.garrorix.account.session.LocalHeroBannerRepository;
import com.garrorix.garrorix.data.network.service.HeroBannerApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for HeroBannerRepository. localStoreProvider supplies the LocalHeroBannerRepository and
 * heroBannerApiServiceProvider supplies the API service. Both are fetched again on every get().
 */
public final class HeroBannerRepositoryFactory implements Provider {
  private final RepositoryModule module;

  private final Provider<LocalHeroBannerRepository> localStoreProvider;

  private final Provider<HeroBannerApiService> heroBannerApiServiceProvider;

  public HeroBannerRepositoryFactory(
      RepositoryModule module,
      Provider<LocalHeroBannerRepository> localStoreProvider,
      Provider<HeroBannerApiService> heroBannerApiServiceProvider) {
    this.module = module;
    this.localStoreProvider = localStoreProvider;
    this.heroBannerApiServiceProvider = heroBannerApiServiceProvider;
  }

  public static HeroBannerRepositoryFactory create(
      RepositoryModule module,
      Provider<LocalHeroBannerRepository> localStoreProvider,
      Provider<HeroBannerApiService> heroBannerApiServiceProvider) {
    return new HeroBannerRepositoryFactory(
        module, localStoreProvider, heroBannerApiServiceProvider);
  }

  /**
   * Passes the local source first and the API service second, matching
   * provideHeroBannerRepository. A null result throws NullPointerException.
   */
  public static HeroBannerRepository proxyProvideHeroBannerRepository(
      RepositoryModule instance,
      LocalHeroBannerRepository dataSource,
      HeroBannerApiService apiService) {
    return Preconditions.checkNotNull(instance.provideHeroBannerRepository(dataSource, apiService));
  }

  @Override
  public HeroBannerRepository get() {
    return proxyProvideHeroBannerRepository(
        module, localStoreProvider.get(), heroBannerApiServiceProvider.get());
  }
}

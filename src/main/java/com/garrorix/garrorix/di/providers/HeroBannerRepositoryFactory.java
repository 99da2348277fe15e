/*
 * Builds HeroBannerRepository objects for the dependency graph: get() asks the two injected
 * providers for a LocalHeroBannerRepository and a HeroBannerApiService and passes them to
 * RepositoryModule.provideHeroBannerRepository. That module method builds a new repository each
 * time, so every get() returns a distinct object.
 */
package com.garrorix.garrorix.di.providers;

import com.garrorix.garrorix.account.repository.HeroBannerRepository;
import com.garrorix.garrorix.account.session.LocalHeroBannerRepository;
import com.garrorix.garrorix.data.network.service.HeroBannerApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for HeroBannerRepository. The local repository and the API service are fetched again
 * on every get().
 */
public final class HeroBannerRepositoryFactory implements Provider {
  /**
   * The provision is an instance method on RepositoryModule, so the factory keeps the module
   * object it was given and calls through it.
   */
  private final RepositoryModule module;

  private final Provider<LocalHeroBannerRepository> localHeroBannerRepositoryProvider;

  private final Provider<HeroBannerApiService> heroBannerApiServiceProvider;

  public HeroBannerRepositoryFactory(
      RepositoryModule module,
      Provider<LocalHeroBannerRepository> localHeroBannerRepositoryProvider,
      Provider<HeroBannerApiService> heroBannerApiServiceProvider) {
    this.module = module;
    this.localHeroBannerRepositoryProvider = localHeroBannerRepositoryProvider;
    this.heroBannerApiServiceProvider = heroBannerApiServiceProvider;
  }

  public static HeroBannerRepositoryFactory create(
      RepositoryModule module,
      Provider<LocalHeroBannerRepository> localHeroBannerRepositoryProvider,
      Provider<HeroBannerApiService> heroBannerApiServiceProvider) {
    return new HeroBannerRepositoryFactory(
        module, localHeroBannerRepositoryProvider, heroBannerApiServiceProvider);
  }

  public static HeroBannerRepository proxyProvideHeroBannerRepository(
      RepositoryModule instance,
      LocalHeroBannerRepository dataSource,
      HeroBannerApiService apiService) {
    // Dagger's checkNotNull throws NullPointerException when the module returns null, so no caller
    // receives a null repository.
    return Preconditions.checkNotNull(instance.provideHeroBannerRepository(dataSource, apiService));
  }

  @Override
  public HeroBannerRepository get() {
    // Java evaluates arguments left to right, so the local repository provider is called before
    // the API service provider.
    return proxyProvideHeroBannerRepository(
        module, localHeroBannerRepositoryProvider.get(), heroBannerApiServiceProvider.get());
  }
}

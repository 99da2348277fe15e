/*
 * Lets Dagger obtain an AssetsDownloadingService: get() pulls a Retrofit from the injected
 * provider and hands it, with the held module, to the static proxy, which calls the module's
 * provider method.
 */
package com.garrorix.garrorix.di.providers;

import com.garrorix.garrorix.data.network.service.AssetsDownloadingService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AssetsDownloadingServiceFactory implements Provider {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AssetsDownloadingServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AssetsDownloadingService get() {
    // Queries the Retrofit provider on every call; nothing is cached here.
    return proxyProvideAssetsDownloadingService(module, retrofitProvider.get());
  }

  public static AssetsDownloadingServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AssetsDownloadingServiceFactory(module, retrofitProvider);
  }

  /**
   * Proxies {@link NetworkModule#provideAssetsDownloadingService(Retrofit)}.
   */
  public static AssetsDownloadingService proxyProvideAssetsDownloadingService(NetworkModule instance,
      Retrofit retrofit) {
    // A null from the module method becomes a NullPointerException here instead of reaching
    // callers.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.provideAssetsDownloadingService(retrofit));
  }
}

/*
 * Supplies CatalogRepository instances for dependency injection by forwarding six dependencies to
 * RepositoryModule.provideCatalogRepository. get() resolves each provider and passes the values
 * through proxyProvideCatalogRepository, which makes the module call and rejects a null result.
 * create and the public constructor build the same factory from the module and the six providers.
 */
package com.garrorix.garrorix.di.providers;

import android.content.Context;

import com.garrorix.garrorix.account.repository.CartLocalDataSource;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.account.session.LocalCatalogRepository;
import com.garrorix.garrorix.account.session.UserLocalDataSource;
import com.garrorix.garrorix.data.network.service.CategoryItemsApiService;
import com.garrorix.garrorix.util.PriceFormatter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for CatalogRepository. It holds one Provider per argument of
 * RepositoryModule.provideCatalogRepository and caches nothing, so every get() builds a new
 * repository.
 */
public final class CatalogRepositoryFactory implements Provider {
  private final RepositoryModule module;

  /**
   * Each provider is held unresolved and queried only inside get(), so a dependency is produced
   * when a repository is requested, not when the factory is constructed.
   */
  private final Provider<Context> contextProvider;

  private final Provider<LocalCatalogRepository> localCatalogRepositoryProvider;

  private final Provider<CategoryItemsApiService> categoryItemsApiServiceProvider;

  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  private final Provider<PriceFormatter> priceFormatterProvider;

  private final Provider<CartLocalDataSource> cartLocalDataSourceProvider;

  public CatalogRepositoryFactory(
      RepositoryModule module,
      Provider<Context> contextProvider,
      Provider<LocalCatalogRepository> localCatalogRepositoryProvider,
      Provider<CategoryItemsApiService> categoryItemsApiServiceProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<PriceFormatter> priceFormatterProvider,
      Provider<CartLocalDataSource> cartLocalDataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localCatalogRepositoryProvider = localCatalogRepositoryProvider;
    this.categoryItemsApiServiceProvider = categoryItemsApiServiceProvider;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.cartLocalDataSourceProvider = cartLocalDataSourceProvider;
  }

  /**
   * Same argument order as the constructor and no checks, so a null provider fails only later,
   * when get() dereferences it.
   */
  public static CatalogRepositoryFactory create(
      RepositoryModule module,
      Provider<Context> contextProvider,
      Provider<LocalCatalogRepository> localCatalogRepositoryProvider,
      Provider<CategoryItemsApiService> categoryItemsApiServiceProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<PriceFormatter> priceFormatterProvider,
      Provider<CartLocalDataSource> cartLocalDataSourceProvider) {
    return new CatalogRepositoryFactory(
        module,
        contextProvider,
        localCatalogRepositoryProvider,
        categoryItemsApiServiceProvider,
        userLocalDataSourceProvider,
        priceFormatterProvider,
        cartLocalDataSourceProvider);
  }

  /**
   * Usable without a factory instance when the caller already holds the six values. The argument
   * order follows provideCatalogRepository.
   */
  public static CatalogRepository proxyProvideCatalogRepository(
      RepositoryModule instance,
      Context context,
      LocalCatalogRepository localCatalogRepository,
      CategoryItemsApiService categoryItemsApiService,
      UserLocalDataSource userLocalDataSource,
      PriceFormatter priceFormatter,
      CartLocalDataSource cartLocalDataSource) {
    // Preconditions.checkNotNull throws a NullPointerException if provideCatalogRepository returns
    // null, instead of passing null on to the caller.
    return Preconditions.checkNotNull(
        instance.provideCatalogRepository(
            context,
            localCatalogRepository,
            categoryItemsApiService,
            userLocalDataSource,
            priceFormatter,
            cartLocalDataSource));
  }

  @Override
  public CatalogRepository get() {
    // Java evaluates these arguments left to right, so the providers are queried in this order. A
    // provider that throws stops the later ones from being called, and no repository is built.
    return proxyProvideCatalogRepository(
        module,
        contextProvider.get(),
        localCatalogRepositoryProvider.get(),
        categoryItemsApiServiceProvider.get(),
        userLocalDataSourceProvider.get(),
        priceFormatterProvider.get(),
        cartLocalDataSourceProvider.get());
  }
}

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

  private final Provider<Context> contextProvider;

  private final Provider<LocalCatalogRepository> sessionProvider;

  private final Provider<CategoryItemsApiService> categoryItemsApiServiceProvider;

  private final Provider<UserLocalDataSource> preferenceStoreProvider;

  private final Provider<PriceFormatter> localStoreProvider;

  private final Provider<CartLocalDataSource> categorySourceProvider;

  public CatalogRepositoryFactory(
      RepositoryModule module,
      Provider<Context> contextProvider,
      Provider<LocalCatalogRepository> sessionProvider,
      Provider<CategoryItemsApiService> categoryItemsApiServiceProvider,
      Provider<UserLocalDataSource> preferenceStoreProvider,
      Provider<PriceFormatter> localStoreProvider,
      Provider<CartLocalDataSource> categorySourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.categoryItemsApiServiceProvider = categoryItemsApiServiceProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.localStoreProvider = localStoreProvider;
    this.categorySourceProvider = categorySourceProvider;
  }

  /**
   * Does the same as the constructor and serves as a static entry point for component code.
   */
  public static CatalogRepositoryFactory create(
      RepositoryModule module,
      Provider<Context> contextProvider,
      Provider<LocalCatalogRepository> sessionProvider,
      Provider<CategoryItemsApiService> categoryItemsApiServiceProvider,
      Provider<UserLocalDataSource> preferenceStoreProvider,
      Provider<PriceFormatter> localStoreProvider,
      Provider<CartLocalDataSource> categorySourceProvider) {
    return new CatalogRepositoryFactory(
        module,
        contextProvider,
        sessionProvider,
        categoryItemsApiServiceProvider,
        preferenceStoreProvider,
        localStoreProvider,
        categorySourceProvider);
  }

  /**
   * Calls the module with values that are already resolved. A null result becomes a
   * NullPointerException, so callers never receive null.
   */
  public static CatalogRepository proxyProvideCatalogRepository(
      RepositoryModule instance,
      Context context,
      LocalCatalogRepository categorySource,
      CategoryItemsApiService categoryItemsApiService,
      UserLocalDataSource preferenceStore,
      PriceFormatter localStore,
      CartLocalDataSource categorySource1) {
    return Preconditions.checkNotNull(
        instance.provideCatalogRepository(
            context,
            categorySource,
            categoryItemsApiService,
            preferenceStore,
            localStore,
            categorySource1));
  }

  @Override
  public CatalogRepository get() {
    // Resolves each dependency afresh, in the module's parameter order. All six types differ, so a
    // misordered argument fails to compile instead of mixing up sources.
    return proxyProvideCatalogRepository(
        module,
        contextProvider.get(),
        sessionProvider.get(),
        categoryItemsApiServiceProvider.get(),
        preferenceStoreProvider.get(),
        localStoreProvider.get(),
        categorySourceProvider.get());
  }
}

/*
 * Builds OrderManager instances from seven providers. Each get() asks every provider for a value
 * and passes the values, in constructor order, to newInstance. Whether the dependencies are shared
 * between managers therefore depends on how each provider is scoped. The static create wraps the
 * providers in a factory, while newInstance skips providers and builds from values that are
 * already resolved.
 */
package com.garrorix.garrorix.data.manager;

import android.content.SharedPreferences;

import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.data.manager.country.LocaleManager;
import com.garrorix.garrorix.data.manager.fileuploading.FileUploadingManager;
import com.garrorix.garrorix.data.network.service.OrderApiService;
import com.garrorix.garrorix.data.network.service.ShippingApiService;
import com.garrorix.garrorix.presentation.editor.template.TemplateCatalog;

import javax.inject.Provider;

public final class OrderManagerFactory implements Provider<OrderManager> {
  /**
   * These providers are only resolved inside get(), so building the factory creates none of its
   * dependencies.
   */
  private final Provider<OrderApiService> orderApiServiceProvider;

  private final Provider<ShippingApiService> shippingApiServiceProvider;

  private final Provider<FileUploadingManager> fileUploadingManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<TemplateCatalog> templateCatalogProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  public OrderManagerFactory(Provider<OrderApiService> orderApiServiceProvider,
      Provider<ShippingApiService> shippingApiServiceProvider,
      Provider<FileUploadingManager> fileUploadingManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TemplateCatalog> templateCatalogProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<LocaleManager> localeManagerProvider) {
    this.orderApiServiceProvider = orderApiServiceProvider;
    this.shippingApiServiceProvider = shippingApiServiceProvider;
    this.fileUploadingManagerProvider = fileUploadingManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.templateCatalogProvider = templateCatalogProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  /**
   * Each call builds a new OrderManager, because the factory keeps no cached instance. Callers who
   * need one shared manager must get it through a scoped provider that wraps this factory.
   */
  @Override
  public OrderManager get() {
    return newInstance(orderApiServiceProvider.get(), shippingApiServiceProvider.get(), fileUploadingManagerProvider.get(), sharedPreferencesProvider.get(), templateCatalogProvider.get(), catalogRepositoryProvider.get(), localeManagerProvider.get());
  }

  /**
   * Returns a new factory holding the same providers that the constructor takes.
   */
  public static OrderManagerFactory create(Provider<OrderApiService> orderApiServiceProvider,
      Provider<ShippingApiService> shippingApiServiceProvider,
      Provider<FileUploadingManager> fileUploadingManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TemplateCatalog> templateCatalogProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<LocaleManager> localeManagerProvider) {
    return new OrderManagerFactory(orderApiServiceProvider, shippingApiServiceProvider, fileUploadingManagerProvider, sharedPreferencesProvider, templateCatalogProvider, catalogRepositoryProvider, localeManagerProvider);
  }

  /**
   * Arguments go to OrderManager's constructor in the same order: order API, shipping API,
   * uploader, preferences, template catalog, catalog repository and locale manager.
   */
  public static OrderManager newInstance(OrderApiService orderApi,
      ShippingApiService shippingApi, FileUploadingManager fileUploadingManager,
      SharedPreferences preferences, TemplateCatalog templateRepository,
      CatalogRepository catalogRepository, LocaleManager localeManager) {
    return new OrderManager(orderApi, shippingApi, fileUploadingManager, preferences, templateRepository, catalogRepository, localeManager);
  }
}

package com.garrorix.garrorix.data.manager;

import android.content.SharedPreferences;

import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.data.manager.country.LocaleManager;
import com.garrorix.garrorix.data.manager.fileuploading.FileUploadingManager;
import com.garrorix.garrorix.data.network.service.OrderApiService;
import com.garrorix.garrorix.data.network.service.ShippingApiService;
import com.garrorix.garrorix.presentation.editor.template.TemplateCatalog;

import javax.inject.Provider;

/**
 * Every get() builds a new OrderManager, taking each dependency from its provider at that moment.
 */
public final class OrderManagerFactory implements Provider<OrderManager> {
  private final Provider<OrderApiService> orderApiServiceProvider;

  private final Provider<ShippingApiService> shippingApiServiceProvider;

  private final Provider<FileUploadingManager> fileUploadingManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<TemplateCatalog> templateStoreProvider;

  /**
   * Supplies the CatalogRepository, passed to OrderManager as the sixth argument.
   */
  private final Provider<CatalogRepository> cartPersistenceProvider;

  /**
   * Supplies the LocaleManager, passed to OrderManager as the last argument.
   */
  private final Provider<LocaleManager> orderRepositoryProvider;

  public OrderManagerFactory(Provider<OrderApiService> orderApiServiceProvider,
      Provider<ShippingApiService> shippingApiServiceProvider,
      Provider<FileUploadingManager> fileUploadingManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TemplateCatalog> templateStoreProvider,
      Provider<CatalogRepository> cartPersistenceProvider,
      Provider<LocaleManager> orderRepositoryProvider) {
    this.orderApiServiceProvider = orderApiServiceProvider;
    this.shippingApiServiceProvider = shippingApiServiceProvider;
    this.fileUploadingManagerProvider = fileUploadingManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.templateStoreProvider = templateStoreProvider;
    this.cartPersistenceProvider = cartPersistenceProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public OrderManager get() {
    // Each argument has its own type, so passing them in the wrong order fails to compile instead
    // of wiring the wrong dependency.
    return newInstance(orderApiServiceProvider.get(), shippingApiServiceProvider.get(), fileUploadingManagerProvider.get(), sharedPreferencesProvider.get(), templateStoreProvider.get(), cartPersistenceProvider.get(), orderRepositoryProvider.get());
  }

  public static OrderManagerFactory create(Provider<OrderApiService> orderApiServiceProvider,
      Provider<ShippingApiService> shippingApiServiceProvider,
      Provider<FileUploadingManager> fileUploadingManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TemplateCatalog> templateStoreProvider,
      Provider<CatalogRepository> cartPersistenceProvider,
      Provider<LocaleManager> orderRepositoryProvider) {
    return new OrderManagerFactory(orderApiServiceProvider, shippingApiServiceProvider, fileUploadingManagerProvider, sharedPreferencesProvider, templateStoreProvider, cartPersistenceProvider, orderRepositoryProvider);
  }

  /**
   * Builds an OrderManager directly from ready instances, without going through providers.
   */
  public static OrderManager newInstance(OrderApiService orderApiService,
      ShippingApiService shippingApiService, FileUploadingManager fileUploadingManager,
      SharedPreferences preferences, TemplateCatalog templateStore,
      CatalogRepository cartPersistence, LocaleManager orderRepository) {
    return new OrderManager(orderApiService, shippingApiService, fileUploadingManager, preferences, templateStore, cartPersistence, orderRepository);
  }
}

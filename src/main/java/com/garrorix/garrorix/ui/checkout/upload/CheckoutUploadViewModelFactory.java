/*
 * Builds CheckoutUploadViewModel instances through Provider lookups. The six providers are stored
 * when the factory is created, and get() resolves all of them in the constructor's order each time
 * it runs. newInstance builds the view model directly from resolved values, and create is a static
 * form of the constructor.
 */
package com.garrorix.garrorix.ui.checkout.upload;

import android.content.Context;

import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.CartManager;
import com.garrorix.garrorix.data.manager.OrderManager;
import com.garrorix.garrorix.data.manager.fileuploading.FileUploadingManager;

import javax.inject.Provider;

public final class CheckoutUploadViewModelFactory implements Provider<CheckoutUploadViewModel> {
  /**
   * None of these providers is called until get(), so creating the factory has no side effects on
   * its dependencies.
   */
  private final Provider<Context> contextProvider;

  private final Provider<FileUploadingManager> fileUploadingManagerProvider;

  private final Provider<OrderManager> orderManagerProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public CheckoutUploadViewModelFactory(Provider<Context> contextProvider,
      Provider<FileUploadingManager> fileUploadingManagerProvider,
      Provider<OrderManager> orderManagerProvider, Provider<CartManager> cartManagerProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.contextProvider = contextProvider;
    this.fileUploadingManagerProvider = fileUploadingManagerProvider;
    this.orderManagerProvider = orderManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public CheckoutUploadViewModel get() {
    // The order is context, file uploading, order, cart, catalog repository and then analytics.
    // The last two reach parameters named categoryManager and eventManager.
    return newInstance(contextProvider.get(), fileUploadingManagerProvider.get(), orderManagerProvider.get(), cartManagerProvider.get(), catalogRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  public static CheckoutUploadViewModelFactory create(Provider<Context> contextProvider,
      Provider<FileUploadingManager> fileUploadingManagerProvider,
      Provider<OrderManager> orderManagerProvider, Provider<CartManager> cartManagerProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new CheckoutUploadViewModelFactory(contextProvider, fileUploadingManagerProvider, orderManagerProvider, cartManagerProvider, catalogRepositoryProvider, analyticsManagerProvider);
  }

  public static CheckoutUploadViewModel newInstance(Context context,
      FileUploadingManager fileUploadingManager, OrderManager orderManager,
      CartManager cartManager, CatalogRepository categoryManager,
      AnalyticsManager eventManager) {
    // Every call builds a new view model, with nothing cached between calls.
    return new CheckoutUploadViewModel(context, fileUploadingManager, orderManager, cartManager, categoryManager, eventManager);
  }
}

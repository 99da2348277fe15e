/*
 * Supplies ItemListViewModel instances from eight stored providers: context, navigator, price
 * formatter, analytics manager, and the product, catalog, cart and account repositories. The
 * constructor and create only store the providers. get() resolves all of them in declaration order
 * and passes the results to newInstance, which calls the view model constructor. A caller that
 * already holds the dependencies can call newInstance on its own and bypass the providers
 * entirely.
 */
package com.garrorix.garrorix.presentation.items;

import android.content.Context;

import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.util.PriceFormatter;
import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.account.repository.CartRepository;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.account.repository.ProductRepositoryImpl;
import com.garrorix.garrorix.data.manager.AnalyticsManager;

import javax.inject.Provider;

/**
 * Builds ItemListViewModel from eight providers. Nothing is cached here, so every get() returns a
 * new view model and resolves each dependency again.
 */
public final class ItemListViewModelFactory implements Provider<ItemListViewModel> {
  /**
   * Resolved only inside get(), never in the constructor, so building the factory does not create
   * any of these dependencies.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Typed as the concrete ProductRepositoryImpl rather than an interface, so whatever binds this
   * provider must supply that class.
   */
  private final Provider<ProductRepositoryImpl> productRepositoryProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<PriceFormatter> priceFormatterProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Stores each provider as given with no null check, so a null provider fails only later, when
   * get() calls it.
   */
  public ItemListViewModelFactory(Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ProductRepositoryImpl> productRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider, Provider<PriceFormatter> priceFormatterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<AccountRepository> accountRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  /**
   * Static counterpart of the constructor, taking the same providers in the same order.
   */
  public static ItemListViewModelFactory create(Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ProductRepositoryImpl> productRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider, Provider<PriceFormatter> priceFormatterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<AccountRepository> accountRepositoryProvider) {
    return new ItemListViewModelFactory(contextProvider, navigatorProvider,
        productRepositoryProvider, catalogRepositoryProvider, cartRepositoryProvider,
        priceFormatterProvider, analyticsManagerProvider, accountRepositoryProvider);
  }

  /**
   * Builds one view model from already resolved dependencies, without going through any provider.
   */
  public static ItemListViewModel newInstance(Context context, Navigator navigator,
      ProductRepositoryImpl productRepository, CatalogRepository catalogRepository,
      CartRepository cartRepository, PriceFormatter priceFormatter, AnalyticsManager analyticsManager,
      AccountRepository accountRepository) {
    // Arguments go in the ItemListViewModel constructor order. Adding a dependency means changing,
    // together, this call, the parameter lists of newInstance, create and the constructor, a new
    // field, and the get() call.
    return new ItemListViewModel(context, navigator, productRepository, catalogRepository,
        cartRepository, priceFormatter, analyticsManager, accountRepository);
  }

  /**
   * get() is the only place the providers are read. Each call yields a separate view model, so a
   * caller that needs one shared instance must keep it itself.
   */
  @Override
  public ItemListViewModel get() {
    // Each provider is queried on every call. Whether the same dependency instance comes back
    // depends on how that provider is scoped.
    return newInstance(contextProvider.get(), navigatorProvider.get(),
        productRepositoryProvider.get(), catalogRepositoryProvider.get(), cartRepositoryProvider.get(),
        priceFormatterProvider.get(), analyticsManagerProvider.get(), accountRepositoryProvider.get());
  }
}

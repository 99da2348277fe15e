/*
 * Builds SubCategoryViewModel instances for dependency injection. Each call to get asks all eight
 * providers for a value in constructor order and returns a new view model, so whether dependencies
 * are shared depends on how each provider is bound. create wraps the providers in a factory, and
 * newInstance builds a view model straight from values, for callers that already hold them.
 */
package com.garrorix.garrorix.category.detail;

import android.content.Context;

import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.util.PriceFormatter;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.account.repository.CartRepository;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.account.repository.ProductRepositoryImpl;

import javax.inject.Provider;

public final class SubCategoryViewModelFactory implements Provider<SubCategoryViewModel> {

  /**
   * Providers are stored rather than values, so each dependency is resolved only when get runs,
   * not when the factory is built.
   */
  private final Provider<Context> contextProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<ProductRepositoryImpl> productRepositoryProvider;
  private final Provider<CatalogRepository> catalogRepositoryProvider;
  private final Provider<CartRepository> cartRepositoryProvider;
  private final Provider<PriceFormatter> priceFormatterProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;
  private final Provider<AccountRepository> accountRepositoryProvider;

  public SubCategoryViewModelFactory(Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ProductRepositoryImpl> productRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<PriceFormatter> priceFormatterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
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
   * Returns a new object on each call. Nothing is cached here, so a single shared view model is
   * possible only if the injecting component scopes it.
   */
  @Override
  public SubCategoryViewModel get() {
    return
        newInstance(
            contextProvider.get(),
            navigatorProvider.get(),
            productRepositoryProvider.get(),
            catalogRepositoryProvider.get(),
            cartRepositoryProvider.get(),
            priceFormatterProvider.get(),
            analyticsManagerProvider.get(),
            accountRepositoryProvider.get());
  }

  /**
   * Equivalent to the constructor. The parameter order must match it exactly, because it is passed
   * through unchanged.
   */
  public static SubCategoryViewModelFactory create(Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ProductRepositoryImpl> productRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<PriceFormatter> priceFormatterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new SubCategoryViewModelFactory(contextProvider, navigatorProvider,
        productRepositoryProvider, catalogRepositoryProvider, cartRepositoryProvider,
        priceFormatterProvider, analyticsManagerProvider, accountRepositoryProvider);
  }

  /**
   * The only place the view model's constructor is called. Arguments go in the same order get
   * resolves them.
   */
  public static SubCategoryViewModel newInstance(Context context,
      Navigator navigator, ProductRepositoryImpl productRepository,
      CatalogRepository catalogRepository, CartRepository cartRepository,
      PriceFormatter priceFormatter, AnalyticsManager analyticsManager,
      AccountRepository accountRepository) {
    return new SubCategoryViewModel(context, navigator, productRepository, catalogRepository,
        cartRepository, priceFormatter, analyticsManager, accountRepository);
  }
}

package com.garrorix.garrorix.presentation.ordering.cart;

import android.content.Context;
import android.os.Bundle;

import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.util.PriceFormatter;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.CartManager;
import com.garrorix.garrorix.data.manager.country.LocaleManager;
import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.account.repository.CatalogRepository;

import javax.inject.Provider;

/**
 * Provider for CartViewModel. Each get() asks every provider once and builds a new view model;
 * nothing is cached.
 */
public final class CartViewModelFactory implements Provider<CartViewModel> {
  /**
   * Some field names do not match their types: apiProvider supplies the Navigator,
   * productRepositoryProvider the AccountRepository, itemManagerProvider the AnalyticsManager, and
   * settingsProvider the LocaleManager.
   */
  private final Provider<Navigator> apiProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<AccountRepository> productRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Bundle> argumentsProvider;

  private final Provider<PriceFormatter> priceFormatterProvider;

  private final Provider<AnalyticsManager> itemManagerProvider;

  private final Provider<LocaleManager> settingsProvider;

  public CartViewModelFactory(Provider<Navigator> apiProvider,
                              Provider<CatalogRepository> catalogRepositoryProvider,
                              Provider<CartManager> cartManagerProvider,
                              Provider<AccountRepository> productRepositoryProvider,
                              Provider<Context> contextProvider,
                              Provider<Bundle> argumentsProvider,
                              Provider<PriceFormatter> priceFormatterProvider,
                              Provider<AnalyticsManager> itemManagerProvider,
                              Provider<LocaleManager> settingsProvider) {
    this.apiProvider = apiProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.contextProvider = contextProvider;
    this.argumentsProvider = argumentsProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.itemManagerProvider = itemManagerProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public CartViewModel get() {
    // Arguments must stay in constructor order. Two swapped providers of the same type would still
    // compile.
    return newInstance(apiProvider.get(), catalogRepositoryProvider.get(), cartManagerProvider.get(),
        productRepositoryProvider.get(), contextProvider.get(), argumentsProvider.get(), priceFormatterProvider.get(),
        itemManagerProvider.get(), settingsProvider.get());
  }

  /**
   * Same as calling the constructor. The parameter order is identical.
   */
  public static CartViewModelFactory create(Provider<Navigator> apiProvider,
                                            Provider<CatalogRepository> catalogRepositoryProvider,
                                            Provider<CartManager> cartManagerProvider,
                                            Provider<AccountRepository> productRepositoryProvider,
                                            Provider<Context> contextProvider,
                                            Provider<Bundle> argumentsProvider,
                                            Provider<PriceFormatter> priceFormatterProvider,
                                            Provider<AnalyticsManager> itemManagerProvider,
                                            Provider<LocaleManager> settingsProvider) {
    return new CartViewModelFactory(apiProvider, catalogRepositoryProvider, cartManagerProvider,
        productRepositoryProvider, contextProvider, argumentsProvider, priceFormatterProvider, itemManagerProvider, settingsProvider);
  }

  /**
   * Builds a view model straight from ready values, without providers. get() goes through here.
   */
  public static CartViewModel newInstance(Navigator api,
                                          CatalogRepository catalogRepository,
                                          CartManager cartManager,
                                          AccountRepository accountRepository,
                                          Context context,
                                          Bundle arguments,
                                          PriceFormatter priceFormatter,
                                          AnalyticsManager analyticsManager,
                                          LocaleManager localeManager) {
    return new CartViewModel(api, catalogRepository, cartManager, accountRepository,
        context, arguments, priceFormatter, analyticsManager, localeManager);
  }
}

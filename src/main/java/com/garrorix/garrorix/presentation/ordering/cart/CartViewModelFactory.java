/*
 * A Dagger-style provider that builds a new CartViewModel each time get is called. The constructor
 * only stores the nine providers, and none is queried until get. get pulls one value from each
 * provider and passes them, in constructor order, to newInstance. create is the static way to
 * build the factory, and newInstance lets code that already holds the dependencies skip the
 * providers.
 */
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

public final class CartViewModelFactory implements Provider<CartViewModel> {
  /**
   * Providers are held rather than values, so each get call sees whatever its providers return at
   * that moment.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the arguments Bundle whose "ITEMS_IDS_KEY" list decides which cart items the view
   * model keeps. Without that list every item is filtered out, and the screen closes once the
   * items load.
   */
  private final Provider<Bundle> argumentsProvider;

  private final Provider<PriceFormatter> priceFormatterProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  /**
   * Stores the providers without calling any of them.
   */
  public CartViewModelFactory(Provider<Navigator> navigatorProvider,
                              Provider<CatalogRepository> catalogRepositoryProvider,
                              Provider<CartManager> cartManagerProvider,
                              Provider<AccountRepository> accountRepositoryProvider,
                              Provider<Context> contextProvider,
                              Provider<Bundle> argumentsProvider,
                              Provider<PriceFormatter> priceFormatterProvider,
                              Provider<AnalyticsManager> analyticsManagerProvider,
                              Provider<LocaleManager> localeManagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.contextProvider = contextProvider;
    this.argumentsProvider = argumentsProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  @Override
  public CartViewModel get() {
    // Each call yields a distinct CartViewModel. Whether its dependencies are shared with other
    // instances depends on what each provider returns.
    return newInstance(navigatorProvider.get(), catalogRepositoryProvider.get(), cartManagerProvider.get(),
        accountRepositoryProvider.get(), contextProvider.get(), argumentsProvider.get(), priceFormatterProvider.get(),
        analyticsManagerProvider.get(), localeManagerProvider.get());
  }

  /**
   * Does the same as the constructor, in static form.
   */
  public static CartViewModelFactory create(Provider<Navigator> navigatorProvider,
                                            Provider<CatalogRepository> catalogRepositoryProvider,
                                            Provider<CartManager> cartManagerProvider,
                                            Provider<AccountRepository> accountRepositoryProvider,
                                            Provider<Context> contextProvider,
                                            Provider<Bundle> argumentsProvider,
                                            Provider<PriceFormatter> priceFormatterProvider,
                                            Provider<AnalyticsManager> analyticsManagerProvider,
                                            Provider<LocaleManager> localeManagerProvider) {
    return new CartViewModelFactory(navigatorProvider, catalogRepositoryProvider, cartManagerProvider,
        accountRepositoryProvider, contextProvider, argumentsProvider, priceFormatterProvider, analyticsManagerProvider, localeManagerProvider);
  }

  public static CartViewModel newInstance(Navigator navigator,
                                          CatalogRepository catalogRepository,
                                          CartManager cartManager,
                                          AccountRepository accountRepository,
                                          Context context,
                                          Bundle arguments,
                                          PriceFormatter priceFormatter,
                                          AnalyticsManager analyticsManager,
                                          LocaleManager localeManager) {
    return new CartViewModel(navigator, catalogRepository, cartManager, accountRepository,
        context, arguments, priceFormatter, analyticsManager, localeManager);
  }
}

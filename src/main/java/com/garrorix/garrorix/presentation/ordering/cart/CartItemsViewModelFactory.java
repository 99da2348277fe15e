/*
 * Builds CartItemsViewModel instances for injection from eight dependency providers: navigation,
 * catalog and account repositories, cart, Android context, price formatting, analytics and locale.
 * The constructor and create only store the providers, and nothing is resolved until get() runs.
 * get() pulls one value from each provider and hands them to newInstance. newInstance is the one
 * place that calls the view model constructor, so a change to that constructor's parameters must
 * be mirrored in newInstance, get() and both provider parameter lists.
 */
package com.garrorix.garrorix.presentation.ordering.cart;

import android.content.Context;

import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.util.PriceFormatter;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.CartManager;
import com.garrorix.garrorix.data.manager.country.LocaleManager;
import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.account.repository.CatalogRepository;

import javax.inject.Provider;

/**
 * Dagger-style provider that builds a new CartItemsViewModel each time get() is called. It holds one
 * provider per dependency, so whether a dependency is shared or new is up to that provider, not
 * this class.
 */
public final class CartItemsViewModelFactory implements Provider {
    /**
     * Each provider field is read only inside get(). The constructor stores the providers without
     * null checks, so a null provider fails on the first get() call, not at construction.
     */
    private final Provider<Navigator> navigatorProvider;

    private final Provider<CatalogRepository> catalogRepositoryProvider;

    private final Provider<CartManager> cartManagerProvider;

    private final Provider<AccountRepository> accountRepositoryProvider;

    private final Provider<Context> contextProvider;

    private final Provider<PriceFormatter> priceFormatterProvider;
    private final Provider<AnalyticsManager> analyticsManagerProvider;

    private final Provider<LocaleManager> localeManagerProvider;

    public CartItemsViewModelFactory(Provider<Navigator> navigatorProvider, 
            Provider<CatalogRepository> catalogRepositoryProvider, Provider<CartManager> cartManagerProvider, Provider<AccountRepository> accountRepositoryProvider, 
            Provider<Context> contextProvider, Provider<PriceFormatter> priceFormatterProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<LocaleManager> localeManagerProvider) {
        this.navigatorProvider = navigatorProvider;
        this.catalogRepositoryProvider = catalogRepositoryProvider;
        this.cartManagerProvider = cartManagerProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.contextProvider = contextProvider;
        this.priceFormatterProvider = priceFormatterProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.localeManagerProvider = localeManagerProvider;
    }

    /**
     * Static counterpart of the constructor, taking the same parameters in the same order.
     */
    public static CartItemsViewModelFactory create(Provider<Navigator> navigatorProvider, 
            Provider<CatalogRepository> catalogRepositoryProvider, Provider<CartManager> cartManagerProvider, Provider<AccountRepository> accountRepositoryProvider, 
            Provider<Context> contextProvider, Provider<PriceFormatter> priceFormatterProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<LocaleManager> localeManagerProvider) {
        return new CartItemsViewModelFactory(navigatorProvider, catalogRepositoryProvider, cartManagerProvider, accountRepositoryProvider, contextProvider, priceFormatterProvider, analyticsManagerProvider, localeManagerProvider);
    }

    /**
     * Builds the view model from dependencies that are already resolved. Arguments are passed by
     * position in the CartItemsViewModel constructor's order.
     */
    public static CartItemsViewModel newInstance(Navigator navigator, CatalogRepository catalogRepository, CartManager cartManager, AccountRepository accountRepository, Context context, PriceFormatter priceFormatter, AnalyticsManager analyticsManager, LocaleManager localeManager) {
        return new CartItemsViewModel(navigator, catalogRepository, cartManager, accountRepository, context, priceFormatter, analyticsManager, localeManager);
    }

    @Override
    public CartItemsViewModel get() {
        // Providers are resolved left to right in the constructor's parameter order, each once per
        // call. Two get() calls therefore ask every provider twice, and whether they receive the
        // same navigator, cart manager or context is decided by those providers alone.
        return newInstance(navigatorProvider.get(), catalogRepositoryProvider.get(), cartManagerProvider.get(), accountRepositoryProvider.get(), contextProvider.get(), priceFormatterProvider.get(), analyticsManagerProvider.get(), localeManagerProvider.get());
    }
}

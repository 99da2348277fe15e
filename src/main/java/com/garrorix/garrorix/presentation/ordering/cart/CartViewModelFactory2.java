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
public final class CartViewModelFactory2 implements Provider {
    private final Provider<Navigator> repository;

    private final Provider<CatalogRepository> cartRepository;

    private final Provider<CartManager> giftWrapManager;

    private final Provider<AccountRepository> itemRepository;

    private final Provider<Context> context;

    private final Provider<PriceFormatter> checkoutRepository;
    private final Provider<AnalyticsManager> giftWrapDataManager;

    private final Provider<LocaleManager> orderDataManager;

    public CartViewModelFactory2(Provider<Navigator> repository, 
            Provider<CatalogRepository> cartRepository, Provider<CartManager> giftWrapManager, Provider<AccountRepository> itemRepository, 
            Provider<Context> context, Provider<PriceFormatter> checkoutRepository, Provider<AnalyticsManager> giftWrapDataManager, Provider<LocaleManager> orderDataManager) {
        this.repository = repository;
        this.cartRepository = cartRepository;
        this.giftWrapManager = giftWrapManager;
        this.itemRepository = itemRepository;
        this.context = context;
        this.checkoutRepository = checkoutRepository;
        this.giftWrapDataManager = giftWrapDataManager;
        this.orderDataManager = orderDataManager;
    }

    /**
     * Static entry point for the injection graph. It does the same as the constructor.
     */
    public static CartViewModelFactory2 create(Provider<Navigator> repository, 
            Provider<CatalogRepository> cartRepository, Provider<CartManager> giftWrapManager, Provider<AccountRepository> itemRepository, 
            Provider<Context> context, Provider<PriceFormatter> checkoutRepository, Provider<AnalyticsManager> giftWrapDataManager, Provider<LocaleManager> orderDataManager) {
        return new CartViewModelFactory2(repository, cartRepository, giftWrapManager, itemRepository, context, checkoutRepository, giftWrapDataManager, orderDataManager);
    }

    /**
     * Builds the view model from dependencies that are already resolved. Arguments are passed by
     * position in the CartItemsViewModel constructor's order.
     */
    public static CartItemsViewModel newInstance(Navigator repository, CatalogRepository cartRepository, CartManager giftWrapManager, AccountRepository itemRepository, Context context, PriceFormatter checkoutRepository, AnalyticsManager giftWrapDataManager, LocaleManager orderDataManager) {
        return new CartItemsViewModel(repository, cartRepository, giftWrapManager, itemRepository, context, checkoutRepository, giftWrapDataManager, orderDataManager);
    }

    @Override
    public CartItemsViewModel get() {
        // Resolves all eight providers on every call and returns a new view model. Nothing is
        // cached here.
        return newInstance(repository.get(), cartRepository.get(), giftWrapManager.get(), itemRepository.get(), context.get(), checkoutRepository.get(), giftWrapDataManager.get(), orderDataManager.get());
    }
}

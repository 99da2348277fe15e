package com.garrorix.garrorix.presentation.ordering.cart;

import android.content.Context;

import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.CartManager;
import com.garrorix.garrorix.data.manager.country.LocaleManager;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.util.PriceFormatter;

import javax.inject.Inject;

/**
 * The whole cart (CartItemsFragment): everything it does is BaseCartViewModel's. Its simple name
 * is also the key that sends sign-in and sign-up on to checkout.
 */
public class CartItemsViewModel extends BaseCartViewModel {

    @Inject
    public CartItemsViewModel(Navigator navigator, CatalogRepository catalogRepository, CartManager cartManager,
                          AccountRepository accountRepository, Context context, PriceFormatter priceFormatter,
                          AnalyticsManager analyticsManager, LocaleManager localeManager) {
        super(navigator, catalogRepository, cartManager, accountRepository, context, priceFormatter, analyticsManager, localeManager);
    }
}

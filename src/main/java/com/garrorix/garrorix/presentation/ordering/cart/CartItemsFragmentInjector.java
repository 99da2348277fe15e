package com.garrorix.garrorix.presentation.ordering.cart;

import com.garrorix.garrorix.util.PriceFormatter;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Dagger members injector for CartItemsFragment. CartItemBinderSelector passes the injected
 * priceFormatter on as the formatter.
 */
public final class CartItemsFragmentInjector implements MembersInjector<CartItemsFragment> {

    @Override
    public void injectMembers(CartItemsFragment instance) {
        // Each call asks the providers for fresh values and overwrites whatever the fields held.
        injectViewModel(instance, viewModelProvider.get());
        injectPriceFormatter(instance, priceFormatterProvider.get());
    }

    private final Provider<CartItemsViewModel> viewModelProvider;
    private final Provider<PriceFormatter> priceFormatterProvider;

    public CartItemsFragmentInjector(final Provider<CartItemsViewModel> viewModelProvider,
                                     final Provider<PriceFormatter> priceFormatterProvider) {
        this.viewModelProvider = viewModelProvider;
        this.priceFormatterProvider = priceFormatterProvider;
    }

    /**
     * These static setters write package-private fields, so this injector must stay in the
     * fragment's package.
     */
    public static void injectViewModel(CartItemsFragment instance, CartItemsViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectPriceFormatter(CartItemsFragment instance, PriceFormatter priceFormatter) {
        instance.priceFormatter = priceFormatter;
    }

}

package com.garrorix.garrorix.presentation.ordering.cart;

import com.garrorix.garrorix.util.PriceFormatter;

import dagger.MembersInjector;

/**
 * Assigns the fields directly, so viewModel and priceFormatter in CartFragment must not become
 * private.
 */
public final class CartFragmentMembersInjector implements MembersInjector<CartFragment> {
  public static void injectPriceFormatter(CartFragment instance, PriceFormatter priceFormatter) {
      instance.priceFormatter = priceFormatter;
  }

  public static void injectViewModel(CartFragment instance, CartViewModel viewModel) {
      instance.viewModel = viewModel;
  }
}

/*
 * A Dagger members injector that assigns the two injected fields of CartFragment. injectMembers
 * takes one fresh value from each provider per call and sets priceFormatter before viewModel. The
 * static helpers let a component assign either field on its own.
 */
package com.garrorix.garrorix.presentation.ordering.cart;

import com.garrorix.garrorix.util.PriceFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartFragmentMembersInjector implements MembersInjector<CartFragment> {
  private final Provider<PriceFormatter> priceFormatterProvider;
  private final Provider<CartViewModel> viewModelProvider;

  public CartFragmentMembersInjector(Provider<PriceFormatter> priceFormatterProvider, Provider<CartViewModel> viewModelProvider) {
    this.priceFormatterProvider = priceFormatterProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(CartFragment instance) {
    injectPriceFormatter(instance, priceFormatterProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

    public static void injectPriceFormatter(CartFragment instance, PriceFormatter priceFormatter) {
      instance.priceFormatter = priceFormatter;
    }

    public static void injectViewModel(CartFragment instance, CartViewModel viewModel) {
      instance.viewModel = viewModel;
    }
}

/*
 * Dagger members injector that fills CartMenuFragment's priceFormatter from a Provider.
 */
package com.garrorix.garrorix.presentation.items;

import com.garrorix.garrorix.util.PriceFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartMenuFragmentMembersInjector implements MembersInjector<CartMenuFragment> {
  private final Provider<PriceFormatter> priceFormatterProvider;

  public CartMenuFragmentMembersInjector(Provider<PriceFormatter> priceFormatterProvider) {
    this.priceFormatterProvider = priceFormatterProvider;
  }

  @Override
  public void injectMembers(CartMenuFragment instance) {
    // Sets priceFormatter from the provider on each injection.
    injectPriceFormatter(instance, priceFormatterProvider.get());
  }

  /**
   * Static, so injection can run without an injector instance. It writes the protected field
   * directly, which works because this class shares the fragment's package.
   */
  public static void injectPriceFormatter(CartMenuFragment instance, PriceFormatter priceFormatter) {
    instance.priceFormatter = priceFormatter;
  }
}

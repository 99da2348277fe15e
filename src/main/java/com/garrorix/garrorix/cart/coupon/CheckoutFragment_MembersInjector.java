/*
 * Fills the two injected fields of CheckoutFragment from Dagger providers. injectMembers gets one
 * value from each provider and writes it through the static helpers. Those helpers can also be
 * called directly with values already in hand.
 */
package com.garrorix.garrorix.cart.coupon;

import androidx.lifecycle.ViewModelProvider;

import com.garrorix.garrorix.util.PriceFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes fields directly, so priceFormatter and viewModelFactory must stay non-private in
 * CheckoutFragment.
 */
public final class CheckoutFragment_MembersInjector implements MembersInjector<CheckoutFragment> {
  private final Provider<PriceFormatter> priceFormatterProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Both providers are stored once and asked again on every injectMembers call, so repeated
   * injections can yield new instances if the providers are unscoped.
   */
  public CheckoutFragment_MembersInjector(Provider<PriceFormatter> priceFormatterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.priceFormatterProvider = priceFormatterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(CheckoutFragment instance) {
    // Each injection takes fresh values from the providers, in the order priceFormatter then factory.
    injectPriceFormatter(instance, priceFormatterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectPriceFormatter(CheckoutFragment instance, PriceFormatter priceFormatter) {
    instance.priceFormatter = priceFormatter;
  }

  public static void injectViewModelFactory(CheckoutFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

package com.garrorix.garrorix.presentation.items;

import com.garrorix.garrorix.util.PriceFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartMenuFragmentMembersInjector implements MembersInjector<CartMenuFragment> {
  private final Provider<PriceFormatter> userSessionProvider;

  public CartMenuFragmentMembersInjector(Provider<PriceFormatter> userSessionProvider) {
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public void injectMembers(CartMenuFragment instance) {
    // Sets priceFormatter from the provider on each injection.
    injectUserSession(instance, userSessionProvider.get());
  }

  public static void injectUserSession(CartMenuFragment instance, PriceFormatter userSession) {
    instance.priceFormatter = userSession;
  }
}

package com.garrorix.garrorix.presentation.items;

import com.garrorix.garrorix.util.PriceFormatter;

import dagger.MembersInjector;

public final class CartMenuFragmentMembersInjector implements MembersInjector<CartMenuFragment> {
  @Override
  public void injectMembers(CartMenuFragment instance) {
    // Sets userSession, a PriceFormatter, from BaseModule.provideUserSession on each injection.
    injectUserSession(instance, BaseModule.provideUserSession());
  }

  public static void injectUserSession(CartMenuFragment instance, PriceFormatter userSession) {
    instance.userSession = userSession;
  }
}

/*
 * Dagger members injector for CartActivity. On each injectMembers call it takes one Navigator from
 * the provider and writes it into the activity's package-visible navigator field through the
 * static injectNavigator.
 */
package com.garrorix.garrorix.presentation.ordering.cart;

import com.garrorix.garrorix.navigation.Navigator;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CartActivityInjector implements MembersInjector<CartActivity> {

    @Override
    public void injectMembers(CartActivity instance) {
        injectNavigator(instance, navigatorProvider.get());
    }

    private final Provider<Navigator> navigatorProvider;

    public CartActivityInjector(final Provider<Navigator> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    public static void injectNavigator(CartActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

}

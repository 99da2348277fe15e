/*
 * Sets OrderListActivity's navigator field from a provider. injectMembers does a fresh get() on
 * each call, and the static injectNavigator writes a given navigator directly.
 */
package com.garrorix.garrorix.presentation.ordering.orders;

import com.garrorix.garrorix.navigation.Navigator;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class OrderListActivityInjector implements MembersInjector<OrderListActivity> {

    private final Provider<Navigator> navigatorProvider;

    public OrderListActivityInjector(Provider<Navigator> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public void injectMembers(OrderListActivity instance) {
        injectNavigator(instance, navigatorProvider.get());
    }

    public static void injectNavigator(OrderListActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}

package com.garrorix.garrorix.presentation.ordering.cart;

import com.garrorix.garrorix.navigation.Navigator;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Dagger members injector for CartActivity. It asks the provider for a Navigator on every
 * injectMembers call.
 */
public final class CartActivityInjector implements MembersInjector<CartActivity> {

    @Override
    public void injectMembers(CartActivity instance) {
        injectPresenter(instance, presenter.get());
    }

    private final Provider<Navigator> presenter;

    public CartActivityInjector(final Provider<Navigator> presenter) {
        this.presenter = presenter;
    }

    /**
     * Writes the package-private field directly, so this class must stay in the activity's
     * package.
     */
    public static void injectPresenter(CartActivity instance, Navigator presenter) {
        instance.presenter = presenter;
    }

}

package com.garrorix.garrorix.presentation.ordering.orders;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets OrderFragment.model. Each injectMembers call asks the provider again; whether instances are
 * shared depends on the provider's scope.
 */
public final class OrderFragmentMembersInjector implements MembersInjector<OrderFragment> {

    private final Provider<OrderPaymentViewModel> modelProvider;

    public OrderFragmentMembersInjector(Provider<OrderPaymentViewModel> modelProvider) {
        this.modelProvider = modelProvider;
    }

    @Override
    public void injectMembers(OrderFragment instance) {
        injectModel(instance, modelProvider.get());
    }

    public static void injectModel(OrderFragment instance, OrderPaymentViewModel model) {
        instance.viewModel = model;
    }
}

package com.garrorix.garrorix.presentation.ordering.orders;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets OrderFragment.viewModel. Each injectMembers call asks the provider again; whether instances are
 * shared depends on the provider's scope.
 */
public final class OrderFragmentMembersInjector implements MembersInjector<OrderFragment> {

    private final Provider<OrderPaymentViewModel> viewModelProvider;

    public OrderFragmentMembersInjector(Provider<OrderPaymentViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(OrderFragment instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(OrderFragment instance, OrderPaymentViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}

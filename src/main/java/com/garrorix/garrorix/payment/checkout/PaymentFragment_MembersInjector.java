/*
 * Dagger members injector for PaymentFragment: injectMembers takes a PaymentViewModel from the
 * provider and assigns it to the fragment's package-private viewModel field through the static
 * injectViewModel.
 */
package com.garrorix.garrorix.payment.checkout;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentFragment_MembersInjector implements MembersInjector<PaymentFragment> {
    private final Provider<PaymentViewModel> viewModelProvider;

    public PaymentFragment_MembersInjector(Provider<PaymentViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(PaymentFragment instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(PaymentFragment instance, PaymentViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}

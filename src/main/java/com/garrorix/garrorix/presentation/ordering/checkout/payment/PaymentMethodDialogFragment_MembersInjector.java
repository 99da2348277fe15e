/*
 * Fills PaymentMethodDialogFragment's viewModel field. injectMembers takes one instance from the
 * provider per call and passes it to injectViewModel.
 */
package com.garrorix.garrorix.presentation.ordering.checkout.payment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodDialogFragment_MembersInjector implements MembersInjector<PaymentMethodDialogFragment> {
  private final Provider<PaymentMethodViewModel> viewModelProvider;

  public PaymentMethodDialogFragment_MembersInjector(Provider<PaymentMethodViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(PaymentMethodDialogFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(PaymentMethodDialogFragment instance,
      PaymentMethodViewModel viewModel) {
    // Assigns the field directly, so viewModel must stay visible from this package.
    instance.viewModel = viewModel;
  }
}

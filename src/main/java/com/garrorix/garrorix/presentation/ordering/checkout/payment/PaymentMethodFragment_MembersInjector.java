/*
 * Fills PaymentMethodFragment's viewModel field. injectMembers takes one instance from the
 * provider per call and passes it to injectViewModel.
 */
package com.garrorix.garrorix.presentation.ordering.checkout.payment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodFragment_MembersInjector implements MembersInjector<PaymentMethodFragment> {
  private final Provider<PaymentMethodInitViewModel> viewModelProvider;

  public PaymentMethodFragment_MembersInjector(Provider<PaymentMethodInitViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(PaymentMethodFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(PaymentMethodFragment instance,
      PaymentMethodInitViewModel viewModel) {
    // Assigns the protected field directly, which works because this class is in the fragment's
    // package.
    instance.viewModel = viewModel;
  }
}

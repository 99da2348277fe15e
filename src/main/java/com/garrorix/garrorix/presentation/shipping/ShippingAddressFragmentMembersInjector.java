/*
 * Dagger members injector that puts a ShippingAddressViewModel into the fragment's package-visible
 * viewModel field. injectMembers asks the provider once per call, and injectViewModel assigns a
 * given instance.
 */
package com.garrorix.garrorix.presentation.shipping;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShippingAddressFragmentMembersInjector implements MembersInjector<ShippingAddressFragment> {
	private final Provider<ShippingAddressViewModel> viewModelProvider;

	public ShippingAddressFragmentMembersInjector(Provider<ShippingAddressViewModel> viewModelProvider) {
		this.viewModelProvider = viewModelProvider;
	}

	public static void injectViewModel(ShippingAddressFragment instance, ShippingAddressViewModel viewModel) {
		instance.viewModel = viewModel;
	}

	public void injectMembers(ShippingAddressFragment instance) {
		injectViewModel(instance, this.viewModelProvider.get());
	}
}

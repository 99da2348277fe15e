/*
 * Dagger members injector that sets SignUpFragment's package-private viewModel field to the value
 * obtained from its provider.
 */
package com.garrorix.garrorix.auth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpFragmentMembersInjector implements MembersInjector<SignUpFragment> {
	private final Provider<SignUpViewModel> viewModelProvider;

	public SignUpFragmentMembersInjector(Provider<SignUpViewModel> viewModelProvider) {
		this.viewModelProvider = viewModelProvider;
	}

	@Override
	public void injectMembers(SignUpFragment instance) {
		injectViewModel(instance, viewModelProvider.get());
	}

	public static void injectViewModel(SignUpFragment instance, SignUpViewModel viewModel) {
		instance.viewModel = viewModel;
	}
}

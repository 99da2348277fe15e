package com.garrorix.garrorix.auth;

import dagger.MembersInjector;

public final class SignUpFragmentMembersInjector implements MembersInjector<SignUpFragment> {
	/**
	 * Sets the package-private field directly; this is why the field is not private.
	 */
	public static void injectViewModel(SignUpFragment instance, SignUpViewModel viewModel) {
		instance.viewModel = viewModel;
	}
}

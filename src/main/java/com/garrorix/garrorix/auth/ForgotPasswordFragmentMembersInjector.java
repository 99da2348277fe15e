/*
 * Sets ForgotPasswordFragment's injected fields directly through static helpers, which is why
 * those fields are package-private. Each helper assigns one field without checks.
 */
package com.garrorix.garrorix.auth;

import com.garrorix.garrorix.navigation.Navigator;

import dagger.MembersInjector;

public final class ForgotPasswordFragmentMembersInjector implements MembersInjector<ForgotPasswordFragment> {
  @Override
  public void injectMembers(ForgotPasswordFragment instance) {
    // Fields are set only through the static inject methods below.
    throw new UnsupportedOperationException();
  }

  public static void injectNavigator(ForgotPasswordFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModel(ForgotPasswordFragment instance,
      ForgotPasswordViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

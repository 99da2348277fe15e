package com.garrorix.garrorix.auth;

import dagger.MembersInjector;

/**
 * injectViewModel assigns the field directly, so the field must stay non-private.
 */
public final class SignInFragmentMembersInjector implements MembersInjector<SignInFragment> {
  @Override
  public void injectMembers(SignInFragment instance) {
    // Fields are set only through the static inject method below.
    throw new UnsupportedOperationException();
  }

  public static void injectViewModel(SignInFragment instance, SignInViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

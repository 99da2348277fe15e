/*
 * Fills the two @Inject fields of PasswordRecoveryFragment: injectMembers takes one instance from
 * each provider on every call and writes it through the static setters. Those setters assign the
 * package-visible fields directly, so this class and the fragment must stay in the same package.
 */
package com.garrorix.garrorix.auth;

import com.garrorix.garrorix.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordRecoveryFragmentMembersInjector implements MembersInjector<PasswordRecoveryFragment> {
  private final Provider<ForgotPasswordPresenter> viewModelProvider;

  private final Provider<Navigator> navigatorProvider;

  public PasswordRecoveryFragmentMembersInjector(Provider<ForgotPasswordPresenter> viewModelProvider,
      Provider<Navigator> navigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(PasswordRecoveryFragment instance) {
    // The provider is queried on each injection, so its scoping decides whether fragments share
    // one presenter.
    injectViewModel(instance, viewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectViewModel(PasswordRecoveryFragment instance, ForgotPasswordPresenter viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectNavigator(PasswordRecoveryFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}

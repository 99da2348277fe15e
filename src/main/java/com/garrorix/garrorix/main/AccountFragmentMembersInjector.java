/*
 * Fills AccountFragment's package-private viewModel field. injectMembers pulls one view model from
 * the provider per call, and injectViewModel does only the assignment, so a view model obtained
 * elsewhere can be set the same way.
 */
package com.garrorix.garrorix.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountFragmentMembersInjector implements MembersInjector<AccountFragment> {
  private final Provider<AccountViewModel> viewModelProvider;

  public AccountFragmentMembersInjector(Provider<AccountViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(AccountFragment instance, AccountViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

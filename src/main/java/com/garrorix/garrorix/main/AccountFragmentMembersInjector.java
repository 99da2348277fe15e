package com.garrorix.garrorix.main;

import dagger.MembersInjector;

public final class AccountFragmentMembersInjector implements MembersInjector<AccountFragment> {
  @Override
  public void injectMembers(AccountFragment instance) {
    injectViewModel(instance, instance.viewModel);
  }

  public static void injectViewModel(AccountFragment instance, AccountViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

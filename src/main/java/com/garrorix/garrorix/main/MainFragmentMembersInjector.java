package com.garrorix.garrorix.main;

import dagger.MembersInjector;

public final class MainFragmentMembersInjector implements MembersInjector<MainFragment> {
  @Override
  public void injectMembers(MainFragment instance) {
    injectViewModel(instance, instance.viewModel);
  }

  public static void injectViewModel(MainFragment instance, AccountViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

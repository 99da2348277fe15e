package com.garrorix.garrorix.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the view model straight into the public field, which is why
 * NoConnectionDialogFragment.viewModel cannot be private.
 */
public final class NoConnectionDialogFragment_MembersInjector implements MembersInjector<NoConnectionDialogFragment> {
  private final Provider<NoConnectionViewModel> viewModelProvider;

  public NoConnectionDialogFragment_MembersInjector(Provider<NoConnectionViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(NoConnectionDialogFragment instance) {
    // Takes whatever the provider supplies at the moment of injection.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(NoConnectionDialogFragment instance, NoConnectionViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

package com.garrorix.garrorix.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the view model straight into the public field, which is why
 * ChooserDialogFragment2.viewModel cannot be private.
 */
public final class ChooserDialogFragment_MembersInjector implements MembersInjector<ChooserDialogFragment2> {
  private final Provider<NoConnectionViewModel> viewModelProvider;

  public ChooserDialogFragment_MembersInjector(Provider<NoConnectionViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(ChooserDialogFragment2 instance) {
    // Takes whatever the provider supplies at the moment of injection.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ChooserDialogFragment2 instance, NoConnectionViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

package com.garrorix.garrorix.presentation.dialog.highlights;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes straight into the package-visible viewModel field of ItemDialog, using whatever
 * viewModelProvider.get() returns at injection time.
 */
public final class ItemDialogMembersInjector implements MembersInjector<ItemDialog> {
  private final Provider<ItemDetailViewModel> viewModelProvider;

  public ItemDialogMembersInjector(Provider<ItemDetailViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(ItemDialog instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ItemDialog instance, ItemDetailViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

package com.garrorix.garrorix.presentation.dialog.highlights;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes straight into the package-visible presenter field of ItemDialog, using whatever
 * presenterProvider.get() returns at injection time.
 */
public final class ItemDialogMembersInjector implements MembersInjector<ItemDialog> {
  private final Provider<ItemDetailViewModel> presenterProvider;

  public ItemDialogMembersInjector(Provider<ItemDetailViewModel> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ItemDialog instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ItemDialog instance, ItemDetailViewModel presenter) {
    instance.viewModel = presenter;
  }
}

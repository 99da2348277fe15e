package com.garrorix.garrorix.presentation.dialog.gallery;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VariationListDialogMembersInjector implements MembersInjector<VariationListDialog> {
  private final Provider<DataListViewModel> presenterProvider;

  public VariationListDialogMembersInjector(Provider<DataListViewModel> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(VariationListDialog instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(VariationListDialog instance, DataListViewModel presenter) {
    instance.viewModel = presenter;
  }
}

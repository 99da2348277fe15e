/*
 * Injects the DataListViewModel into VariationListDialog. Each injectMembers call takes one
 * instance from the provider and writes it into the dialog's package-visible viewModel field,
 * which is why this class sits in the dialog's package.
 */
package com.garrorix.garrorix.presentation.dialog.gallery;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VariationListDialogMembersInjector implements MembersInjector<VariationListDialog> {
  private final Provider<DataListViewModel> viewModelProvider;

  public VariationListDialogMembersInjector(Provider<DataListViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(VariationListDialog instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(VariationListDialog instance, DataListViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

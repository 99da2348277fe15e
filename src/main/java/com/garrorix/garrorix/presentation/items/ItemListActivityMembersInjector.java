/*
 * Dagger members injector that fills ItemListActivity's viewModel field from a Provider.
 */
package com.garrorix.garrorix.presentation.items;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each injectMembers call sets the presenter the provider gives.
 */
public final class ItemListActivityMembersInjector implements MembersInjector<ItemListActivity> {
  private final Provider<ItemListViewModel> presenterProvider;

  public ItemListActivityMembersInjector(Provider<ItemListViewModel> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ItemListActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static and in the activity's package, so it can assign the package-private viewModel field
   * directly; the parameter named presenter is that view model.
   */
  public static void injectPresenter(ItemListActivity instance, ItemListViewModel presenter) {
    instance.viewModel = presenter;
  }
}

package com.garrorix.garrorix.presentation.items;

import dagger.MembersInjector;

/**
 * Each injectMembers call sets a new presenter from ItemListViewModelProvider.
 */
public final class ItemListActivityMembersInjector implements MembersInjector<ItemListActivity> {
  @Override
  public void injectMembers(ItemListActivity instance) {
    injectPresenter(instance, ItemListViewModelProvider.newItemListPresenter());
  }

  public static void injectPresenter(ItemListActivity instance, ItemListViewModel presenter) {
    // Writes the field directly, which relies on both classes sharing a package.
    instance.itemListPresenter = presenter;
  }
}

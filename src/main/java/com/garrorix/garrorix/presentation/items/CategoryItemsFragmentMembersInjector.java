package com.garrorix.garrorix.presentation.items;

import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.gallery.PhotoSelectionManager;

import dagger.MembersInjector;

public final class CategoryItemsFragmentMembersInjector implements
    MembersInjector<CategoryItemsFragment> {
  public CategoryItemsFragmentMembersInjector() {}

  public static void injectRepository(CategoryItemsFragment instance, CatalogRepository repository) {
    instance.repository = repository;
  }

  public static void injectCategoryState(CategoryItemsFragment instance,
      PhotoSelectionManager categoryState) {
    instance.categoryState = categoryState;
  }

  public static void injectViewModel(CategoryItemsFragment instance, ItemListViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

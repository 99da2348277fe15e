package com.garrorix.garrorix.presentation.items;

import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.gallery.PhotoSelectionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryItemsFragmentMembersInjector implements
    MembersInjector<CategoryItemsFragment> {
  private final Provider<CatalogRepository> repositoryProvider;
  private final Provider<PhotoSelectionManager> categoryStateProvider;
  private final Provider<ItemListViewModel> viewModelProvider;

  public CategoryItemsFragmentMembersInjector(Provider<CatalogRepository> repositoryProvider,
      Provider<PhotoSelectionManager> categoryStateProvider, Provider<ItemListViewModel> viewModelProvider) {
    this.repositoryProvider = repositoryProvider;
    this.categoryStateProvider = categoryStateProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(CategoryItemsFragment instance) {
    injectRepository(instance, repositoryProvider.get());
    injectCategoryState(instance, categoryStateProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectRepository(CategoryItemsFragment instance, CatalogRepository repository) {
    instance.repository = repository;
  }

  public static void injectCategoryState(CategoryItemsFragment instance,
      PhotoSelectionManager categoryState) {
    instance.selectionManager = categoryState;
  }

  public static void injectViewModel(CategoryItemsFragment instance, ItemListViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

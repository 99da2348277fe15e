/*
 * Dagger members injector for the three @Inject fields of CategoryItemsFragment. injectMembers
 * takes one instance from each provider, in the order repository, selection manager, view model,
 * and writes each one straight into the fragment's package-visible field. The static inject
 * methods each set a single field and can be called without an injector instance.
 */
package com.garrorix.garrorix.presentation.items;

import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.gallery.PhotoSelectionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryItemsFragmentMembersInjector implements
    MembersInjector<CategoryItemsFragment> {
  private final Provider<CatalogRepository> repositoryProvider;
  private final Provider<PhotoSelectionManager> selectionManagerProvider;
  private final Provider<ItemListViewModel> viewModelProvider;

  public CategoryItemsFragmentMembersInjector(Provider<CatalogRepository> repositoryProvider,
      Provider<PhotoSelectionManager> selectionManagerProvider, Provider<ItemListViewModel> viewModelProvider) {
    this.repositoryProvider = repositoryProvider;
    this.selectionManagerProvider = selectionManagerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(CategoryItemsFragment instance) {
    injectRepository(instance, repositoryProvider.get());
    injectSelectionManager(instance, selectionManagerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectRepository(CategoryItemsFragment instance, CatalogRepository repository) {
    instance.repository = repository;
  }

  public static void injectSelectionManager(CategoryItemsFragment instance,
      PhotoSelectionManager selectionManager) {
    instance.selectionManager = selectionManager;
  }

  public static void injectViewModel(CategoryItemsFragment instance, ItemListViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

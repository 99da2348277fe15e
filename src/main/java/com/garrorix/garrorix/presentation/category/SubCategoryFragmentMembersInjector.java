/*
 * Fills the four injected fields of a SubCategoryFragment. injectMembers takes a value from each
 * provider in a fixed order: view model, selection manager, price formatter, catalog repository.
 * Each static inject method assigns one package-visible field and can also be called alone with a
 * value already in hand. Whether two fragments share an instance depends only on how each provider
 * is bound.
 */
package com.garrorix.garrorix.presentation.category;

import com.garrorix.garrorix.gallery.PhotoSelectionManager;
import com.garrorix.garrorix.util.PriceFormatter;
import com.garrorix.garrorix.account.repository.CatalogRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubCategoryFragmentMembersInjector
    implements MembersInjector<SubCategoryFragment> {

  @Override
  public void injectMembers(SubCategoryFragment subCategoryFragment) {
    // Each call to injectMembers fetches a fresh value from every provider.
    injectViewModel(subCategoryFragment, viewModelProvider.get());
    injectSelectionManager(subCategoryFragment, selectionManagerProvider.get());
    injectPriceFormatter(subCategoryFragment, priceFormatterProvider.get());
    injectCatalogRepository(subCategoryFragment, catalogRepositoryProvider.get());
  }

  /**
   * The parameter order matches the private constructor and must stay aligned with it.
   */
  public static MembersInjector<SubCategoryFragment> create(
      Provider<CategoryItemsViewModel> viewModelProvider,
      Provider<PhotoSelectionManager> selectionManagerProvider,
      Provider<PriceFormatter> priceFormatterProvider,
      Provider<CatalogRepository> catalogRepositoryProvider) {
    return new SubCategoryFragmentMembersInjector(
        viewModelProvider,
        selectionManagerProvider,
        priceFormatterProvider,
        catalogRepositoryProvider);
  }

  public static void injectViewModel(SubCategoryFragment instance,
      CategoryItemsViewModel viewModel) {
    // Direct field assignment works because the fragment's fields are package-private and both
    // classes are in the same package.
    instance.viewModel = viewModel;
  }

  public static void injectSelectionManager(SubCategoryFragment instance,
      PhotoSelectionManager selectionManager) {
    instance.selectionManager = selectionManager;
  }

  public static void injectPriceFormatter(SubCategoryFragment instance,
      PriceFormatter priceFormatter) {
    instance.priceFormatter = priceFormatter;
  }

  public static void injectCatalogRepository(SubCategoryFragment instance,
      CatalogRepository catalogRepository) {
    instance.catalogRepository = catalogRepository;
  }

  /**
   * Providers are stored rather than values, so nothing is resolved until injectMembers runs.
   */
  private final Provider<CategoryItemsViewModel> viewModelProvider;
  private final Provider<PhotoSelectionManager> selectionManagerProvider;
  private final Provider<PriceFormatter> priceFormatterProvider;
  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private SubCategoryFragmentMembersInjector(
      Provider<CategoryItemsViewModel> viewModelProvider,
      Provider<PhotoSelectionManager> selectionManagerProvider,
      Provider<PriceFormatter> priceFormatterProvider,
      Provider<CatalogRepository> catalogRepositoryProvider) {
    this.viewModelProvider = viewModelProvider;
    this.selectionManagerProvider = selectionManagerProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
  }
}

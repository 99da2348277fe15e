package com.garrorix.garrorix.presentation.category;

import com.garrorix.garrorix.gallery.PhotoSelectionManager;
import com.garrorix.garrorix.util.PriceFormatter;
import com.garrorix.garrorix.account.repository.CatalogRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the four injected fields of SubCategoryFragment. Every injectMembers call takes fresh
 * values from each provider.
 */
public final class SubCategoryFragmentMembersInjector
    implements MembersInjector<SubCategoryFragment> {

  @Override
  public void injectMembers(SubCategoryFragment subCategoryFragment) {
    // The four assignments are independent, so their order does not matter.
    injectSubCategoryPresenter(subCategoryFragment, subCategoryPresenterProvider.get());
    injectItemPresenter(subCategoryFragment, itemPresenterProvider.get());
    injectPriceFormatter(subCategoryFragment, priceFormatterProvider.get());
    injectItemsService(subCategoryFragment, itemsServiceProvider.get());
  }

  /**
   * Providers are passed on by position. The order here must match the private constructor's
   * parameters.
   */
  public static MembersInjector<SubCategoryFragment> create(
      Provider<CategoryItemsViewModel> subCategoryPresenterProvider,
      Provider<PhotoSelectionManager> itemPresenterProvider,
      Provider<PriceFormatter> priceFormatterProvider,
      Provider<CatalogRepository> itemsServiceProvider) {
    return new SubCategoryFragmentMembersInjector(
        subCategoryPresenterProvider,
        itemPresenterProvider,
        priceFormatterProvider,
        itemsServiceProvider);
  }

  /**
   * These static injectors write package-private fields directly, so they must live in the
   * fragment's package.
   */
  public static void injectSubCategoryPresenter(SubCategoryFragment instance,
      CategoryItemsViewModel subCategoryPresenter) {
    instance.viewModel = subCategoryPresenter;
  }

  public static void injectItemPresenter(SubCategoryFragment instance,
      PhotoSelectionManager itemPresenter) {
    instance.selectionManager = itemPresenter;
  }

  public static void injectPriceFormatter(SubCategoryFragment instance,
      PriceFormatter priceFormatter) {
    instance.priceFormatter = priceFormatter;
  }

  public static void injectItemsService(SubCategoryFragment instance,
      CatalogRepository itemsService) {
    instance.catalogRepository = itemsService;
  }

  private final Provider<CategoryItemsViewModel> subCategoryPresenterProvider;
  private final Provider<PhotoSelectionManager> itemPresenterProvider;
  private final Provider<PriceFormatter> priceFormatterProvider;
  private final Provider<CatalogRepository> itemsServiceProvider;

  private SubCategoryFragmentMembersInjector(
      Provider<CategoryItemsViewModel> subCategoryPresenterProvider,
      Provider<PhotoSelectionManager> itemPresenterProvider,
      Provider<PriceFormatter> priceFormatterProvider,
      Provider<CatalogRepository> itemsServiceProvider) {
    this.subCategoryPresenterProvider = subCategoryPresenterProvider;
    this.itemPresenterProvider = itemPresenterProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.itemsServiceProvider = itemsServiceProvider;
  }
}

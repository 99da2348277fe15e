package com.garrorix.garrorix.category.detail;

import android.content.Context;

import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.util.PriceFormatter;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.account.repository.CartRepository;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.account.repository.ProductRepositoryImpl;

import javax.inject.Provider;

/**
 * Returns a newly constructed SubCategoryViewModel on every get(). Nothing is cached here, so any
 * sharing must come from the caller's scope.
 */
public final class SubCategoryViewModelFactory implements Provider<SubCategoryViewModel> {

  private final Provider<Context> contextProvider;
  private final Provider<Navigator> dataRepositoryProvider;
  private final Provider<ProductRepositoryImpl> categoryServiceProvider;
  private final Provider<CatalogRepository> itemsServiceProvider;
  private final Provider<CartRepository> catalogServiceProvider;
  private final Provider<PriceFormatter> priceFormatterProvider;
  private final Provider<AnalyticsManager> settingsManagerProvider;
  private final Provider<AccountRepository> subCategoryServiceProvider;

  /**
   * Providers are matched to view model arguments by position only. The order of these eight
   * parameters must follow the SubCategoryViewModel constructor.
   */
  public SubCategoryViewModelFactory(Provider<Context> contextProvider,
      Provider<Navigator> dataRepositoryProvider,
      Provider<ProductRepositoryImpl> categoryServiceProvider,
      Provider<CatalogRepository> itemsServiceProvider,
      Provider<CartRepository> catalogServiceProvider,
      Provider<PriceFormatter> priceFormatterProvider,
      Provider<AnalyticsManager> settingsManagerProvider,
      Provider<AccountRepository> subCategoryServiceProvider) {
    this.contextProvider = contextProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.categoryServiceProvider = categoryServiceProvider;
    this.itemsServiceProvider = itemsServiceProvider;
    this.catalogServiceProvider = catalogServiceProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.subCategoryServiceProvider = subCategoryServiceProvider;
  }

  @Override
  public SubCategoryViewModel get() {
    // Every provider is asked again on each call before a new view model is built.
    return
        newInstance(
            contextProvider.get(),
            dataRepositoryProvider.get(),
            categoryServiceProvider.get(),
            itemsServiceProvider.get(),
            catalogServiceProvider.get(),
            priceFormatterProvider.get(),
            settingsManagerProvider.get(),
            subCategoryServiceProvider.get());
  }

  /**
   * Static entry point, the same as calling the constructor.
   */
  public static SubCategoryViewModelFactory create(Provider<Context> contextProvider,
      Provider<Navigator> dataRepositoryProvider,
      Provider<ProductRepositoryImpl> categoryServiceProvider,
      Provider<CatalogRepository> itemsServiceProvider,
      Provider<CartRepository> catalogServiceProvider,
      Provider<PriceFormatter> priceFormatterProvider,
      Provider<AnalyticsManager> settingsManagerProvider,
      Provider<AccountRepository> subCategoryServiceProvider) {
    return new SubCategoryViewModelFactory(contextProvider, dataRepositoryProvider,
        categoryServiceProvider, itemsServiceProvider, catalogServiceProvider,
        priceFormatterProvider, settingsManagerProvider, subCategoryServiceProvider);
  }

  /**
   * Builds the view model from already resolved dependencies, skipping the providers. The argument
   * order mirrors the SubCategoryViewModel constructor.
   */
  public static SubCategoryViewModel newInstance(Context context,
      Navigator dataRepository, ProductRepositoryImpl categoryService,
      CatalogRepository itemsService, CartRepository catalogService,
      PriceFormatter priceFormatter, AnalyticsManager settingsManager,
      AccountRepository subCategoryService) {
    return new SubCategoryViewModel(context, dataRepository, categoryService, itemsService,
        catalogService, priceFormatter, settingsManager, subCategoryService);
  }
}

package com.garrorix.garrorix.presentation.items;

import android.content.Context;

import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.util.PriceFormatter;
import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.account.repository.CartRepository;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.account.repository.ProductRepositoryImpl;
import com.garrorix.garrorix.data.manager.AnalyticsManager;

import javax.inject.Provider;

/**
 * Builds ItemListViewModel from eight providers. Nothing is cached here, so every get() returns a
 * new view model and resolves each dependency again.
 */
public final class ItemListViewModelFactory implements Provider<ItemListViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<Navigator> itemsBaseProvider;

  private final Provider<ProductRepositoryImpl> categoryRepositoryProvider;

  private final Provider<CatalogRepository> itemRepositoryProvider;

  private final Provider<CartRepository> itemCacheProvider;

  private final Provider<PriceFormatter> priceFormatterProvider;

  private final Provider<AnalyticsManager> dataManagerProvider;

  private final Provider<AccountRepository> sessionProvider;

  public ItemListViewModelFactory(Provider<Context> contextProvider,
      Provider<Navigator> itemsBaseProvider,
      Provider<ProductRepositoryImpl> categoryRepositoryProvider,
      Provider<CatalogRepository> itemRepositoryProvider,
      Provider<CartRepository> itemCacheProvider, Provider<PriceFormatter> priceFormatterProvider,
      Provider<AnalyticsManager> dataManagerProvider, Provider<AccountRepository> sessionProvider) {
    this.contextProvider = contextProvider;
    this.itemsBaseProvider = itemsBaseProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.itemRepositoryProvider = itemRepositoryProvider;
    this.itemCacheProvider = itemCacheProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Static counterpart of the constructor, taking the same providers in the same order.
   */
  public static ItemListViewModelFactory create(Provider<Context> contextProvider,
      Provider<Navigator> itemsBaseProvider,
      Provider<ProductRepositoryImpl> categoryRepositoryProvider,
      Provider<CatalogRepository> itemRepositoryProvider,
      Provider<CartRepository> itemCacheProvider, Provider<PriceFormatter> priceFormatterProvider,
      Provider<AnalyticsManager> dataManagerProvider, Provider<AccountRepository> sessionProvider) {
    return new ItemListViewModelFactory(contextProvider, itemsBaseProvider,
        categoryRepositoryProvider, itemRepositoryProvider, itemCacheProvider,
        priceFormatterProvider, dataManagerProvider, sessionProvider);
  }

  /**
   * Builds one view model from already resolved dependencies, without going through any provider.
   */
  public static ItemListViewModel newInstance(Context context, Navigator itemsBase,
      ProductRepositoryImpl categoryRepository, CatalogRepository itemRepository,
      CartRepository itemCache, PriceFormatter priceFormatter, AnalyticsManager dataManager,
      AccountRepository session) {
    return new ItemListViewModel(context, itemsBase, categoryRepository, itemRepository,
        itemCache, priceFormatter, dataManager, session);
  }

  @Override
  public ItemListViewModel get() {
    // Each provider is queried on every call. Whether the same dependency instance comes back
    // depends on how that provider is scoped.
    return newInstance(contextProvider.get(), itemsBaseProvider.get(),
        categoryRepositoryProvider.get(), itemRepositoryProvider.get(), itemCacheProvider.get(),
        priceFormatterProvider.get(), dataManagerProvider.get(), sessionProvider.get());
  }
}

package com.garrorix.garrorix.di.providers;

import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.account.repository.HeroBannerRepository;
import com.garrorix.garrorix.account.repository.InstagramRepository;
import com.garrorix.garrorix.account.repository.ShippingRepositoryImpl;
import com.garrorix.garrorix.account.session.UserLocalDataSource;
import com.garrorix.garrorix.data.facebook.FacebookLoginHelper;
import com.garrorix.garrorix.data.manager.CartManager;
import com.garrorix.garrorix.data.manager.OrderManager;
import com.garrorix.garrorix.data.manager.country.LocaleManager;
import com.garrorix.garrorix.data.network.service.StageApiService;
import com.garrorix.garrorix.data.network.service.UserApiService;
import com.garrorix.garrorix.util.PriceFormatter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for AccountRepository, with one Provider per argument of provideAccountRepository. Field
 * names do not follow the types: preferenceStoreProvider gives the UserLocalDataSource,
 * localStoreProvider the PriceFormatter, sourceProvider the InstagramRepository,
 * sessionManagerProvider the CartManager, dataStoreProvider the LocaleManager and
 * stageRepositoryProvider the ShippingRepositoryImpl.
 */
public final class AccountRepositoryFactory implements Provider {
  private final RepositoryModule module;

  private final Provider<UserApiService> userApiServiceProvider;

  private final Provider<UserLocalDataSource> preferenceStoreProvider;

  private final Provider<StageApiService> stageApiServiceProvider;

  private final Provider<PriceFormatter> localStoreProvider;

  private final Provider<FacebookLoginHelper> facebookProvider;

  private final Provider<InstagramRepository> sourceProvider;

  private final Provider<CartManager> sessionManagerProvider;

  private final Provider<OrderManager> orderManagerProvider;

  private final Provider<CatalogRepository> categoryRepositoryProvider;

  private final Provider<LocaleManager> dataStoreProvider;

  private final Provider<ShippingRepositoryImpl> stageRepositoryProvider;

  private final Provider<HeroBannerRepository> heroBannerRepositoryProvider;

  public AccountRepositoryFactory(
      RepositoryModule module,
      Provider<UserApiService> userApiServiceProvider,
      Provider<UserLocalDataSource> preferenceStoreProvider,
      Provider<StageApiService> stageApiServiceProvider,
      Provider<PriceFormatter> localStoreProvider,
      Provider<FacebookLoginHelper> facebookProvider,
      Provider<InstagramRepository> sourceProvider,
      Provider<CartManager> sessionManagerProvider,
      Provider<OrderManager> orderManagerProvider,
      Provider<CatalogRepository> categoryRepositoryProvider,
      Provider<LocaleManager> dataStoreProvider,
      Provider<ShippingRepositoryImpl> stageRepositoryProvider,
      Provider<HeroBannerRepository> heroBannerRepositoryProvider) {
    this.module = module;
    this.userApiServiceProvider = userApiServiceProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.stageApiServiceProvider = stageApiServiceProvider;
    this.localStoreProvider = localStoreProvider;
    this.facebookProvider = facebookProvider;
    this.sourceProvider = sourceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.orderManagerProvider = orderManagerProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.stageRepositoryProvider = stageRepositoryProvider;
    this.heroBannerRepositoryProvider = heroBannerRepositoryProvider;
  }

  /**
   * Mirrors the constructor. Adding a dependency means updating the field, the constructor, this
   * method, the proxy and get() in the same order.
   */
  public static AccountRepositoryFactory create(
      RepositoryModule module,
      Provider<UserApiService> userApiServiceProvider,
      Provider<UserLocalDataSource> preferenceStoreProvider,
      Provider<StageApiService> stageApiServiceProvider,
      Provider<PriceFormatter> localStoreProvider,
      Provider<FacebookLoginHelper> facebookProvider,
      Provider<InstagramRepository> sourceProvider,
      Provider<CartManager> sessionManagerProvider,
      Provider<OrderManager> orderManagerProvider,
      Provider<CatalogRepository> categoryRepositoryProvider,
      Provider<LocaleManager> dataStoreProvider,
      Provider<ShippingRepositoryImpl> stageRepositoryProvider,
      Provider<HeroBannerRepository> heroBannerRepositoryProvider) {
    return new AccountRepositoryFactory(
        module,
        userApiServiceProvider,
        preferenceStoreProvider,
        stageApiServiceProvider,
        localStoreProvider,
        facebookProvider,
        sourceProvider,
        sessionManagerProvider,
        orderManagerProvider,
        categoryRepositoryProvider,
        dataStoreProvider,
        stageRepositoryProvider,
        heroBannerRepositoryProvider);
  }

  /**
   * Passes the arguments in module order. A null result throws NullPointerException.
   */
  public static AccountRepository proxyProvideAccountRepository(
      RepositoryModule instance,
      UserApiService userApiService,
      UserLocalDataSource userLocalDataSource,
      StageApiService stageApiService,
      PriceFormatter localStore,
      FacebookLoginHelper facebookLoginHelper,
      InstagramRepository source,
      CartManager sessionManager,
      OrderManager orderManager,
      CatalogRepository catalogRepository,
      LocaleManager dataStore,
      ShippingRepositoryImpl shippingRepository,
      HeroBannerRepository heroBannerRepository) {
    return Preconditions.checkNotNull(
        instance.provideAccountRepository(
            userApiService,
            userLocalDataSource,
            stageApiService,
            localStore,
            facebookLoginHelper,
            source,
            sessionManager,
            orderManager,
            catalogRepository,
            dataStore,
            shippingRepository,
            heroBannerRepository));
  }

  @Override
  public AccountRepository get() {
    // Each call resolves all twelve dependencies, including a CatalogRepository and a
    // HeroBannerRepository, so building those repeats for every AccountRepository. All twelve
    // types are distinct, so a swapped argument fails to compile.
    return proxyProvideAccountRepository(
        module,
        userApiServiceProvider.get(),
        preferenceStoreProvider.get(),
        stageApiServiceProvider.get(),
        localStoreProvider.get(),
        facebookProvider.get(),
        sourceProvider.get(),
        sessionManagerProvider.get(),
        orderManagerProvider.get(),
        categoryRepositoryProvider.get(),
        dataStoreProvider.get(),
        stageRepositoryProvider.get(),
        heroBannerRepositoryProvider.get());
  }
}

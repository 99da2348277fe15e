/*
 * Builds AccountRepository objects by resolving twelve dependencies and passing them to
 * RepositoryModule.provideAccountRepository. Construction, whether through the constructor or
 * create, only stores the module and the twelve providers. get() calls each provider and feeds the
 * results to the static proxy, which returns the module's object or throws on null. The factory
 * keeps no cached result, so each get() returns whatever the module builds from the values the
 * providers hand back at that moment.
 */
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
 * Provider for AccountRepository, with one Provider per argument of provideAccountRepository.
 */
public final class AccountRepositoryFactory implements Provider {
  /**
   * Shared by every get() call; it must be non-null because the proxy invokes
   * provideAccountRepository on it directly.
   */
  private final RepositoryModule module;

  private final Provider<UserApiService> userApiServiceProvider;

  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  private final Provider<StageApiService> stageApiServiceProvider;

  private final Provider<PriceFormatter> priceFormatterProvider;

  private final Provider<FacebookLoginHelper> facebookLoginHelperProvider;

  private final Provider<InstagramRepository> instagramRepositoryProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<OrderManager> orderManagerProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  /**
   * Declared with the concrete ShippingRepositoryImpl type rather than an interface, so the value
   * it supplies must be that class or a subclass of it.
   */
  private final Provider<ShippingRepositoryImpl> shippingRepositoryProvider;

  private final Provider<HeroBannerRepository> heroBannerRepositoryProvider;

  /**
   * Stores the arguments without null checks; a null provider is only noticed when get() calls it
   * and throws NullPointerException.
   */
  public AccountRepositoryFactory(
      RepositoryModule module,
      Provider<UserApiService> userApiServiceProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<StageApiService> stageApiServiceProvider,
      Provider<PriceFormatter> priceFormatterProvider,
      Provider<FacebookLoginHelper> facebookLoginHelperProvider,
      Provider<InstagramRepository> instagramRepositoryProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<OrderManager> orderManagerProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<ShippingRepositoryImpl> shippingRepositoryProvider,
      Provider<HeroBannerRepository> heroBannerRepositoryProvider) {
    this.module = module;
    this.userApiServiceProvider = userApiServiceProvider;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
    this.stageApiServiceProvider = stageApiServiceProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.facebookLoginHelperProvider = facebookLoginHelperProvider;
    this.instagramRepositoryProvider = instagramRepositoryProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.orderManagerProvider = orderManagerProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.shippingRepositoryProvider = shippingRepositoryProvider;
    this.heroBannerRepositoryProvider = heroBannerRepositoryProvider;
  }

  /**
   * Mirrors the constructor. Adding a dependency means updating the field, the constructor, this
   * method, the proxy and get() in the same order.
   */
  public static AccountRepositoryFactory create(
      RepositoryModule module,
      Provider<UserApiService> userApiServiceProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<StageApiService> stageApiServiceProvider,
      Provider<PriceFormatter> priceFormatterProvider,
      Provider<FacebookLoginHelper> facebookLoginHelperProvider,
      Provider<InstagramRepository> instagramRepositoryProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<OrderManager> orderManagerProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<ShippingRepositoryImpl> shippingRepositoryProvider,
      Provider<HeroBannerRepository> heroBannerRepositoryProvider) {
    // Returns a new factory on each call; factories built from the same providers share no state
    // apart from those providers and the module.
    return new AccountRepositoryFactory(
        module,
        userApiServiceProvider,
        userLocalDataSourceProvider,
        stageApiServiceProvider,
        priceFormatterProvider,
        facebookLoginHelperProvider,
        instagramRepositoryProvider,
        cartManagerProvider,
        orderManagerProvider,
        catalogRepositoryProvider,
        localeManagerProvider,
        shippingRepositoryProvider,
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
      PriceFormatter priceFormatter,
      FacebookLoginHelper facebookLoginHelper,
      InstagramRepository instagramRepository,
      CartManager cartManager,
      OrderManager orderManager,
      CatalogRepository catalogRepository,
      LocaleManager localeManager,
      ShippingRepositoryImpl shippingRepository,
      HeroBannerRepository heroBannerRepository) {
    // When the module returns non-null, checkNotNull passes that exact object through unchanged,
    // so callers get the module's instance and not a copy or wrapper.
    return Preconditions.checkNotNull(
        instance.provideAccountRepository(
            userApiService,
            userLocalDataSource,
            stageApiService,
            priceFormatter,
            facebookLoginHelper,
            instagramRepository,
            cartManager,
            orderManager,
            catalogRepository,
            localeManager,
            shippingRepository,
            heroBannerRepository));
  }

  /**
   * Java evaluates the arguments left to right before the proxy runs, so if any provider throws,
   * the providers after it are not called and no AccountRepository is built.
   */
  @Override
  public AccountRepository get() {
    // Each call resolves all twelve dependencies, including a CatalogRepository and a
    // HeroBannerRepository, so building those repeats for every AccountRepository. All twelve
    // types are distinct, so a swapped argument fails to compile.
    return proxyProvideAccountRepository(
        module,
        userApiServiceProvider.get(),
        userLocalDataSourceProvider.get(),
        stageApiServiceProvider.get(),
        priceFormatterProvider.get(),
        facebookLoginHelperProvider.get(),
        instagramRepositoryProvider.get(),
        cartManagerProvider.get(),
        orderManagerProvider.get(),
        catalogRepositoryProvider.get(),
        localeManagerProvider.get(),
        shippingRepositoryProvider.get(),
        heroBannerRepositoryProvider.get());
  }
}

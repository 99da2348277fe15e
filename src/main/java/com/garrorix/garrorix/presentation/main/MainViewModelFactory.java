/*
 * Dagger provider that builds a MainViewModel from ten dependencies, each supplied by its own
 * provider. The constructor and create only store the providers and resolve nothing. Dependencies
 * are pulled when get runs, and get passes them through newInstance, which constructs a new
 * MainViewModel on every call. newInstance can also be called directly when all ten dependencies
 * are already in hand, without going through any provider.
 */
package com.garrorix.garrorix.presentation.main;

import android.content.Context;

import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.util.PriceFormatter;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.country.LocaleManager;
import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.account.repository.CartRepository;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.account.repository.HeroBannerRepository;
import com.garrorix.garrorix.account.repository.ProductRepositoryImpl;

import javax.inject.Provider;

public final class MainViewModelFactory implements Provider<MainViewModel> {
    /**
     * One provider per MainViewModel constructor argument, in constructor order. Nothing is read
     * from them until get is called.
     */
    private final Provider<Context> contextProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<ProductRepositoryImpl> productRepositoryProvider;
    private final Provider<CatalogRepository> catalogRepositoryProvider;
    private final Provider<HeroBannerRepository> heroBannerRepositoryProvider;
    private final Provider<CartRepository> cartRepositoryProvider;
    private final Provider<PriceFormatter> priceFormatterProvider;
    private final Provider<AnalyticsManager> analyticsManagerProvider;
    /**
     * Despite its name, this supplies the AccountRepository argument.
     */
    private final Provider<AccountRepository> userRepositoryProvider;
    private final Provider<LocaleManager> localeManagerProvider;


    /**
     * Only stores references. Because none of the providers is invoked here, a dependency that
     * fails to build shows up at get, not at construction.
     */
    public MainViewModelFactory(Provider<Context> contextProvider,
                                Provider<Navigator> navigatorProvider,
                                Provider<ProductRepositoryImpl> productRepositoryProvider,
                                Provider<CatalogRepository> catalogRepositoryProvider,
                                Provider<HeroBannerRepository> heroBannerRepositoryProvider,
                                Provider<CartRepository> cartRepositoryProvider,
                                Provider<PriceFormatter> priceFormatterProvider,
                                Provider<AnalyticsManager> analyticsManagerProvider,
                                Provider<AccountRepository> userRepositoryProvider,
                                Provider<LocaleManager> localeManagerProvider) {
        this.contextProvider = contextProvider;
        this.navigatorProvider = navigatorProvider;
        this.productRepositoryProvider = productRepositoryProvider;
        this.catalogRepositoryProvider = catalogRepositoryProvider;
        this.heroBannerRepositoryProvider = heroBannerRepositoryProvider;
        this.cartRepositoryProvider = cartRepositoryProvider;
        this.priceFormatterProvider = priceFormatterProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.localeManagerProvider = localeManagerProvider;
    }

    /**
     * Calls each provider once, in argument order, and builds a fresh view model. Two calls never
     * return the same instance, though the dependencies inside may be shared if their providers
     * return shared objects.
     */
    @Override
    public MainViewModel get() {
        return newInstance(contextProvider.get(),
                navigatorProvider.get(),
                productRepositoryProvider.get(),
                catalogRepositoryProvider.get(),
                heroBannerRepositoryProvider.get(),
                cartRepositoryProvider.get(),
                priceFormatterProvider.get(),
                analyticsManagerProvider.get(),
                userRepositoryProvider.get(),
                localeManagerProvider.get());
    }

    /**
     * A static factory equivalent to the constructor, giving generated component code one entry
     * point for this provider.
     */
    public static MainViewModelFactory create(Provider<Context> contextProvider,
                                              Provider<Navigator> navigatorProvider,
                                              Provider<ProductRepositoryImpl> productRepositoryProvider,
                                              Provider<CatalogRepository> catalogRepositoryProvider,
                                              Provider<HeroBannerRepository> heroBannerRepositoryProvider,
                                              Provider<CartRepository> cartRepositoryProvider,
                                              Provider<PriceFormatter> priceFormatterProvider,
                                              Provider<AnalyticsManager> analyticsManagerProvider,
                                              Provider<AccountRepository> userRepositoryProvider,
                                              Provider<LocaleManager> localeManagerProvider) {
        return new MainViewModelFactory(contextProvider,
                navigatorProvider,
                productRepositoryProvider,
                catalogRepositoryProvider,
                heroBannerRepositoryProvider,
                cartRepositoryProvider,
                priceFormatterProvider,
                analyticsManagerProvider,
                userRepositoryProvider,
                localeManagerProvider);
    }

    /**
     * Forwards its arguments to the MainViewModel constructor in the same order. All ten parameter
     * types differ, so a swapped argument fails to compile instead of being passed silently.
     */
    public static MainViewModel newInstance(Context context,
                                            Navigator navigator,
                                            ProductRepositoryImpl productRepository,
                                            CatalogRepository catalogRepository,
                                            HeroBannerRepository heroBannerRepository,
                                            CartRepository cartRepository,
                                            PriceFormatter priceFormatter,
                                            AnalyticsManager analyticsManager,
                                            AccountRepository userRepository,
                                            LocaleManager localeManager) {
        return new MainViewModel(context,
                navigator,
                productRepository,
                catalogRepository,
                heroBannerRepository,
                cartRepository,
                priceFormatter,
                analyticsManager,
                userRepository,
                localeManager);
    }
}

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

/**
 * Each get() builds a new MainViewModel and pulls one value from each of the ten providers.
 */
public final class MainViewModelFactory implements Provider<MainViewModel> {
    private final Provider<Context> contextProvider;
    /**
     * Field names do not match their types: appProvider holds a Navigator, sessionProvider an
     * AnalyticsManager and configProvider a LocaleManager. Values are paired by position.
     */
    private final Provider<Navigator> appProvider;
    private final Provider<ProductRepositoryImpl> useCaseProvider;
    private final Provider<CatalogRepository> useCaseProvider2;
    private final Provider<HeroBannerRepository> useCaseProvider3;
    private final Provider<CartRepository> useCaseProvider4;
    private final Provider<PriceFormatter> useCaseProvider5;
    private final Provider<AnalyticsManager> sessionProvider;
    private final Provider<AccountRepository> userRepositoryProvider;
    private final Provider<LocaleManager> configProvider;


    public MainViewModelFactory(Provider<Context> contextProvider,
                                Provider<Navigator> appProvider,
                                Provider<ProductRepositoryImpl> useCaseProvider,
                                Provider<CatalogRepository> useCaseProvider2,
                                Provider<HeroBannerRepository> useCaseProvider3,
                                Provider<CartRepository> useCaseProvider4,
                                Provider<PriceFormatter> useCaseProvider5,
                                Provider<AnalyticsManager> sessionProvider,
                                Provider<AccountRepository> userRepositoryProvider,
                                Provider<LocaleManager> configProvider) {
        this.contextProvider = contextProvider;
        this.appProvider = appProvider;
        this.useCaseProvider = useCaseProvider;
        this.useCaseProvider2 = useCaseProvider2;
        this.useCaseProvider3 = useCaseProvider3;
        this.useCaseProvider4 = useCaseProvider4;
        this.useCaseProvider5 = useCaseProvider5;
        this.sessionProvider = sessionProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.configProvider = configProvider;
    }

    @Override
    public MainViewModel get() {
        // Argument order follows the parameter list of newInstance.
        return newInstance(contextProvider.get(),
                appProvider.get(),
                useCaseProvider.get(),
                useCaseProvider2.get(),
                useCaseProvider3.get(),
                useCaseProvider4.get(),
                useCaseProvider5.get(),
                sessionProvider.get(),
                userRepositoryProvider.get(),
                configProvider.get());
    }

    /**
     * Equivalent to the constructor. It stores the providers and calls none of them.
     */
    public static MainViewModelFactory create(Provider<Context> contextProvider,
                                              Provider<Navigator> appProvider,
                                              Provider<ProductRepositoryImpl> useCaseProvider,
                                              Provider<CatalogRepository> useCaseProvider2,
                                              Provider<HeroBannerRepository> useCaseProvider3,
                                              Provider<CartRepository> useCaseProvider4,
                                              Provider<PriceFormatter> useCaseProvider5,
                                              Provider<AnalyticsManager> sessionProvider,
                                              Provider<AccountRepository> userRepositoryProvider,
                                              Provider<LocaleManager> configProvider) {
        return new MainViewModelFactory(contextProvider,
                appProvider,
                useCaseProvider,
                useCaseProvider2,
                useCaseProvider3,
                useCaseProvider4,
                useCaseProvider5,
                sessionProvider,
                userRepositoryProvider,
                configProvider);
    }

    /**
     * Builds the view model from values that are already resolved, with no provider involved.
     */
    public static MainViewModel newInstance(Context context,
                                            Navigator appNavigator,
                                            ProductRepositoryImpl useCase,
                                            CatalogRepository useCase2,
                                            HeroBannerRepository useCase3,
                                            CartRepository useCase4,
                                            PriceFormatter currencyHelper,
                                            AnalyticsManager session,
                                            AccountRepository userRepository,
                                            LocaleManager localeManager) {
        // useCase through useCase4 are, in order, the product, catalog, hero banner and cart
        // repositories.
        return new MainViewModel(context,
                appNavigator,
                useCase,
                useCase2,
                useCase3,
                useCase4,
                currencyHelper,
                session,
                userRepository,
                localeManager);
    }
}

/*
 * Builds an OrderPaymentViewModel on demand from eight providers. get() fetches one value from
 * each provider and hands them to newInstance, which calls the view model constructor; create is a
 * static way to build the factory itself. Nothing is cached, so every get() yields a new view
 * model with freshly fetched dependencies.
 */
package com.garrorix.garrorix.presentation.ordering.orders;

import android.content.Context;
import android.os.Bundle;

import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.util.PriceFormatter;
import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.account.session.UserLocalDataSource;
import com.garrorix.garrorix.data.manager.AnalyticsManager;

import javax.inject.Provider;

/**
 * Provider is implemented raw, with get() narrowed to return OrderPaymentViewModel.
 */
@SuppressWarnings({"WeakerAccess", "unchecked"})
public final class OrderPaymentViewModelFactory implements Provider {

    private final Provider<UserLocalDataSource> userLocalDataSourceProvider;
    private final Provider<PriceFormatter> priceFormatterProvider;

    private final Provider<Bundle> bundleProvider;
    private final Provider<Context> contextProvider;

    private final Provider<Navigator> navigatorProvider;
    private final Provider<AnalyticsManager> analyticsManagerProvider;

    private final Provider<CatalogRepository> catalogRepositoryProvider;
    private final Provider<AccountRepository> accountRepositoryProvider;

    // The parameter order here is bundle, context, formatter, navigator, user data source,
    // analytics, catalog repository, account repository. It differs from the field order and from
    // the details factory, but the distinct types keep a misplaced argument from compiling.
    public OrderPaymentViewModelFactory(Provider<Bundle> bundle, Provider<Context> context, Provider<PriceFormatter> priceFormatter, Provider<Navigator> navigator, Provider<UserLocalDataSource> userLocalDataSource, Provider<AnalyticsManager> analyticsManager, Provider<CatalogRepository> catalogRepository, Provider<AccountRepository> accountRepository) {
        bundleProvider = bundle;
        contextProvider = context;
        priceFormatterProvider = priceFormatter;
        navigatorProvider = navigator;
        userLocalDataSourceProvider = userLocalDataSource;
        analyticsManagerProvider = analyticsManager;
        catalogRepositoryProvider = catalogRepository;
        accountRepositoryProvider = accountRepository;
    }

    public static OrderPaymentViewModelFactory create(Provider<Bundle> bundle, Provider<Context> context, Provider<PriceFormatter> priceFormatter, Provider<Navigator> navigator, Provider<UserLocalDataSource> userLocalDataSource, Provider<AnalyticsManager> analyticsManager, Provider<CatalogRepository> catalogRepository, Provider<AccountRepository> accountRepository) {
        return new OrderPaymentViewModelFactory(bundle, context, priceFormatter, navigator, userLocalDataSource, analyticsManager, catalogRepository, accountRepository);
    }

    // Forwards its arguments unchanged, in the order the view model constructor expects.
    public static OrderPaymentViewModel newInstance(Bundle bundle, Context context, PriceFormatter priceFormatter, Navigator navigator, UserLocalDataSource userLocalDataSource, AnalyticsManager analyticsManager, CatalogRepository catalogRepository, AccountRepository accountRepository) {
        return new OrderPaymentViewModel(bundle, context, priceFormatter, navigator, userLocalDataSource, analyticsManager, catalogRepository, accountRepository);
    }

    @Override
    public OrderPaymentViewModel get() {
        // Providers are queried in the order of the constructor's parameters, one get() apiece per
        // call.
        return newInstance(bundleProvider.get(), contextProvider.get(), priceFormatterProvider.get(), navigatorProvider.get(), userLocalDataSourceProvider.get(), analyticsManagerProvider.get(), catalogRepositoryProvider.get(), accountRepositoryProvider.get());
    }
}

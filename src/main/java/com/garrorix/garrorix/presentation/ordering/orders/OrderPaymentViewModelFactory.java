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
 * Builds an OrderPaymentViewModel from eight providers. Provider is raw here, which is why
 * "unchecked" is suppressed.
 */
@SuppressWarnings({"WeakerAccess", "unchecked"})
public final class OrderPaymentViewModelFactory implements Provider {

    private final Provider<UserLocalDataSource> dataSourceProvider;
    private final Provider<PriceFormatter> formatterProvider;

    private final Provider<Bundle> bundleProvider;
    private final Provider<Context> contextProvider;

    private final Provider<Navigator> navigatorProvider;
    private final Provider<AnalyticsManager> managerProvider;

    private final Provider<CatalogRepository> resourceProvider;
    private final Provider<AccountRepository> sessionProvider;

    // The eight arguments are, in order: bundle, context, formatter, navigator, user data source,
    // analytics, catalog repository and account repository. This order differs from the order the
    // fields are declared in.
    public OrderPaymentViewModelFactory(Provider<Bundle> provider, Provider<Context> provider1, Provider<PriceFormatter> provider2, Provider<Navigator> provider3, Provider<UserLocalDataSource> provider4, Provider<AnalyticsManager> provider5, Provider<CatalogRepository> provider6, Provider<AccountRepository> provider7) {
        bundleProvider = provider;
        contextProvider = provider1;
        formatterProvider = provider2;
        navigatorProvider = provider3;
        dataSourceProvider = provider4;
        managerProvider = provider5;
        resourceProvider = provider6;
        sessionProvider = provider7;
    }

    public static OrderPaymentViewModelFactory create(Provider<Bundle> provider, Provider<Context> provider1, Provider<PriceFormatter> provider2, Provider<Navigator> provider3, Provider<UserLocalDataSource> provider4, Provider<AnalyticsManager> provider5, Provider<CatalogRepository> provider6, Provider<AccountRepository> provider7) {
        return new OrderPaymentViewModelFactory(provider, provider1, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    // Static so callers that already hold resolved values can skip the providers. The parameter
    // order must match OrderPaymentViewModel's constructor.
    public static OrderPaymentViewModel newInstance(Bundle bundle, Context context, PriceFormatter priceFormatter, Navigator navigator, UserLocalDataSource userLocalDataSource, AnalyticsManager analyticsManager, CatalogRepository catalogRepository, AccountRepository accountRepository) {
        return new OrderPaymentViewModel(bundle, context, priceFormatter, navigator, userLocalDataSource, analyticsManager, catalogRepository, accountRepository);
    }

    // Resolves every provider on each call, so each get() creates a new view model.
    @Override
    public OrderPaymentViewModel get() {
        return newInstance(bundleProvider.get(), contextProvider.get(), formatterProvider.get(), navigatorProvider.get(), dataSourceProvider.get(), managerProvider.get(), resourceProvider.get(), sessionProvider.get());
    }
}

package com.garrorix.garrorix.presentation.ordering.orders;

import android.content.Context;

import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.OrderManager;

import javax.inject.Provider;

/**
 * Builds OrdersViewModel from five providers in constructor order: context, navigator, order
 * manager, account repository and analytics.
 */
public final class OrdersViewModelFactory implements Provider {

    private final Provider<Context> contextProvider;

    private final Provider<Navigator> navigatorProvider;
    private final Provider<OrderManager> managerProvider;
    private final Provider<AccountRepository> sessionProvider;
    private final Provider<AnalyticsManager> analyticsProvider;

    public OrdersViewModelFactory(Provider<Context> provider, Provider<Navigator> provider1, Provider<OrderManager> provider2, Provider<AccountRepository> provider3, Provider<AnalyticsManager> provider4) {
        contextProvider = provider;
        navigatorProvider = provider1;
        managerProvider = provider2;
        sessionProvider = provider3;
        analyticsProvider = provider4;
    }

    public static OrdersViewModelFactory create(Provider<Context> provider, Provider<Navigator> provider1, Provider<OrderManager> provider2, Provider<AccountRepository> provider3, Provider<AnalyticsManager> provider4) {
        return new OrdersViewModelFactory(provider, provider1, provider2, provider3, provider4);
    }

    public static OrdersViewModel newInstance(Context context, Navigator navigator, OrderManager orderManager, AccountRepository accountRepository, AnalyticsManager analyticsManager) {
        return new OrdersViewModel(context, navigator, orderManager, accountRepository, analyticsManager);
    }

    /**
     * Creates a new OrdersViewModel on every call. Any sharing depends on how the caller scopes
     * this provider.
     */
    @Override
    public OrdersViewModel get() {
        return newInstance(contextProvider.get(), navigatorProvider.get(), managerProvider.get(), sessionProvider.get(), analyticsProvider.get());
    }
}

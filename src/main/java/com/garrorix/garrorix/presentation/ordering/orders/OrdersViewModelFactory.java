/*
 * Builds an OrdersViewModel on demand. Each get() pulls a context, a navigator, an order manager,
 * an account repository and an analytics manager from their providers and passes them through
 * newInstance to the constructor, so every call yields a new view model. create is a static way to
 * build the factory with the same providers.
 */
package com.garrorix.garrorix.presentation.ordering.orders;

import android.content.Context;

import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.OrderManager;

import javax.inject.Provider;

/**
 * Provider is implemented raw, with get() narrowed to return OrdersViewModel.
 */
public final class OrdersViewModelFactory implements Provider {

    private final Provider<Context> contextProvider;

    private final Provider<Navigator> navigatorProvider;
    private final Provider<OrderManager> orderManagerProvider;
    private final Provider<AccountRepository> accountRepositoryProvider;
    private final Provider<AnalyticsManager> analyticsProvider;

    /**
     * The analyticsManager argument is stored as analyticsProvider; the argument order matches
     * newInstance and the view model constructor.
     */
    public OrdersViewModelFactory(Provider<Context> context, Provider<Navigator> navigator, Provider<OrderManager> orderManager, Provider<AccountRepository> accountRepository, Provider<AnalyticsManager> analyticsManager) {
        contextProvider = context;
        navigatorProvider = navigator;
        orderManagerProvider = orderManager;
        accountRepositoryProvider = accountRepository;
        analyticsProvider = analyticsManager;
    }

    public static OrdersViewModelFactory create(Provider<Context> context, Provider<Navigator> navigator, Provider<OrderManager> orderManager, Provider<AccountRepository> accountRepository, Provider<AnalyticsManager> analyticsManager) {
        return new OrdersViewModelFactory(context, navigator, orderManager, accountRepository, analyticsManager);
    }

    public static OrdersViewModel newInstance(Context context, Navigator navigator, OrderManager orderManager, AccountRepository accountRepository, AnalyticsManager analyticsManager) {
        return new OrdersViewModel(context, navigator, orderManager, accountRepository, analyticsManager);
    }

    @Override
    public OrdersViewModel get() {
        return newInstance(contextProvider.get(), navigatorProvider.get(), orderManagerProvider.get(), accountRepositoryProvider.get(), analyticsProvider.get());
    }
}

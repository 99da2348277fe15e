package com.garrorix.garrorix.payment.checkout;

import android.content.Context;
import android.os.Bundle;

import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.data.manager.CartManager;
import com.garrorix.garrorix.data.manager.OrderManager;
import com.garrorix.garrorix.account.repository.AccountRepository;

import javax.inject.Provider;

/**
 * Supplies PaymentViewModel instances. The providers are stored and called only in get().
 */
public final class PaymentViewModelFactory implements Provider<PaymentViewModel> {

    private final Provider<OrderManager> orderManagerProvider;

    private final Provider<Bundle> bundleProvider;

    private final Provider<Navigator> resourceProvider;

    private final Provider<Context> contextProvider;

    private final Provider<AccountRepository> repositoryProvider;

    private final Provider<CartManager> accountManagerProvider;

    /**
     * Field declaration order has no effect here. What matters is the argument order in get() and
     * newInstance.
     */
    public PaymentViewModelFactory(Provider<Bundle> bundleProvider, Provider<OrderManager> orderManagerProvider, Provider<Navigator> resourceProvider, Provider<Context> contextProvider, Provider<CartManager> accountManagerProvider, Provider<AccountRepository> repositoryProvider) {

        this.bundleProvider = bundleProvider;
        this.orderManagerProvider = orderManagerProvider;
        this.resourceProvider = resourceProvider;
        this.contextProvider = contextProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static PaymentViewModelFactory create(Provider<Bundle> bundleProvider, Provider<OrderManager> orderManagerProvider, Provider<Navigator> resourceProvider, Provider<Context> contextProvider, Provider<CartManager> accountManagerProvider, Provider<AccountRepository> repositoryProvider) {

        return new PaymentViewModelFactory(bundleProvider, orderManagerProvider, resourceProvider, contextProvider, accountManagerProvider, repositoryProvider);
    }

    /**
     * Arguments go to the PaymentViewModel constructor by position, with the Bundle first. Every
     * parameter has its own type, so a swapped pair fails to compile.
     */
    public static PaymentViewModel newInstance(Bundle launchArguments, OrderManager orderManager, Navigator context, Context pushNotificationTokenProvider, CartManager accountManager, AccountRepository repository) {
        return new PaymentViewModel(launchArguments, orderManager, context, pushNotificationTokenProvider, accountManager, repository);
    }

    @Override
    public PaymentViewModel get() {
        // Each call builds a new PaymentViewModel from whatever the six providers return.
        return newInstance(bundleProvider.get(), orderManagerProvider.get(), resourceProvider.get(), contextProvider.get(), accountManagerProvider.get(), repositoryProvider.get());
    }
}

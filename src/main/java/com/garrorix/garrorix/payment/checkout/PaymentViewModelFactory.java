/*
 * Dagger provider that builds PaymentViewModel instances. It keeps one provider per dependency,
 * and each get call pulls one value from every provider and passes them to the view model
 * constructor through the static newInstance. The create factory and the constructor take the same
 * arguments in the same order: bundle, order manager, navigator, context, cart manager and account
 * repository.
 */
package com.garrorix.garrorix.payment.checkout;

import android.content.Context;
import android.os.Bundle;

import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.data.manager.CartManager;
import com.garrorix.garrorix.data.manager.OrderManager;
import com.garrorix.garrorix.account.repository.AccountRepository;

import javax.inject.Provider;

public final class PaymentViewModelFactory implements Provider<PaymentViewModel> {

    private final Provider<OrderManager> orderManagerProvider;

    private final Provider<Bundle> bundleProvider;

    private final Provider<Navigator> navigatorProvider;

    private final Provider<Context> contextProvider;

    private final Provider<AccountRepository> accountRepositoryProvider;

    private final Provider<CartManager> cartManagerProvider;

    /**
     * The field declaration order differs from this parameter order; the parameter order is the
     * one every caller and newInstance rely on.
     */
    public PaymentViewModelFactory(Provider<Bundle> bundleProvider, Provider<OrderManager> orderManagerProvider, Provider<Navigator> navigatorProvider, Provider<Context> contextProvider, Provider<CartManager> cartManagerProvider, Provider<AccountRepository> accountRepositoryProvider) {

        this.bundleProvider = bundleProvider;
        this.orderManagerProvider = orderManagerProvider;
        this.navigatorProvider = navigatorProvider;
        this.contextProvider = contextProvider;
        this.cartManagerProvider = cartManagerProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
    }

    public static PaymentViewModelFactory create(Provider<Bundle> bundleProvider, Provider<OrderManager> orderManagerProvider, Provider<Navigator> navigatorProvider, Provider<Context> contextProvider, Provider<CartManager> cartManagerProvider, Provider<AccountRepository> accountRepositoryProvider) {

        return new PaymentViewModelFactory(bundleProvider, orderManagerProvider, navigatorProvider, contextProvider, cartManagerProvider, accountRepositoryProvider);
    }

    /**
     * The account repository is passed as the view model's last argument under the name
     * userManager.
     */
    public static PaymentViewModel newInstance(Bundle args, OrderManager orderManager, Navigator navigator, Context context, CartManager cartManager, AccountRepository userManager) {
        return new PaymentViewModel(args, orderManager, navigator, context, cartManager, userManager);
    }

    @Override
    public PaymentViewModel get() {
        // Each call asks every provider for a value and builds a new PaymentViewModel; whether
        // those dependencies are shared depends on the providers supplied.
        return newInstance(bundleProvider.get(), orderManagerProvider.get(), navigatorProvider.get(), contextProvider.get(), cartManagerProvider.get(), accountRepositoryProvider.get());
    }
}

package com.garrorix.garrorix.cart.coupon;

import android.content.Context;
import android.os.Bundle;

import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.util.PriceFormatter;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.CartManager;
import com.garrorix.garrorix.data.manager.OrderManager;
import com.garrorix.garrorix.data.manager.fileuploading.FileUploadingManager;
import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.account.repository.ShippingRepositoryImpl;

import javax.inject.Provider;

/**
 * Supplies CheckoutViewModel instances to the injection graph. It holds one provider per
 * constructor argument and resolves none of them until get() is called.
 */
public final class CheckoutViewModelFactory implements Provider<CheckoutViewModel> {
    private final Provider<CatalogRepository> cartRepositoryProvider;
    private final Provider<FileUploadingManager> fileUploadingManagerProvider;
    private final Provider<AccountRepository> newInstance;
    private final Provider<ShippingRepositoryImpl> paymentRepositoryProvider;
    private final Provider<CartManager> accountManagerProvider;
    private final Provider<OrderManager> orderManagerProvider;
    private final Provider<Navigator> resourceProvider;
    private final Provider<Context> contextProvider;
    private final Provider<PriceFormatter> presenterProvider;
    private final Provider<AnalyticsManager> settingsManagerProvider;
    private final Provider<Bundle> bundleProvider;

    /**
     * Providers are only stored here, so no dependency is created at construction. Each parameter
     * is matched by its type, and the order follows newInstance.
     */
    public CheckoutViewModelFactory(Provider<CatalogRepository> cartRepositoryProvider, Provider<FileUploadingManager> fileUploadingManagerProvider, Provider<AccountRepository> newInstance, Provider<ShippingRepositoryImpl> paymentRepositoryProvider, Provider<CartManager> accountManagerProvider, Provider<OrderManager> orderManagerProvider, Provider<Navigator> resourceProvider, Provider<Context> contextProvider, Provider<PriceFormatter> presenterProvider, Provider<AnalyticsManager> settingsManagerProvider, Provider<Bundle> bundleProvider) {
        this.cartRepositoryProvider = cartRepositoryProvider;
        this.fileUploadingManagerProvider = fileUploadingManagerProvider;
        this.newInstance = newInstance;
        this.paymentRepositoryProvider = paymentRepositoryProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.orderManagerProvider = orderManagerProvider;
        this.resourceProvider = resourceProvider;
        this.contextProvider = contextProvider;
        this.presenterProvider = presenterProvider;
        this.settingsManagerProvider = settingsManagerProvider;
        this.bundleProvider = bundleProvider;
    }

    public static CheckoutViewModelFactory create(Provider<CatalogRepository> cartRepositoryProvider, Provider<FileUploadingManager> fileUploadingManagerProvider, Provider<AccountRepository> newInstance, Provider<ShippingRepositoryImpl> paymentRepositoryProvider, Provider<CartManager> accountManagerProvider, Provider<OrderManager> orderManagerProvider, Provider<Navigator> resourceProvider, Provider<Context> contextProvider, Provider<PriceFormatter> presenterProvider, Provider<AnalyticsManager> settingsManagerProvider, Provider<Bundle> bundleProvider) {

        return new CheckoutViewModelFactory(cartRepositoryProvider, fileUploadingManagerProvider, newInstance, paymentRepositoryProvider, accountManagerProvider, orderManagerProvider, resourceProvider, contextProvider, presenterProvider, settingsManagerProvider, bundleProvider);
    }

    /**
     * Arguments go to the CheckoutViewModel constructor by position, so this parameter order must
     * stay in step with that constructor.
     */
    public static CheckoutViewModel newInstance(CatalogRepository cartRepository, FileUploadingManager fileUploadingManager, AccountRepository catalogRepository, ShippingRepositoryImpl pushNotificationsManager, CartManager orderManager, OrderManager shippingManager, Navigator context, Context pushNotificationTokenProvider, PriceFormatter lockerManager, AnalyticsManager accountManager, Bundle paymentLauncher) {
        return new CheckoutViewModel(cartRepository, fileUploadingManager, catalogRepository, pushNotificationsManager, orderManager, shippingManager, context, pushNotificationTokenProvider, lockerManager, accountManager, paymentLauncher);
    }

    @Override
    public CheckoutViewModel get() {
        // Every call builds a new CheckoutViewModel and calls get() on all eleven providers.
        // Whether those return shared or fresh objects depends on how each one is bound.
        return newInstance(cartRepositoryProvider.get(), fileUploadingManagerProvider.get(), newInstance.get(), paymentRepositoryProvider.get(), accountManagerProvider.get(), orderManagerProvider.get(), resourceProvider.get(), contextProvider.get(), presenterProvider.get(), settingsManagerProvider.get(), bundleProvider.get());
    }
}

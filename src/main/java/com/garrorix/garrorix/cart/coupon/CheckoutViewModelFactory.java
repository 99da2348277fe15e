/*
 * Builds a CheckoutViewModel from eleven dependencies on demand. get() asks each stored provider
 * for its value and passes the results to newInstance, which calls the view model's constructor in
 * the same order; create is a static route to the constructor. No instance is kept between calls,
 * so every get() returns a distinct view model and no call order is needed.
 */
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
    /**
     * One provider per view model argument, in the same order as the constructor parameters; each
     * is final and set only once, in the constructor.
     */
    private final Provider<CatalogRepository> catalogRepositoryProvider;
    private final Provider<FileUploadingManager> fileUploadingManagerProvider;
    private final Provider<AccountRepository> accountRepositoryProvider;
    private final Provider<ShippingRepositoryImpl> shippingRepositoryProvider;
    private final Provider<CartManager> cartManagerProvider;
    private final Provider<OrderManager> orderManagerProvider;
    private final Provider<Navigator> navigatorProvider;
    /**
     * The Context handed to the view model is whatever this provider is bound to; the factory does
     * not choose between an application and an activity context.
     */
    private final Provider<Context> contextProvider;
    private final Provider<PriceFormatter> priceFormatterProvider;
    private final Provider<AnalyticsManager> analyticsManagerProvider;
    /**
     * The Bundle is taken like any other dependency, so its contents are whatever the binding
     * supplies at the moment get() runs.
     */
    private final Provider<Bundle> bundleProvider;

    /**
     * Providers are only stored here, so no dependency is created at construction. Each parameter
     * is matched by its type, and the order follows newInstance.
     */
    public CheckoutViewModelFactory(Provider<CatalogRepository> catalogRepositoryProvider, Provider<FileUploadingManager> fileUploadingManagerProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<ShippingRepositoryImpl> shippingRepositoryProvider, Provider<CartManager> cartManagerProvider, Provider<OrderManager> orderManagerProvider, Provider<Navigator> navigatorProvider, Provider<Context> contextProvider, Provider<PriceFormatter> priceFormatterProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<Bundle> bundleProvider) {
        // No null check is made here; a null provider is only noticed when get() calls it and
        // throws a NullPointerException.
        this.catalogRepositoryProvider = catalogRepositoryProvider;
        this.fileUploadingManagerProvider = fileUploadingManagerProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.shippingRepositoryProvider = shippingRepositoryProvider;
        this.cartManagerProvider = cartManagerProvider;
        this.orderManagerProvider = orderManagerProvider;
        this.navigatorProvider = navigatorProvider;
        this.contextProvider = contextProvider;
        this.priceFormatterProvider = priceFormatterProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.bundleProvider = bundleProvider;
    }

    /**
     * Static equivalent of the constructor, with the same eleven parameters in the same order, so
     * callers need not use new.
     */
    public static CheckoutViewModelFactory create(Provider<CatalogRepository> catalogRepositoryProvider, Provider<FileUploadingManager> fileUploadingManagerProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<ShippingRepositoryImpl> shippingRepositoryProvider, Provider<CartManager> cartManagerProvider, Provider<OrderManager> orderManagerProvider, Provider<Navigator> navigatorProvider, Provider<Context> contextProvider, Provider<PriceFormatter> priceFormatterProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<Bundle> bundleProvider) {

        // Returns a new factory each time; two factories built from the same providers behave the
        // same.
        return new CheckoutViewModelFactory(catalogRepositoryProvider, fileUploadingManagerProvider, accountRepositoryProvider, shippingRepositoryProvider, cartManagerProvider, orderManagerProvider, navigatorProvider, contextProvider, priceFormatterProvider, analyticsManagerProvider, bundleProvider);
    }

    /**
     * Arguments go to the CheckoutViewModel constructor by position, so this parameter order must
     * stay in step with that constructor.
     */
    public static CheckoutViewModel newInstance(CatalogRepository catalogRepository, FileUploadingManager fileUploadingManager, AccountRepository accountRepository, ShippingRepositoryImpl shippingRepository, CartManager cartManager, OrderManager orderManager, Navigator navigator, Context context, PriceFormatter priceFormatter, AnalyticsManager analyticsManager, Bundle bundle) {
        // Callers that already hold resolved objects can use this directly; no provider is
        // touched.
        return new CheckoutViewModel(catalogRepository, fileUploadingManager, accountRepository, shippingRepository, cartManager, orderManager, navigator, context, priceFormatter, analyticsManager, bundle);
    }

    /**
     * Java evaluates the arguments left to right, so catalogRepositoryProvider is asked first and
     * bundleProvider last; if one of them throws, the later ones are never asked and no view model
     * is built.
     */
    @Override
    public CheckoutViewModel get() {
        // Every call builds a new CheckoutViewModel and calls get() on all eleven providers.
        // Whether those return shared or fresh objects depends on how each one is bound.
        return newInstance(catalogRepositoryProvider.get(), fileUploadingManagerProvider.get(), accountRepositoryProvider.get(), shippingRepositoryProvider.get(), cartManagerProvider.get(), orderManagerProvider.get(), navigatorProvider.get(), contextProvider.get(), priceFormatterProvider.get(), analyticsManagerProvider.get(), bundleProvider.get());
    }
}

/*
 * Builds an OrderDetailsViewModel on demand. It keeps six providers, and on each get() it pulls
 * one value from every provider and passes them to newInstance, which calls the view model
 * constructor. create is a static alternative to the constructor and takes the same providers in
 * the same order.
 */
package com.garrorix.garrorix.presentation.ordering.orders;

import android.content.Context;
import android.os.Bundle;

import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.util.PriceFormatter;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.data.manager.AnalyticsManager;

import javax.inject.Provider;

/**
 * Provider is implemented raw. get() narrows its return type to OrderDetailsViewModel, so only
 * callers holding this factory type receive the view model without a cast.
 */
@SuppressWarnings({"unused", "WeakerAccess", "unchecked"})
public final class OrderDetailsViewModelFactory implements Provider {

    private final Provider<Bundle> bundleProvider;
    private final Provider<Context> contextProvider;

    private final Provider<PriceFormatter> priceFormatterProvider;
    private final Provider<AnalyticsManager> analyticsManagerProvider;

    private final Provider<Navigator> navigatorProvider;
    private final Provider<CatalogRepository> catalogRepositoryProvider;

    // The arguments map, in order, to bundle, context, formatter, catalog repository, analytics
    // and navigator.
    public OrderDetailsViewModelFactory(Provider<Bundle> bundle, Provider<Context> context, Provider<PriceFormatter> priceFormatter, Provider<CatalogRepository> catalogRepository, Provider<AnalyticsManager> analyticsManager, Provider<Navigator> navigator) {
        bundleProvider = bundle;
        contextProvider = context;
        priceFormatterProvider = priceFormatter;
        catalogRepositoryProvider = catalogRepository;
        analyticsManagerProvider = analyticsManager;
        navigatorProvider = navigator;
    }

    public static OrderDetailsViewModelFactory create(Provider<Bundle> bundle, Provider<Context> context, Provider<PriceFormatter> priceFormatter, Provider<CatalogRepository> catalogRepository, Provider<AnalyticsManager> analyticsManager, Provider<Navigator> navigator) {
        return new OrderDetailsViewModelFactory(bundle, context, priceFormatter, catalogRepository, analyticsManager, navigator);
    }

    // Passes its arguments straight through in the constructor's order. Because each parameter has
    // its own type, a swapped pair fails to compile rather than wiring in the wrong object.
    public static OrderDetailsViewModel newInstance(Bundle bundle, Context context, PriceFormatter priceFormatter, CatalogRepository catalogRepository, AnalyticsManager analyticsManager, Navigator navigator) {
        return new OrderDetailsViewModel(bundle, context, priceFormatter, catalogRepository, analyticsManager, navigator);
    }

    @Override
    public OrderDetailsViewModel get() {
        // No instance is cached: every get() constructs a new view model from freshly fetched
        // dependencies.
        return newInstance(bundleProvider.get(), contextProvider.get(), priceFormatterProvider.get(), catalogRepositoryProvider.get(), analyticsManagerProvider.get(), navigatorProvider.get());
    }
}

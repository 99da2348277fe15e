package com.garrorix.garrorix.presentation.ordering.orders;

import android.content.Context;
import android.os.Bundle;

import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.util.PriceFormatter;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.data.manager.AnalyticsManager;

import javax.inject.Provider;

/**
 * Builds OrderDetailsViewModel from six providers. Provider is raw, which is why "unchecked" is
 * suppressed.
 */
@SuppressWarnings({"unused", "WeakerAccess", "unchecked"})
public final class OrderDetailsViewModelFactory implements Provider {

    private final Provider<Bundle> bundleProvider;
    private final Provider<Context> contextProvider;

    private final Provider<PriceFormatter> formatterProvider;
    private final Provider<AnalyticsManager> managerProvider;

    private final Provider<Navigator> navigatorProvider;
    private final Provider<CatalogRepository> resourceProvider;

    // The arguments map, in order, to bundle, context, formatter, catalog repository, analytics
    // and navigator. The names skip provider4, but each position still fills the field listed
    // here.
    public OrderDetailsViewModelFactory(Provider<Bundle> provider, Provider<Context> provider1, Provider<PriceFormatter> provider2, Provider<CatalogRepository> provider3, Provider<AnalyticsManager> provider5, Provider<Navigator> provider6) {
        bundleProvider = provider;
        contextProvider = provider1;
        formatterProvider = provider2;
        resourceProvider = provider3;
        managerProvider = provider5;
        navigatorProvider = provider6;
    }

    public static OrderDetailsViewModelFactory create(Provider<Bundle> provider, Provider<Context> provider1, Provider<PriceFormatter> provider2, Provider<CatalogRepository> provider3, Provider<AnalyticsManager> provider5, Provider<Navigator> provider6) {
        return new OrderDetailsViewModelFactory(provider, provider1, provider2, provider3, provider5, provider6);
    }

    // Catalog comes before analytics and navigator here, matching OrderDetailsViewModel's
    // constructor rather than the field order.
    public static OrderDetailsViewModel newInstance(Bundle bundle, Context context, PriceFormatter priceFormatter, CatalogRepository catalogRepository, AnalyticsManager analyticsManager, Navigator navigator) {
        return new OrderDetailsViewModel(bundle, context, priceFormatter, catalogRepository, analyticsManager, navigator);
    }

    // Resolves all six providers on each call, so every get() creates a new view model.
    @Override
    public OrderDetailsViewModel get() {
        return newInstance(bundleProvider.get(), contextProvider.get(), formatterProvider.get(), resourceProvider.get(), managerProvider.get(), navigatorProvider.get());
    }
}

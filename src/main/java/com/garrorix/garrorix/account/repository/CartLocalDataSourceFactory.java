package com.garrorix.garrorix.account.repository;

import android.content.Context;

import com.garrorix.garrorix.data.manager.ReminderScheduler;

import javax.inject.Provider;

/**
 * Injection provider that builds a new CartLocalDataSource on every get(). Context, mapper and
 * reminder scheduler are resolved from their providers at that moment, not when the factory is
 * created.
 */
public final class CartLocalDataSourceFactory implements Provider {
    private final Provider<Context> contextProvider;
    private final Provider<ProductRepositoryImpl> productTableMapperProvider;
    private final Provider<ReminderScheduler> badgeUpdaterProvider;

    public CartLocalDataSourceFactory(Provider<Context> contextProvider, Provider<ProductRepositoryImpl> productTableMapperProvider, Provider<ReminderScheduler> badgeUpdaterProvider) {
        this.contextProvider = contextProvider;
        this.productTableMapperProvider = productTableMapperProvider;
        this.badgeUpdaterProvider = badgeUpdaterProvider;
    }

    @Override
    public CartLocalDataSource get() {
        return newInstance(contextProvider.get(), productTableMapperProvider.get(), badgeUpdaterProvider.get());
    }

    /**
     * Only wraps the providers; nothing is resolved until get() is called.
     */
    public static CartLocalDataSourceFactory create(Provider<Context> contextProvider, Provider<ProductRepositoryImpl> productTableMapperProvider, Provider<ReminderScheduler> badgeUpdaterProvider) {
        return new CartLocalDataSourceFactory(contextProvider, productTableMapperProvider, badgeUpdaterProvider);
    }

    /**
     * Builds directly from dependencies the caller already holds, bypassing the providers.
     */
    public static CartLocalDataSource newInstance(Context context, ProductRepositoryImpl productTableMapper, ReminderScheduler badgeUpdater) {
        return new CartLocalDataSource(context, productTableMapper, badgeUpdater);
    }
}

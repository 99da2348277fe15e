/*
 * Provider that builds a new CartLocalDataSource on every get call, taking the context, the
 * product repository and the reminder scheduler from their own providers at that moment.
 */
package com.garrorix.garrorix.account.repository;

import android.content.Context;

import com.garrorix.garrorix.data.manager.ReminderScheduler;

import javax.inject.Provider;

public final class CartLocalDataSourceFactory implements Provider {
    private final Provider<Context> contextProvider;
    private final Provider<ProductRepositoryImpl> productRepositoryProvider;
    private final Provider<ReminderScheduler> reminderSchedulerProvider;

    public CartLocalDataSourceFactory(Provider<Context> contextProvider, Provider<ProductRepositoryImpl> productRepositoryProvider, Provider<ReminderScheduler> reminderSchedulerProvider) {
        this.contextProvider = contextProvider;
        this.productRepositoryProvider = productRepositoryProvider;
        this.reminderSchedulerProvider = reminderSchedulerProvider;
    }

    @Override
    public CartLocalDataSource get() {
        // Each call resolves all three providers again, so the instances passed in depend on how
        // those providers are scoped.
        return newInstance(contextProvider.get(), productRepositoryProvider.get(), reminderSchedulerProvider.get());
    }

    /**
     * Static entry point that only wraps the three providers; nothing is resolved until get is
     * called.
     */
    public static CartLocalDataSourceFactory create(Provider<Context> contextProvider, Provider<ProductRepositoryImpl> productRepositoryProvider, Provider<ReminderScheduler> reminderSchedulerProvider) {
        return new CartLocalDataSourceFactory(contextProvider, productRepositoryProvider, reminderSchedulerProvider);
    }

    /**
     * Builds the data source directly from ready dependencies, without going through any provider.
     */
    public static CartLocalDataSource newInstance(Context context, ProductRepositoryImpl productTableMapper, ReminderScheduler reminderScheduler) {
        return new CartLocalDataSource(context, productTableMapper, reminderScheduler);
    }
}

/*
 * Builds AnalyticsManager instances in two steps. It first calls the constructor with the context,
 * account repository, product repository and locale manager, then sets the preferences field
 * through AnalyticsManagerMembersInjector. Every get call resolves each provider again and returns
 * a new manager, so no instance is cached here. Code that calls newInstance directly gets a
 * manager whose preferences field stays null until injectPreferences runs.
 */
package com.garrorix.garrorix.data.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.garrorix.garrorix.data.manager.country.LocaleManager;
import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.account.repository.ProductRepositoryImpl;

import javax.inject.Provider;

public final class AnalyticsManagerFactory implements Provider<AnalyticsManager> {
    private final Provider<Context> contextProvider;
    private final Provider<AccountRepository> accountRepositoryProvider;
    private final Provider<ProductRepositoryImpl> productRepositoryProvider;
    private final Provider<LocaleManager> localeManagerProvider;
    private final Provider<SharedPreferences> preferencesProvider;

    public AnalyticsManagerFactory(Provider<Context> contextProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<ProductRepositoryImpl> productRepositoryProvider,
                                   Provider<LocaleManager> localeManagerProvider, Provider<SharedPreferences> preferencesProvider) {
        this.contextProvider = contextProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.productRepositoryProvider = productRepositoryProvider;
        this.localeManagerProvider = localeManagerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static AnalyticsManagerFactory create(Provider<Context> contextProvider,
                                                 Provider<AccountRepository> accountRepositoryProvider,
                                                 Provider<ProductRepositoryImpl> productRepositoryProvider,
                                                 Provider<LocaleManager> localeManagerProvider,
                                                 Provider<SharedPreferences> preferencesProvider) {
        return new AnalyticsManagerFactory(contextProvider, accountRepositoryProvider,
                productRepositoryProvider, localeManagerProvider, preferencesProvider);
    }

    /**
     * Builds the manager without preferences; the caller must inject that field before any
     * preference-backed method is used.
     */
    public static AnalyticsManager newInstance(Context context, AccountRepository userSession,
                                               ProductRepositoryImpl savedItemsRepository, LocaleManager localeManager) {
        return new AnalyticsManager(context, userSession, savedItemsRepository, localeManager);
    }

    @Override
    public AnalyticsManager get() {
        // The constructor runs before preferences is injected, so the manager must not be handed
        // out until injectPreferences has run.
        AnalyticsManager manager = newInstance(contextProvider.get(),
                accountRepositoryProvider.get(), productRepositoryProvider.get(), localeManagerProvider.get());
        AnalyticsManagerMembersInjector.injectPreferences(manager, preferencesProvider.get());
        return manager;
    }
}

package com.garrorix.garrorix.data.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.garrorix.garrorix.data.manager.country.LocaleManager;
import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.account.repository.ProductRepositoryImpl;

import javax.inject.Provider;

/**
 * Builds a new AnalyticsManager on every get() call. SharedPreferences is not a constructor
 * argument, so it is injected into the field right after construction.
 */
public final class AnalyticsManagerFactory implements Provider<AnalyticsManager> {
    private final Provider<Context> contextProvider;
    private final Provider<AccountRepository> userSessionProvider;
    private final Provider<ProductRepositoryImpl> sessionStoreProvider;
    private final Provider<LocaleManager> countryRepositoryProvider;
    private final Provider<SharedPreferences> preferencesProvider;

    public AnalyticsManagerFactory(Provider<Context> contextProvider, Provider<AccountRepository> userSessionProvider, Provider<ProductRepositoryImpl> sessionStoreProvider,
                                   Provider<LocaleManager> countryRepositoryProvider, Provider<SharedPreferences> preferencesProvider) {
        this.contextProvider = contextProvider;
        this.userSessionProvider = userSessionProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.countryRepositoryProvider = countryRepositoryProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static AnalyticsManagerFactory create(Provider<Context> contextProvider,
                                                 Provider<AccountRepository> userSessionProvider,
                                                 Provider<ProductRepositoryImpl> sessionStoreProvider,
                                                 Provider<LocaleManager> countryRepositoryProvider,
                                                 Provider<SharedPreferences> preferencesProvider) {
        return new AnalyticsManagerFactory(contextProvider, userSessionProvider,
                sessionStoreProvider, countryRepositoryProvider, preferencesProvider);
    }

    /**
     * The returned instance has a null preferences field until injectPreferences is called. Anyone
     * who uses this directly must set it, because saveLanguage and the themes-flag methods use it
     * without a null check.
     */
    public static AnalyticsManager newInstance(Context context, AccountRepository account,
                                               ProductRepositoryImpl sessionStore, LocaleManager countryRepositoryProvider) {
        return new AnalyticsManager(context, account, sessionStore, countryRepositoryProvider);
    }

    @Override
    public AnalyticsManager get() {
        AnalyticsManager manager = newInstance(contextProvider.get(),
                userSessionProvider.get(), sessionStoreProvider.get(), countryRepositoryProvider.get());
        // This must run before the manager is returned, so no caller can see it without
        // preferences.
        AnalyticsManagerMembersInjector.injectPreferences(manager, preferencesProvider.get());
        return manager;
    }
}

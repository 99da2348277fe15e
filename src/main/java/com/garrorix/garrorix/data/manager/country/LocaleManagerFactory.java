/*
 * Builds a LocaleManager from four constructor dependencies, then sets SharedPreferences on its
 * public field through LocaleManagerMembersInjector. Each get() call asks every provider for a
 * value and returns a new LocaleManager, so any sharing of one instance has to be arranged by the
 * caller. It implements the raw Provider type, so get() returning LocaleManager is a covariant
 * override.
 */
package com.garrorix.garrorix.data.manager.country;

import android.content.Context;
import android.content.SharedPreferences;

import com.garrorix.garrorix.util.PriceFormatter;
import com.garrorix.garrorix.account.session.UserLocalDataSource;
import com.garrorix.garrorix.account.repository.CatalogRepository;

import javax.inject.Provider;

public final class LocaleManagerFactory implements Provider {
    private final Provider<Context> contextProvider;
    private final Provider<UserLocalDataSource> userSourceProvider;
    private final Provider<CatalogRepository> catalogRepositoryProvider;
    private final Provider<PriceFormatter> priceFormatterProvider;
    private final Provider<SharedPreferences> preferencesProvider;

    public LocaleManagerFactory (Provider<Context> context,
                                 Provider<UserLocalDataSource> userSource,
                                 Provider<CatalogRepository> catalogRepository,
                                 Provider<PriceFormatter> priceFormatter,
                                 Provider<SharedPreferences> sharedPreferences) {

        this.contextProvider = context;
        this.userSourceProvider = userSource;
        this.catalogRepositoryProvider = catalogRepository;
        this.priceFormatterProvider = priceFormatter;
        this.preferencesProvider = sharedPreferences;
    }

    @Override
    public LocaleManager get () {
        LocaleManager instance = newInstance(this.contextProvider.get(),
                this.userSourceProvider.get(),
                this.catalogRepositoryProvider.get(),
                this.priceFormatterProvider.get());

        // Field injection has to follow construction; until it runs, LocaleManager.preferences is
        // null and any order-key reset would throw a NullPointerException.
        LocaleManagerMembersInjector.injectPreferences(instance, this.preferencesProvider.get());
        return instance;
    }

    /**
     * Static shortcut equivalent to calling the constructor with the same five providers.
     */
    public static LocaleManagerFactory create(Provider<Context> context, Provider<UserLocalDataSource> userSource, Provider<CatalogRepository> catalogRepository, Provider<PriceFormatter> priceFormatter, Provider<SharedPreferences> sharedPreferences) {
        return new LocaleManagerFactory(context, userSource, catalogRepository, priceFormatter, sharedPreferences);
    }

    /**
     * Builds without field injection, so a caller using this directly must set preferences itself,
     * for example through LocaleManagerMembersInjector.injectPreferences.
     */
    public static LocaleManager newInstance(Context context, UserLocalDataSource userSource, CatalogRepository catalogRepository, PriceFormatter priceFormatter) {
        return new LocaleManager(context, userSource, catalogRepository, priceFormatter);
    }
}

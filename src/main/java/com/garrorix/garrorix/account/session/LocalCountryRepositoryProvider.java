/*
 * Supplies LocalCountryRepository instances for javax.inject; the provider itself is a lazily
 * built singleton, but each get or create call returns a new repository with its own state.
 */
package com.garrorix.garrorix.account.session;

import javax.inject.Provider;

public final class LocalCountryRepositoryProvider implements Provider<LocalCountryRepository> {
    private static final class SingletonHolder {
        private static final LocalCountryRepositoryProvider INSTANCE = new LocalCountryRepositoryProvider();
    }

    public static LocalCountryRepositoryProvider getInstance(){ return SingletonHolder.INSTANCE;}

    public static LocalCountryRepository create() {
        return new LocalCountryRepository();
    }

    @Override
    public LocalCountryRepository get() {
        return create();
    }
}

/*
 * Sets LocaleManager's public preferences field after construction, either from the stored
 * provider via injectMembers or directly through the static injectPreferences that
 * LocaleManagerFactory calls.
 */
package com.garrorix.garrorix.data.manager.country;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocaleManagerMembersInjector implements MembersInjector<LocaleManager> {
    private final Provider<SharedPreferences> preferencesProvider;

    public LocaleManagerMembersInjector (Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public void injectMembers (LocaleManager instance) {
        injectPreferences(instance, this.preferencesProvider.get());
    }

    public static void injectPreferences (LocaleManager instance, SharedPreferences preferences) {
        // Overwrites any earlier value without a null check.
        instance.preferences = preferences;
    }
}

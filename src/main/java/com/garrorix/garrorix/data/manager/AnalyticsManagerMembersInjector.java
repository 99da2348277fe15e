/*
 * Assigns AnalyticsManager's preferences field after construction; injectMembers does nothing, so
 * only injectPreferences sets it.
 */
package com.garrorix.garrorix.data.manager;

import android.content.SharedPreferences;

import dagger.MembersInjector;

public final class AnalyticsManagerMembersInjector implements MembersInjector<AnalyticsManager> {
    @Override
    public void injectMembers(AnalyticsManager manager) {
    }


    public static void injectPreferences(AnalyticsManager manager, SharedPreferences preferences) {
        manager.preferences = preferences;
    }
}

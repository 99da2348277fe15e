package com.garrorix.garrorix.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.garrorix.garrorix.GarrorixApplication;
import com.garrorix.garrorix.account.api.UserRepository;

import javax.inject.Inject;

/**
 * Counts received notifications and tells the repository.
 */

public class NotificationCountReceiver extends BroadcastReceiver {

    public static String COUNT_KEY = "NOTIFICATION_COUNT";

    @Inject
    SharedPreferences preferences;

    @Inject
    UserRepository repository;

    @Override
    public void onReceive(Context context, Intent intent) {
        ((GarrorixApplication) context.getApplicationContext()).getComponent().injectNotificationCountReceiver(this);

        // A missing key counts as 0, so the first broadcast stores 1. apply() writes in the
        // background.
        int count = preferences.getInt(COUNT_KEY, 0);
        preferences.edit().putInt(COUNT_KEY, count + 1).apply();

        // Called after the incremented count is handed to the editor. The repository's logout
        // stream makes the side menu rebuild, and it reads the count again.
        repository.notifyLogout();
    }

}

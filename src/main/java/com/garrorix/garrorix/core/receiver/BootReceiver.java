/*
 * After the device boots, injects the user repository and, on an IO thread, loads the stored
 * profile and subscribes to notifications again when a user is signed in. Broadcasts with any
 * other action are ignored.
 */
package com.garrorix.garrorix.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garrorix.garrorix.GarrorixApplication;
import com.garrorix.garrorix.data.model.common.User;
import com.garrorix.garrorix.account.api.UserRepository;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

/**
 * Reloads stuff on boot
 */

public class BootReceiver extends BroadcastReceiver {

    @Inject
    UserRepository repository;

    public BootReceiver() {
    }

    /**
     * A null user maps to a single FALSE, so the stream completes without a server call.
     */
    private rx.Observable resolveSession(User user) {
        if (user == null) {
            return rx.Observable.just(Boolean.FALSE);
        }
        // Registers the push token with the server again for the signed-in user.
        return repository.subscribeToNotifications();
    }

    private void loadSessionOnBoot() {
        repository.getUserProfile()
                .flatMap(user -> resolveSession(user))
                .subscribeOn(Schedulers.io())
                .subscribe(ignored -> { }, error -> { });
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {
            ((GarrorixApplication) context.getApplicationContext()).getComponent().injectBootReceiver(this);
            loadSessionOnBoot();
        }
    }
}

/*
 * On any broadcast it receives, injects its FileUploadingManager from the application's component
 * and then calls resurrectFiles on it.
 */
package com.garrorix.garrorix.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garrorix.garrorix.GarrorixApplication;
import com.garrorix.garrorix.data.manager.fileuploading.FileUploadingManager;

import timber.log.Timber;

import javax.inject.Inject;

/**
 * Resurrection!
 */

public class ResurrectReceiver extends BroadcastReceiver {

    @Inject
    FileUploadingManager fileUploadingManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.d("onReceive: ");
        ((GarrorixApplication) context.getApplicationContext()).getComponent().injectResurrectReceiver(this);
        // Must follow the injection on the line above; the field is null until then.
        fileUploadingManager.resurrectFiles();
    }
}

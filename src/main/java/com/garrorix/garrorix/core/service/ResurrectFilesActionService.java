/*
 * A started service that asks the stage API to resurrect batches of uploads passed in an intent,
 * and saves each updated upload through FileUploadingManager. onStartCommand reads a parcelable
 * list under "IMAGES_KEY" and goes to the foreground on Android O and later. For
 * RESURRECT_FILES_ACTION it also starts a batch on the io scheduler. activeBatches and lastStartId
 * decide when the service stops: the count rises for each batch and falls as each batch completes,
 * and the batch that brings it to zero calls stopSelf with the newest start id.
 */
package com.garrorix.garrorix.core.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.garrorix.garrorix.GarrorixApplication;
import com.garrorix.garrorix.R;
import com.garrorix.garrorix.data.manager.fileuploading.FileUpload;
import com.garrorix.garrorix.data.manager.fileuploading.FileUploadingManager;
import com.garrorix.garrorix.data.network.service.StageApiService;

import rx.Observable;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

public class ResurrectFilesActionService extends Service {

    public final static String TAG = ResurrectFilesActionService.class.getSimpleName();

    @Inject
    StageApiService stageApiService;

    @Inject
    FileUploadingManager fileUploadingManager;

    /**
     * Counts batches started but not yet completed. It is atomic because onStartCommand runs on
     * the main thread while completions arrive on io threads.
     */
    private final AtomicInteger activeBatches = new AtomicInteger();

    /**
     * Volatile so io threads in finishResurrection read the latest id that onStartCommand wrote.
     */
    private volatile int lastStartId;

    @RequiresApi(api = Build.VERSION_CODES.O)
    private String createChannelId() {
        final NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            final String channelId = TAG;
            String channelName = getString(R.string.app_name);
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_MIN);
            channel.enableLights(false);
            channel.enableVibration(false);
            notificationManager.createNotificationChannel(channel);

            return channelId;
        }

        return "miscellaneous";
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private Notification buildNotification() {
        final String networkType = getString(R.string.uploading_4G_LTE);
        final String channelId = createChannelId();

        final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_gift)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_gift))
                .setContentTitle(getString(R.string.uploading_continue_background))
                .setContentText(getString(R.string.uploading_message, networkType))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(getString(R.string.uploading_message, networkType)))
                .setAutoCancel(true);

        return notificationBuilder.build();
    }

    /**
     * Zips the upload with the API's single response to copy the new upload id and ACL onto it.
     * fileUpload and upload are the same object, since Observable.just(upload) emits it. Errors go
     * to AlreadyUploadedHandler, which returns an empty stream, so flatMap keeps the other files
     * going.
     */
    private Observable<FileUpload> resurrectFile(FileUpload upload) {

        return Observable.zip(
                Observable.just(upload),
                stageApiService.resurrect(upload.getUploadId()),
                (fileUpload, stage) -> {
                    fileUpload.setUploadId(stage.getUploadId());
                    upload.setAcl(stage.getACL());
                    return fileUpload;
                }
        )
                .onErrorResumeNext(new AlreadyUploadedHandler(this, this, upload));
    }

    private void onResurrected(FileUpload upload) {
        Timber.d("startFileResurrecting: resurrected");
        fileUploadingManager.persistUpload(upload);
    }

    /**
     * stopSelf(int) only stops the service if lastStartId is still the newest start request, so a
     * start that arrives in the meantime keeps it alive. Example: with batches A and B running, A
     * completing leaves a count of 1 and nothing stops; B completing brings it to 0 and calls
     * stopSelf(lastStartId).
     */
    private void finishResurrection() {
        Timber.d("startFileResurrecting: complete");
        if (activeBatches.decrementAndGet() == 0) {
            stopSelf(lastStartId);
        }
    }

    private void resurrectFiles(List<FileUpload> uploads) {
        Timber.d("startFileResurrecting: files count : %s", uploads.size());
        // Incremented before subscribing, so each batch's decrement in finishResurrection always
        // pairs with an increment already made.
        activeBatches.incrementAndGet();

        Observable
                .from(uploads)
                .flatMap(this::resurrectFile)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        this::onResurrected,
                        e -> {
                        },
                        this::finishResurrection
                );
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // We don't provide binding, so return null
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.d("onCreate");
        ((GarrorixApplication) getApplication()).getComponent().injectResurrectFilesActionService(this);

        // Shows the foreground notification as soon as the service is created on O and later,
        // before any command arrives.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(34432, buildNotification());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Timber.d("onStartCommand: ");
        lastStartId = startId;

        // The system passes a null intent when it restarts this sticky service; nothing runs then,
        // and START_STICKY keeps it that way.
        if (intent != null) {
            final ArrayList<FileUpload> uploads = intent.getParcelableArrayListExtra("IMAGES_KEY");
            if (uploads != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForeground(34432, buildNotification());
                }

                // Any other action that carries a list only raises the foreground notification.
                if ("RESURRECT_FILES_ACTION".equals(intent.getAction())) {
                    resurrectFiles(intent.getParcelableArrayListExtra("IMAGES_KEY"));
                }
            }
        }

        return START_STICKY;
    }
}

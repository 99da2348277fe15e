/*
 * A WorkManager job that asks the stage API for upload credentials for each file the
 * FileUploadingManager lists in filesToCreateCredentials. The constructor injects the
 * dependencies, copies that list into pendingUploads and posts a progress notification. doWork
 * runs runUploads synchronously: each file's request blocks in turn, and each result goes to
 * fileUploadingManager.onFileCredentialsCreated. requestUploadCredentials gathers the requests
 * that error in failedUploads. When any failed, pendingUploads is narrowed to those files and the
 * job asks to be retried.
 */
package com.garrorix.garrorix.core.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.GarrorixApplication;
import com.garrorix.garrorix.data.manager.fileuploading.FileUpload;
import com.garrorix.garrorix.data.manager.fileuploading.FileUploadingManager;
import com.garrorix.garrorix.data.model.common.AvatarStage;
import com.garrorix.garrorix.data.network.service.StageApiService;
import com.garrorix.garrorix.util.Pair;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

public class CreateCredentialsWorker extends Worker {
    public static final String TAG = CreateCredentialsWorker.class.getSimpleName();

    @Inject
    StageApiService stageApiService;

    @Inject
    FileUploadingManager fileUploadingManager;

    /**
     * Files whose credentials this run requests; before a retry their place is taken by the
     * contents of failedUploads.
     */
    private Set<FileUpload> pendingUploads = new HashSet<>();

    /**
     * Filled only by recordFailure while runUploads loops, and emptied again once copied into
     * pendingUploads.
     */
    private Set<FileUpload> failedUploads = new HashSet<>();

    /**
     * The context is cast to GarrorixApplication to reach the injection component, so it must be
     * the application context. Injection has to run before fileUploadingManager is read below.
     */
    public CreateCredentialsWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);

        ((GarrorixApplication) context).getComponent().injectCreateCredentialsWorker(this);

        // A null list leaves pendingUploads empty, so runUploads reports success without making
        // any request.
        if (fileUploadingManager.filesToCreateCredentials != null)
            pendingUploads.addAll(fileUploadingManager.filesToCreateCredentials);

        final NotificationManager notificationManager = (NotificationManager) getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            // The id matches the one ResurrectFilesActionService passes to startForeground, so
            // both post into the same notification slot.
            notificationManager.notify(34432, buildNotification());
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private String createChannelId() {
        final NotificationManager notificationManager = (NotificationManager) getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            final String channelId = TAG;
            String channelName = getApplicationContext().getString(R.string.app_name);
            NotificationChannel channel = new NotificationChannel(channelId, channelName,
                    NotificationManager.IMPORTANCE_MIN);
            channel.enableLights(false);
            channel.enableVibration(false);
            notificationManager.createNotificationChannel(channel);

            return channelId;
        }

        return "miscellaneous";
    }

    @NonNull
    private Notification buildNotification() {
        final String networkType = getApplicationContext().getString(R.string.uploading_4G_LTE);
        // Channels only exist from Android O, so older versions pass an empty id, which
        // NotificationCompat ignores there.
        final String channelId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? createChannelId() : "";

        final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), channelId)
                .setSmallIcon(R.drawable.ic_gift)
                .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.ic_gift))
                .setContentTitle(getApplicationContext().getString(R.string.uploading_continue_background))
                .setContentText(getApplicationContext().getString(R.string.uploading_message, networkType))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(getApplicationContext().getString(R.string.uploading_message, networkType)))
                .setAutoCancel(true);

        return notificationBuilder.build();
    }

    /**
     * Every path calls onNext exactly once, which doWork relies on. Example: with three pending
     * files where the second request errors, credentials are passed on for the first and third,
     * pendingUploads becomes just the second file, and Result.retry() is emitted.
     */
    private void runUploads(Subscriber<? super Result> subscriber) {
        try {
            for (FileUpload upload : pendingUploads) {
                // A null here means the request erred, because requestUploadCredentials records
                // the failure and then completes empty.
                final Pair<FileUpload, AvatarStage> credentials = requestUploadCredentials(upload)
                        .toBlocking()
                        .firstOrDefault(null);

                if (credentials != null)
                    fileUploadingManager.onFileCredentialsCreated(credentials.getFirst(), credentials.getSecond());
            }

            if (failedUploads.isEmpty())
                subscriber.onNext(Result.success());
            else {
                pendingUploads.clear();
                pendingUploads.addAll(failedUploads);
                failedUploads.clear();
                subscriber.onNext(Result.retry());
            }
        } catch (Exception ignore) {
            subscriber.onNext(Result.retry());
        }
    }

    private void recordFailure(FileUpload upload, Throwable throwable) {
        failedUploads.add(upload);
    }

    @NonNull
    private String getFileName(String path) {
        return new File(path).getName();
    }

    @NonNull
    private String getMimeType(String fileUrl) {
        String mimeType;
        final String extension = MimeTypeMap.getFileExtensionFromUrl(fileUrl);
        if (extension != null) {
            final MimeTypeMap mime = MimeTypeMap.getSingleton();
            mimeType = mime.getMimeTypeFromExtension(extension);
        } else
            mimeType = "image/jpeg";

        if (!TextUtils.isEmpty(mimeType)) {
            return mimeType;
        }

        return "image/jpeg";
    }

    @NonNull
    private Observable<Pair<FileUpload, AvatarStage>> requestUploadCredentials(FileUpload upload) {
        return Observable
                .zip(
                        Observable.just(upload),
                        stageApiService
                                .getStage(getMimeType(new File(upload.getPhoto().getPath()).getAbsolutePath()), getFileName(upload.getPhoto().getPath())),
                        Pair::new)
                .doOnNext(pair -> Timber.d("requestUploadCredentials: thread : %s", Thread.currentThread().getName()))
                .doOnError(throwable -> recordFailure(upload, throwable))
                .onErrorResumeNext(Observable.empty());
    }

    @NonNull
    @Override
    public Result doWork() {
        // unsafeCreate lets runUploads push its single Result, and toBlocking().first() waits for
        // it, so the value is returned synchronously as Worker.doWork requires.
        return Observable
                .<Result>unsafeCreate(
                        this::runUploads)
                .toBlocking()
                .first();
    }
}

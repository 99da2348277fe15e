/*
 * A WorkManager job that uploads one photo described by the JSON input "FILE_TO_UPLOAD", which the
 * constructor parses with Gson after injection. uploadFile sends the image to the stored upload
 * URL with its ACL. On status 400 it asks the stage API to resurrect the upload, then either
 * records it as already uploaded or tries once more with the fresh URL, ACL and id. Outcomes reach
 * FileUploadingManager through onUploaded or removeUpload, and the returned Result tells
 * WorkManager whether to retry.
 */
package com.garrorix.garrorix.core.service;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.garrorix.garrorix.GarrorixApplication;
import com.garrorix.garrorix.data.manager.fileuploading.FileUpload;
import com.garrorix.garrorix.data.manager.fileuploading.FileUploadingManager;
import com.garrorix.garrorix.data.model.common.AvatarStage;
import com.garrorix.garrorix.data.network.service.StageApiService;
import com.garrorix.garrorix.network.error.ApiError;
import com.garrorix.garrorix.network.error.ServerErrorType;
import com.garrorix.garrorix.network.error.ThrowableToObservableFunc;

import rx.Observable;

import timber.log.Timber;

import java.io.File;
import java.net.UnknownHostException;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

public class UploadWorker extends Worker {

    @Inject
    StageApiService stageApiService;

    @Inject
    FileUploadingManager fileUploadingManager;

    private FileUpload pendingUpload;

    /**
     * The context is cast to GarrorixApplication for injection, so it must be the application
     * context.
     */
    public UploadWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);

        ((GarrorixApplication) context).getComponent().injectUploadWorker(this);

        final String data = getInputData().getString("FILE_TO_UPLOAD");
        pendingUpload = new Gson().fromJson(data, FileUpload.class);
    }

    /**
     * Builds the request body from the file on disk, typed by its extension through getMimeType.
     */
    private RequestBody createImageBody(String imagePath) {
        File imageFile = new File(imagePath);

        String type = getMimeType(imageFile.getAbsolutePath());

        Timber.d("createImageBody: file path : %s, type : %s", imagePath, type);

        return RequestBody.create(MediaType.parse(type), imageFile);
    }

    /**
     * Starts from "image/jpeg" and replaces it with the extension lookup, so "a.png" gives
     * "image/png". A null or empty lookup, as for an unknown extension, falls back to
     * "image/jpeg".
     */
    private static String getMimeType(String fileUrl) {
        String type = "image/jpeg";
        String extension = MimeTypeMap.getFileExtensionFromUrl(fileUrl);
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
        }

        if (!TextUtils.isEmpty(type)) {
            return type;
        }

        return "image/jpeg";
    }

    /**
     * Requests new stage data for the upload's id. The already-uploaded server error becomes a
     * stage marked uploaded, so uploadFile can finish the file. For any other error
     * Exceptions.propagate throws, so the blocking call in uploadFile fails and its catch returns
     * a retry.
     */
    private Observable<AvatarStage> resurrectStage(FileUpload upload) {
        return stageApiService
                .resurrect(upload.getUploadId())
                .onErrorResumeNext(
                        new ThrowableToObservableFunc<AvatarStage>(getApplicationContext()) {
                            @Override
                            public Observable<AvatarStage> createErrorObservable(ApiError error) {
                                if (error.getType() == ServerErrorType.UploadAlreadyUploaded) {
                                    Timber.w("File already uploaded. Skip it.");
                                    FirebaseCrashlytics.getInstance().setCustomKey("logException", error.getModelType().toString());
                                    AvatarStage avatarStage = new AvatarStage();
                                    avatarStage.setUploaded(true);
                                    return Observable.just(avatarStage);
                                }
                                rx.exceptions.Exceptions.propagate(new UnknownHostException());
                                return Observable.empty();
                            }
                        });
    }

    @NonNull
    private Result uploadFile(FileUpload upload) {
        try {
            if (upload.getUploadUrl() != null && upload.getAcl() != null) {
                final Response<ResponseBody> responseMap =
                        stageApiService
                                .uploadImage(
                                        upload.getUploadUrl(),
                                        createImageBody(upload.getPhoto().getPath()),
                                        upload.getAcl()
                                )
                                .toBlocking()
                                .first();

                // Only status 400 triggers resurrection. A successful code, or a null response, is
                // counted as uploaded; any other code is retried.
                if (responseMap != null && responseMap.code() == 400) {
                    // Example: if the server reports the file is already there, isUploaded() is
                    // true and the file is only marked uploaded; otherwise the new URL, ACL and id
                    // replace the old ones before the second attempt.
                    final AvatarStage avatarStage = resurrectStage(upload)
                            .toBlocking()
                            .first();

                    if (!avatarStage.isUploaded()) {
                        upload.setAcl(avatarStage.getACL());
                        upload.setUploadUrl(avatarStage.getUploadUrl());
                        upload.setUploadId(avatarStage.getUploadId());

                        final Response<ResponseBody> secondTryResponse = stageApiService
                                .uploadImage(
                                        upload.getUploadUrl(),
                                        createImageBody(upload.getPhoto().getPath()),
                                        upload.getAcl()
                                )
                                .toBlocking()
                                .first();

                        // Only this one second attempt is made; a non-successful code here makes
                        // the whole job retry.
                        if (secondTryResponse.isSuccessful()) {
                            fileUploadingManager.onUploaded(upload);
                            return Result.success();
                        }

                        return Result.retry();
                    } else {
                        // Falls through to the final return, so this case also ends in success.
                        fileUploadingManager.onUploaded(upload);
                    }
                } else if (responseMap == null || responseMap.isSuccessful()) {
                    fileUploadingManager.onUploaded(upload);
                    return Result.success();
                } else {
                    return Result.retry();
                }
            } else {
                // Without an upload URL or ACL the file cannot be sent, so it is dropped from the
                // manager and the job fails without a retry.
                fileUploadingManager.removeUpload(upload);
                return Result.failure();
            }
        } catch (Exception e) {
            // Network and IO errors, including a failed resurrect, all lead to a retry.
            Timber.d(e);
            return Result.retry();
        }

        return Result.success();
    }

    @NonNull
    @Override
    public Result doWork() {

        return uploadFile(pendingUpload);
    }
}

/*
 * Turns a failed resurrect request for one upload into an empty stream, so the batch in
 * ResurrectFilesActionService can go on with the other files. When the error has the
 * already-uploaded server type, the upload is first reported to the service's FileUploadingManager
 * as done.
 */
package com.garrorix.garrorix.core.service;

import android.content.Context;

import com.garrorix.garrorix.data.manager.fileuploading.FileUpload;
import com.garrorix.garrorix.network.error.ApiError;
import com.garrorix.garrorix.network.error.ServerErrorType;
import com.garrorix.garrorix.network.error.ThrowableToObservableFunc;

import rx.Observable;

import timber.log.Timber;

class AlreadyUploadedHandler extends ThrowableToObservableFunc<FileUpload> {

    final ResurrectFilesActionService service;
    final FileUpload upload;

    AlreadyUploadedHandler(ResurrectFilesActionService service, Context context, FileUpload upload) {
        super(context);
        this.service = service;
        this.upload = upload;
    }

    @Override
    public Observable<FileUpload> createErrorObservable(ApiError error) {
        if (error.getType() == ServerErrorType.UploadAlreadyUploaded) {
            Timber.w("File already uploaded. Skip it.");
            // Only this error type marks the upload finished; every other type is dropped without
            // telling the manager.
            service.fileUploadingManager.onUploaded(upload);
        }

        return Observable.empty();
    }
}

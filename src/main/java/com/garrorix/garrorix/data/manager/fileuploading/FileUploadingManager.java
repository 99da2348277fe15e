/*
 * Tracks photo uploads in private SharedPreferences, with one Gson-serialized FileUpload per photo
 * path, and drives a two-stage process through WorkManager. upload() saves unseen photos. If any
 * record still lacks an upload id it enqueues one CreateCredentialsWorker; otherwise it enqueues
 * one UploadWorker for each record not yet uploaded. onFileCredentialsCreated() and onUploaded()
 * write results back to the same store, start the upload stage once every record has a non-zero
 * id, and publish (uploaded, total) progress. Every read goes through loadUpload, which deletes
 * any entry it cannot parse.
 */
package com.garrorix.garrorix.data.manager.fileuploading;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.lifecycle.MutableLiveData;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.garrorix.garrorix.core.service.CreateCredentialsWorker;
import com.garrorix.garrorix.core.service.ResurrectFilesActionService;
import com.garrorix.garrorix.core.service.UploadWorker;
import com.garrorix.garrorix.util.Pair;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.model.common.AvatarStage;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;

import rx.Observable;
import rx.subjects.PublishSubject;

import timber.log.Timber;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Manage uploaded files. Upload this file to the server
 * and remember that is ok to tell server about resurrecting all files.
 */

public class FileUploadingManager {

    private AnalyticsManager analyticsTracker;

    /**
     * Replaced on each upload() call with the records that still need an upload id, and public so
     * other code can read the latest set.
     */
    public List<FileUpload> filesToCreateCredentials = new ArrayList<>();
    /**
     * Set to 2 when credentials work is enqueued, and to 1 when upload work is enqueued or every
     * record has an id; postValue lets worker threads set it.
     */
    public MutableLiveData<Integer> uploadStatus = new MutableLiveData<>();

    private final SharedPreferences preferences;
    private final Context context;
    /**
     * A PublishSubject, so subscribers only see pairs emitted after they subscribe; first is the
     * uploaded count, second the total count.
     */
    private final PublishSubject<Pair<Integer, Integer>> progressSubject;

    @Inject
    public FileUploadingManager(Context context) {
        this.context = context;
        // Every key is a photo path and every value a FileUpload JSON, so the key count is taken
        // as the number of tracked files.
        this.preferences = context.getSharedPreferences("UPLOADED_FILES_PREFS_KEY", Context.MODE_PRIVATE);
        progressSubject = PublishSubject.create();
    }

    /**
     * Starts ResurrectFilesActionService with the given uploads and action
     * (as a foreground service on API 26 and above), if the list is not empty.
     * */

    private void startResurrectService(ArrayList<FileUpload> uploadedImages, Context context, String action) {
        if(uploadedImages.size() > 0) {
            final Intent intent = new Intent(context, ResurrectFilesActionService.class);
            intent.setAction(action);
            intent.putParcelableArrayListExtra("IMAGES_KEY", uploadedImages);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        }
    }

    @SuppressLint("ApplySharedPref")
    private void saveUpload(String key, FileUpload fileUpload) {
        Gson gson = new Gson();
        // Writes the long @SerializedName keys; loadUpload can read these as well as single-letter
        // keys.
        String json = gson.toJson(fileUpload, FileUpload.class);
        // commit writes to disk before returning, unlike the apply used by the deletes.
        preferences.edit().putString(key, json).commit();
    }

    private boolean hasUpload(String key) {
        return preferences.contains(key);
    }

    private FileUpload loadUpload(String key) {
        // A missing key returns null and leaves the store unchanged.
        if(hasUpload(key)) {
            String json = preferences.getString(key, "");
            try {
                return new GsonBuilder()
                        .registerTypeAdapter(FileUpload.class, new FileUploadDeserializer())
                        .create()
                        .fromJson(json, FileUpload.class);
            } catch (Exception e) {
                Timber.w(e, "can't deserialize string %s", json);
                // Removes the corrupt entry, so any method that lists or counts records can shrink
                // the store as a side effect.
                deleteUpload(key);
            }
        }
        return null;
    }

    private int countFilesWithCredentials() {
        // Loads every stored record on the calling thread and counts those with a non-zero upload
        // id.
        return Observable.from(preferences.getAll().keySet())
                .collect(ArrayList<FileUpload>::new, (files, key) ->  addIfHasCredentials(files, key) )
                .map(ArrayList::size)
                .toBlocking()
                .first();
    }

    private ArrayList<FileUpload> getPendingUploads() {
        return Observable.from(preferences.getAll().keySet())
                .collect(ArrayList<FileUpload>::new, (files, key) ->  addIfPendingUpload(files, key) )
                .toBlocking()
                .first();
    }

    private int countAllFiles() {
        // Counts raw keys, including entries that will fail to parse until a load deletes them.
        return preferences.getAll().size();
    }

    private ArrayList<FileUpload> getUploadedFiles() {
        return Observable.from(preferences.getAll().keySet())
                .collect(ArrayList<FileUpload>::new, (files, key) ->  addIfUploaded(files, key) )
                .toBlocking()
                .first();
    }

    private int countUploadedFiles() {
        // Example: with three stored records of which two have uploaded true, this returns 2.
        return Observable.from(preferences.getAll().keySet())
            .collect(ArrayList<FileUpload>::new, (files, key) ->  addIfUploadedCount(files, key) )
            .map(ArrayList::size)
            .toBlocking()
            .first();
    }

    private void addIfHasCredentials(List<FileUpload> files, String key) {
        FileUpload uploadedFile = loadUpload(key);
        // An id of 0 is the unset value left by the FileUpload(GalleryPhoto) constructor.
        if(uploadedFile != null && uploadedFile.getUploadId() != 0) {
            files.add(uploadedFile);
        }
    }

    private void addIfPendingUpload(ArrayList<FileUpload> files, String key) {
        FileUpload uploadedFile = loadUpload(key);
        if(uploadedFile != null && !uploadedFile.isUploaded()) {
            files.add(uploadedFile);
        }
    }

    private void addIfUploaded(ArrayList<FileUpload> files, String key) {
        FileUpload uploadedFile = loadUpload(key);
        if(uploadedFile  != null && uploadedFile.isUploaded()) {
            files.add(uploadedFile);
        }
    }

    private void addIfUploadedCount(List<FileUpload> files, String key) {
        FileUpload uploadedFile = loadUpload(key);
        if(uploadedFile  != null && uploadedFile.isUploaded()) {
            files.add(uploadedFile);
        }
    }

    /**
     * Sends the already uploaded files to ResurrectFilesActionService.
     * */

    public void resurrectFiles() {
        final ArrayList<FileUpload> uploadedFiles = getUploadedFiles();
        Timber.d("resurrectFiles: files : %s", uploadedFiles.size());
        if(!uploadedFiles.isEmpty()) {
            Timber.d("resurrectFiles: send RESURRECT_FILES_ACTION");
            startResurrectService(uploadedFiles, context, "RESURRECT_FILES_ACTION");
        }
    }

    public void setAnalyticsTracker(AnalyticsManager analyticsTracker) {
        // Keeps only the first non-null tracker; a call with null leaves the field open for a
        // later call.
        if(this.analyticsTracker == null) {
            this.analyticsTracker = analyticsTracker;
        }
    }

    /**
     * Schedules the credentials creation if some files still need credentials,
     * otherwise schedules the upload of the files that are not uploaded yet.
     * */

    public void upload(List<GalleryPhoto> images) {
        Timber.d("upload: %d files", images.size());
        // Has a side effect: any photo not seen before is saved here, so the pending list built
        // next already includes it.
        filesToCreateCredentials = getFilesToCreateCredentials(images);

        // Built before the branch but only used when no record needs credentials.
        ArrayList<FileUpload> filesToUpload = getPendingUploads();
        // Credentials come first; uploads are enqueued here only when every record already has an
        // id.
        if(filesToCreateCredentials.size()!=0){
            uploadStatus.postValue(2);
            Timber.d("upload: files to create credentials : %s", filesToCreateCredentials.size());
            OneTimeWorkRequest getCredentials = new OneTimeWorkRequest.Builder(CreateCredentialsWorker.class)
                    .setInitialDelay(1, TimeUnit.SECONDS)
                    .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .build();

            // REPLACE cancels any queued or running "CRED_TAG" work and enqueues this request, so
            // repeated calls leave one credentials job, which waits 1 second and a connected
            // network.
            WorkManager.getInstance().enqueueUniqueWork("CRED_TAG", ExistingWorkPolicy.REPLACE, getCredentials);

        } else if (filesToUpload.size()!=0){
            uploadStatus.postValue(1);
            Timber.d("upload: files to upload : %s", filesToUpload.size());

            List<OneTimeWorkRequest> filesToUploadRequests = new ArrayList<>();
            for (FileUpload uploadImage:filesToUpload){

                // Each worker gets its own record as Gson JSON under "FILE_TO_UPLOAD".
                Data data = new Data.Builder()
                        .putString("FILE_TO_UPLOAD", new Gson().toJson(uploadImage))
                        .build();

                OneTimeWorkRequest uploadFile = new OneTimeWorkRequest.Builder(UploadWorker.class)
                        .setInitialDelay(1, TimeUnit.SECONDS)
                        .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                        .setInputData(data)
                        .build();

                filesToUploadRequests.add(uploadFile);

            }

            // All requests go in under "UPLOAD_TAG" as one unit; REPLACE cancels earlier upload
            // work with that name, so calling twice with 3 pending files leaves only the second 3
            // requests.
            WorkManager.getInstance().enqueueUniqueWork("UPLOAD_TAG", ExistingWorkPolicy.REPLACE, filesToUploadRequests);
        }
    }

    public boolean isUploadingCompleted() {
        int all = countAllFiles();
        int uploaded = countUploadedFiles();
        // Example: 3 stored and 2 uploaded gives false; an empty store gives 0 == 0, which is
        // true.
        boolean complete = all == uploaded;
        Timber.d("uploadingCompleted: complete : %s, total : %s, uploaded : %s", complete, all, uploaded);
        return complete;
    }

    public boolean hasAllCredentials() {
        // Example: 4 stored records, 3 of them with non-zero ids, gives 3 != 4, which is false.
        return countFilesWithCredentials() == countAllFiles();
    }

    public void deleteUpload(String key) {
        Timber.d("delete: key : %s", key);
        preferences.edit().remove(key).apply();
    }

    public void deleteUploads(List<GalleryPhoto> images) {
        for (GalleryPhoto image: images) {
            deleteUpload(image.getPath());
        }
    }

    public MutableLiveData<Integer> getUploadStatus() {
        return uploadStatus;
    }

    /*  getFilesToCreateCredentials() takes only the files that still need
    *   their ID credentials: new files (which get saved) and saved files
    *   without an upload id that are not uploaded yet.
    * */

    public ArrayList<FileUpload> getFilesToCreateCredentials(List<GalleryPhoto> files) {
        Timber.d("getFilesToCreateCredentials size: %d", files.size());
        ArrayList<FileUpload> filesToCreate = new ArrayList<>();
        for (GalleryPhoto file: files) {
            // The path is the key; a new photo is stored with id 0 and uploaded false, so it is
            // also picked up as pending.
            if(!hasUpload(file.getPath())) {
                Timber.d("getFilesToCreateCredentials: save file : %s", file.getPath());
                FileUpload fileUpload = new FileUpload(file);
                filesToCreate.add(fileUpload);
                saveUpload(file.getPath(), fileUpload);
            } else {
                FileUpload fileUpload = loadUpload(file.getPath());
                // Example: a record with id 5 that is not uploaded is skipped, and so is an
                // uploaded record with id 0; an unreadable record comes back null and is skipped.
                if(fileUpload != null && fileUpload.getUploadId() == 0 && !fileUpload.isUploaded()) {
                    filesToCreate.add(fileUpload);
                }
            }
        }
        return filesToCreate;
    }

    public Observable<Pair<Integer, Integer>> getProgress() {
        return progressSubject;
    }

    public int getUploadId(String key) {
        FileUpload up = loadUpload(key);
        // Returns 0 both when no readable record exists and when the record has no credentials
        // yet.
        return up == null ? 0 : up.getUploadId();
    }

    public void onFileCredentialsCreated(FileUpload fileUpload,  AvatarStage avatarStage) {
        // Updates the caller's object even when it is no longer stored and nothing is saved.
        fileUpload.setUploadId(avatarStage.getUploadId());
        fileUpload.setUploadUrl(avatarStage.getUploadUrl());
        fileUpload.setAcl(avatarStage.getACL());

        // Writes back only while the record is still stored, so a record deleted in the meantime
        // is not recreated.
        if(hasUpload(fileUpload.getPhoto().getPath())) {
            Timber.d("onFileCredentialsCreated: " + fileUpload.getPhoto().getPath() + " id : " + avatarStage.getUploadId());
            saveUpload(fileUpload.getPhoto().getPath(), fileUpload);
            // Only the callback that gives the last record its id passes this check; with 3
            // records, the third callback enqueues the uploads.
            if (hasAllCredentials()){

                ArrayList<FileUpload> filesToUpload = getPendingUploads();
                List<OneTimeWorkRequest> filesToUploadRequests = new ArrayList<>();
                for (FileUpload uploadImage:filesToUpload){

                    Data data = new Data.Builder()
                            .putString("FILE_TO_UPLOAD", new Gson().toJson(uploadImage))
                            .build();

                    OneTimeWorkRequest uploadFile = new OneTimeWorkRequest.Builder(UploadWorker.class)
                            .setInitialDelay(1, TimeUnit.SECONDS)
                            .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                            .setInputData(data)
                            .build();

                    filesToUploadRequests.add(uploadFile);

                }

                WorkManager.getInstance().enqueueUniqueWork("UPLOAD_TAG", ExistingWorkPolicy.REPLACE, filesToUploadRequests);


            }
        }

        // Checked outside the save branch too, so status 1 is also posted when this record was
        // gone but every remaining record has an id.
        if(hasAllCredentials()) {
            uploadStatus.postValue(1);
        }
    }

    public void persistUpload(FileUpload upload) {
        // Overwrites any record stored under the same photo path.
        saveUpload(upload.getPhoto().getPath(), upload);
    }

    public void removeUpload(FileUpload upload) {
        // Same effect as deleteUpload(path), without the log line.
        preferences.edit().remove(upload.getPhoto().getPath()).apply();
    }

    public void onUploaded(FileUpload fileUpload) {
        // Sets the flag on the caller's object before the existence check, so it is changed even
        // when nothing is saved.
        fileUpload.setUploaded(true);
        if(hasUpload(fileUpload.getPhoto().getPath())) {
            Timber.d("onUploaded: " + fileUpload.getPhoto().getPath() + " id : " + fileUpload.getUploadUrl());
            saveUpload(fileUpload.getPhoto().getPath(), fileUpload);
            // Counts after the save, so this upload is included; for example, the second of three
            // uploads emits (2, 3).
            progressSubject.onNext(new Pair<>(countUploadedFiles(), countAllFiles()));
            boolean isUploadingCompleted = isUploadingCompleted();
            if (isUploadingCompleted) {
                Timber.e("onUploaded: uploading completed");
                if (analyticsTracker != null) {
                    Map<String, String> number_of_items_added = new HashMap<>();
                    // Recounts the uploaded records, which equals the total when this branch runs.
                    number_of_items_added.put("number_of_items_added", String.valueOf(countUploadedFiles()));
                    analyticsTracker.trackEvent("photos_uploaded", number_of_items_added);
                }
            }
        }
    }

    /**
     * Starts from a FileUpload with an empty GalleryPhoto, so photo is non-null even when the JSON
     * has no photo key. Each field is read from either its long key or its single-letter key, and
     * unknown keys are ignored. If both forms of a key are present, the one read later wins.
     */
    public static class FileUploadDeserializer implements JsonDeserializer<FileUpload> {

        @Override
        public FileUpload deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            JsonObject jsonObject = json.getAsJsonObject();
            FileUpload fileUpload = new FileUpload(new GalleryPhoto());

            for (String field: jsonObject.keySet()) {
                switch (field) {
                    // short
                    case "a":
                    case "uploadId":
                        fileUpload.setUploadId(jsonObject.get(field).getAsInt());
                        break;
                    case "b":
                    case "uploadUrl":
                        fileUpload.setUploadUrl(jsonObject.get(field).getAsString());
                        break;
                    case "c":
                    case "acl":
                        fileUpload.setAcl(jsonObject.get(field).getAsString());
                        break;
                    case "d":
                    case "photo":
                        // Passes the photo to the context, so GalleryPhoto is read with the Gson
                        // settings in use rather than by this adapter.
                        fileUpload.setPhoto(context.deserialize(jsonObject.get(field).getAsJsonObject(),GalleryPhoto.class));
                        break;
                    case "e":
                    case "uploaded":
                        fileUpload.setUploaded(jsonObject.get(field).getAsBoolean());
                        break;
                    default:
                        break;
                }
            }
            return fileUpload;
        }
    }
}

/*
 * Turns a list of gallery photos into local files with an estimated face center, reporting
 * progress as each one finishes. processPhotos sends each photo through resolvePhotoSource, which
 * downloads a remote photo into the file cache, reuses an already cached copy, or has a local
 * photo rotated into a stored copy. detectFacePosition then sets a normalized face center, and
 * collectPhoto adds the photo to the result list and emits a count/total pair on the progress
 * subject. SharedPreferences hold a reference count for each cached file path: resolvePhotoSource
 * raises it, and releasePhoto lowers it and deletes the file when the last reference goes. A
 * PublishSubject does not replay, so progress subscribers must subscribe through getProgress
 * before processPhotos runs.
 */
package com.garrorix.garrorix.gallery.processing;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.SparseArray;

import com.google.android.gms.vision.face.FaceDetector;

import com.garrorix.garrorix.util.PaddedImageDetector;
import com.garrorix.garrorix.util.Pair;
import com.garrorix.garrorix.data.manager.GalleryManager;
import com.garrorix.garrorix.data.manager.PhotoFileManager;
import com.garrorix.garrorix.data.model.common.FacePosition;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;

import rx.Observable;
import rx.subjects.PublishSubject;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.face.Face;

public class GalleryPhotoLoader {

    /**
     * Name of the preferences file whose entries are keyed by local cache file path and hold int
     * reference counts.
     */
    private static final String SAVED_IMAGES_KEYS_PREFS = "SAVED_IMAGES_KEYS_PREFS";

    private final Context context;

    /**
     * Emits (photos processed so far, total) pairs; values sent before a subscriber arrives are
     * not replayed to it.
     */
    private PublishSubject<Pair<Integer, Integer>> progressSubject;

    private final PhotoFileManager fileManager;

    private SharedPreferences preferences;

    @Inject
    public GalleryPhotoLoader(final PhotoFileManager fileManager, final Context context) {
        this.fileManager = fileManager;
        this.progressSubject = PublishSubject.create();
        this.preferences = context.getSharedPreferences(SAVED_IMAGES_KEYS_PREFS, Context.MODE_PRIVATE);
        this.context = context;
    }

    // File name without extension; overly long names are replaced by their hash
    private String toCacheKey(final String path) {
        final String[] segments = path.split("/");
        // Last path segment, cut at its first dot. Example: "/a/b/img.v2.jpg" gives "img". A
        // trailing "/" is dropped by split, so the segment before it is used. A remote path also
        // gets the hash of its whole address, so two addresses ending in the same name keep
        // their own files; a cache file's own path gives back the key it was saved under.
        final String photoFileName = segments[segments.length - 1].split("\\.")[0]
                + (Uri.parse(path).getAuthority() != null ? "_" + Integer.toHexString(path.hashCode()) : "");
        // Names longer than 251 characters become their decimal String hash, which may carry a
        // minus sign, e.g. "-1587325", so the key stays short.
        return photoFileName.length() > 251 ? String.valueOf(photoFileName.hashCode()) : photoFileName;
    }

    private boolean isRemotePhoto(final GalleryPhoto galleryPhoto) {
        final Uri path = Uri.parse(galleryPhoto.getPath());
        return path.getAuthority() != null;
    }

    /**
     * Runs once a download has finished: keeps the remote address in originalPath, points path at
     * the downloaded file and starts that file's count at 1. commit writes synchronously, so the
     * entry exists before the photo moves on down the stream.
     */
    private GalleryPhoto recordDownloadedPath(final GalleryPhoto t1, final String t2) {
        Timber.d("call: load from net");
        t1.setOriginalPath(t1.getPath());
        t1.setPath(t2);
        this.preferences.edit().putInt(t2, 1).commit();
        return t1;
    }

    /**
     * Picks one of three sources: remote and not yet counted (download), remote and counted (reuse
     * the cache file), or local (rotated copy).
     */
    private Observable<GalleryPhoto> resolvePhotoSource(final GalleryPhoto photoInfo) {
        if (this.isRemotePhoto(photoInfo)) {
            // The zip waits for saveFromUrl to emit the saved file path and then passes the photo
            // and that path to LoadFromNetFunction.
            if (this.isNotCached(photoInfo)) {
                return Observable.zip(Observable.just(photoInfo), this.fileManager.saveFromUrl(this.toCacheKey(photoInfo.getPath()), photoInfo.getPath()), new LoadFromNetFunction(this));
            }

            Timber.d("call: load from cache");
            final String localCachePath = this.fileManager.getImageFilePath(this.toCacheKey(photoInfo.getPath()));
            photoInfo.setOriginalPath(photoInfo.getPath());
            photoInfo.setPath(localCachePath);
            // Each reuse adds one reference: a file at count 1 that is selected again goes to 2,
            // so releasing one of the two photos leaves the file in place.
            final int referenceCount = this.preferences.getInt(localCachePath, 0);
            this.preferences.edit().putInt(localCachePath, referenceCount + 1).commit();
            return Observable.just(photoInfo);
        }

        // This class records no count for rotated local copies, so releasePhoto later reads 0 for
        // them and deletes nothing.
        return Observable.zip(Observable.just(photoInfo), this.fileManager.rotatePhoto(photoInfo.getPath()), StoreFromGalleryFunction.INSTANCE);
    }

    /**
     * Loads the photo through GalleryManager with 200 by 200 as the requested size, finds the
     * faces, and stores the center of the box spanned by all face centers as fractions of the
     * bitmap size. If there is no bitmap, or no face is found, the photo's face position is left
     * unchanged.
     */
    private void detectFacePosition(final GalleryPhoto loadedPhoto) {
        final Bitmap bitmap = GalleryManager.loadResizedBitmap(loadedPhoto.getPath(), 200, 200);

        if (bitmap != null && !bitmap.isRecycled()) {
            Timber.d("call: bitmap loaded " + bitmap.getWidth() + "x" + bitmap.getHeight());
            // A new detector is built for each photo and released as soon as detect returns.
            // Tracking is off because each frame is a separate image.
            final FaceDetector faceDetector = new FaceDetector.Builder(this.context)
                    .setTrackingEnabled(false)
                    .setLandmarkType(0)
                    .setClassificationType(0)
                    .setMode(0)
                    .build();
            final PaddedImageDetector paddedDetector = new PaddedImageDetector(faceDetector);
            final Frame frame = new Frame.Builder()
                    .setBitmap(bitmap)
                    .build();
            final SparseArray<Face> faces = paddedDetector.detect(frame);
            faceDetector.release();
            // The minimums start at the bitmap size and the maximums at 0, so the first face
            // center sets both ends of the box.
            float minX1 = bitmap.getWidth(), minY1 = bitmap.getHeight();
            float maxX1 = 0.0f, maxY1 = 0.0f;

            for (int i = 0; i < faces.size(); i++) {
                final Face face = faces.get(faces.keyAt(i));
                final float centerX1 = face.getPosition().x + face.getWidth() / 2.0f;
                final float centerY1 = face.getPosition().y + face.getHeight() / 2.0f;

                if (minX1 > centerX1) {
                    minX1 = centerX1;
                }

                if (maxX1 < centerX1) {
                    maxX1 = centerX1;
                }

                if (minY1 > centerY1) {
                    minY1 = centerY1;
                }

                if (maxY1 < centerY1) {
                    maxY1 = centerY1;
                }

                Timber.d("call: orig position : " + (face.getPosition().x + face.getWidth() / 2.0f) + " " + (face.getPosition().y + face.getHeight() / 2.0f));
            }

            if (faces.size() > 0) {
                // Example: face centers at (40,50) and (120,90) in a 200x160 bitmap give a center
                // of (80,70), stored as (0.4, 0.4375).
                final float centerX = (maxX1 + minX1) / 2;
                final float centerY = (maxY1 + minY1) / 2;
                final FacePosition facePosition = new FacePosition(centerX / bitmap.getWidth(), centerY / bitmap.getHeight());
                loadedPhoto.setFacePosition(facePosition);
                Timber.d("call: face position : " + facePosition.getCenterXPosPercent() + " " + facePosition.getCenterYPosPercent());
            }
        }
    }

    /**
     * photos is used only for the total. The collector's size after the add is the running count,
     * so the third of five photos emits (3,5).
     */
    private void collectPhoto(final List<GalleryPhoto> photos, final List<GalleryPhoto> collector, final GalleryPhoto t2) {
        collector.add(t2);
        this.progressSubject.onNext(new Pair<Integer, Integer>(collector.size(), photos.size()));
    }

    /**
     * Counts as cached when a count entry exists for the derived file path; whether the file
     * itself still exists is not checked.
     */
    private boolean isNotCached(final GalleryPhoto photo) {
        return ! this.preferences.contains(this.fileManager.getImageFilePath(this.toCacheKey(photo.getPath())));
    }

    /**
     * Expects path to be the local cache path set by resolvePhotoSource. A count of 1 removes the
     * entry and returns deleteFile's result. A higher count is lowered by one, and a count of 0 or
     * a missing entry changes nothing; both of these cases return FALSE.
     */
    public Observable<Boolean> releasePhoto(final GalleryPhoto photo) {
        if (photo == null) {
            return Observable.empty();
        }

        // Preferences keep a reference count per cached file path
        int refCount = this.preferences.getInt(photo.getPath(), 0);

        if (refCount == 1) {
            this.preferences.edit().remove(photo.getPath()).commit();
            return this.fileManager.deleteFile(this.toCacheKey(photo.getPath()));
        } else if (refCount > 1) {
            refCount --;
            this.preferences.edit().putInt(photo.getPath(), refCount).commit();
        }

        return Observable.just(Boolean.FALSE);
    }

    public Observable<Pair<Integer, Integer>> getProgress() {
        return this.progressSubject;
    }

    /**
     * flatMap can interleave the inner streams, so the list order may differ from the input order.
     * collect emits the list once, after every photo is done, and an error from any source ends
     * the stream with that error. An empty input gives an empty list and no progress events.
     */
    public Observable<List<GalleryPhoto>> processPhotos(final List<GalleryPhoto> photos) {
        return Observable.from(photos)
                        .flatMap(photoInfo -> this.resolvePhotoSource(photoInfo))
                        .doOnNext(loadedPhoto -> this.detectFacePosition(loadedPhoto))
                        .collect(ArrayList::new, (result, t2) -> this.collectPhoto(photos, result, t2));
    }

    /**
     * Called from LoadFromNetFunction; it mutates the given photo and returns the same object.
     */
    public GalleryPhoto downloadPhoto(final GalleryPhoto photo, final String path) {
        this.recordDownloadedPath(photo, path);
        return photo;
    }
}

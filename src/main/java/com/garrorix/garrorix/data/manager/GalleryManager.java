/*
 * Supplies the gallery screens with images from the device MediaStore, from a picker via
 * UriResolver, and from the Facebook Graph API, handing the results out as Rx observables. Folder
 * listings, folder contents and thumbnails are computed synchronously inside Observable.create, so
 * the subscriber's scheduler decides the thread. Picks are resolved on the io scheduler and end in
 * one of two subjects: pickPhoto's photoSubject receives one GalleryPhoto, while pickImage
 * decodes, downsamples, rotates and saves a JPEG copy in the cache directory and publishes its
 * path on the long-lived pathSubject. Facebook photos arrive one page per emission on
 * facebookPhotosSubject, and afterCursor carries the paging position between requests.
 */
package com.garrorix.garrorix.data.manager;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.exifinterface.media.ExifInterface;

import app.picker.PickSource;
import app.picker.UriResolver;

import com.bumptech.glide.Glide;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSources;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.garrorix.garrorix.binding.ImageBindingAdapters;
import com.garrorix.garrorix.data.model.common.gallery.GalleryFolder;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.data.model.facebook.Data;
import com.garrorix.garrorix.data.model.facebook.DataItem;
import com.garrorix.garrorix.gallery.GalleryViewModel;

import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

import io.reactivex.schedulers.Schedulers;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class GalleryManager {
    private final Context context;
    private final UriResolver uriResolver;
    /**
     * Replaced by each pickPhoto call; it stays null until the first pick, and emitPhoto or
     * emitPhotoError then ends it.
     */
    private PublishSubject<GalleryPhoto> photoSubject;
    /**
     * Graph API paging cursor sent as "after" on the next request; cleared by resetFacebookPhotos
     * and updated by handleFacebookResponse.
     */
    private String afterCursor;
    /**
     * Created by resetFacebookPhotos, which must run before loadNextFacebookPage because the
     * response handler emits straight into this field.
     */
    private PublishSubject<List<GalleryPhoto>> facebookPhotosSubject;
    /**
     * A BehaviorSubject, so a late subscriber still gets the latest path; after an error it is
     * swapped for a fresh one, so a later pick has a live subject, but subscribers to the old
     * instance receive nothing more.
     */
    private BehaviorSubject<String> pathSubject;

    @Inject
    public GalleryManager(Context context, UriResolver uriResolver) {
        this.context = context;
        this.uriResolver = uriResolver;
        // Only pathSubject is created up front, so getPathObservable has something to return
        // before any pick has been made.
        pathSubject = BehaviorSubject.create();
    }

    private void emitPhotoError(Throwable throwable) throws Exception {
        photoSubject.onError(throwable);
    }

    private void saveCompressedCopy(Uri uri) throws Exception {
        // An empty string is emitted before any decoding starts; the real cache path follows once
        // the JPEG is written.
        pathSubject.onNext("");
        ContentResolver resolver = context.getContentResolver();
        BitmapFactory.Options options = decodeBounds(resolver, uri);
        // Target of 500x500; the options are only used on the pre-29 branch, because the
        // ImageDecoder path below ignores them.
        options.inSampleSize = calculateInSampleSize(options, 500, 500);
        Bitmap bitmap;
        if (Build.VERSION.SDK_INT >= 29) {
            ImageDecoder.Source src = ImageDecoder.createSource(resolver, uri);
            bitmap = ImageDecoder.decodeBitmap(src);
        } else {
            bitmap = decodeBitmapWithRetry(resolver, uri, options);
            // Rotation needs a real file path for EXIF; if none can be found, the bitmap is kept
            // as decoded.
            String filePath = getFilePath(uri);
            if (!TextUtils.isEmpty(filePath)) {
                bitmap = rotateBitmap(bitmap, filePath);
            }
        }

        File directory = context.getCacheDir();

        Date date = new Date();
        // The name is the current time in milliseconds, so two saves in the same millisecond would
        // write to the same file.
        String filename = date.getTime() + ".jpg";
        File file = new File(directory, filename);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // JPEG quality 80; the path is published only after compress returns.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            pathSubject.onNext(file.getPath());
        } catch (Exception ex) {
            Timber.e(ex);
            pathSubject.onError(ex);
            // The old subject is terminated by onError, so a new one is installed for later picks.
            pathSubject = BehaviorSubject.create();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                Timber.e(e);
            }
        }
    }

    private void emitPathError(Throwable throwable) throws Exception {
        pathSubject.onError(throwable);
        // Same replacement as in saveCompressedCopy, so a failed resolve does not leave a
        // terminated subject behind for the next pickImage.
        pathSubject = BehaviorSubject.create();
    }

    private void loadThumbnails(List<String> croppedPaths, Subscriber<? super PathBitmap> subscriber) {
        try {
            for (String path : croppedPaths) {
                // Glide's submit().get() blocks until the 300x300 load finishes, so this loop must
                // run on a background thread; the first failure stops the loop and goes to
                // onError.
                Bitmap bitmap = Glide.with(context).asBitmap().load(path).submit(300, 300).get();
                subscriber.onNext(new PathBitmap(bitmap, path));
            }
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    private void loadFacebookPhotos() {
        Bundle parameters = new Bundle();
        parameters.putString("fields", "images");
        parameters.putString("type", "uploaded");
        // Requests the "images" field of the user's uploaded photos, 30 per page.
        parameters.putString("limit", "30");

        if (afterCursor != null) {
            parameters.putString("after", afterCursor);
        }

        new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                "me/photos",
                parameters,
                HttpMethod.GET,
                response -> handleFacebookResponse(response)
        ).executeAsync();
    }

    @SuppressLint("CheckResult")
    private void observePhoto(PickSource pickSource) {
        uriResolver
                .resolve(pickSource)
                .observeOn(Schedulers.io())
                .subscribe(uri -> emitPhoto(uri), error -> emitPhotoError(error));
    }

    @SuppressLint("CheckResult")
    private void observeCompressedCopy(PickSource pickSource) {
        uriResolver
                .resolve(pickSource)
                .observeOn(Schedulers.io())
                .subscribe(uri -> saveCompressedCopy(uri), error -> emitPathError(error));
    }

    /**
     * Blocks the calling thread until Fresco's pipeline finishes decoding; returns null if
     * decoding fails, yields nothing, or gives an image that is not a CloseableBitmap.
     */
    public static Bitmap loadResizedBitmap(String url, int width, int height) {
        ImageRequest request =
                ImageRequestBuilder.newBuilderWithSource(ImageBindingAdapters.toUri(url))
                        .setResizeOptions(new ResizeOptions(width, height))
                        .build();

        Bitmap result = null;
        DataSource<CloseableReference<CloseableImage>> imageSource =
                Fresco.getImagePipeline().fetchDecodedImage(request, null);
        try {
            CloseableReference<CloseableImage> imageReference = DataSources.waitForFinalResult(imageSource);
            if (imageReference != null) {
                try {
                    CloseableImage image = imageReference.get();
                    if (image instanceof CloseableBitmap) {
                        CloseableBitmap closeableBitmap = (CloseableBitmap) image;
                        // The bitmap is copied because the pipeline's reference is closed in the
                        // finally below, and the returned bitmap must outlive it.
                        result = closeableBitmap.getUnderlyingBitmap().copy(Bitmap.Config.ARGB_8888, false);
                    }
                } finally {
                    CloseableReference.closeSafely(imageReference);
                }
            }
        } catch (Throwable t) {
            Timber.e(t);
            // Failures are logged and recorded as a Crashlytics custom key rather than thrown, so
            // the caller only sees a null result.
            FirebaseCrashlytics.getInstance().setCustomKey("logException", t.toString());
        } finally {
            imageSource.close();
        }
        return result;
    }

    private Bitmap rotateBitmap(Bitmap bitmap, String selectedImage) {
        int rotation = getExifRotation(selectedImage);
        Matrix matrix = new Matrix();
        // Only bitmaps wider than tall are rotated; portrait or square bitmaps come back unchanged
        // whatever the EXIF tag says.
        if (bitmap.getWidth() > bitmap.getHeight()) {
            matrix.setRotate(rotation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // Doubles the factor while the halved size still meets both targets. For 4000x3000
            // with a 500x500 target: factor 1 gives 2000 and 1500, so 2; factor 2 gives 1000 and
            // 750, so 4; factor 4 gives 500 and 375, and 375 < 500 stops it, giving 4 (decoded at
            // 1000x750).
            while ((height / 2) / inSampleSize >= reqHeight && (width / 2) / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    private boolean isImageFile(String path) {
        for (String fileFormat : GalleryViewModel.SUPPORTED_FORMATS) {
            // A substring test, so "a.jpg.txt" matches as well; only the all-upper and all-lower
            // forms of each extension are checked, so a mixed-case ".Jpg" does not.
            if (path.contains("." + fileFormat.toUpperCase()) || path.contains("." + fileFormat.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    private void closeQuietly(Closeable stream) {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException io) {
        }
    }

    private Bitmap decodeBitmapWithRetry(ContentResolver resolver, Uri uri,
                                         BitmapFactory.Options options) throws FileNotFoundException {
        // Each OutOfMemoryError doubles inSampleSize and retries with a fresh stream; starting
        // from 4, the tries go 8, 16 … 512, and the step to 1024 throws.
        while (true) {
            InputStream input = null;
            try {
                input = resolver.openInputStream(uri);
                return BitmapFactory.decodeStream(input, new Rect(), options);
            } catch (OutOfMemoryError e) {
                options.inSampleSize *= 2;
            } finally {
                closeQuietly(input);
            }

            if (options.inSampleSize > 512) {
                throw new RuntimeException("Failed to decode image: " + uri);
            }
        }
    }

    private BitmapFactory.Options decodeBounds(ContentResolver resolver, Uri uri) throws FileNotFoundException {
        InputStream input = null;
        try {
            input = resolver.openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, only outWidth/outHeight are filled and no pixels are
            // allocated; the flag is cleared afterwards so the same options can drive the real
            // decode.
            BitmapFactory.decodeStream(input, new Rect(), options);
            options.inJustDecodeBounds = false;
            return options;
        } finally {
            closeQuietly(input);
        }
    }

    private String findPathByDisplayName(Uri uri, String path) {
        final String name = getDisplayName(uri);

        // Scans every image row in MediaStore, and each DATA value containing the display name
        // overwrites path, so the last match wins; if nothing matches, the incoming path is
        // returned unchanged.
        Cursor query = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA},
                null,
                null,
                null
        );
        for (int i = 0; i < query.getCount(); i++) {
            query.moveToPosition(i);
            // The DATA column is taken as the file path
            String data = query.getString(0);

            if (data != null && name != null && data.contains(name)) {
                path = data;
            }
        }
        query.close();

        return path;
    }

    private String queryColumn(Uri uri, String columnName) {
        String value = null;
        // Only the first row is read; a null cursor, an empty result or a missing column all yield
        // null.
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int nameIndex = cursor.getColumnIndex(columnName);
                if (nameIndex >= 0) {
                    value = cursor.getString(nameIndex);
                }
            }
            cursor.close();
        }
        return value;
    }

    private String getDisplayName(Uri uri) {
        return queryColumn(uri, OpenableColumns.DISPLAY_NAME);
    }

    @Nullable
    private String getFilePath(Uri uri) {
        String path = queryColumn(uri, MediaStore.Images.Media.DATA);
        if (TextUtils.isEmpty(path)) {
            // Fallback for URIs that expose no DATA column: match by display name against the
            // MediaStore image table.
            path = findPathByDisplayName(uri, path);
        }
        return path;
    }

    private int getExifRotation(String imagePath) {
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            // EXIF orientation 0 or 1 maps to 0°, 3 to 180°, 6 to 90° and 8 to 270°; any other tag
            // value falls through to 90°, and a read failure gives 0°.
            if (orientation == 0 || orientation == 1) {
                return 0;
            } else if (orientation == 3) {
                return 180;
            } else if (orientation == 6) {
                return 90;
            } else if (orientation == 8) {
                return 270;
            }
            return 90;
        } catch (Exception e) {
            Timber.e(e);
            return 0;
        }
    }

    private void loadFolders(Subscriber<? super List<GalleryFolder>> subscriber) {
        List<GalleryFolder> folders = new ArrayList<>();
        List<String> addedFolders = new ArrayList<>();

        String[] requestedColumns = {MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED};
        ContentResolver mContentResolver = context.getContentResolver();
        // Sorted newest first, so the first row seen for each bucket supplies the folder's cover
        // URI.
        Cursor cursor = mContentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, requestedColumns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            FilenameFilter imageFilter = new ImageFileFilter();
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                do {
                    String folder = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME));
                    String fullPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));

                    final long id = cursor.getLong(columnIndex);
                    final Uri photoUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);

                    File thisFolder = new File(fullPath);
                    File parentFolder = thisFolder.getParentFile();
                    // Folders are deduplicated by bucket display name alone, so two directories
                    // with the same name collapse into the first one seen; rows whose file is
                    // missing are skipped.
                    if (parentFolder == null || !thisFolder.exists() || addedFolders.contains(folder)) {
                        continue;
                    }
                    addedFolders.add(folder);
                    // The count is the number of files in the parent directory accepted by
                    // ImageFileFilter, read from disk rather than from MediaStore; a null listing
                    // counts as 0.
                    folders.add(new GalleryFolder(folder, String.valueOf(photoUri), parentFolder.list(imageFilter) == null ? 0 : parentFolder.list(imageFilter).length));
                } while (cursor.moveToNext());
            }

            cursor.close();
        }
        subscriber.onNext(folders);
        subscriber.onCompleted();
    }

    private void loadPhotosInFolder(String folderName, Subscriber<? super List<GalleryPhoto>> subscriber) {
        String[] requestedColumns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media._ID, MediaStore.Images.Media.DATE_ADDED};
        // Filters by bucket display name, so images from every directory sharing that name are
        // returned together.
        String selection = MediaStore.Images.Media.BUCKET_DISPLAY_NAME + "=?";
        String[] selectionArgs = {folderName};
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, requestedColumns, selection, selectionArgs, MediaStore.Images.Media.DATE_ADDED + " DESC");
        List<GalleryPhoto> photos = new ArrayList<>();

        List<String> addedPaths = new ArrayList<>();

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                do {
                    final long id = cursor.getLong(columnIndex);
                    final Uri photoUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);

                    String path = cursor.getString(cursor.getColumnIndex(requestedColumns[0]));
                    int height = cursor.getInt(cursor.getColumnIndex(requestedColumns[1]));
                    int width = cursor.getInt(cursor.getColumnIndex(requestedColumns[2]));
                    String displayName = cursor.getString(cursor.getColumnIndex(requestedColumns[3]));

                    File file = new File(path);

                    // A row is kept only if its file exists, its path has not been seen yet and
                    // its display name passes the extension check.
                    if (file.exists() && !addedPaths.contains(path) && isImageFile(displayName)) {
                        addedPaths.add(path);
                        // Stores the content URI rather than the file path, with width and height
                        // taken from MediaStore.
                        photos.add(new GalleryPhoto(String.valueOf(photoUri), width, height));
                    }
                } while (cursor.moveToNext());
            }

            cursor.close();
        }
        subscriber.onNext(photos);
        subscriber.onCompleted();
    }

    private void handleFacebookResponse(GraphResponse response) {
        String responseString = response.getRawResponse();
        Timber.d("loadFbImages: facebook response : %s", responseString);

        Data json = new Gson().fromJson(responseString, Data.class);

        List<GalleryPhoto> galleryPhotos = new ArrayList<>();

        if (json != null) {
            if (json.getPaging() != null) {
                if (json.getPaging().getCursors() != null) {
                    // afterCursor changes only when the response carries a cursor; otherwise the
                    // previous value stays for the next request.
                    if (json.getPaging().getCursors().getAfter() != null) {
                        afterCursor = json.getPaging().getCursors().getAfter();
                    }
                }
            }

            for (DataItem dataItem : json.getDataItemList()) {
                // Only the first entry of each item's images list is used, for source, width and
                // height.
                galleryPhotos.add(new GalleryPhoto(
                        dataItem.getImages().get(0).getSource(),
                        dataItem.getImages().get(0).getWidth(),
                        dataItem.getImages().get(0).getHeight()
                ));
            }
        }

        // One list is emitted per page, and it is empty when the body cannot be parsed; the
        // subject is never completed here.
        facebookPhotosSubject.onNext(galleryPhotos);
    }


    private void emitPhoto(Uri uri) throws Exception {
        // A single value followed by completion, so each pickPhoto observable yields at most one
        // photo.
        photoSubject.onNext(createPhotoFromUri(uri));
        photoSubject.onCompleted();
    }

    // Public calls
    public Observable<PathBitmap> createThumbnails(List<String> croppedPaths) {
        return Observable.create(subscriber -> {
            loadThumbnails(croppedPaths, subscriber);
        });
    }

    public void resetPath() {
        // Emitting null over the current value means a new subscriber to the BehaviorSubject does
        // not replay the previous path.
        pathSubject.onNext(null);
    }

    public Observable<List<GalleryPhoto>> resetFacebookPhotos() {
        // A new subject per reset, so subscribers to an earlier one stop receiving pages; the
        // cursor reset makes the next request start from the first page.
        facebookPhotosSubject = PublishSubject.create();
        afterCursor = null;
        return facebookPhotosSubject;
    }

    public GalleryPhoto createPhotoFromPath(String path) throws IOException {
        GalleryPhoto photo = new GalleryPhoto(path);

        ExifInterface exifInterface = new ExifInterface(path);

        // Dimensions come from EXIF tags and default to 0 when a tag is absent.
        int imageWidth = exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0);
        int imageHeight = exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0);

        photo.setWidth(imageWidth);
        photo.setHeight(imageHeight);

        return photo;
    }

    public GalleryPhoto createPhotoFromUri(Uri uri) throws IOException {
        // Unlike folder listings, this photo holds a resolved file path, which ExifInterface needs
        // to read dimensions from the file.
        String path = getFilePath(uri);

        GalleryPhoto photo = new GalleryPhoto(path);

        ExifInterface exifInterface = new ExifInterface(path);

        int imageWidth = exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0);
        int imageHeight = exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0);

        photo.setWidth(imageWidth);
        photo.setHeight(imageHeight);

        return photo;
    }

    public Observable<List<GalleryFolder>> getFolders() {
        return Observable.create(subscriber -> {
            loadFolders(subscriber);
        });
    }

    public Observable<GalleryPhoto> pickPhoto(PickSource pickSource) {
        // The subject is created before resolving starts, so the returned observable exists before
        // any result can be emitted.
        photoSubject = PublishSubject.create();
        observePhoto(pickSource);
        return photoSubject;
    }

    public void pickImage(PickSource pickSource) {
        // Clears the previous path first; the compressed copy's path arrives later on
        // getPathObservable, not as a return value.
        pathSubject.onNext(null);
        observeCompressedCopy(pickSource);
    }

    public Observable<String> getPathObservable() {
        return pathSubject;
    }

    public Observable<List<GalleryPhoto>> getPhotosInFolder(String folderName) {
        return Observable.create(subscriber -> {
            loadPhotosInFolder(folderName, subscriber);
        });
    }

    public void loadNextFacebookPage() {
        // Fetches the page after afterCursor, or the first page when it is null; results go to the
        // subject returned by resetFacebookPhotos.
        loadFacebookPhotos();
    }

    /**
     * Pairs a loaded thumbnail with the path it came from, so subscribers can match out-of-order
     * results back to their inputs.
     */
    public static class PathBitmap {
        public Bitmap bitmap;
        public String path;

        public PathBitmap(Bitmap bitmap, String path) {
            this.bitmap = bitmap;
            this.path = path;
        }

    }

    /**
     * Applies the same extension check as isImageFile when counting folder contents from the file
     * system.
     */
    private class ImageFileFilter implements FilenameFilter {
        @Override
        public boolean accept(File dir, String name) {
            return isImageFile(name);
        }
    }
}

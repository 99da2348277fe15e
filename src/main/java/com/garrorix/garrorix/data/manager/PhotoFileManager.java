/*
 * Reads, writes and deletes images in the app's private images directory, naming each file with
 * the caller's name plus a .jpg suffix. Public methods wrap private workers in
 * Observable.unsafeCreate, so the work runs synchronously on the subscribing thread and repeats
 * for every subscription. rotatePhoto re-encodes a photo upright from its EXIF orientation.
 * saveFromUrl takes an image from Fresco's disk cache or downloads it with Glide, and saveAsJpeg
 * and saveAsPng write a bitmap the caller supplies. The save and rotate methods emit an absolute
 * path and complete, or end with an error.
 */
package com.garrorix.garrorix.data.manager;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.exifinterface.media.ExifInterface;

import com.bumptech.glide.Glide;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.request.ImageRequest;
import com.garrorix.garrorix.binding.ImageBindingAdapters;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

public class PhotoFileManager {

    /**
     * Used only to find the private images directory and to start Glide loads.
     */
    private final Context context;

    @Inject
    public PhotoFileManager(Context context) {
        this.context = context;
    }

    /**
     * Recycles the bitmap in finally, even when writing fails, so the caller must not use it
     * afterwards. Returns the path of name.jpg in the images directory.
     */
    private String saveJpegToFile(Bitmap bitmapImage, String name) throws FileNotFoundException {

        FileOutputStream fos = null;
        try {

            File path = getImageFile(name);

            fos = new FileOutputStream(path);
            bitmapImage.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            return path.getAbsolutePath();

        } finally {
            try {
                if (bitmapImage != null) {
                    bitmapImage.recycle();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                Timber.e(e);
            }
        }
    }

    /**
     * Deletes any existing file of that name before creating an empty one, so a rotated photo
     * replaces an earlier result that has the same base name.
     */
    private File createImageFile(String name) throws IOException {

        File root = new ContextWrapper(context).getDir("images", Context.MODE_PRIVATE);
        File image = new File(root, name + ".jpg");
        if (image.exists()) {
            image.delete();
        }
        image.createNewFile();

        return image;
    }

    /**
     * Strips everything from the last dot onward: "photo.jpeg" gives "photo", "a.b.c" gives "a.b",
     * a name without a dot is returned unchanged, and null or empty gives "".
     */
    private String removeExtension(String name) {

        if (name == null || name.isEmpty()) {

            return "";
        }

        int extensionIndex = name.lastIndexOf('.');

        return extensionIndex != -1 ? name.substring(0, extensionIndex) : name;
    }

    /**
     * Maps a caller's name to name.jpg in the private images directory, which getDir creates if it
     * is absent. The file itself may not exist yet.
     */
    @NonNull private File getImageFile(String name) {

        ContextWrapper contextWrapper = new ContextWrapper(context);
        File directory = contextWrapper.getDir("images", Context.MODE_PRIVATE);

        return new File(directory, name + ".jpg");
    }

    /**
     * Maps the EXIF orientation to clockwise degrees; for example, ORIENTATION_ROTATE_90 gives 90.
     * Mirrored or missing orientations, and files that cannot be read, give 0, so the photo is
     * saved without rotation.
     */
    private int getExifRotation(String photoPath) {

        int degrees = 0;
        ExifInterface exif;
        try {
            exif = new ExifInterface(photoPath);
            int orientation = exif.getAttributeInt("Orientation", ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            Timber.e(e);
        }

        return degrees;
    }

    /**
     * Decodes the whole photo, rotates it by its EXIF angle and re-encodes it as a JPEG at quality
     * 80 under the photo's base name in the images directory. Example: photo.png tagged ROTATE_90
     * becomes images/photo.jpg, turned 90 degrees.
     */
    private void rotateAndSave(String photoPath, Subscriber<? super String> subscriber) {

        File imageFile = new File(photoPath);
        Bitmap bitmapImage = BitmapFactory.decodeFile(imageFile.getPath());
        // A path that does not decode to a bitmap ends the stream with an error before anything is
        // written.
        if (bitmapImage == null) {
            subscriber.onError(new Exception("Photo not exists in the relative path"));

            return;
        }
        int angle = getExifRotation(photoPath);

        Matrix matrix = new Matrix();
        matrix.postRotate(angle);

        // The last argument turns on filtering for the rotated pixels. A 90 or 270 degree turn
        // swaps the output's width and height.
        Bitmap output = Bitmap.createBitmap(bitmapImage, 0, 0, bitmapImage.getWidth(), bitmapImage.getHeight(), matrix, true);

        FileOutputStream outputStream = null;
        try {
            File output_file = createImageFile(removeExtension(imageFile.getName()));
            outputStream = new FileOutputStream(output_file);
            output.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
            if (TextUtils.isEmpty(output_file.getAbsolutePath())) {
                subscriber.onError(new Exception());
            } else {
                subscriber.onNext(output_file.getAbsolutePath());
                subscriber.onCompleted();
            }
        } catch (Exception error) {
            Timber.e(error);
            subscriber.onError(error);
        } finally {
            try {
                // Frees the rotated bitmap whether or not saving succeeded.
                if (output != null) {
                    output.recycle();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                Timber.e(e);
            }
        }
    }

    /**
     * Emits true whether or not the file existed and whether or not the delete worked, so callers
     * cannot tell a missing file from a removed one.
     */
    private void emitDeleteFile(String name, Subscriber<? super Boolean> subscriber) {
        File file = getImageFile(name);

        Timber.d("call: delete file : %s", file.getAbsolutePath());

        if (file.exists()) {
            file.delete();
        }

        subscriber.onNext(true);
        subscriber.onCompleted();
    }

    private void downloadAndSave(String url, String name, Subscriber<? super String> emitter) {
        Bitmap bitmap = null;

        // Glide loads the uri built by ImageBindingAdapters, whereas the Fresco cache lookup below
        // uses Uri.parse(url) directly.
        Uri uri = ImageBindingAdapters.toUri(url);
        ImageRequest imageRequest =
                ImageRequest.fromUri(Uri.parse(url));
        final CacheKey cacheKey =
                DefaultCacheKeyFactory.getInstance()
                        .getEncodedCacheKey(imageRequest, null);
        // Looks in Fresco's main disk cache under the default encoded cache key, so an image
        // Fresco has already fetched is decoded from disk and not downloaded again.
        boolean isInCache = ImagePipelineFactory.getInstance().getMainFileCache().hasKey(cacheKey);
        if (isInCache) {
            // reuse the image already stored in the disk cache
            FileBinaryResource resource = (FileBinaryResource) ImagePipelineFactory.getInstance().getMainFileCache().getResource(cacheKey);
            File cachedImage = resource.getFile();
            // If the cached file does not decode, bitmap stays null. The compress call in
            // saveJpegToFile then throws, and the catch below turns that into onError.
            bitmap = BitmapFactory.decodeFile(cachedImage.getAbsolutePath());
        } else {

            try {
                // kept out of Glide's memory cache: saveJpegToFile recycles it, and a later load of the url got it recycled
                bitmap = Glide.with(context).asBitmap().load(uri).skipMemoryCache(true).submit().get();
            } catch (InterruptedException | ExecutionException e) {
                // An interrupted or failed Glide load ends the stream with that error, and nothing
                // is written.
                emitter.onError(e);

                return;
            }
        }

        try {
            // Writes name.jpg at quality 80 and recycles the bitmap, so neither a decoded nor a
            // downloaded bitmap can be reused after this call.
            String emittedPath = saveJpegToFile(bitmap, name);
            if (TextUtils.isEmpty(emittedPath)) {
                emitter.onError(new Exception());
            } else {
                emitter.onNext(emittedPath);
                emitter.onCompleted();
            }
        } catch (Exception error) {
            emitter.onError(error);
        }
    }

    /**
     * Unlike saveFromUrl, this does not recycle the caller's bitmap, so the caller keeps ownership
     * of it. A null path from the save becomes onError.
     */
    private void emitSavedJpeg(String name, Bitmap bitmap, Subscriber<? super String> subscriber) {
        File file = getImageFile(name);
        String path = saveBitmapAsJpeg(file, bitmap);
        if (TextUtils.isEmpty(path)) {
            subscriber.onError(new Exception());
        } else {
            subscriber.onNext(path);
            subscriber.onCompleted();
        }
    }

    private void emitSavedPng(String name, Bitmap bitmap, Subscriber<? super String> subscriber) {
        File file = getImageFile(name);
        String path = saveBitmapAsPng(file, bitmap);
        if (TextUtils.isEmpty(path)) {
            subscriber.onError(new Exception());
        } else {
            subscriber.onNext(path);
            subscriber.onCompleted();
        }
    }

    /**
     * Returns the absolute path on success, or null on any failure. The finally block also catches
     * NullPointerException because fos stays null when the stream cannot be opened.
     */
    private String saveBitmapAsJpeg(File path, Bitmap bitmap) {

        Timber.d("saveBitmapAsJpeg: %s", path.getAbsolutePath());

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            return path.getAbsolutePath();
        } catch (Exception e) {
            Timber.e(e);
            return null;
        } finally {
            try {
                fos.close();
            } catch (IOException | NullPointerException e) {
                Timber.e(e);
            }
        }
    }

    private String saveBitmapAsPng(File path, Bitmap bitmap) {

        Timber.d("saveBitmapAsPng: %s", path.getAbsolutePath());

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            // PNG is lossless, so Android ignores the quality value 80. The file still gets the
            // .jpg name from getImageFile.
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, fos);
            return path.getAbsolutePath();
        } catch (Exception e) {
            Timber.e(e);
            return null;
        } finally {
            try {
                fos.close();
            } catch (IOException | NullPointerException e) {
                Timber.e(e);
            }
        }
    }

    /**
     * Emits the path of the rotated copy, which is saved under the input's base name with a .jpg
     * suffix.
     */
    public Observable<String> rotatePhoto(String photoPath) {

        return Observable.unsafeCreate(subscriber -> rotateAndSave(photoPath, subscriber));
    }

    /**
     * Takes a bare name; getImageFile adds the .jpg suffix and the images directory.
     */
    public Observable<Boolean> deleteFile(String name) {

        return Observable.unsafeCreate(emitter -> emitDeleteFile(name, emitter));
    }

    /**
     * Builds the path without touching the disk, so the result may point to a file that does not
     * exist.
     */
    public String getImageFilePath(String name) {

        return getImageFile(name).getAbsolutePath();
    }

    /**
     * Arguments come as name then url, the reverse of downloadAndSave. Nothing is fetched until
     * subscription, and a download then blocks the subscribing thread on Glide's get().
     */
    public Observable<String> saveFromUrl(String name, String url) {

        Timber.d("save file with url %s", url);

        return Observable.unsafeCreate(subscriber -> downloadAndSave(url, name, subscriber));
    }

    /**
     * The bitmap stays the caller's to recycle. A failed write ends in onError instead of a path.
     */
    public Observable<String> saveAsJpeg(String name, Bitmap bitmap) {

        return Observable.unsafeCreate(subscriber -> emitSavedJpeg(name, bitmap, subscriber));
    }

    /**
     * saves a bitmap to file as PNG and returns the saved file's path
     *
     * @param name   final file name
     * @param bitmap the bitmap to be saved
     */
    public Observable<String> saveAsPng(String name, Bitmap bitmap) {

        return Observable.unsafeCreate(subscriber -> emitSavedPng(name, bitmap, subscriber));
    }
}

/*
 * Zip combiner for local gallery photos: it keeps the photo's old path as originalPath, points
 * path at the stored copy given as the second argument, and returns the same photo. The class
 * holds no state, so one shared INSTANCE serves every call.
 */
package com.garrorix.garrorix.gallery.processing;

import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;

import rx.functions.Func2;

import timber.log.Timber;

public final class StoreFromGalleryFunction implements Func2 {
    public static final StoreFromGalleryFunction INSTANCE = new StoreFromGalleryFunction();

    private StoreFromGalleryFunction() {
    }

    @Override
    public final Object call(Object t1, Object t2) {
        GalleryPhoto photo = (GalleryPhoto) t1;
        String localCachePath = (String) t2;
        Timber.d("call: store from gallery");
        photo.setOriginalPath(photo.getPath());
        photo.setPath(localCachePath);
        return photo;
    }
}

/*
 * Zip combiner for remote photos: given the photo and its downloaded file path, it has the loader
 * record the path and start the reference count, then returns the same photo.
 */
package com.garrorix.garrorix.gallery.processing;

import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;

import rx.functions.Func2;

public final class LoadFromNetFunction implements Func2 {
    public final GalleryPhotoLoader loader;

    public LoadFromNetFunction(final GalleryPhotoLoader loader0) {
        this.loader = loader0;
    }

    @Override
    public final Object call(Object t1, Object t2) {
        GalleryPhoto photo = (GalleryPhoto) t1;
        this.loader.downloadPhoto(photo, (String) t2);
        return photo;
    }
}

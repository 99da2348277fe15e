package com.garrorix.garrorix.gallery.processing;

import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;

import i.n.g_2;

import j.a.a;

/**
 * Stateless, so the single INSTANCE is shared by every gallery copy in resolvePhotoSource.
 */
public final class StoreFromGalleryFunction implements g_2 {
    public static final StoreFromGalleryFunction INSTANCE = new StoreFromGalleryFunction();

    private StoreFromGalleryFunction() {
    }

    @Override
    public final Object a(Object t1, Object t2) {
        GalleryPhoto photo = (GalleryPhoto) t1;
        String localCachePath = (String) t2;
        a.a("call: store from gallery");
        // The gallery path is kept as the original before the path is pointed at the local copy.
        // Nothing here records a reference count for that copy.
        photo.setOriginalPath(photo.getPath());
        photo.setPath(localCachePath);
        return photo;
    }
}

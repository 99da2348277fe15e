/*
 * Pairs a tapped photo with the view it was shown in; both are set once in the constructor and
 * only read afterwards.
 */
package com.garrorix.garrorix.gallery;

import android.view.View;

import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;

public class PhotoClickEvent {
    private View view;
    private GalleryPhoto photo;

    public PhotoClickEvent(View view, GalleryPhoto photo) {
        this.view = view;
        this.photo = photo;
    }

    public GalleryPhoto getPhoto() {
        return photo;
    }

    public View getView() {
        return view;
    }
}

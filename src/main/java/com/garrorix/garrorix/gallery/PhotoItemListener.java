/*
 * Callbacks a photo grid item uses to ask whether a photo can be or is selected, and to report
 * clicks and long clicks.
 */
package com.garrorix.garrorix.gallery;

import android.view.View;

import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;

public interface PhotoItemListener
{
    boolean canSelect(GalleryPhoto item);

    void onItemClick(GalleryPhoto item);

    void onItemLongClick(GalleryPhoto item, View view);

    boolean isItemSelected(GalleryPhoto item);
}

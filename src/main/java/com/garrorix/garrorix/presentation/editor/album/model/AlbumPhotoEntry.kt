/*
 * Pairs a gallery photo with a position; entries compare by position alone, so sorting orders
 * photos by position.
 */
package com.garrorix.garrorix.presentation.editor.album.model

import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto

class AlbumPhotoEntry(
        var position: Int,
        var photo: GalleryPhoto) : Comparable<AlbumPhotoEntry> {

    override fun compareTo(other: AlbumPhotoEntry): Int {
        return position.compareTo(other.position)
    }

}

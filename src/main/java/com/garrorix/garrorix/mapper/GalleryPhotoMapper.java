/*
 * Turns a stored image row into a gallery photo model by copying its id, path and size and
 * deriving an optional face position. The mapper works on the row given to its constructor, so
 * each row needs its own instance.
 */
package com.garrorix.garrorix.mapper;

import com.garrorix.garrorix.data.db.table.ImageTable;
import com.garrorix.garrorix.data.model.common.FacePosition;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.deeplink.Converter;

public class GalleryPhotoMapper extends Converter<ImageTable, GalleryPhoto> {

    public GalleryPhotoMapper(ImageTable value) {
        super(value);
    }

    @Override
    public GalleryPhoto map() {
        final GalleryPhoto photo = new GalleryPhoto();
        photo.setId(value.getId());
        photo.setPath(value.getPath());
        photo.setWidth(value.getWidth());
        photo.setHeight(value.getHeight());
        // A face position is only set when both coordinates are known
        photo.setFacePosition(
                (value.getFaceXCenterPositionPercent() != 0
                        && value.getFaceYCenterPositionPercent() != 0)
                        ? new FacePosition(value.getFaceXCenterPositionPercent(),
                        value.getFaceYCenterPositionPercent())
                        : null
        );
        // The face position is null whenever either percent is 0: x 50 with y 0 gives null, while
        // x 50 with y 40 gives a position at those values.
        return photo;
    }
}

/*
 * Pairs an optional gallery photo with a list of Instagram child media entries, initially empty.
 */
package com.garrorix.garrorix.data.model.common.gallery

import com.garrorix.garrorix.data.model.instagram.InstagramDataItemResponse

class GalleryObject (var galleryPhoto: GalleryPhoto?){
    var listOfGalleryIds: List<InstagramDataItemResponse.ChildrenDataClass> = mutableListOf()
}

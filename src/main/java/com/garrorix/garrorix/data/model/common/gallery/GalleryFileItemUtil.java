/*
 * Gives gallery items one equality rule: same runtime class and equal paths, with two null paths
 * counting as equal. The hash is built from the path alone, so equal items always hash alike.
 */
package com.garrorix.garrorix.data.model.common.gallery;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public abstract class GalleryFileItemUtil {

  public static boolean equals(GalleryFileItem galleryFileItem, Object obj) {
    if (galleryFileItem == obj) {
      return true;
    }
    // The exact class match keeps a folder and a photo with the same path unequal.
    if (obj == null || galleryFileItem.getClass() != obj.getClass()) {
      return false;
    }
    GalleryFileItem otherItem = (GalleryFileItem)obj;
    return new EqualsBuilder()
        .append(galleryFileItem.getPath(), otherItem.getPath())
        .isEquals();
  }

  public static int hashCode(GalleryFileItem galleryFileItem) {
    return new HashCodeBuilder(17, 37)
        .append(galleryFileItem.getPath())
        .toHashCode();
  }

}

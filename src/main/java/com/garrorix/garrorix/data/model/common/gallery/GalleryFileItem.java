/*
 * Shared path, original path and thumbnail accessors for gallery folders and photos, with equals
 * and hashCode redeclared.
 */
package com.garrorix.garrorix.data.model.common.gallery;

public interface GalleryFileItem {

  boolean equals(Object obj);
  String getOriginalPath();
  String getPath();
  String getThumbnail();
  int hashCode();
  void setOriginalPath(String originalPath);
  void setPath(String path);
  void setThumbnail(String thumbnailPath);

}

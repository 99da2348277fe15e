/*
 * Describes a gallery folder by name, item count, path, original path and thumbnail, and lets it
 * be sent through a Parcel. Equality and hashing go to GalleryFileItemUtil, so only the class and
 * the path decide identity, while name and count do not.
 */
package com.garrorix.garrorix.data.model.common.gallery;

import android.os.Parcel;
import android.os.Parcelable;

public class GalleryFolder implements GalleryFileItem, Parcelable {

  public static final Parcelable.Creator<GalleryFolder> CREATOR = new Parcelable.Creator<GalleryFolder>() {
    @Override
    public GalleryFolder createFromParcel(Parcel source) {
      return new GalleryFolder(source);
    }

    @Override
    public GalleryFolder[] newArray(int size) {
      return new GalleryFolder[size];
    }
  };

  private String name;
  private int count;
  private String path;
  private String originalPath;
  private String thumbnail;

  public GalleryFolder() {}

  public GalleryFolder(String name) {
    this.name = name;
  }

  /**
   * originalPath and thumbnail stay null until their setters run.
   */
  public GalleryFolder(String name, String folderPath, int photosCount) {
    this.name = name;
    this.path = folderPath;
    this.count = photosCount;
  }

  /**
   * Fields are read in the exact order writeToParcel writes them: name, count, path, originalPath,
   * thumbnail. A null string that was written reads back as null.
   */
  public GalleryFolder(Parcel in) {
    this.name = in.readString();
    this.count = in.readInt();
    this.path = in.readString();
    this.originalPath = in.readString();
    this.thumbnail = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.name);
    dest.writeInt(this.count);
    dest.writeString(this.path);
    dest.writeString(this.originalPath);
    dest.writeString(this.thumbnail);
  }

  /**
   * Two folders with the same path but different names or counts are equal.
   */
  @Override
  public boolean equals(Object obj) {
    return GalleryFileItemUtil.equals(this, obj);
  }

  public int getCount() {
    return count;
  }

  public String getName() {
    return name;
  }

  @Override
  public String getOriginalPath() {
    return originalPath;
  }

  @Override
  public String getPath() {
    return path;
  }

  @Override
  public String getThumbnail() {
    return thumbnail;
  }

  /**
   * The hash uses only path, so changing path while the folder sits in a HashSet or serves as a
   * HashMap key strands it.
   */
  @Override
  public int hashCode() {
    return GalleryFileItemUtil.hashCode(this);
  }

  public void setCount(int count) {
    this.count = count;
  }

  public void setName(String name) {
    this.name = name;
  }

  @Override
  public void setOriginalPath(String originalPath) {
    this.originalPath = originalPath;
  }

  @Override
  public void setPath(String path) {
    this.path = path;
  }

  @Override
  public void setThumbnail(String thumbnailPath) {
    this.thumbnail = thumbnailPath;
  }
}

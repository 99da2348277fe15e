/*
 * Describes a gallery photo by path, original path, thumbnail, width, height, face position and
 * source, stored by Realm and passed as a Parcelable. The id field is marked @Ignore, so Realm
 * does not persist it, yet the Parcel carries it. As with folders, equality and hashing use only
 * the class and the path through GalleryFileItemUtil.
 */
package com.garrorix.garrorix.data.model.common.gallery;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.garrorix.garrorix.data.model.common.FacePosition;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class GalleryPhoto extends RealmObject implements GalleryFileItem, Parcelable {

  public static final Parcelable.Creator<GalleryPhoto> CREATOR = new Parcelable.Creator<GalleryPhoto>() {
    @Override
    public GalleryPhoto createFromParcel(Parcel source) {
      return new GalleryPhoto(source);
    }

    @Override
    public GalleryPhoto[] newArray(int size) {
      return new GalleryPhoto[size];
    }
  };

  // Not persisted by Realm
  @Ignore
  private int id;

  private String path;
  private String originalPath;
  private String thumbnail;
  private int width;
  private int height;
  private FacePosition facePosition;
  private String source;

  /**
   * Realm requires this public no-argument constructor for RealmObject subclasses.
   */
  public GalleryPhoto() {
  }

  public GalleryPhoto(String photoPath) {
    this.path = photoPath;
  }

  /**
   * originalPath, thumbnail, facePosition and source start as null, and id starts as 0.
   */
  public GalleryPhoto(String photoPath, int photoWidth, int photoHeight) {
    this.path = photoPath;
    this.width = photoWidth;
    this.height = photoHeight;
  }

  /**
   * Reads in the exact order writeToParcel writes: path, originalPath, thumbnail, width, height,
   * id, facePosition, source. Here id comes after height even though it is declared first.
   */
  protected GalleryPhoto(Parcel in) {
    this.path = in.readString();
    this.originalPath = in.readString();
    this.thumbnail = in.readString();
    this.width = in.readInt();
    this.height = in.readInt();
    this.id = in.readInt();
    // readParcelable returns null where writeParcelable wrote a null, so a photo without a face
    // position survives the round trip.
    this.facePosition = in.readParcelable(FacePosition.class.getClassLoader());
    this.source = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.path);
    dest.writeString(this.originalPath);
    dest.writeString(this.thumbnail);
    dest.writeInt(this.width);
    dest.writeInt(this.height);
    // id is written even though Realm ignores it, so a parceled copy keeps the id while a copy
    // read back from Realm has 0.
    dest.writeInt(this.id);
    dest.writeParcelable(this.facePosition, flags);
    dest.writeString(this.source);
  }

  /**
   * Equality ignores id, size, face position and source, so two photos with the same path are
   * equal.
   */
  @Override
  public boolean equals(Object obj) {
    return GalleryFileItemUtil.equals(this, obj);
  }

  public FacePosition getFacePosition() {
    return facePosition;
  }

  public int getHeight() {
    return height;
  }

  public int getId() {
    return id;
  }

  @Override
  public String getOriginalPath() {
    return originalPath;
  }

  @Override
  public String getPath() {
    return path;
  }

  public String getSource() {
    return source;
  }

  @Override
  public String getThumbnail() {
    return thumbnail;
  }

  public int getWidth() {
    return width;
  }

  @Override
  public int hashCode() {
    return GalleryFileItemUtil.hashCode(this);
  }

  public void setFacePosition(FacePosition facePosition) {
    this.facePosition = facePosition;
  }

  public void setHeight(int height) {
    this.height = height;
  }

  public void setId(int id) {
    this.id = id;
  }

  @Override
  public void setOriginalPath(String originalPath) {
    this.originalPath = originalPath;
  }

  @Override
  public void setPath(String path) {
    this.path = path;
  }

  public void setSource(String source) {
    this.source = source;
  }

  @Override
  public void setThumbnail(String thumbnailPath) {
    this.thumbnail = thumbnailPath;
  }

  public void setWidth(int width) {
    this.width = width;
  }

  @NonNull
  @Override
  public String toString() {
    // Includes every field, the Realm-ignored id among them.
    return new ToStringBuilder(this)
        .append("id", id)
        .append("path", path)
        .append("originalPath", originalPath)
        .append("width", width)
        .append("height", height)
        .append("facePosition", facePosition)
        .append("source", source)
        .append("thumbnail", thumbnail)
        .toString();
  }

}

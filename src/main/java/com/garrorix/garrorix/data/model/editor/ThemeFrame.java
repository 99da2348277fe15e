/*
 * Represents one frame of a theme as a Realm object that can also be sent through an Android
 * Parcel and sorted. Each frame has a position, a type, text with colour and font ids, an optional
 * gallery photo and the id of the theme frame it comes from. compareTo orders frames by ascending
 * position. writeToParcel and the Parcel constructor move eight values in one fixed order, and
 * CREATOR uses that constructor to rebuild frames. The accessors route through realmGet$/realmSet$
 * methods that a Realm proxy overrides.
 */
package com.garrorix.garrorix.data.model.editor;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_garrorix_garrorix_data_model_editor_ThemeFrameRealmProxyInterface;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class ThemeFrame extends RealmObject implements Parcelable, Comparable<ThemeFrame>, com_garrorix_garrorix_data_model_editor_ThemeFrameRealmProxyInterface {

  public static final int NO_THEME_FRAME_ID = -1;
  public static final String COLOR_BLACK_HEX = "#000000";

  private int position;
  private int type;
  private String text;
  private String hexColor;
  private int colorId;
  private int fontId;
  private GalleryPhoto galleryPhoto;
  private int themeItemFrameId;
  private int lowResType;

  /**
   * Package-private, unlike the other fields, but read and written through realmGet$editMode and
   * realmSet$editMode like them. It is not part of the parcel or the toString output.
   */
  boolean editMode;

  /**
   * Required by Parcelable: createFromParcel hands the parcel to the protected constructor, which
   * must read fields in the order writeToParcel wrote them.
   */
  public static final Creator<ThemeFrame> CREATOR = new Creator<ThemeFrame>() {
    @Override
    public ThemeFrame createFromParcel(Parcel in) {
      return new ThemeFrame(in);
    }

    @Override
    public ThemeFrame[] newArray(int size) {
      return new ThemeFrame[size];
    }
  };

  public ThemeFrame() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  /**
   * Sets only the source frame id and the type. Every other int stays 0, and the strings and the
   * photo stay null.
   */
  public ThemeFrame(int themeItemFrameId, int type) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    realmSet$themeItemFrameId(themeItemFrameId);
    realmSet$type(type);
  }


  /**
   * Compares positions only, so Collections.sort on a list of frames puts them in ascending
   * position. For positions 3 and 1, Integer.compare(3, 1) gives 1, so the frame at 1 sorts first.
   * Two frames at the same position compare as 0 even if everything else differs.
   */
  @Override
  public int compareTo(@NonNull ThemeFrame themeFrame) {
    return Integer.compare(realmGet$position(), themeFrame.realmGet$position());
  }

  /**
   * Reads the values in exactly the order writeToParcel writes them: frame id, position, type,
   * text, hexColor, colorId, fontId, photo. Swapping two int reads would silently put values in
   * the wrong fields. The photo is read with GalleryPhoto's class loader so that its class can be
   * resolved.
   */
  protected ThemeFrame(Parcel in) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    realmSet$themeItemFrameId(in.readInt());
    realmSet$position(in.readInt());
    realmSet$type(in.readInt());
    realmSet$text(in.readString());
    realmSet$hexColor(in.readString());
    realmSet$colorId(in.readInt());
    realmSet$fontId(in.readInt());
    realmSet$galleryPhoto((GalleryPhoto) in.readParcelable(GalleryPhoto.class.getClassLoader()));
  }

  public int getColorId() {
    return realmGet$colorId();
  }

  public int getFontId() {
    return realmGet$fontId();
  }

  public GalleryPhoto getGalleryPhoto() {
    return realmGet$galleryPhoto();
  }

  public String getHexColor() {
    return realmGet$hexColor();
  }

  public int getLowResType() {
    return realmGet$lowResType();
  }

  public int getPosition() {
    return realmGet$position();
  }

  public String getText() {
    return realmGet$text();
  }

  public int getThemeItemFrameId() {
    return realmGet$themeItemFrameId();
  }

  public int getType() {
    return realmGet$type();
  }

  public boolean isEditMode() {
    return realmGet$editMode();
  }

  public void setColorId(int colorId) {
    realmSet$colorId(colorId);
  }

  public void setEditMode(boolean editMode) {
    realmSet$editMode(editMode);
  }

  public void setFontId(int fontId) {
    realmSet$fontId(fontId);
  }

  public void setGalleryPhoto(GalleryPhoto galleryPhoto) {
    realmSet$galleryPhoto(galleryPhoto);
  }

  public void setHexColor(String hexColor) {
    realmSet$hexColor(hexColor);
  }

  public void setLowResType(int lowResType) {
    realmSet$lowResType(lowResType);
  }

  public void setPosition(int position) {
    realmSet$position(position);
  }

  public void setText(String text) {
    realmSet$text(text);
  }

  public void setThemeItemFrameId(int themeItemFrameId) {
    realmSet$themeItemFrameId(themeItemFrameId);
  }

  public void setType(int type) {
    realmSet$type(type);
  }

  @Override
  public String toString() {
    return new ToStringBuilder(this)
            .append("themeItemFrameId", realmGet$themeItemFrameId())
            .append("position", realmGet$position())
            .append("type", realmGet$type())
            .append("text", realmGet$text())
            .append("hexColor", realmGet$hexColor())
            .append("colorId", realmGet$colorId())
            .append("fontId", realmGet$fontId())
            .append("galleryPhoto", realmGet$galleryPhoto())
            .toString();
  }

  /**
   * Returns 0, so no special contents such as file descriptors are flagged for this parcel.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes eight values whose order is the contract with the Parcel constructor, so a new field
   * must be written and read at the same position in both. lowResType and editMode are not
   * written, so a frame rebuilt from a parcel has them at 0 and false.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(realmGet$themeItemFrameId());
    dest.writeInt(realmGet$position());
    dest.writeInt(realmGet$type());
    dest.writeString(realmGet$text());
    dest.writeString(realmGet$hexColor());
    dest.writeInt(realmGet$colorId());
    dest.writeInt(realmGet$fontId());
    dest.writeParcelable(realmGet$galleryPhoto(), flags);
  }

  public int realmGet$colorId() {
    return this.colorId;
  }

  public boolean realmGet$editMode() {
    return this.editMode;
  }

  public int realmGet$fontId() {
    return this.fontId;
  }

  public GalleryPhoto realmGet$galleryPhoto() {
    return this.galleryPhoto;
  }

  public String realmGet$hexColor() {
    return this.hexColor;
  }

  public int realmGet$lowResType() {
    return this.lowResType;
  }

  public int realmGet$position() {
    return this.position;
  }

  public String realmGet$text() {
    return this.text;
  }

  public int realmGet$themeItemFrameId() {
    return this.themeItemFrameId;
  }

  public int realmGet$type() {
    return this.type;
  }

  public void realmSet$colorId(int colorId) {
    this.colorId = colorId;
  }

  public void realmSet$editMode(boolean editMode) {
    this.editMode = editMode;
  }

  public void realmSet$fontId(int fontId) {
    this.fontId = fontId;
  }

  public void realmSet$galleryPhoto(GalleryPhoto galleryPhoto) {
    this.galleryPhoto = galleryPhoto;
  }

  public void realmSet$hexColor(String hexColor) {
    this.hexColor = hexColor;
  }

  public void realmSet$lowResType(int lowResType) {
    this.lowResType = lowResType;
  }

  public void realmSet$position(int position) {
    this.position = position;
  }

  public void realmSet$text(String text) {
    this.text = text;
  }

  public void realmSet$themeItemFrameId(int themeItemFrameId) {
    this.themeItemFrameId = themeItemFrameId;
  }

  public void realmSet$type(int type) {
    this.type = type;
  }
}

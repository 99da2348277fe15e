/*
 * Models one group of variations, built by Gson from JSON keys such as "ID", "Title" and "Data",
 * stored by Realm as a RealmObject and passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, because a
 * Parcel carries no field names. minPrice and maxPrice carry no @SerializedName, so Gson maps them
 * by its configured field naming.
 */
package com.garrorix.garrorix.data.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.garrorix.garrorix.data.model.common.localization.TextWithLocalization;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

public class VariationGroup extends RealmObject implements Parcelable {

  /**
   * Android reads this static field to rebuild instances, and createFromParcel hands the Parcel to
   * the protected constructor.
   */
  public static final Parcelable.Creator<VariationGroup> CREATOR =
      new Parcelable.Creator<VariationGroup>() {
        @Override
        public VariationGroup createFromParcel(Parcel source) {
          return new VariationGroup(source);
        }

        @Override
        public VariationGroup[] newArray(int size) {
          return new VariationGroup[size];
        }
      };

  @SerializedName("ID")
  private int id;

  @SerializedName("Title")
  private TextWithLocalization title;

  @SerializedName("Description")
  private TextWithLocalization description;

  @SerializedName("IsSeparateItems")
  private boolean isSeparateItems;

  @SerializedName("IsActive")
  private boolean isActive;

  @SerializedName("Data")
  private RealmList<Data> data;

  private Price minPrice;

  private Price maxPrice;

  /**
   * Realm needs a public no-argument constructor on every RealmObject subclass.
   */
  public VariationGroup() {}

  protected VariationGroup(Parcel in) {
    this.id = in.readInt();
    this.title = in.readParcelable(TextWithLocalization.class.getClassLoader());
    this.description = in.readParcelable(TextWithLocalization.class.getClassLoader());
    // Booleans travel as single bytes, 1 for true and 0 for false, so any nonzero byte reads back
    // as true.
    this.isSeparateItems = in.readByte() != 0;
    this.isActive = in.readByte() != 0;
    // readList appends into an existing list, so a fresh unmanaged RealmList is created first; a
    // list written empty leaves it empty.
    this.data = new RealmList<>();
    in.readList(data, Data.class.getClassLoader());
    this.minPrice = in.readParcelable(Price.class.getClassLoader());
    this.maxPrice = in.readParcelable(Price.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.id);
    dest.writeParcelable(this.title, flags);
    dest.writeParcelable(this.description, flags);
    dest.writeByte(this.isSeparateItems ? (byte) 1 : (byte) 0);
    dest.writeByte(this.isActive ? (byte) 1 : (byte) 0);
    // Elements go through Parcel's generic value writing, so each Data must be a type Parcel can
    // write and then read back with Data's class loader.
    dest.writeList(this.data);
    dest.writeParcelable(this.minPrice, flags);
    dest.writeParcelable(this.maxPrice, flags);
  }

  /**
   * Returns the stored list itself, typed as List, so changes made through it reach this object.
   */
  public List<Data> getData() {
    return data;
  }

  public TextWithLocalization getDescription() {
    return description;
  }

  public int getId() {
    return id;
  }

  public Price getMaxPrice() {
    return maxPrice;
  }

  public Price getMinPrice() {
    return minPrice;
  }

  public TextWithLocalization getTitle() {
    return title;
  }

  public boolean isActive() {
    return isActive;
  }

  public boolean isSeparateItems() {
    return isSeparateItems;
  }

  public void setActive(boolean active) {
    isActive = active;
  }

  public void setData(RealmList<Data> data) {
    this.data = data;
  }

  public void setDescription(TextWithLocalization description) {
    this.description = description;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setMaxPrice(Price maxPrice) {
    this.maxPrice = maxPrice;
  }

  public void setMinPrice(Price minPrice) {
    this.minPrice = minPrice;
  }

  public void setSeparateItems(boolean separateItems) {
    isSeparateItems = separateItems;
  }

  public void setTitle(TextWithLocalization title) {
    this.title = title;
  }

}

/*
 * Models one color entry that Gson fills from JSON keys and Realm can store as an object: an id, a
 * localized name, a color string and a position. Android parceling writes the four fields in a
 * fixed order, and the protected Parcel constructor, reached through CREATOR, reads them back in
 * that same order. compareTo orders colors by position alone, so sorting a list of them yields
 * position order.
 */
package com.garrorix.garrorix.data.model.common.item.themes;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.garrorix.garrorix.data.model.common.localization.TextWithLocalization;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * Represents a single color.
 *
 */
public class ColorDto extends RealmObject implements Parcelable, Serializable, Comparable<ColorDto> {

    @SerializedName("ID")
    private int id;

    @SerializedName("Name")
    private TextWithLocalization name;

    @SerializedName("Color")
    private String color;

    /**
     * Sort key for compareTo; positions need not be unique, and equal positions compare as equal.
     */
    @SerializedName("Position")
    private int position;
    
    /**
     * Realm and Gson build instances through this no-argument constructor before filling the
     * fields.
     */
    public ColorDto() {
    }

    
    public String getColor() {
        return color;
    }

    public int getId() {
        return id;
    }

    
    public TextWithLocalization getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setId(int id) {
        this.id = id;
    }

    
    public void setName(TextWithLocalization name) {
        this.name = name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    // parcelling part
    
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Field order here must match the reads in the Parcel constructor exactly, because a
        // parcel carries no field names.
        parcel.writeInt(this.id);
        parcel.writeParcelable(this.name, i);
        parcel.writeString(this.color);
        parcel.writeInt(this.position);
    }
    

    protected ColorDto(Parcel in) {
        this.id = in.readInt();
        this.name = (TextWithLocalization) in.readParcelable(TextWithLocalization.class.getClassLoader());
        this.color = in.readString();
        this.position = in.readInt();
    }

    public static final Creator<ColorDto> CREATOR = new Creator<ColorDto>() {
        @Override
        public ColorDto createFromParcel(Parcel source) {
            return new ColorDto(source);
        }

        @Override
        public ColorDto[] newArray(int size) {
            return new ColorDto[size];
        }
    };

    public int describeContents() { return 0; }

    /**
     * Integer.compare avoids the overflow that subtracting positions could cause, for example
     * Integer.MIN_VALUE minus 1 wrapping to a large positive value.
     */
    @Override
    public int compareTo(@NonNull ColorDto another) {
        // Orders by position; colors with equal positions compare as equal.
        return Integer.compare(position, another.getPosition());
    }
}

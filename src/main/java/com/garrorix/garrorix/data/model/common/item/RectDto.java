/*
 * Holds one rectangle with position, size and rotation as doubles, read from the JSON keys X, Y,
 * Width, Height and Rotation, stored by Realm and parcelled inside MaskDto's rectangle list. It
 * writes and reads five doubles in a fixed order with no null markers, since every field is a
 * primitive.
 */
package com.garrorix.garrorix.data.model.common.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class RectDto extends RealmObject implements Parcelable, Serializable{
    @SerializedName("X")
    private double x;

    @SerializedName("Y")
    private double y;

    @SerializedName("Width")
    private double width;

    @SerializedName("Height")
    private double height;

    @SerializedName("Rotation")
    private double rotation;

    public RectDto() {
    }

    /**
     * Getters box the primitive doubles into Double, so they never return null; an unset field
     * reads as 0.0.
     */
    public Double getHeight() {
        return height;
    }

    public Double getRotation() {
        return rotation;
    }

    public Double getWidth() {
        return width;
    }

    public Double getX() {
        return x;
    }

    public Double getY() {
        return y;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public void setRotation(double rotation) {
        this.rotation = rotation;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("x", x)
                .append("y", y)
                .append("width", width)
                .append("height", height)
                .append("rotation", rotation)
                .toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is x, y, width, height, rotation. The Parcel constructor reads the same sequence,
        // and any change to one side must be mirrored on the other, because a parcel holds no
        // field names.
        dest.writeDouble(this.x);
        dest.writeDouble(this.y);
        dest.writeDouble(this.width);
        dest.writeDouble(this.height);
        dest.writeDouble(this.rotation);
    }

    protected RectDto(Parcel in) {
        this.x = in.readDouble();
        this.y = in.readDouble();
        this.width = in.readDouble();
        this.height = in.readDouble();
        this.rotation = in.readDouble();
    }

    /**
     * MaskDto's readTypedList uses this to build each rectangle from the parcel.
     */
    public static final Creator<RectDto> CREATOR = new Creator<RectDto>() {
        @Override
        public RectDto createFromParcel(Parcel source) {
            return new RectDto(source);
        }

        @Override
        public RectDto[] newArray(int size) {
            return new RectDto[size];
        }
    };
}

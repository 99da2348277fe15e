/*
 * Carries a crop rectangle as four floats, which Gson fills from X, Y, Width and Height and which
 * travel as a Parcelable. The class has no getters, so code outside it gets the values only
 * through Gson or a Parcel.
 */
package com.garrorix.garrorix.data.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The part of a frame's photo that is printed: its corner and size.
 */
public class Crop implements Parcelable {
    @SerializedName("X")
    private float x;
    @SerializedName("Y")
    private float y;
    @SerializedName("Width")
    private float width;
    @SerializedName("Height")
    private float height;

    public Crop() {
    }

    /**
     * Reads x, y, width and height in the order writeToParcel writes them. Reordering one side
     * alone would, for example, put the width into y.
     */
    protected Crop(Parcel in) {
        x = in.readFloat();
        y = in.readFloat();
        width = in.readFloat();
        height = in.readFloat();
    }

    public static final Creator<Crop> CREATOR = new Creator<Crop>() {
        @Override
        public Crop createFromParcel(Parcel in) {
            return new Crop(in);
        }

        @Override
        public Crop[] newArray(int size) {
            return new Crop[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(x);
        dest.writeFloat(y);
        dest.writeFloat(width);
        dest.writeFloat(height);
    }
}

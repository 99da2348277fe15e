/*
 * Holds a point as two floats, filled by Gson from X and Y or set through the setters, and sent as
 * a Parcelable. The Parcel constructor reads x and then y, the same order writeToParcel writes
 * them.
 */
package com.garrorix.garrorix.data.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Centre of the face found in a frame's photo, as percentages of the photo's width and height.
 */
public class Face implements Parcelable {
    @SerializedName("X")
    private float x;
    @SerializedName("Y")
    private float y;

    /**
     * Lets code create an empty Face, with both coordinates at 0f, and fill it through the
     * setters.
     */
    public Face() {
    }

    /**
     * If this order is swapped without also changing writeToParcel, x and y trade places after
     * every round trip.
     */
    protected Face(Parcel in) {
        x = in.readFloat();
        y = in.readFloat();
    }

    public static final Creator<Face> CREATOR = new Creator<Face>() {
        @Override
        public Face createFromParcel(Parcel in) {
            return new Face(in);
        }

        @Override
        public Face[] newArray(int size) {
            return new Face[size];
        }
    };

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(x);
        dest.writeFloat(y);
    }
}

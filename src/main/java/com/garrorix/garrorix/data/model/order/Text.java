/*
 * Parcelable with no state: writeToParcel writes nothing and the Parcel constructor reads nothing,
 * so each round trip yields a new empty Text.
 */
package com.garrorix.garrorix.data.model.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The text block of an uploaded order page, parcelled with its OrderItemUpload.
 */
public class Text implements Parcelable {

    public Text() {
    }

    /**
     * Must read nothing, because writeToParcel writes nothing. Reading here would consume bytes
     * that belong to whatever follows in the Parcel.
     */
    protected Text(Parcel in) {
    }

    public static final Creator<Text> CREATOR = new Creator<Text>() {
        @Override
        public Text createFromParcel(Parcel in) {
            return new Text(in);
        }

        @Override
        public Text[] newArray(int size) {
            return new Text[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

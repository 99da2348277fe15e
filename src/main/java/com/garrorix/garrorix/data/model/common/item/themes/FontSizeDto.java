/*
 * Stores one font size per platform (iOS, Android and web) as doubles that Gson reads from their
 * own keys and Realm can persist. Because the fields are primitives, a size that is never set
 * stays 0.0. Parceling writes the three doubles in the order iOS, Android, web, and the protected
 * constructor reads them in the same order through CREATOR.
 */
package com.garrorix.garrorix.data.model.common.item.themes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * Holds font size for platforms
 *
 */
public class FontSizeDto extends RealmObject implements Parcelable, Serializable  {

    /**
     * The getter and setter for this field keep the lowercase "i" prefix: getiOSFontSize and
     * setiOSFontSize.
     */
    @SerializedName("IOSFontSize")
    private double iOSFontSize;

    @SerializedName("AndroidFontSize")
    private double androidFontSize;

    @SerializedName("WebFontSize")
    private double webFontSize;

    public FontSizeDto() {
    }

    public double getAndroidFontSize() {
        return androidFontSize;
    }

    public double getWebFontSize() {
        return webFontSize;
    }

    public double getiOSFontSize() {
        return iOSFontSize;
    }

    public void setAndroidFontSize(double androidFontSize) {
        this.androidFontSize = androidFontSize;
    }

    public void setWebFontSize(double webFontSize) {
        this.webFontSize = webFontSize;
    }

    public void setiOSFontSize(double iOSFontSize) {
        this.iOSFontSize = iOSFontSize;
    }

    // region PARCELING
    public static final Creator<FontSizeDto> CREATOR = new Creator<FontSizeDto>() {
        @Override
        public FontSizeDto createFromParcel(Parcel source) {
            return new FontSizeDto(source);
        }

        @Override
        public FontSizeDto[] newArray(int size) {
            return new FontSizeDto[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // These are three raw doubles with no tags, so reordering either side silently mixes up
        // the platform sizes.
        dest.writeDouble(this.iOSFontSize);
        dest.writeDouble(this.androidFontSize);
        dest.writeDouble(this.webFontSize);
    }

    protected FontSizeDto(Parcel in) {
        this.iOSFontSize = in.readDouble();
        this.androidFontSize = in.readDouble();
        this.webFontSize = in.readDouble();
    }
    // endregion
}

/*
 * Stores two image URL strings, u2x and u3x, as a Realm object that can also travel as a
 * Parcelable or a Serializable. getUrl picks one of the two for display.
 */
package com.garrorix.garrorix.data.model.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

public class ImageDto extends RealmObject implements Parcelable, Serializable {
    @SerializedName("u2x")
    private String u2x;
    @SerializedName("u3x")
    private String u3x;

    public ImageDto() {
    }

    /**
     * Reads u2x and then u3x, matching the write order in writeToParcel.
     */
    protected ImageDto(Parcel in) {
        u2x = in.readString();
        u3x = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(u2x);
        dest.writeString(u3x);
    }

    public static final Creator<ImageDto> CREATOR = new Creator<ImageDto>() {
        @Override
        public ImageDto createFromParcel(Parcel in) {
            return new ImageDto(in);
        }

        @Override
        public ImageDto[] newArray(int size) {
            return new ImageDto[size];
        }
    };

    public String getU2x() {
        return u2x;
    }

    public String getU3x() {
        return u3x;
    }

    public void setU2x(String u2x) {
        this.u2x = u2x;
    }

    public void setU3x(String u3x) {
        this.u3x = u3x;
    }

    /**
     * Prefers u3x, falls back to u2x, and returns an empty string when both are null or empty; for
     * example, u3x null with u2x set gives the u2x URL.
     */
    public String getUrl()
    {
        String url = "";
        if (!TextUtils.isEmpty(getU3x()))
        {
            url =  getU3x();
        }
        else if (!TextUtils.isEmpty(getU2x()))
        {
            url =  getU2x();
        }
        return url;
    }

}

/*
 * Gift-wrap design model, filled from JSON by Gson and passed between Android components as a
 * Parcelable. It holds an int id and a nested GiftWrapDesignImage.
 */
package com.garrorix.garrorix.data.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GiftWrapDesign implements Parcelable {
    @SerializedName("ID")
    private int id;
    @SerializedName("Image")
    private GiftWrapDesignImage image;

    /**
     * Reads the fields in the order writeToParcel wrote them, id then image. Changing one side
     * without the other corrupts the read.
     */
    protected GiftWrapDesign(Parcel in) {
        id = in.readInt();
        image = in.readParcelable(GiftWrapDesignImage.class.getClassLoader());
    }

    /**
     * Android calls this CREATOR to rebuild instances from a Parcel and to allocate typed arrays
     * of a requested size.
     */
    public static final Creator<GiftWrapDesign> CREATOR = new Creator<GiftWrapDesign>() {
        @Override
        public GiftWrapDesign createFromParcel(Parcel in) {
            return new GiftWrapDesign(in);
        }

        @Override
        public GiftWrapDesign[] newArray(int size) {
            return new GiftWrapDesign[size];
        }
    };

    public int getId() {
        return id;
    }

    public GiftWrapDesignImage getImage() {
        return image;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(GiftWrapDesignImage image) {
        this.image = image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeParcelable(image, flags);
    }
}

/*
 * Image entry of a gift-wrap design, filled by Gson from the ID and Image keys and sent between
 * Android components as a Parcelable that wraps an ImageDto.
 */
package com.garrorix.garrorix.data.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.garrorix.garrorix.data.model.common.ImageDto;

public class GiftWrapDesignImage implements Parcelable {
    @SerializedName("ID")
    private int id;
    @SerializedName("Image")
    private ImageDto image;

    /**
     * Must read id then image, mirroring writeToParcel. ImageDto's class loader is passed so the
     * nested Parcelable class can be resolved.
     */
    protected GiftWrapDesignImage(Parcel in) {
        id = in.readInt();
        image = in.readParcelable(ImageDto.class.getClassLoader());
    }

    public static final Creator<GiftWrapDesignImage> CREATOR = new Creator<GiftWrapDesignImage>() {
        @Override
        public GiftWrapDesignImage createFromParcel(Parcel in) {
            return new GiftWrapDesignImage(in);
        }

        @Override
        public GiftWrapDesignImage[] newArray(int size) {
            return new GiftWrapDesignImage[size];
        }
    };

    /**
     * The int field is boxed on return and unboxed in setId, so passing null to setId throws
     * NullPointerException.
     */
    public Integer getId() {
        return id;
    }

    public ImageDto getImage() {
        return image;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImage(ImageDto image) {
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

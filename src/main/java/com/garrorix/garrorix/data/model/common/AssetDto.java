/*
 * Pairs an asset id with its image in a Realm model object that Gson fills from the "ID" and
 * "Image" keys and that can travel in an Android Parcel. Accessors route through
 * realmGet$/realmSet$ so a Realm proxy can intercept them. writeToParcel and the Parcel
 * constructor must keep the same order: id first, then image.
 */
package com.garrorix.garrorix.data.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.AssetDtoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class AssetDto extends RealmObject implements Parcelable,Serializable, AssetDtoRealmProxyInterface {

    @Expose
    @SerializedName("ID")
    private int id;

    @Expose
    @SerializedName("Image")
    private ImageDto image;

    public AssetDto() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getId() {
        return realmGet$id();
    }

    public ImageDto getImage() {
        return realmGet$image();
    }

    public void setId(int id) {
        this.realmSet$id(id);
    }

    public void setImage(ImageDto image) {
        this.realmSet$image(image);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int must be written before the image because the Parcel constructor reads in that
        // order; swapping one side would misread the stream.
        dest.writeInt(this.realmGet$id());
        dest.writeParcelable(this.realmGet$image(), flags);
    }

    protected AssetDto(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$id(in.readInt());
        // Passes ImageDto's class loader so the nested Parcelable class can be loaded while
        // unparceling.
        this.realmSet$image((ImageDto) in.readParcelable(ImageDto.class.getClassLoader()));
    }

    /**
     * Android looks up this static field to rebuild instances from a Parcel.
     */
    public static final Creator<AssetDto> CREATOR = new Creator<AssetDto>() {
        @Override
        public AssetDto createFromParcel(Parcel source) {
            return new AssetDto(source);
        }

        @Override
        public AssetDto[] newArray(int size) {
            return new AssetDto[size];
        }
    };

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public ImageDto realmGet$image() {
        return image;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$image(ImageDto image) {
        this.image = image;
    }
}

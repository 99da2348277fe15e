/*
 * Stores a thumbnail, made of an id and an image, that Realm can persist, Gson can fill from JSON,
 * and Android can pass in a parcel. All public accessors and the parcel code go through the
 * realmGet$ and realmSet$ methods rather than the fields. A managed Realm proxy subclass overrides
 * those methods to read and write the database, while an unmanaged instance just uses the plain
 * fields. The parcel holds the id first, then the image.
 */
package com.garrorix.garrorix.data.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_garrorix_garrorix_data_model_common_ThumbnailRealmProxyInterface;

public class Thumbnail extends RealmObject implements Parcelable, com_garrorix_garrorix_data_model_common_ThumbnailRealmProxyInterface {
    public static final Creator<Thumbnail> CREATOR = new Creator<Thumbnail>() {
        @Override
        public Thumbnail createFromParcel(Parcel in) {
            return new Thumbnail(in);
        }

        @Override
        public Thumbnail[] newArray(int size) {
            return new Thumbnail[size];
        }
    };
    @SerializedName("ID")
    private int id;
    @SerializedName("Image")
    private ImageDto image;

    /**
     * When the instance is a Realm proxy, the object context is injected before any accessor is
     * used.
     */
    public Thumbnail() {
        // Realm proxy setup
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getID() {
        return realmGet$id();
    }

    public ImageDto getImage() {
        return realmGet$image();
    }

    public void setID(int id) {
        realmSet$id(id);
    }

    public void setImage(ImageDto image) {
        realmSet$image(image);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(realmGet$id());
        dest.writeParcelable(realmGet$image(), flags);
    }

    /**
     * The context is injected before the setters run, because on a proxy those setters go to the
     * database; the reads follow writeToParcel's order.
     */
    protected Thumbnail(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(in.readInt());
        realmSet$image(in.readParcelable(ImageDto.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the plain field; on a managed object a Realm proxy overrides this method.
     */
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

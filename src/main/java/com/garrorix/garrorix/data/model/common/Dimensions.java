/*
 * Keeps a width and height as doubles in a Realm model object that Gson reads from lower-case
 * "width" and "height" keys and that can be passed as an Android Parcel. Access goes through
 * realmGet$/realmSet$ so a Realm proxy can redirect it. No units or range checks are applied, so
 * zero or negative values are stored as given.
 */
package com.garrorix.garrorix.data.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.DimensionsRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class Dimensions extends RealmObject implements Parcelable, DimensionsRealmProxyInterface {

    @SerializedName("height")
    private double height;
    @SerializedName("width")
    private double width;

    public Dimensions() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public double getHeight() {
        return realmGet$height();
    }

    public double getWidth() {
        return realmGet$width();
    }

    public void setHeight(double height) {
        this.realmSet$height(height);
    }

    public void setWidth(double width) {
        this.realmSet$width(width);
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("width", realmGet$width())
                .append("height", realmGet$height())
                .toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Width goes first, then height, even though the fields are declared height first; the
        // Parcel constructor reads in this same order.
        dest.writeDouble(this.realmGet$width());
        dest.writeDouble(this.realmGet$height());
    }

    protected Dimensions(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Reads back in write order; for width 4.0 and height 6.0, the first double read is 4.0.
        this.realmSet$width(in.readDouble());
        this.realmSet$height(in.readDouble());
    }

    /**
     * Lets Android recreate Dimensions from a Parcel and allocate typed arrays of it.
     */
    public static final Creator<Dimensions> CREATOR = new Creator<Dimensions>() {
        @Override
        public Dimensions createFromParcel(Parcel source) {
            return new Dimensions(source);
        }

        @Override
        public Dimensions[] newArray(int size) {
            return new Dimensions[size];
        }
    };

    @Override
    public double realmGet$height() {
        return height;
    }

    @Override
    public double realmGet$width() {
        return width;
    }

    @Override
    public void realmSet$height(double height) {
        this.height = height;
    }

    @Override
    public void realmSet$width(double width) {
        this.width = width;
    }
}

/*
 * Links an item id to a localized title in a Realm model object that Gson fills from "ItemID" and
 * "Title" and that is passed between Android components as a Parcel. Public accessors go through
 * realmGet$/realmSet$ so a Realm proxy can intercept them. The Parcel writer and reader use one
 * fixed order: item id, then title.
 */
package com.garrorix.garrorix.data.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.garrorix.garrorix.data.model.common.localization.TextWithLocalization;

import io.realm.DataRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class Data extends RealmObject implements Parcelable, DataRealmProxyInterface {

    @SerializedName("ItemID")
    private int itemId;
    @SerializedName("Title")
    private TextWithLocalization title;

    /**
     * Injects the Realm context only when this is a proxy subclass; a plain instance skips it.
     */
    public Data() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getItemId() {
        return realmGet$itemId();
    }

    public TextWithLocalization getTitle() {
        return realmGet$title();
    }

    public void setItemId(int itemId) {
        this.realmSet$itemId(itemId);
    }

    public void setTitle(TextWithLocalization title) {
        this.realmSet$title(title);
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("itemId", realmGet$itemId())
                .append("title", realmGet$title())
                .toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor below, which reads the int first and then
        // the title.
        dest.writeInt(this.realmGet$itemId());
        dest.writeParcelable(this.realmGet$title(), flags);
    }

    protected Data(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$itemId(in.readInt());
        // Passes TextWithLocalization's class loader so the nested Parcelable class can be loaded.
        this.realmSet$title((TextWithLocalization) in.readParcelable(TextWithLocalization.class.getClassLoader()));
    }

    /**
     * Android uses this to rebuild Data from a Parcel and to size arrays of it.
     */
    public static final Creator<Data> CREATOR = new Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel source) {
            return new Data(source);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };

    @Override
    public int realmGet$itemId() {
        return itemId;
    }

    @Override
    public TextWithLocalization realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$itemId(int itemId) {
        this.itemId = itemId;
    }

    @Override
    public void realmSet$title(TextWithLocalization title) {
        this.title = title;
    }
}

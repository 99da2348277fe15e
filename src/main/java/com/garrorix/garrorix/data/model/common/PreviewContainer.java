/*
 * Realm and Parcelable model of a preview entry, mapped by Gson from the ID, Preview and
 * HasMargins keys. It holds an ID, an AssetDto preview and a flag for whether the entry has
 * margins.
 */
package com.garrorix.garrorix.data.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class PreviewContainer extends RealmObject implements Parcelable
{
    @SerializedName("ID")
    private int id;
    @SerializedName("Preview")
    private AssetDto preview;
    @SerializedName("HasMargins")
    private boolean hasMargins;


    protected PreviewContainer(Parcel in)
    {
        id = in.readInt();
        // The nested AssetDto is read with its own class loader, so its class can be found when
        // the parcel is unpacked in another component.
        preview = in.readParcelable(AssetDto.class.getClassLoader());
        // The flag travels as one byte, 1 for true and 0 for false; any non-zero byte reads back
        // as true.
        hasMargins = in.readByte() != 0;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(id);
        dest.writeParcelable(preview, flags);
        dest.writeByte((byte) (hasMargins ? 1 : 0));
    }

    public static final Creator<PreviewContainer> CREATOR = new Creator<PreviewContainer>()
    {
        @Override
        public PreviewContainer createFromParcel(Parcel in) {
            return new PreviewContainer(in);
        }

        @Override
        public PreviewContainer[] newArray(int size) {
            return new PreviewContainer[size];
        }
    };

    public PreviewContainer() {
    }

    public int getID()
    {
        return id;
    }

    public AssetDto getPreview()
    {
        return preview;
    }

    public boolean isHasMargins() {
        return hasMargins;
    }

    public void setHasMargins(boolean hasMargins) {
        this.hasMargins = hasMargins;
    }

    public void setID(int id)
    {
        this.id = id;
    }

    public void setPreview(AssetDto preview)
    {
        this.preview = preview;
    }

}

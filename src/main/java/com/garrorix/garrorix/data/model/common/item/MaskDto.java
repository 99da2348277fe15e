/*
 * Describes one mask image: an image asset, an optional orientation code and a list of RectDto
 * rectangles. It is loaded from JSON via Gson keys, stored by Realm and parcelled as an element of
 * the mask list in DefaultViewSettings. writeToParcel and the Parcel constructor share one field
 * order: rectangles, orientation, image.
 */
package com.garrorix.garrorix.data.model.common.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.garrorix.garrorix.data.model.common.AssetDto;
import com.garrorix.garrorix.data.model.order.OrientationRotate;

import io.realm.RealmList;
import io.realm.RealmObject;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class MaskDto extends RealmObject implements Parcelable {
    @SerializedName("Masks")
    private RealmList<RectDto> masks;

    @SerializedName("Orientation")
    private Integer orientation;

    @SerializedName("Image")
    private AssetDto image;


    /**
     * Realm requires a public no-argument constructor on RealmObject subclasses.
     */
    public MaskDto() {
    }

    public AssetDto getImage() {
        return image;
    }

    public RealmList<RectDto> getMasks() {
        return masks;
    }

    public Integer getOrientation() {
        return orientation;
    }

    /**
     * Maps the ordinal to an OrientationRotate constant; null returns null, and an out-of-range
     * index throws ArrayIndexOutOfBoundsException.
     */
    public OrientationRotate getOrientationEnum() {
        return orientation != null ? OrientationRotate.values()[orientation] : null;
    }

    public void setImage(AssetDto image) {
        this.image = image;
    }

    public void setMasks(RealmList<RectDto> masks) {
        this.masks = masks;
    }

    public void setOrientation(Integer orientation) {
        this.orientation = orientation;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("masks", masks)
                .append("orientation", orientation)
                .append("image", image)
                .toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Rectangles go out as a typed list, each written by RectDto's own writeToParcel. The
        // orientation follows as a Serializable so that null survives, and then the image as a
        // Parcelable.
        dest.writeTypedList(this.masks);
        dest.writeSerializable(this.orientation);
        dest.writeParcelable(this.image, flags);
    }

    protected MaskDto(Parcel in) {
        // An empty RealmList is created for readTypedList to fill through RectDto.CREATOR; the
        // reads mirror the write order exactly.
        this.masks = new RealmList<>();
        in.readTypedList(this.masks, RectDto.CREATOR);
        this.orientation = (Integer) in.readSerializable();
        this.image = in.readParcelable(AssetDto.class.getClassLoader());
    }

    public static final Creator<MaskDto> CREATOR = new Creator<MaskDto>() {
        @Override
        public MaskDto createFromParcel(Parcel source) {
            return new MaskDto(source);
        }

        @Override
        public MaskDto[] newArray(int size) {
            return new MaskDto[size];
        }
    };
}

/*
 * Carries a flat set of flags, sizes, geometry objects and mask images, filled from JSON through
 * Gson's SerializedName keys, stored by Realm as a RealmObject and passed between Android
 * components as a Parcelable. Its mask list nests MaskDto objects, which in turn nest RectDto
 * rectangles, and each level writes and reads its own part of the parcel through its CREATOR. The
 * nullable integer codes for orientation and figure type are kept raw and turned into enum
 * constants on demand by ordinal. writeToParcel and the Parcel constructor must keep the same
 * field order, since a parcel carries no field names.
 */
package com.garrorix.garrorix.data.model.common.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.garrorix.garrorix.data.model.common.Dimensions;
import com.garrorix.garrorix.data.model.common.Margins;
import com.garrorix.garrorix.data.model.common.OrientationType;

import io.realm.RealmList;
import io.realm.RealmObject;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class DefaultViewSettings extends RealmObject implements Parcelable {
    /**
     * List of masks that writeToParcel sends as a typed list of MaskDto entries; it stays null
     * until set or deserialized.
     */
    @SerializedName("MaskImage")
    private RealmList<MaskDto> maskImage;

    @SerializedName("IsTwoSided")
    private boolean isTwoSided;

    @SerializedName("MaxPhotoSize")
    private int maxPhotoSize;

    /**
     * Boxed so that a missing value can stay null; getOrientationEnum turns it into an
     * OrientationType by ordinal.
     */
    @SerializedName("Orientation")
    private Integer orientation;

    /**
     * Ordinal into FigureType, where 0 is Square and 1 is Circle; null when absent.
     */
    @SerializedName("FigureType")
    private Integer figureType;

    @SerializedName("UIType")
    private int uiType;

    @SerializedName("Margins")
    private Margins margins;

    @SerializedName("ContentRect")
    private Dimensions contentRect;

    @SerializedName("Dimensions")
    private Dimensions dimensions;

    @SerializedName("IsAllowText")
    private boolean isAllowText;

    @SerializedName("IsAllowLayout")
    private boolean isAllowLayout;

    /**
     * Nullable, so writeToParcel puts a presence byte in front of it to keep null through the
     * parcel round trip.
     */
    @SerializedName("MinPPI")
    private Integer minPPI;

    /**
     * Nullable like minPPI and parcelled with the same presence byte scheme.
     */
    @SerializedName("AcceptablePPI")
    private Integer acceptablePPI;

    @SerializedName("IsDuplex")
    private boolean isDuplex;

    @SerializedName("IsThemeFirst")
    private boolean isThemeFirst;

    @SerializedName("IsActiveThemes")
    private boolean isActiveThemes;

    /**
     * Realm requires a public no-argument constructor on RealmObject subclasses; the protected
     * Parcel constructor does not replace it.
     */
    public DefaultViewSettings() {
    }

    public Integer getAcceptablePPI() {
        return acceptablePPI;
    }

    public Dimensions getContentRect() {
        return contentRect;
    }

    public Dimensions getDimensions() {
        return dimensions;
    }

    public Integer getFigureType() {
        return figureType;
    }

    /**
     * Maps the stored ordinal to a constant, for example figureType 1 gives FigureType.Circle;
     * null stays null, and any value outside 0..1 makes the array lookup throw
     * ArrayIndexOutOfBoundsException.
     */
    public FigureType getFigureTypeEnum() {
        return figureType != null ? FigureType.values()[figureType] : null;
    }

    public Margins getMargins() {
        return margins;
    }

    public RealmList<MaskDto> getMaskImage() {
        return maskImage;
    }

    public int getMaxPhotoSize() {
        return maxPhotoSize;
    }

    public Integer getMinPPI() {
        return minPPI;
    }

    public Integer getOrientation() {
        return orientation;
    }

    /**
     * Same ordinal lookup against OrientationType.values(); a null code returns null, and an index
     * outside the range of the enum's constants throws ArrayIndexOutOfBoundsException.
     */
    public OrientationType getOrientationEnum() {
        return orientation != null ? OrientationType.values()[orientation] : null;
    }

    public int getUiType() {
        return uiType;
    }

    public boolean isActiveThemes() {
        return isActiveThemes;
    }

    public boolean isAllowLayout() {
        return isAllowLayout;
    }

    public boolean isAllowText() {
        return isAllowText;
    }

    public boolean isDuplex() {
        return isDuplex;
    }

    public boolean isThemeFirst() {
        return isThemeFirst;
    }

    public boolean isTwoSided() {
        return isTwoSided;
    }

    public void setAcceptablePPI(Integer acceptablePPI) {
        this.acceptablePPI = acceptablePPI;
    }

    public void setActiveThemes(boolean activeThemes) {
        isActiveThemes = activeThemes;
    }

    public void setAllowLayout(boolean allowLayout) {
        isAllowLayout = allowLayout;
    }

    public void setAllowText(boolean allowText) {
        isAllowText = allowText;
    }

    public void setContentRect(Dimensions contentRect) {
        this.contentRect = contentRect;
    }

    public void setDimensions(Dimensions dimensions) {
        this.dimensions = dimensions;
    }

    public void setDuplex(boolean duplex) {
        isDuplex = duplex;
    }

    public void setFigureType(Integer figureType) {
        this.figureType = figureType;
    }

    public void setMargins(Margins margins) {
        this.margins = margins;
    }

    public void setMaskImage(RealmList<MaskDto> maskImage) {
        this.maskImage = maskImage;
    }

    public void setMaxPhotoSize(int maxPhotoSize) {
        this.maxPhotoSize = maxPhotoSize;
    }

    public void setMinPPI(Integer minPPI) {
        this.minPPI = minPPI;
    }

    public void setOrientation(Integer orientation) {
        this.orientation = orientation;
    }

    public void setThemeFirst(boolean themeFirst) {
        isThemeFirst = themeFirst;
    }

    public void setTwoSided(boolean twoSided) {
        isTwoSided = twoSided;
    }

    public void setUiType(int uiType) {
        this.uiType = uiType;
    }

    @Override
    public String toString() {
        // Lists every field by name for logging; nested lists and objects print through their own
        // toString.
        return new ToStringBuilder(this)
                .append("maskImage", maskImage)
                .append("isTwoSided", isTwoSided)
                .append("maxPhotoSize", maxPhotoSize)
                .append("orientation", orientation)
                .append("figureType", figureType)
                .append("uiType", uiType)
                .append("margins", margins)
                .append("contentRect", contentRect)
                .append("dimensions", dimensions)
                .append("isAllowText", isAllowText)
                .append("isAllowLayout", isAllowLayout)
                .append("minPPI", minPPI)
                .append("acceptablePPI", acceptablePPI)
                .append("isDuplex", isDuplex)
                .append("isThemeFirst", isThemeFirst)
                .append("isActiveThemes", isActiveThemes)
                .toString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the wire format; the Parcel constructor reads in exactly this
        // sequence, so adding, removing or reordering a write needs the same change there.
        dest.writeTypedList(this.maskImage);
        // Booleans go out as one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        dest.writeByte(this.isTwoSided ? (byte) 1 : (byte) 0);
        dest.writeInt(this.maxPhotoSize);
        // writeSerializable stores the boxed Integer together with its null state, so orientation
        // and figureType need no separate presence byte.
        dest.writeSerializable(this.orientation);
        dest.writeSerializable(this.figureType);
        dest.writeInt(this.uiType);
        // Each nested object writes its class name and its own data; readParcelable needs the
        // matching class loader to rebuild it.
        dest.writeParcelable(this.margins, flags);
        dest.writeParcelable(this.contentRect, flags);
        dest.writeParcelable(this.dimensions, flags);
        dest.writeByte(this.isAllowText ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAllowLayout ? (byte) 1 : (byte) 0);
        // An explicit presence byte precedes minPPI and acceptablePPI: 0 means null and nothing
        // follows, 1 means an int follows. For example, minPPI 150 is written as byte 1 and then
        // int 150.
        if (this.minPPI == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.minPPI);
        }

        if (this.acceptablePPI == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.acceptablePPI);
        }
        dest.writeByte(this.isDuplex ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isThemeFirst ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isActiveThemes ? (byte) 1 : (byte) 0);
    }

    protected DefaultViewSettings(Parcel in) {
        // readTypedList fills an existing list rather than returning one, so an empty RealmList is
        // created first; each element is built by MaskDto.CREATOR.
        this.maskImage = new RealmList<>();
        in.readTypedList(this.maskImage, MaskDto.CREATOR);
        this.isTwoSided = in.readByte() != 0;
        this.maxPhotoSize = in.readInt();
        // Casts back the boxed Integer that writeSerializable stored; a null written earlier comes
        // back as null.
        this.orientation = (Integer) in.readSerializable();
        this.figureType = (Integer) in.readSerializable();
        this.uiType = in.readInt();
        this.margins = in.readParcelable(Margins.class.getClassLoader());
        this.contentRect = in.readParcelable(Dimensions.class.getClassLoader());
        this.dimensions = in.readParcelable(Dimensions.class.getClassLoader());
        this.isAllowText = in.readByte() != 0;
        this.isAllowLayout = in.readByte() != 0;
        // Reads the presence byte written for minPPI; an int follows only when it is nonzero, so
        // skipping this check would shift every later read.
        if (in.readByte() == 0) {
            this.minPPI = null;
        } else {
            this.minPPI = in.readInt();
        }
        if (in.readByte() == 0) {
            this.acceptablePPI = null;
        } else {
            this.acceptablePPI = in.readInt();
        }
        this.isDuplex = in.readByte() != 0;
        this.isThemeFirst = in.readByte() != 0;
        this.isActiveThemes = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a parcel;
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<DefaultViewSettings> CREATOR = new Creator<DefaultViewSettings>() {
        @Override
        public DefaultViewSettings createFromParcel(Parcel source) {
            return new DefaultViewSettings(source);
        }

        @Override
        public DefaultViewSettings[] newArray(int size) {
            return new DefaultViewSettings[size];
        }
    };
}

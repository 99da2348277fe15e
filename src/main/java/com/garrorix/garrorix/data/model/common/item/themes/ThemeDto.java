/*
 * Holds one theme as Gson reads it from JSON, Realm stores it, and Android passes it between
 * components as a Parcelable. Every public getter and setter goes through a realmGet$/realmSet$
 * accessor, so a Realm proxy subclass can swap plain field access for managed storage. The plain
 * versions of those accessors, at the end, simply read and write the fields. The parcel
 * constructor reads fields in exactly the order writeToParcel writes them, and CREATOR hands that
 * constructor to Android's unparcelling. Helpers derive a leading font, a two-page check and a
 * photo-frame count from the fonts and frames lists, while equality rests on themeItemId alone and
 * sorting on position.
 */
package com.garrorix.garrorix.data.model.common.item.themes;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.garrorix.garrorix.data.model.common.AssetDto;
import com.garrorix.garrorix.data.model.common.Dimensions;
import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.common.localization.TextWithLocalization;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_garrorix_garrorix_data_model_common_item_themes_ThemeDtoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class ThemeDto extends RealmObject implements Parcelable, Comparable<ThemeDto>, com_garrorix_garrorix_data_model_common_item_themes_ThemeDtoRealmProxyInterface {

    /**
     * Only an instance that is a Realm proxy needs its object context injected; a plain instance
     * built by Gson or by hand skips this step.
     */
    public ThemeDto() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Rebuilds a theme from a parcel. Each read must mirror the write at the same step in
     * writeToParcel, because a Parcel has no field names and one misplaced read shifts every value
     * after it.
     */
    protected ThemeDto(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(in.readInt());
        realmSet$themeItemId(in.readInt());
        realmSet$itemId(in.readInt());
        // Orientation travels as a Serializable rather than an int, so a null Integer survives the
        // round trip.
        realmSet$orientation((Integer) in.readSerializable());
        realmSet$position(in.readInt());
        realmSet$name(in.readParcelable(TextWithLocalization.class.getClassLoader()));
        // Each boolean comes back from the single byte that writeToParcel stores, and any nonzero
        // byte reads as true.
        realmSet$isEditable(in.readByte() != 0);
        realmSet$isActive(in.readByte() != 0);
        realmSet$icon((AssetDto)in.readParcelable(AssetDto.class.getClassLoader()));
        // Each list is first set to a fresh empty RealmList, and then readList fills that same
        // list in place; readList appends into the list it is given rather than returning a new
        // one.
        realmSet$fonts(new RealmList<FontDto>());
        in.readList(realmGet$fonts(), FontDto.class.getClassLoader());
        realmSet$colors(new RealmList<ColorDto>());
        in.readList(realmGet$colors(), ColorDto.class.getClassLoader());
        realmSet$frames(new RealmList<ThemeItemFrameDto>());
        in.readList(realmGet$frames(), ThemeItemFrameDto.class.getClassLoader());
    }

    /**
     * Lets Android recreate themes from parcels, either one at a time or as arrays.
     */
    public static final Creator<ThemeDto> CREATOR = new Creator<ThemeDto>() {
        @Override
        public ThemeDto createFromParcel(Parcel in) {
            return new ThemeDto(in);
        }

        @Override
        public ThemeDto[] newArray(int size) {
            return new ThemeDto[size];
        }
    };

    public void setPosition(int position){
        realmSet$position(position);
    }

    public void setOrientation(Integer orientation){
        realmSet$orientation(orientation);
    }

    public List<ColorDto> getColors() {
        return realmGet$colors();
    }

    /**
     * Finds the font with the smallest position by a linear scan, keeping the earliest font on
     * ties. For positions [3, 1, 1] it starts at 3, moves to the font at index 1, and skips index
     * 2 because 1 is not less than 1. Returns null when the list is null or empty, and leaves the
     * list's order unchanged.
     */
    public FontDto getFirstFont(){
        if(realmGet$fonts()!=null&&realmGet$fonts().size()>0){
            int minPosition = ((FontDto) realmGet$fonts().get(0)).getPosition();
            FontDto minPositionFont = (FontDto) realmGet$fonts().get(0);
            for(int i = 1; i < realmGet$fonts().size(); ++i){
                if(((FontDto) realmGet$fonts().get(i)).getPosition()<minPosition){
                    minPosition=((FontDto) realmGet$fonts().get(i)).getPosition();
                    minPositionFont = (FontDto) realmGet$fonts().get(i);
                }
            }

            return minPositionFont;
        }
        return null;
    }

    public List<FontDto> getFonts() {
        return realmGet$fonts();
    }

    public List<ThemeItemFrameDto> getFrames() {
        return realmGet$frames();
    }

    public AssetDto getIcon() {
        return realmGet$icon();
    }

    public void setIcon(AssetDto icon) {
        realmSet$icon(icon);
    }

    public void setFonts(RealmList<FontDto> fonts) {
        realmSet$fonts(fonts);
    }

    public void setColors(RealmList<ColorDto> colors) {
        realmSet$colors(colors);
    }

    public void setFrames(RealmList<ThemeItemFrameDto> frames) {
        realmSet$frames(frames);
    }

    /**
     * Gson fills each annotated field from the JSON key named in its annotation, here ID.
     */
    @SerializedName("ID")
    private int id;
    public int getId() {
        return realmGet$id();
    }
    public void setId(int id) {
        realmSet$id(id);
    }

    @SerializedName("ThemeItemID")
    private int themeItemId;
    public int getThemeItemId() {
        return realmGet$themeItemId();
    }
    public void setThemeItemId(int themeItemId) {
        realmSet$themeItemId(themeItemId);
    }

    @SerializedName("ItemID")
    private int itemId;

    public int getItemId() {
        return realmGet$itemId();
    }

    public void setItemId(int itemId) {
        realmSet$itemId(itemId);
    }

    /**
     * Unlike the other numeric fields, orientation is a nullable Integer, so an absent value stays
     * distinct from zero.
     */
    @SerializedName("Orientation")
    private Integer orientation;

    public Integer getOrientation() {
        return realmGet$orientation();
    }

    @SerializedName("Position")
    private int position;

    public int getPosition() {
        return realmGet$position();
    }

    @SerializedName("Name")
    private TextWithLocalization name;
    public TextWithLocalization getName() {
        return realmGet$name();
    }
    public void setName(TextWithLocalization name) {
        realmSet$name(name);
    }

    @SerializedName("IsEditable")
    private boolean isEditable;
    public boolean isEditable() {
        return realmGet$isEditable();
    }
    public void setEditable(boolean editable) {
        realmSet$isEditable(editable);
    }

    @SerializedName("IsActive")
    private boolean isActive;
    public boolean isActive() {
        return realmGet$isActive();
    }
    public void setActive(boolean active) {
        realmSet$isActive(active);
    }

    @SerializedName("Icon")
    private AssetDto icon;

    @SerializedName("Fonts")
    private RealmList<FontDto> fonts;

    @SerializedName("Colors")
    private RealmList<ColorDto> colors;

    @SerializedName("Frames")
    private RealmList<ThemeItemFrameDto> frames;



    /**
     * Orders themes by ascending position, so sorting puts position 0 before position 1. This
     * ordering is separate from equals, which looks only at themeItemId.
     */
    @Override
    public int compareTo(@NonNull ThemeDto themeDto) {
        return Integer.compare(realmGet$position(), themeDto.realmGet$position());
    }

    /**
     * Treats a theme as two-page only when it has at most one frame and the quotient of that
     * frame's width over the item's width is more than 1. A 2000-wide frame on a 1000-wide item
     * gives 2 and returns true, while equal widths give 1 and return false. A theme with two or
     * more frames returns false without looking at widths.
     */
    public boolean isTwoPageTheme(Item item) {
        if(realmGet$frames().size()>1)
            return false;
        ThemeItemFrameDto themeItemFrameDto = (ThemeItemFrameDto) realmGet$frames().get(0);
        Dimensions dimensions = item.getDimensions();
        return themeItemFrameDto.getFrame().getWidth()/dimensions.getWidth()>1;
    }

    /**
     * Counts the frames whose getTypeEnum is Photo. Because getTypeEnum maps a null or
     * unrecognised type code to Photo, those frames are counted too.
     */
    public int getPhotoFramesSize() {
        int num =0;
        for (ThemeItemFrameDto frame:(RealmList<ThemeItemFrameDto>) realmGet$frames()) {
            if(frame.getTypeEnum()==FrameType.Photo)
                num++;
        }
        return num;
    }

    /**
     * Always false for this type.
     */
    public boolean isCover(){
        return false;
    }

    /**
     * Two themes are equal when their themeItemId values match, whatever their id, position or
     * lists hold. hashCode uses the same single field, so equal themes always hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ThemeDto theme = (ThemeDto) o;

        return new EqualsBuilder()
                .append(realmGet$themeItemId(), theme.realmGet$themeItemId())
                .isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37)
                .append(realmGet$themeItemId())
                .toHashCode();
    }

    @Override
    public String toString() {

        // Lists every field, including all three lists, so the output grows with the number of
        // fonts, colours and frames.
        return new ToStringBuilder(this)
                .append("id", realmGet$id())
                .append("themeItemId",realmGet$themeItemId())
                .append("itemId",realmGet$itemId())
                .append("orientation", realmGet$orientation())
                .append("position",realmGet$position())
                .append("name", realmGet$name() )
                .append("isEditable",realmGet$isEditable())
                .append("isActive",realmGet$isActive())
                .append("icon", realmGet$icon())
                .append("fonts",realmGet$fonts())
                .append("colors", realmGet$colors())
                .append("frames", realmGet$frames())
                .toString();
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the fixed order the parcel constructor reads them, and passes the int
     * argument on to nested parcelables as their write flags.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(realmGet$id());
        parcel.writeInt(realmGet$themeItemId());
        parcel.writeInt(realmGet$itemId());
        parcel.writeSerializable(realmGet$orientation());
        parcel.writeInt(realmGet$position());
        parcel.writeParcelable(realmGet$name(), i);
        parcel.writeByte((byte) (realmGet$isEditable() ? 1 : 0));
        parcel.writeByte((byte) (realmGet$isActive() ? 1 : 0));
        parcel.writeParcelable(realmGet$icon(), i);
        // writeList records each element's class, so readList in the constructor can rebuild the
        // elements with the class loader it is given.
        parcel.writeList(realmGet$fonts());
        parcel.writeList(realmGet$colors());
        parcel.writeList(realmGet$frames());
    }

    /**
     * These plain field accessors back the public getters and setters, and a Realm proxy overrides
     * them to reach managed storage.
     */
    @Override
    public RealmList realmGet$colors() {
        return colors;
    }

    @Override
    public RealmList realmGet$fonts() {
        return fonts;
    }

    @Override
    public RealmList realmGet$frames() {
        return frames;
    }

    @Override
    public AssetDto realmGet$icon() {
        return icon;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isActive() {
        return isActive;
    }

    @Override
    public boolean realmGet$isEditable() {
        return isEditable;
    }

    @Override
    public int realmGet$itemId() {
        return itemId;
    }

    @Override
    public TextWithLocalization realmGet$name() {
        return name;
    }

    @Override
    public Integer realmGet$orientation() {
        return orientation;
    }

    @Override
    public int realmGet$position() {
        return position;
    }

    @Override
    public int realmGet$themeItemId() {
        return themeItemId;
    }

    /**
     * Each setter stores the given list reference as is. The parcel constructor relies on this,
     * because it fills the list after setting it.
     */
    @Override
    public void realmSet$colors(RealmList colors) {
        this.colors = colors;
    }

    @Override
    public void realmSet$fonts(RealmList fonts) {
        this.fonts = fonts;
    }

    @Override
    public void realmSet$frames(RealmList frames) {
        this.frames = frames;
    }

    @Override
    public void realmSet$icon(AssetDto icon) {
        this.icon = icon;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$isActive(boolean isActive) {
        this.isActive = isActive;
    }

    @Override
    public void realmSet$isEditable(boolean isEditable) {
        this.isEditable = isEditable;
    }

    @Override
    public void realmSet$itemId(int itemId) {
        this.itemId = itemId;
    }

    @Override
    public void realmSet$name(TextWithLocalization name) {
        this.name = name;
    }

    @Override
    public void realmSet$orientation(Integer orientation) {
        this.orientation = orientation;
    }

    @Override
    public void realmSet$position(int position) {
        this.position = position;
    }

    @Override
    public void realmSet$themeItemId(int themeItemId) {
        this.themeItemId = themeItemId;
    }
}

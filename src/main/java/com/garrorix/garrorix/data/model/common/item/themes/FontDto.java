/*
 * Describes a font for Gson and Realm: an id, a localized name, a position, a list of integer
 * language values and six AssetDto entries, one per font file format key. Getters and setters
 * expose each field; getLanguages returns the RealmList as a plain List, while setLanguages
 * accepts only a RealmList. Parceling writes every field in one fixed order, and the protected
 * Parcel constructor reads them back in that order through CREATOR, with the nested name and
 * assets going through their own Parcelable handling.
 */
package com.garrorix.garrorix.data.model.common.item.themes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.garrorix.garrorix.data.model.common.AssetDto;
import com.garrorix.garrorix.data.model.common.UserLanguage;
import com.garrorix.garrorix.data.model.common.localization.TextWithLocalization;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Represents a font with its available web formats
 *
 */
public class FontDto extends RealmObject implements Parcelable, Serializable {

    @SerializedName("ID")
    private int id;

    @SerializedName("Name")
    private TextWithLocalization name;

    @SerializedName("Position")
    private int position;

    /**
     * Integers are kept in a RealmList so that Realm can persist the list of primitive values
     * together with the font.
     */
    @SerializedName("Languages")
    private RealmList<Integer> languages;

    /**
     * Any of the six asset fields may be missing from the JSON and then stays null;
     * writeParcelable and readParcelable carry that null through the round trip.
     */
    @SerializedName("Svg")
    private AssetDto svg;

    @SerializedName("Eot")
    private AssetDto eot;

    @SerializedName("Tff")
    private AssetDto tff;

    @SerializedName("Wolf")
    private AssetDto wolf;

    @SerializedName("Wolf2")
    private AssetDto wolf2;

    @SerializedName("Css")
    private AssetDto css;

    public FontDto() {
    }

    public AssetDto getCss() {
        return css;
    }

    public AssetDto getEot() {
        return eot;
    }

    public int getId() {
        return id;
    }

    public List<Integer> getLanguages() {
        return languages;
    }

    
    public TextWithLocalization getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public AssetDto getSvg() {
        return svg;
    }

    public AssetDto getTff() {
        return tff;
    }

    public AssetDto getWolf() {
        return wolf;
    }

    public AssetDto getWolf2() {
        return wolf2;
    }

    public void setCss(AssetDto css) {
        this.css = css;
    }

    public void setEot(AssetDto eot) {
        this.eot = eot;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLanguages(RealmList<Integer> languages) {
        this.languages = languages;
    }

    
    public void setName(TextWithLocalization name) {
        this.name = name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSvg(AssetDto svg) {
        this.svg = svg;
    }

    public void setTff(AssetDto tff) {
        this.tff = tff;
    }

    public void setWolf(AssetDto wolf) {
        this.wolf = wolf;
    }

    public void setWolf2(AssetDto wolf2) {
        this.wolf2 = wolf2;
    }

    @Override
    public String toString() {
        // Lists all ten fields, with nested values printed through their own toString methods.
        return new ToStringBuilder(this)
                .append("id", id)
                .append("name", name)
                .append("position", position)
                .append("languages", languages)

                .append("svg", svg)
                .append("eot", eot)
                .append("tff", tff)
                .append("wolf", wolf)
                .append("wolf2", wolf2)
                .append("css", css)

                .toString();
    }

    // region PARCELING
    public static final Creator<FontDto> CREATOR = new Creator<FontDto>() {
        @Override
        public FontDto createFromParcel(Parcel source) {
            return new FontDto(source);
        }

        @Override
        public FontDto[] newArray(int size) {
            return new FontDto[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // The write order here (id, name, position, languages, then svg, eot, tff, wolf, wolf2,
        // css) must match the reads in the Parcel constructor one for one; swapping two asset
        // lines on only one side would swap those assets after unparceling.
        dest.writeInt(this.id);
        dest.writeParcelable(this.name, flags);
        dest.writeInt(this.position);
        dest.writeList(this.languages);
        dest.writeParcelable(this.svg, flags);
        dest.writeParcelable(this.eot, flags);
        dest.writeParcelable(this.tff, flags);
        dest.writeParcelable(this.wolf, flags);
        dest.writeParcelable(this.wolf2, flags);
        dest.writeParcelable(this.css, flags);
    }

    protected FontDto(Parcel in) {
        this.id = in.readInt();
        this.name = in.readParcelable(TextWithLocalization.class.getClassLoader());
        this.position = in.readInt();
        // The list is created before reading, so languages is never null after unparceling: a null
        // list is written as a count of -1, readList then adds nothing, and the result is an empty
        // RealmList.
        this.languages = new RealmList<Integer>();
        // Parcel reads the Integer values back as plain ints, so the UserLanguage class loader is
        // not consulted for them.
        in.readList(this.languages, UserLanguage.class.getClassLoader());
        this.svg = in.readParcelable(AssetDto.class.getClassLoader());
        this.eot = in.readParcelable(AssetDto.class.getClassLoader());
        this.tff = in.readParcelable(AssetDto.class.getClassLoader());
        this.wolf = in.readParcelable(AssetDto.class.getClassLoader());
        this.wolf2 = in.readParcelable(AssetDto.class.getClassLoader());
        this.css = in.readParcelable(AssetDto.class.getClassLoader());
    }
    // endregion
}

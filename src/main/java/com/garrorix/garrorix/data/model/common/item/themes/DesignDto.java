/*
 * Holds the theme and layout lists of a design as Gson reads them from the "Themes" and "Layouts"
 * keys, both typed as ThemeDto. Parceling writes the two lists as typed lists, themes first, and
 * the protected constructor rebuilds them with ThemeDto.CREATOR in the same order.
 */
package com.garrorix.garrorix.data.model.common.item.themes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Design data with its themes and layouts
 *
 */
public class DesignDto implements Parcelable {

    @SerializedName("Themes")
    private List<ThemeDto> themes;

    @SerializedName("Layouts")
    private List<ThemeDto> layouts;

    public List<ThemeDto> getLayouts() {
        return layouts;
    }

    public List<ThemeDto> getThemes() {
        return themes;
    }

    public void setLayouts(List<ThemeDto> layouts) {
        this.layouts = layouts;
    }

    @Override
    public String toString() {
        // Prints both lists through the toString of their ThemeDto elements.
        return new ToStringBuilder(this)
                .append("themes", themes)
                .append("layouts", layouts)
                .toString();
    }

    public static final Parcelable.Creator<DesignDto> CREATOR = new Parcelable.Creator<DesignDto>() {
        @Override
        public DesignDto createFromParcel(Parcel source) {
            return new DesignDto(source);
        }

        @Override
        public DesignDto[] newArray(int size) {
            return new DesignDto[size];
        }
    };

    public DesignDto() {
    }


    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a count of -1, which createTypedArrayList turns back into
        // null, so null survives the round trip.
        dest.writeTypedList(this.themes);
        dest.writeTypedList(this.layouts);
    }

    protected DesignDto(Parcel in) {
        this.themes = in.createTypedArrayList(ThemeDto.CREATOR);
        this.layouts = in.createTypedArrayList(ThemeDto.CREATOR);
    }

}

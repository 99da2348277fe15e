/*
 * Holds one pick-up branch as Gson parses it: its id, the id of its City, a text reference and a
 * localized name. getId and getName implement LocalizedAddressField, as City does, so code written
 * against that interface accepts both.
 */
package com.garrorix.garrorix.data.model.address;

import com.google.gson.annotations.SerializedName;
import com.garrorix.garrorix.data.model.common.localization.TextWithLocalization;

/**
 * A carrier's pick-up branch in a city.
 */
public class Warehouse implements LocalizedAddressField {
    @SerializedName("ID")
    private int id;

    @SerializedName("CityID")
    private int cityId;

    @SerializedName("Ref")
    private String ref;

    @SerializedName("Name")
    private TextWithLocalization name;

    @Override
    public int getId() {
        return id;
    }

    public int getCityId() {
        return cityId;
    }

    public String getRef() {
        return ref;
    }

    @Override
    public TextWithLocalization getName() {
        return name;
    }
}

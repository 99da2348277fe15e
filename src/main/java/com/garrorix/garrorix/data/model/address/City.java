/*
 * Holds one city as Gson parses it: a numeric id, the id of its country and a localized name.
 * getId and getName implement LocalizedAddressField, which Warehouse also implements.
 */
package com.garrorix.garrorix.data.model.address;

import com.google.gson.annotations.SerializedName;
import com.garrorix.garrorix.data.model.common.localization.TextWithLocalization;

/**
 * A city of a shipping country.
 */
public class City implements LocalizedAddressField {
    @SerializedName("ID")
    private int id;

    @SerializedName("CountryID")
    private int countryId;

    @SerializedName("Name")
    private TextWithLocalization name;

    @Override
    public int getId() {
        return id;
    }

    public int getCountryId() {
        return countryId;
    }

    @Override
    public TextWithLocalization getName() {
        return name;
    }
}

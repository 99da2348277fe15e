/*
 * Describes one area as a numeric id, its parent city and country ids and a localized name, filled
 * by Gson. Through LocalizedAddressField it offers the same id-and-name view as Country, so shared
 * code can treat both alike.
 */
package com.garrorix.garrorix.data.model.address;

import com.google.gson.annotations.SerializedName;
import com.garrorix.garrorix.data.model.common.localization.TextWithLocalization;

/**
 * getId and getName are the LocalizedAddressField view; cityId and countryId link the area to its
 * parents.
 */
public class Area implements LocalizedAddressField {
    @SerializedName("ID")
    private int id;

    @SerializedName("CityID")
    private int cityId;

    @SerializedName("CountryID")
    private int countryId;

    @SerializedName("Name")
    private TextWithLocalization name;

    public Area() {
    }

    public int getCityId() {
        return cityId;
    }

    public int getCountryId() {
        return countryId;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public TextWithLocalization getName() {
        return name;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(TextWithLocalization name) {
        this.name = name;
    }
}

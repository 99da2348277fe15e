package com.garrorix.garrorix.data.model.address;

import com.google.gson.annotations.SerializedName;

/**
 * A state or province of a shipping country, with its postal code.
 */
public class State {
    @SerializedName("ID")
    private int id;

    @SerializedName("CountryID")
    private int countryId;

    @SerializedName("Code")
    private String code;

    @SerializedName("Name")
    private String name;

    public int getId() {
        return id;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}

package com.garrorix.garrorix.data.model.address;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The shipping countries and the continents they are grouped under.
 */
public class CountriesResponse {
    @SerializedName("Countries")
    private List<Country> countries;

    @SerializedName("Continents")
    private List<Continent> continents;

    public List<Country> getCountries() {
        return countries;
    }

    public List<Continent> getContinents() {
        return continents;
    }
}

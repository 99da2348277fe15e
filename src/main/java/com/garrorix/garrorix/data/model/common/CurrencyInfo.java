/*
 * Pairs a currency with a country code. Gson maps the "Currency" string onto a CurrencyType
 * constant by name, and a name with no matching constant leaves the field null.
 */
package com.garrorix.garrorix.data.model.common;

import com.google.gson.annotations.SerializedName;

public class CurrencyInfo {

    @SerializedName("CountryCode")
    private String countryCode;

    @SerializedName("Currency")
    private CurrencyType currencyType;

    /**
     * Both arguments are stored as given, without checks.
     */
    public CurrencyInfo(CurrencyType currencyType, String countryCode) {
        this.currencyType = currencyType;
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public CurrencyType getCurrencyType() {
        return currencyType;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCurrencyType(CurrencyType currencyType) {
        this.currencyType = currencyType;
    }
}

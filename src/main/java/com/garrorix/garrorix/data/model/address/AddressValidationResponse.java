/*
 * Receives the server's reply to an address validation: Result holds the verdict and
 * CountryCurrency is parsed into a CurrencyInfo. A missing Result key leaves the boolean at false.
 */
package com.garrorix.garrorix.data.model.address;

import com.google.gson.annotations.SerializedName;
import com.garrorix.garrorix.data.model.common.CurrencyInfo;

public class AddressValidationResponse {
    @SerializedName("CountryCurrency")
    private CurrencyInfo currencyInfo;
    /**
     * A primitive boolean, so an absent key reads the same as an explicit false.
     */
    @SerializedName("Result")
    private boolean result;

    public AddressValidationResponse() {
    }

    public CurrencyInfo getCurrencyInfo() {
        return currencyInfo;
    }

    public boolean isResult() {
        return result;
    }

    public void setCurrencyInfo(CurrencyInfo currencyInfo) {
        this.currencyInfo = currencyInfo;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}

/*
 * Describes a country as Gson parses it: id, code, localized name, currency, minimum age, phone
 * prefix, address type and a set of boolean flags. Identity rests on id and code alone, so equals
 * and hashCode ignore the name, currency and every flag. isFirstByLetter is transient, so it never
 * comes from JSON and is set only through its setter. getCurrencyInfo combines the currency with
 * the country code, and the static constants hold two-letter codes for callers to compare against
 * getCode.
 */
package com.garrorix.garrorix.data.model.address;

import com.google.gson.annotations.SerializedName;
import com.garrorix.garrorix.data.model.common.CurrencyInfo;
import com.garrorix.garrorix.data.model.common.CurrencyType;
import com.garrorix.garrorix.data.model.common.localization.TextWithLocalization;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class Country implements LocalizedAddressField {
    @SerializedName("ID")
    private int id;

    @SerializedName("Code")
    private String code;

    @SerializedName("Name")
    private TextWithLocalization name;

    @SerializedName("Currency")
    private CurrencyType currency;

    @SerializedName("MinAge")
    private int minAge;

    @SerializedName("IsGiftWrap")
    private boolean isGiftWrapEnabled;

    @SerializedName("IsGDPR")
    private boolean isGdpr;

    @SerializedName("IsState")
    private boolean isState;

    @SerializedName("IsKnet")
    private boolean isKnet;

    @SerializedName("IsAllowMap")
    private boolean IsAllowMap;

    @SerializedName("IsCheckoutEU")
    private boolean isCheckoutEU;

    @SerializedName("IsCheckout")
    private boolean isCheckout;

    @SerializedName("IsCybersource")
    private boolean isCybersource;

    @SerializedName("IsCoD")
    private boolean isCoD;

    @SerializedName("IsGCC")
    private boolean isGCC;

    @SerializedName("AddressType")
    private AddressType addressType;

    @SerializedName("IsPaypal")
    private boolean isPaypal;

    @SerializedName("IsLiqpay")
    private boolean isLiqpay;

    @SerializedName("PhonePrefix")
    private String phonePrefix;

    /**
     * transient keeps Gson from reading or writing it, and equals, hashCode and parsing never
     * touch it.
     */
    private transient boolean isFirstByLetter;

    public Country() {
    }

    /**
     * Two countries are equal when both id and code match, so id 5 with code "KW" equals any other
     * id 5 with code "KW" even if their flags differ.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact runtime classes, so a subclass instance is never equal to a plain
        // Country.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Country country = (Country) obj;
        return new EqualsBuilder()
                .append(id, country.id)
                .append(code, country.code)
                .isEquals();
    }

    public AddressType getAddressType() {
        return addressType;
    }

    public String getCode() {
        return code;
    }

    public CurrencyType getCurrency() {
        return currency;
    }

    /**
     * Builds a new CurrencyInfo on every call from the current currency and code; later changes to
     * the Country do not reach an earlier result.
     */
    public CurrencyInfo getCurrencyInfo() {
        return new CurrencyInfo(currency, code);
    }

    @Override
    public int getId() {
        return id;
    }

    public int getMinAge() {
        return minAge;
    }

    @Override
    public TextWithLocalization getName() {
        return name;
    }

    public String getPhonePrefix() {
        return phonePrefix;
    }

    /**
     * Hashes the same two fields equals compares, so equal countries always share a hash; 17 and
     * 37 are the builder's odd-number seeds.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37)
                .append(id)
                .append(code)
                .toHashCode();
    }

    public boolean isAllowMap() {
        return IsAllowMap;
    }

    public boolean isCheckout() {
        return isCheckout;
    }

    public boolean isCheckoutEU() {
        return isCheckoutEU;
    }

    public boolean isCoD() {
        return isCoD;
    }

    public boolean isCybersource() {
        return isCybersource;
    }

    public boolean isFirstByLetter() {
        return isFirstByLetter;
    }

    public boolean isGCC() {
        return isGCC;
    }

    public boolean isGdpr() {
        return isGdpr;
    }

    public boolean isGiftWrapEnabled() {
        return isGiftWrapEnabled;
    }

    /**
     * Reads the same field as isCoD; setIsCoD and setCoD likewise both write it.
     */
    public boolean isIsCoD() {
        return isCoD;
    }

    public boolean isKnet() {
        return isKnet;
    }

    public boolean isLiqpay() {
        return isLiqpay;
    }

    public boolean isPaypal() {
        return isPaypal;
    }

    public boolean isState() {
        return isState;
    }

    public void setAddressType(AddressType addressType) {
        this.addressType = addressType;
    }

    public void setCheckout(boolean checkout) { isCheckout = checkout;
    }

    public void setCheckoutEU(boolean checkoutEU) {
        isCheckoutEU = checkoutEU;
    }

    public void setCoD(boolean coD) {
        isCoD = coD;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCurrency(CurrencyType currency) {
        this.currency = currency;
    }

    public void setCybersource(boolean cybersource) {
        isCybersource = cybersource;
    }

    public void setFirstByLetter(boolean firstByLetter) {
        isFirstByLetter = firstByLetter;
    }

    public void setGCC(boolean GCC) {
        isGCC = GCC;
    }

    public void setGdpr(boolean gdpr) {
        isGdpr = gdpr;
    }

    public void setGiftWrapEnabled(boolean giftWrapEnabled) {
        isGiftWrapEnabled = giftWrapEnabled;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsCoD(boolean CoD) {
        isCoD = CoD;
    }

    public void setKnet(boolean knet) {
        isKnet = knet;
    }

    public void setLiqpay(boolean liqpay) {
        isLiqpay = liqpay;
    }

    public void setMinAge(int minAge) {
        this.minAge = minAge;
    }

    public void setName(TextWithLocalization name) {
        this.name = name;
    }

    public void setPaypal(boolean paypal) {
        isPaypal = paypal;
    }

    public void setPhonePrefix(String phonePrefix) {
        this.phonePrefix = phonePrefix;
    }

    public void setState(boolean state) {
        isState = state;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("id", this.id)
                .append("code", this.code)
                .append("name", this.name)
                .append("currency", this.currency)
                .append("minAge", this.minAge)
                .append("isGdpr", this.isGdpr)
                .append("isState", this.isState)
                .append("isCoD", this.isCoD)
                .append("isGCC", this.isGCC)
                .append("isKnet", this.isKnet)
                .append("isCybersource", this.isCybersource)
                .append("isPaypal", this.isPaypal)
                .append("isLiqpay", this.isLiqpay)
                .append("phonePrefix", this.phonePrefix)
                .append("isFirstByLetter", this.isFirstByLetter)
                .toString();
    }

    /**
     * Two-letter codes compared against a country's code field to pick out particular countries.
     */
    public static final String KUWAIT_CODE = "KW";
    public static final String CANADA_CODE = "CA";
    public static final String BAHRAIN_CODE = "BH";
    public static final String SAUDIARABIA_CODE = "SA";
    public static final String UNITEDARABEMIRATES_CODE = "AE";
    public static final String OMAN_CODE = "OM";
    public static final String UKRAINE_CODE = "UA";
    public static final String QATAR_CODE = "QA";
    public static final String UNITEDSTATES_CODE = "US";
}

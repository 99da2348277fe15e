/*
 * Gson model for a discount coupon. It holds a code, the level it applies to (CouponApplyLevel),
 * whether its amount is a percent or a fixed sum (CouponValueType), a base value plus one value
 * per currency, and descriptions in English and Arabic. Only getLocalizedDescription has logic: it
 * reads the current layout language from LocaleUtils and picks a description. Everything else is a
 * plain accessor.
 */
package com.garrorix.garrorix.data.model.order;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.garrorix.garrorix.util.LocaleUtils;

public class Coupon {

    /**
     * Gson fills enum fields by matching the JSON string to a constant name, so a value that
     * matches no CouponApplyLevel constant leaves this null.
     */
    @SerializedName("ApplyLevel")
    private CouponApplyLevel applyLevel;
    @SerializedName("Code")
    private String code;
    @SerializedName("DescriptionAr")
    private String descriptionAr;
    @SerializedName("DescriptionEn")
    private String descriptionEn;
    /**
     * Float primitives default to 0 when their key is missing, so a zero here cannot be told apart
     * from an absent value.
     */
    @SerializedName("Value")
    private float value;
    /**
     * Each currency amount is set on its own from the JSON. Nothing in this class converts between
     * currencies or relates them to value.
     */
    @SerializedName("ValueAED")
    private float valueAED;
    @SerializedName("ValueBHD")
    private float valueBHD;
    @SerializedName("ValueEUR")
    private float valueEUR;
    @SerializedName("ValueGBP")
    private float valueGBP;
    @SerializedName("ValueKWD")
    private float valueKWD;
    @SerializedName("ValueOMR")
    private float valueOMR;
    @SerializedName("ValueQAR")
    private float valueQAR;
    @SerializedName("ValueSAR")
    private float valueSAR;
    @SerializedName("ValueType")
    private CouponValueType valueType;
    @SerializedName("ValueUAH")
    private float valueUAH;
    @SerializedName("ValueUSD")
    private float valueUSD;

    public CouponApplyLevel getApplyLevel() {
        return applyLevel;
    }

    public String getCode() {
        return code;
    }

    public String getDescriptionAr() {
        return descriptionAr;
    }

    public String getDescriptionEn() {
        return descriptionEn;
    }

    /**
     * Only the "ar" layout language selects Arabic, and even then an empty or null Arabic text
     * falls back to English. For example, "ar" with DescriptionAr null returns DescriptionEn,
     * while "fr" returns DescriptionEn, which may itself be null.
     */
    public String getLocalizedDescription() {
        switch (LocaleUtils.getLayoutLanguage()) {
            case "ar":
                return TextUtils.isEmpty(getDescriptionAr()) ? getDescriptionEn() : getDescriptionAr();
            default:
                return getDescriptionEn();
        }
    }

    public float getValue() {
        return value;
    }

    public float getValueAED() {
        return valueAED;
    }

    public float getValueBHD() {
        return valueBHD;
    }

    public float getValueEUR() {
        return valueEUR;
    }

    public float getValueGBP() {
        return valueGBP;
    }

    public float getValueKWD() {
        return valueKWD;
    }

    public float getValueOMR() {
        return valueOMR;
    }

    public float getValueQAR() {
        return valueQAR;
    }

    public float getValueSAR() {
        return valueSAR;
    }

    public CouponValueType getValueType() {
        return valueType;
    }

    public float getValueUAH() {
        return valueUAH;
    }

    public float getValueUSD() {
        return valueUSD;
    }

    public void setApplyLevel(CouponApplyLevel applyLevel) {
        this.applyLevel = applyLevel;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescriptionAr(String descriptionAr) {
        this.descriptionAr = descriptionAr;
    }

    public void setDescriptionEn(String descriptionEn) {
        this.descriptionEn = descriptionEn;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public void setValueAED(float valueAED) {
        this.valueAED = valueAED;
    }

    public void setValueBHD(float valueBHD) {
        this.valueBHD = valueBHD;
    }

    public void setValueEUR(float valueEUR) {
        this.valueEUR = valueEUR;
    }

    public void setValueGBP(float valueGBP) {
        this.valueGBP = valueGBP;
    }

    public void setValueKWD(float valueKWD) {
        this.valueKWD = valueKWD;
    }

    public void setValueOMR(float valueOMR) {
        this.valueOMR = valueOMR;
    }

    public void setValueQAR(float valueQAR) {
        this.valueQAR = valueQAR;
    }

    public void setValueSAR(float valueSAR) {
        this.valueSAR = valueSAR;
    }

    public void setValueType(CouponValueType valueType) {
        this.valueType = valueType;
    }

    public void setValueUAH(float valueUAH) {
        this.valueUAH = valueUAH;
    }

    public void setValueUSD(float valueUSD) {
        this.valueUSD = valueUSD;
    }

    public int describeContents() {
        return 0;
    }
}

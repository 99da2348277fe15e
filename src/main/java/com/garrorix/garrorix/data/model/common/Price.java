/*
 * Holds one amount per currency: ten doubles, keyed in JSON by lower-case currency codes, in a
 * Realm object that is also Parcelable. getExchangeRate turns a CurrencyType into the matching
 * amount, and toString lists all ten. The parcel constructor and writeToParcel share one fixed
 * order of the ten fields, usd first and uah last, and both must keep it.
 */
package com.garrorix.garrorix.data.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class Price extends RealmObject implements Parcelable
{
    /**
     * Each amount defaults to 0 when the JSON omits its key, because Gson uses the no-argument
     * constructor; getExchangeRate then returns 0 for that currency, not 1.
     */
    @SerializedName("usd")
    private double usd; // United States Dollar
    @SerializedName("aed")
    private double aed; // United Arab Emirates dirham
    @SerializedName("kwd")
    private double kwd; // Kuwaiti dinar
    @SerializedName("gbp")
    private double gbp; // British Pound Sterling
    @SerializedName("eur")
    private double eur; // Euro
    @SerializedName("sar")
    private double sar; // Saudi Riyal
    @SerializedName("bhd")
    private double bhd; // Bahraini Dinar
    @SerializedName("qar")
    private double qar; // Qatari Rial
    @SerializedName("omr")
    private double omr; // Omani Rial
    @SerializedName("uah")
    private double uah; // Ukrainian hryvnia

    /**
     * These ten reads must follow writeToParcel exactly; adding a field to only one list shifts
     * every later currency, so a new field read right after usd would receive the aed value.
     */
    protected Price(Parcel in)
    {
        usd = in.readDouble();
        aed = in.readDouble();
        kwd = in.readDouble();
        gbp = in.readDouble();
        eur = in.readDouble();
        sar = in.readDouble();
        bhd = in.readDouble();
        qar = in.readDouble();
        omr = in.readDouble();
        uah = in.readDouble();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeDouble(usd);
        dest.writeDouble(aed);
        dest.writeDouble(kwd);
        dest.writeDouble(gbp);
        dest.writeDouble(eur);
        dest.writeDouble(sar);
        dest.writeDouble(bhd);
        dest.writeDouble(qar);
        dest.writeDouble(omr);
        dest.writeDouble(uah);
    }

    public static final Creator<Price> CREATOR = new Creator<Price>()
    {
        @Override
        public Price createFromParcel(Parcel in)
        {
            return new Price(in);
        }

        @Override
        public Price[] newArray(int size)
        {
            return new Price[size];
        }
    };

    /**
     * Public no-argument constructor required by Realm; Gson can also use it.
     */
    public Price() {
    }

    public double getAed() {
        return aed;
    }

    public double getBhd() {
        return bhd;
    }

    public double getEur() {
        return eur;
    }

    public double getGbp() {
        return gbp;
    }

    public double getKwd() {
        return kwd;
    }

    public double getOmr() {
        return omr;
    }

    public double getQar() {
        return qar;
    }

    public double getSar() {
        return sar;
    }

    public double getUsd() {
        return usd;
    }

    public double getUah() {
        return uah;
    }

    public void setAed(double aed) {
        this.aed = aed;
    }

    public void setBhd(double bhd) {
        this.bhd = bhd;
    }

    public void setEur(double eur) {
        this.eur = eur;
    }

    public void setGbp(double gbp) {
        this.gbp = gbp;
    }

    public void setKwd(double kwd) {
        this.kwd = kwd;
    }

    public void setOmr(double omr) {
        this.omr = omr;
    }

    public void setQar(double qar) {
        this.qar = qar;
    }

    public void setSar(double sar) {
        this.sar = sar;
    }

    public void setUsd(double usd) {
        this.usd = usd;
    }

    public void setUah(double uah) {
        this.uah = uah;
    }

    /**
     * Returns the amount stored for the given currency; for example, USD returns the usd value.
     * Any CurrencyType without a case below falls to the default and yields 1. Passing null throws
     * a NullPointerException, as any switch on an enum does.
     */
    public double getExchangeRate(CurrencyType currencyType)
    {
        double curPrice;
        // Each case reads through the getter, which is how values are obtained on Realm-managed
        // instances, whose accessors are overridden to read from the database.
        switch (currencyType)
        {
            case BHD:
                curPrice = getBhd();
                break;
            case AED:
                curPrice = getAed();
                break;
            case EUR:
                curPrice = getEur();
                break;
            case GBP:
                curPrice = getGbp();
                break;
            case KWD:
                curPrice = getKwd();
                break;
            case OMR:
                curPrice = getOmr();
                break;
            case QAR:
                curPrice = getQar();
                break;
            case SAR:
                curPrice = getSar();
                break;
            case UAH:
                curPrice = getUah();
                break;
            case USD:
                curPrice = getUsd();
                break;
            default:
                curPrice = 1;
                break;
        }
        return curPrice;
    }


    /**
     * Lists the fields in the same usd-to-uah order as the parcel code, each labelled with its
     * JSON key.
     */
    @Override
    public String toString()
    {
        return new ToStringBuilder(this)
                .append("usd", usd)
                .append("aed", aed)
                .append("kwd", kwd)
                .append("gbp", gbp)
                .append("eur", eur)
                .append("sar", sar)
                .append("bhd", bhd)
                .append("qar", qar)
                .append("omr", omr)
                .append("uah", uah)
                .toString();
    }

}

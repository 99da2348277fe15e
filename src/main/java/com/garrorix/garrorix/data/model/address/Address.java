/*
 * Holds one address as flat fields that Gson fills from the keys named in SerializedName, and that
 * the class writes to and reads from a Parcel one field at a time. Callers can also build one with
 * the empty constructor and the setters. The Parcel constructor and writeToParcel must keep the
 * same sequence of nine values, two ints and seven strings, because a Parcel carries no field
 * names.
 */
package com.garrorix.garrorix.data.model.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Address form of the countries without their own form: lines, city, state, post code. Parsed by Gson and passed as a Parcelable.
 */
public class Address implements Parcelable {
    /**
     * An int whose key Gson does not find keeps its default 0, so a country id of 0 may mean the
     * key was absent.
     */
    @SerializedName("CountryID")
    private int countryId;

    @SerializedName("CountryCode")
    private String countryCode;

    @SerializedName("CountryName")
    private String countryName;

    @SerializedName("StateID")
    private int stateId;

    @SerializedName("StateOrProvinceCode")
    private String stateOrProvinceCode;

    @SerializedName("City")
    private String city;

    @SerializedName("Line1")
    private String line1;

    @SerializedName("PostCode")
    private String postCode;

    @SerializedName("Phone")
    private String phone;

    public Address() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Swapping countryCode and countryName here
     * alone would swap those two values after every round trip. Null strings come back as null,
     * since writeString and readString both carry null.
     */
    protected Address(Parcel in) {
        countryId = in.readInt();
        countryCode = in.readString();
        countryName = in.readString();
        stateId = in.readInt();
        stateOrProvinceCode = in.readString();
        city = in.readString();
        line1 = in.readString();
        postCode = in.readString();
        phone = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild an Address from a Parcel
     * and to allocate arrays of them.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public String getStateOrProvinceCode() {
        return stateOrProvinceCode;
    }

    public void setStateOrProvinceCode(String stateOrProvinceCode) {
        this.stateOrProvinceCode = stateOrProvinceCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLine1() {
        return line1;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Returning 0 reports that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be written here and read in the Parcel constructor at the same
        // position.
        dest.writeInt(countryId);
        dest.writeString(countryCode);
        dest.writeString(countryName);
        dest.writeInt(stateId);
        dest.writeString(stateOrProvinceCode);
        dest.writeString(city);
        dest.writeString(line1);
        dest.writeString(postCode);
        dest.writeString(phone);
    }
}


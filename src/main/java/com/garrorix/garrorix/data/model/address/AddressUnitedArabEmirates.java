/*
 * Holds one United Arab Emirates address, filled by Gson from the JSON keys in each
 * @SerializedName and carried between Android components as a Parcelable. writeToParcel and the
 * protected Parcel constructor must walk the same fields in the same order. Unlike the Ukrainian
 * address, the nullable areaId is always written as a plain int with 0 standing for null, so no
 * flag byte precedes it. The address is kept as free-text parts (street, house or apartment,
 * additional directions) together with numeric country, city and area ids.
 */
package com.garrorix.garrorix.data.model.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Country and city ids are primitives and read as 0 when the JSON omits them; only areaId can be
 * null.
 */
public class AddressUnitedArabEmirates implements Parcelable {
    @SerializedName(value = "CountryID")
    private int countryId;

    @SerializedName(value = "CountryName")
    private String countryName;

    @SerializedName(value = "CountryCode")
    private String countryCode;

    @SerializedName(value = "CityID")
    private int cityId;

    @SerializedName(value = "City")
    private String city;

    /**
     * Nullable so an address with no area can be told apart from one that has an area.
     */
    @SerializedName(value = "AreaID")
    private Integer areaId;

    @SerializedName(value = "Area")
    private String area;

    @SerializedName(value = "Street")
    private String street;

    @SerializedName(value = "HouseApartment")
    private String houseApartment;

    @SerializedName(value = "AdditionalDirections")
    private String additionalDirections;

    @SerializedName(value = "Phone")
    private String phone;

    @SerializedName(value = "CarrierCity")
    private String carrierCity;

    /**
     * Lets Gson and callers create an empty instance and fill it field by field.
     */
    public AddressUnitedArabEmirates() {
    }

    public String getAdditionalDirections() {
        return additionalDirections;
    }

    public String getArea() {
        return area;
    }

    public Integer getAreaId() {
        return areaId;
    }

    public String getCarrierCity() {
        return carrierCity;
    }

    public String getCity() {
        return city;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getHouseApartment() {
        return houseApartment;
    }

    public String getPhone() {
        return phone;
    }

    public String getStreet() {
        return street;
    }

    public void setAdditionalDirections(String additionalDirections) {
        this.additionalDirections = additionalDirections;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAreaId(Integer areaId) {
        this.areaId = areaId;
    }

    public void setCarrierCity(String carrierCity) {
        this.carrierCity = carrierCity;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setHouseApartment(String houseApartment) {
        this.houseApartment = houseApartment;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here fixes the read order in the constructor below; both must change
        // together.
        dest.writeInt(this.countryId);
        dest.writeString(this.countryName);
        dest.writeString(this.countryCode);
        dest.writeInt(this.cityId);
        dest.writeString(this.city);
        // A missing area is written as 0 and read back as null
        dest.writeInt(this.areaId == null ? 0 : this.areaId);
        dest.writeString(this.area);
        dest.writeString(this.street);
        dest.writeString(this.houseApartment);
        dest.writeString(this.additionalDirections);
        dest.writeString(this.phone);
        dest.writeString(this.carrierCity);
    }

    /**
     * Reads fields in the same sequence writeToParcel wrote them, one value per field, with no
     * presence bytes.
     */
    protected AddressUnitedArabEmirates(Parcel in) {
        this.countryId = in.readInt();
        this.countryName = in.readString();
        this.countryCode = in.readString();
        this.cityId = in.readInt();
        this.city = in.readString();
        // An int is always present at this position because writeToParcel always writes one, even
        // for a null areaId.
        int readAreaId = in.readInt();
        // Any value read as 0 becomes null, the reverse of the write side's mapping.
        this.areaId = readAreaId == 0 ? null : readAreaId;
        this.area = in.readString();
        this.street = in.readString();
        this.houseApartment = in.readString();
        this.additionalDirections = in.readString();
        this.phone = in.readString();
        this.carrierCity = in.readString();
    }

    /**
     * Android reaches the Parcel constructor through this public static CREATOR field.
     */
    public static final Parcelable.Creator<AddressUnitedArabEmirates> CREATOR = new Parcelable.Creator<AddressUnitedArabEmirates>() {
        @Override
        public AddressUnitedArabEmirates createFromParcel(Parcel source) {
            return new AddressUnitedArabEmirates(source);
        }

        @Override
        public AddressUnitedArabEmirates[] newArray(int size) {
            return new AddressUnitedArabEmirates[size];
        }
    };
}

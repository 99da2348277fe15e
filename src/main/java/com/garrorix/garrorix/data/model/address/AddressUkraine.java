/*
 * Holds one Ukrainian delivery address, filled by Gson from the JSON keys given in each
 * @SerializedName and passed between Android components as a Parcelable. A Parcel stores no field
 * names, so writeToParcel and the protected Parcel constructor must handle the fields in the same
 * order and format, and CREATOR is how the platform reaches that constructor. The two Integer ids
 * carry a flag byte so that null survives the round trip, while the int ids simply default to 0
 * when the JSON lacks them. toString lists every field for logging.
 */
package com.garrorix.garrorix.data.model.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Places are identified twice, by numeric ids (cityID, areaID, warehouseID) and by string refs
 * (cityRef, warehouseRef); the class stores whatever it is given and never checks that the two
 * agree.
 */
public class AddressUkraine implements Parcelable {
    /**
     * Gson maps the JSON string to an enum constant by its name, so only the values Doors and
     * Warehouse fit here.
     */
    @SerializedName(value = "DeliveryType")
    private DeliveryType deliveryType;

    @SerializedName(value = "CountryID")
    private int countryId;

    @SerializedName(value = "CountryName")
    private String countryName;

    @SerializedName(value = "CountryCode")
    private String countryCode;

    @SerializedName(value = "CityID")
    private int cityID;

    @SerializedName(value = "CityRef")
    private String cityRef;

    @SerializedName(value = "City")
    private String city;

    @SerializedName(value = "CarrierCity")
    private String carrierCity;

    @SerializedName(value = "Area")
    private String area;

    /**
     * Integer rather than int, so a missing area stays null instead of turning into 0 as cityID
     * and countryId would.
     */
    @SerializedName(value = "AreaID")
    private Integer areaID;

    @SerializedName(value = "Region")
    private String region;

    /**
     * Nullable for the same reason as areaID, and it is parcelled with the same flag-byte scheme.
     */
    @SerializedName(value = "WarehouseID")
    private Integer warehouseID;

    @SerializedName(value = "WarehouseRef")
    private String warehouseRef;

    @SerializedName(value = "Line1")
    private String line1;

    @SerializedName(value = "Phone")
    private String phone;

    /**
     * Lets Gson and callers start from an empty instance and fill it through fields or setters.
     */
    public AddressUkraine() {
    }

    public String getArea() {
        return area;
    }

    public Integer getAreaID() {
        return areaID;
    }

    public String getCarrierCity() {
        return carrierCity;
    }

    public String getCity() {
        return city;
    }

    public int getCityID() {
        return cityID;
    }

    public String getCityRef() {
        return cityRef;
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

    public DeliveryType getDeliveryType() {
        return deliveryType;
    }

    public String getLine1() {
        return line1;
    }

    public String getPhone() {
        return phone;
    }

    public String getRegion() {
        return region;
    }

    public Integer getWarehouseID() {
        return warehouseID;
    }

    public String getWarehouseRef() {
        return warehouseRef;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAreaID(Integer areaID) {
        this.areaID = areaID;
    }

    public void setCarrierCity(String carrierCity) {
        this.carrierCity = carrierCity;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityID(int cityID) {
        this.cityID = cityID;
    }

    public void setCityRef(String cityRef) {
        this.cityRef = cityRef;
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

    public void setDeliveryType(DeliveryType deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setWarehouseID(Integer warehouseID) {
        this.warehouseID = warehouseID;
    }

    public void setWarehouseRef(String warehouseRef) {
        this.warehouseRef = warehouseRef;
    }

    @Override
    public String toString() {
        // Appends the fields in declaration order; in the default style a null field prints as
        // <null>, not as an empty value.
        return new ToStringBuilder(this)
                .append("deliveryType", deliveryType)
                .append("countryId", countryId)
                .append("countryName", countryName)
                .append("countryCode", countryCode)
                .append("cityID", cityID)
                .append("cityRef", cityRef)
                .append("city", city)
                .append("carrierCity", carrierCity)
                .append("area", area)
                .append("areaID", areaID)
                .append("region", region)
                .append("warehouseID", warehouseID)
                .append("warehouseRef", warehouseRef)
                .append("line1", line1)
                .append("phone", phone)
                .toString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The enum goes in as a Serializable, which also accepts null, so an unset deliveryType
        // needs no extra flag.
        dest.writeSerializable(this.deliveryType);
        dest.writeInt(this.countryId);
        dest.writeString(this.countryName);
        dest.writeString(this.countryCode);
        dest.writeInt(this.cityID);
        dest.writeString(this.cityRef);
        dest.writeString(this.city);
        dest.writeString(this.carrierCity);
        dest.writeString(this.area);
        // Writes a presence byte first and the int only when present, so areaID 42 writes 1 then
        // 42 and a null areaID writes just 0.
        if (this.areaID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.areaID);
        }
        dest.writeString(this.region);
        // Uses the same presence-byte scheme as areaID, which keeps null distinct from a real
        // value of 0.
        if (this.warehouseID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.warehouseID);
        }
        dest.writeString(this.warehouseRef);
        dest.writeString(this.line1);
        dest.writeString(this.phone);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; a field added to one side but not the other
     * at the same position shifts every later read onto the wrong bytes.
     */
    protected AddressUkraine(Parcel in) {
        // readSerializable returns null when null was written, so the cast leaves deliveryType
        // null in that case.
        this.deliveryType = (DeliveryType) in.readSerializable();
        this.countryId = in.readInt();
        this.countryName = in.readString();
        this.countryCode = in.readString();
        this.cityID = in.readInt();
        this.cityRef = in.readString();
        this.city = in.readString();
        this.carrierCity = in.readString();
        this.area = in.readString();
        // A 0 byte means no int follows, so nothing more is read for this field before region.
        if (in.readByte() == 0) {
            this.areaID = null;
        } else {
            this.areaID = in.readInt();
        }
        this.region = in.readString();
        if (in.readByte() == 0) {
            this.warehouseID = null;
        } else {
            this.warehouseID = in.readInt();
        }
        this.warehouseRef = in.readString();
        this.line1 = in.readString();
        this.phone = in.readString();
    }

    /**
     * Android finds this public static field named CREATOR by reflection when it rebuilds the
     * object from a Parcel.
     */
    public static final Parcelable.Creator<AddressUkraine> CREATOR = new Parcelable.Creator<AddressUkraine>() {
        @Override
        public AddressUkraine createFromParcel(Parcel source) {
            return new AddressUkraine(source);
        }

        @Override
        public AddressUkraine[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null, for the platform to
            // fill.
            return new AddressUkraine[size];
        }
    };
}

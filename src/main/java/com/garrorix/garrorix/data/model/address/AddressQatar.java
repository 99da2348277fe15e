/*
 * Holds an address of area, street, house or apartment and additional directions, without a block
 * field, mapped to JSON keys by Gson and passed between Android components as a Parcelable. Gson
 * instantiates the class through the no-argument constructor and sets the private fields from the
 * SerializedName keys. Absent keys leave ints at 0 and Strings at null. writeToParcel and the
 * protected Parcel constructor, used through CREATOR, write and read the ten fields in one shared
 * order.
 */
package com.garrorix.garrorix.data.model.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AddressQatar implements Parcelable
{
    /**
     * Gson matches on the annotation string, so the JSON must carry the key "CountryID" whatever
     * the field or accessor is called.
     */
    @SerializedName( "CountryID" )
    private int countryID;

    @SerializedName( "CountryName" )
    private String countryName;

    @SerializedName( "CountryCode" )
    private String countryCode;

    @SerializedName( "AreaID" )
    private int areaID;

    @SerializedName( "Area" )
    private String area;

    @SerializedName( "Street" )
    private String street;

    @SerializedName( "HouseApartment" )
    private String houseApartment;

    @SerializedName( "AdditionalDirections" )
    private String additionalDirections;

    @SerializedName( "Phone" )
    private String phone;

    @SerializedName( "CarrierCity" )
    private String carrierCity;

    public String getCountryCode()
    {
        return countryCode;
    }

    public void setCountryCode( String countryCode )
    {
        this.countryCode = countryCode;
    }

    public String getCountryName()
    {
        return countryName;
    }

    public void setCountryName( String countryName )
    {
        this.countryName = countryName;
    }

    public int getCountryID()
    {
        return countryID;
    }

    public void setCountryID( int countryID )
    {
        this.countryID = countryID;
    }

    public int getAreaID()
    {
        return areaID;
    }

    public void setAreaID( int areaID )
    {
        this.areaID = areaID;
    }

    public String getArea()
    {
        return area;
    }

    public void setArea( String area )
    {
        this.area = area;
    }

    public String getStreet()
    {
        return street;
    }

    public void setStreet( String street )
    {
        this.street = street;
    }

    public String getHouseApartment()
    {
        return houseApartment;
    }

    public void setHouseApartment( String houseApartment )
    {
        this.houseApartment = houseApartment;
    }

    public String getAdditionalDirections()
    {
        return additionalDirections;
    }

    public void setAdditionalDirections( String additionalDirections )
    {
        this.additionalDirections = additionalDirections;
    }

    public String getPhone()
    {
        return phone;
    }

    public void setPhone( String phone )
    {
        this.phone = phone;
    }

    public String getCarrierCity()
    {
        return carrierCity;
    }

    public void setCarrierCity( String carrierCity )
    {
        this.carrierCity = carrierCity;
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        // Two ints are written, then eight strings, and each call here has a counterpart at the
        // same position in the Parcel constructor. An added or removed field must change both
        // lists identically, or later values land in the wrong fields.
        dest.writeInt( this.countryID );
        dest.writeString( this.countryName );
        dest.writeString( this.countryCode );
        dest.writeInt( this.areaID );
        dest.writeString( this.area );
        dest.writeString( this.street );
        dest.writeString( this.houseApartment );
        dest.writeString( this.additionalDirections );
        dest.writeString( this.phone );
        dest.writeString( this.carrierCity );
    }

    /**
     * Used by Gson and by callers that set fields one by one; every field starts at 0 or null.
     */
    public AddressQatar()
    {
    }

    protected AddressQatar( Parcel in )
    {
        this.countryID = in.readInt();
        this.countryName = in.readString();
        this.countryCode = in.readString();
        this.areaID = in.readInt();
        this.area = in.readString();
        this.street = in.readString();
        this.houseApartment = in.readString();
        this.additionalDirections = in.readString();
        this.phone = in.readString();
        this.carrierCity = in.readString();
    }

    /**
     * The Parcel machinery reads this public static field by the name CREATOR, so it must keep
     * that name.
     */
    public static final Parcelable.Creator< AddressQatar > CREATOR = new Parcelable.Creator< AddressQatar >()
    {
        @Override
        public AddressQatar createFromParcel( Parcel source )
        {
            return new AddressQatar( source );
        }

        @Override
        public AddressQatar[] newArray( int size )
        {
            // Every slot of the returned array is null.
            return new AddressQatar[size];
        }
    };
}

/*
 * Holds a street address that has an avenue field in addition to area, block, street and house or
 * apartment, mapped to JSON keys by Gson and sent between Android components as a Parcelable. Gson
 * fills the private fields from the keys in the SerializedName annotations through the no-argument
 * constructor. Absent keys leave ints at 0 and Strings at null. writeToParcel and the protected
 * Parcel constructor, reached through CREATOR, form a matching pair that must stay in step.
 */
package com.garrorix.garrorix.data.model.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AddressKuwait implements Parcelable
{
    /**
     * The Java field is countryId, but the JSON key stays "CountryID"; only the annotation string
     * decides matching.
     */
    @SerializedName( "CountryID")
    private int countryId;

    @SerializedName( "CountryCode" )
    private String countryCode;

    @SerializedName( "CountryName" )
    private String countryName;

    @SerializedName( "AreaID" )
    private int areaId;

    @SerializedName( "Area" )
    private String area;

    @SerializedName( "Street" )
    private String street;

    @SerializedName( "HouseApartment" )
    private String houseApartment;

    @SerializedName( "Block" )
    private String block;

    @SerializedName( "Avenue" )
    private String avenue;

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

    public int getCountryId()
    {
        return countryId;
    }

    public void setCountryId( int countryId )
    {
        this.countryId = countryId;
    }

    public int getAreaId()
    {
        return areaId;
    }

    public void setAreaId( int areaId )
    {
        this.areaId = areaId;
    }

    public String getArea()
    {
        return area;
    }

    public void setArea( String area )
    {
        this.area = area;
    }

    public String getBlock()
    {
        return block;
    }

    public void setBlock( String block )
    {
        this.block = block;
    }

    public String getAvenue()
    {
        return avenue;
    }

    public void setAvenue( String avenue )
    {
        this.avenue = avenue;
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
        // Nothing here holds a file descriptor, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        // The write order differs from the declaration order, with block and avenue coming after
        // houseApartment, and the Parcel constructor copies this order. A new field must be added
        // at the same position in both methods.
        dest.writeInt( this.countryId );
        dest.writeString( this.countryCode );
        dest.writeString( this.countryName );
        dest.writeInt( this.areaId );
        dest.writeString( this.area );
        dest.writeString( this.street );
        dest.writeString( this.houseApartment );
        dest.writeString( this.block );
        dest.writeString( this.avenue );
        dest.writeString( this.phone );
        dest.writeString( this.carrierCity );
    }

    /**
     * Used by Gson and by code that fills an address through setters; every field starts at 0 or
     * null.
     */
    public AddressKuwait()
    {
    }

    protected AddressKuwait( Parcel in )
    {
        this.countryId = in.readInt();
        this.countryCode = in.readString();
        this.countryName = in.readString();
        this.areaId = in.readInt();
        this.area = in.readString();
        this.street = in.readString();
        this.houseApartment = in.readString();
        this.block = in.readString();
        this.avenue = in.readString();
        this.phone = in.readString();
        this.carrierCity = in.readString();
    }

    /**
     * Parcel unmarshalling finds the creator by this exact public static name.
     */
    public static final Parcelable.Creator< AddressKuwait > CREATOR = new Parcelable.Creator< AddressKuwait >()
    {
        @Override
        public AddressKuwait createFromParcel( Parcel source )
        {
            return new AddressKuwait( source );
        }

        @Override
        public AddressKuwait[] newArray( int size )
        {
            // Every slot is null until the caller fills it.
            return new AddressKuwait[ size ];
        }
    };
}

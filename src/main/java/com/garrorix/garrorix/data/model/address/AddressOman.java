/*
 * Holds an address with block, street and an extra way field, plus area, house or apartment and
 * additional directions, mapped to JSON keys by Gson and carried across Android components as a
 * Parcelable. Gson creates instances through the no-argument constructor and sets the private
 * fields from the SerializedName keys. Absent keys leave ints at 0 and Strings at null.
 * writeToParcel flattens the twelve fields in a fixed order, and the protected Parcel constructor,
 * called from CREATOR, restores them in the same order.
 */
package com.garrorix.garrorix.data.model.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AddressOman implements Parcelable
{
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

    @SerializedName( "Block" )
    private String block;

    @SerializedName( "Street" )
    private String street;

    /**
     * Serialized under the JSON key "Way" and carried in the Parcel between street and
     * houseApartment.
     */
    @SerializedName( "Way" )
    private String way;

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

    public String getBlock()
    {
        return block;
    }

    public void setBlock( String block )
    {
        this.block = block;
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

    public String getWay()
    {
        return way;
    }

    public void setWay( String way )
    {
        this.way = way;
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
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        // Two ints come first, then ten strings, with way between street and houseApartment both
        // here and in the constructor. Moving way in only one of the two methods would put each
        // value from way onward into a neighbouring field after the round trip.
        dest.writeInt( this.countryID );
        dest.writeString( this.countryName );
        dest.writeString( this.countryCode );
        dest.writeInt( this.areaID );
        dest.writeString( this.area );
        dest.writeString( this.block );
        dest.writeString( this.street );
        dest.writeString( this.way );
        dest.writeString( this.houseApartment );
        dest.writeString( this.additionalDirections );
        dest.writeString( this.phone );
        dest.writeString( this.carrierCity );
    }

    /**
     * Needed by Gson and by code that fills an address through setters; every field starts at 0 or
     * null.
     */
    public AddressOman()
    {
    }

    /**
     * Reads with the same type sequence that writeToParcel wrote: readInt for countryID and
     * areaID, and readString for the rest.
     */
    protected AddressOman( Parcel in )
    {
        this.countryID = in.readInt();
        this.countryName = in.readString();
        this.countryCode = in.readString();
        this.areaID = in.readInt();
        this.area = in.readString();
        this.block = in.readString();
        this.street = in.readString();
        this.way = in.readString();
        this.houseApartment = in.readString();
        this.additionalDirections = in.readString();
        this.phone = in.readString();
        this.carrierCity = in.readString();
    }

    /**
     * Android's Parcel code looks up a public static field with exactly this name to rebuild
     * instances.
     */
    public static final Parcelable.Creator< AddressOman > CREATOR = new Parcelable.Creator< AddressOman >()
    {
        @Override
        public AddressOman createFromParcel( Parcel source )
        {
            return new AddressOman( source );
        }

        @Override
        public AddressOman[] newArray( int size )
        {
            // Returns a typed array whose slots are all null.
            return new AddressOman[size];
        }
    };
}

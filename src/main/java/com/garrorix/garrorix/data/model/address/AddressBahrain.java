/*
 * Holds one address in a layout with block, street, house or apartment and additional directions
 * fields, mapped to JSON keys by Gson and passed between Android components as a Parcelable. Gson
 * creates instances through the no-argument constructor and sets the private fields by reflection
 * from the keys named in each SerializedName. A key missing from the payload leaves an int at 0
 * and a String at null. For Parcel transport, writeToParcel flattens the fields in a fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.garrorix.garrorix.data.model.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AddressBahrain implements Parcelable
{
    /**
     * The JSON key comes from the annotation, not from the field name. Renaming a field keeps the
     * wire format, but changing a key string stops it matching the server payload.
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

    @SerializedName( "Block" )
    private String block;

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

    public int getCountryId()
    {
        return countryID;
    }

    public void setCountryId( int countryId )
    {
        this.countryID = countryId;
    }

    public int getAreaId()
    {
        return areaID;
    }

    public void setAreaId( int areaId )
    {
        this.areaID = areaId;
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
        // Two ints and nine strings are written in this exact sequence, and the Parcel constructor
        // must read the same types in the same order or every later field shifts. For example,
        // swapping block and street here alone would put the street text into block on the
        // receiving side.
        dest.writeInt( this.countryID );
        dest.writeString( this.countryName );
        dest.writeString( this.countryCode );
        dest.writeInt( this.areaID );
        dest.writeString( this.area );
        dest.writeString( this.block );
        dest.writeString( this.street );
        dest.writeString( this.houseApartment );
        dest.writeString( this.additionalDirections );
        dest.writeString( this.phone );
        dest.writeString( this.carrierCity );
    }

    /**
     * Used by Gson and by callers that build an address field by field; every field starts at 0 or
     * null.
     */
    public AddressBahrain()
    {
    }

    protected AddressBahrain( Parcel in )
    {
        this.countryID = in.readInt();
        this.countryName = in.readString();
        this.countryCode = in.readString();
        this.areaID = in.readInt();
        this.area = in.readString();
        this.block = in.readString();
        this.street = in.readString();
        this.houseApartment = in.readString();
        this.additionalDirections = in.readString();
        this.phone = in.readString();
        this.carrierCity = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild the object from a
     * Parcel, so it must keep that name.
     */
    public static final Parcelable.Creator< AddressBahrain > CREATOR = new Parcelable.Creator< AddressBahrain >()
    {
        @Override
        public AddressBahrain createFromParcel( Parcel source )
        {
            return new AddressBahrain( source );
        }

        @Override
        public AddressBahrain[] newArray( int size )
        {
            // Returns an array of the requested size with every slot null, for use when
            // unparceling arrays of this type.
            return new AddressBahrain[size];
        }
    };
}

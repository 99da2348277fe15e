/*
 * Holds an address with a city, neighborhood, lane and street as well as area, house or apartment
 * and additional directions, mapped to JSON keys by Gson and carried between Android components as
 * a Parcelable. Gson builds instances through the no-argument constructor and fills the private
 * fields from the SerializedName keys. Absent keys leave int fields at 0 and Strings at null,
 * while the boxed areaID stays null. writeToParcel and the protected Parcel constructor, reached
 * through CREATOR, keep one field order. On the way, areaID is converted between a nullable
 * Integer and a plain int.
 */
package com.garrorix.garrorix.data.model.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AddressSaudiArabia implements Parcelable
{
    @SerializedName( "CountryID" )
    private int countryID;

    @SerializedName( "CountryCode" )
    private String countryCode;

    @SerializedName( "CountryName" )
    private String countryName;

    /**
     * This is a plain int, so a payload without "CityID" gives 0, not null.
     */
    @SerializedName( "CityID" )
    private int cityID;

    @SerializedName( "City" )
    private String city;

    /**
     * This field is boxed, so an absent or JSON-null "AreaID" is kept as null. Callers that unbox
     * the getter result must check for null first.
     */
    @SerializedName( "AreaID" )
    private Integer areaID;

    @SerializedName( "Area" )
    private String area;

    @SerializedName( "Street" )
    private String street;

    @SerializedName( "Lane" )
    private String lane;

    @SerializedName( "Neighborhood" )
    private String neighborhood;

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

    public Integer getAreaID()
    {
        return areaID;
    }

    public void setAreaID( Integer areaID )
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

    public int getCityID()
    {
        return cityID;
    }

    public void setCityID( int cityID )
    {
        this.cityID = cityID;
    }

    public String getCity()
    {
        return city;
    }

    public void setCity( String city )
    {
        this.city = city;
    }

    public String getNeighborhood()
    {
        return neighborhood;
    }

    public void setNeighborhood( String neighborhood )
    {
        this.neighborhood = neighborhood;
    }

    public String getLane()
    {
        return lane;
    }

    public void setLane( String lane )
    {
        this.lane = lane;
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        // Three ints (countryID, cityID and the encoded areaID) and eleven strings are written in
        // this order, mirrored call for call in the Parcel constructor.
        dest.writeInt( this.countryID );
        dest.writeString( this.countryCode );
        dest.writeString( this.countryName );
        dest.writeInt( this.cityID );
        dest.writeString( this.city );
        // a missing area id is stored as 0 and read back as null
        dest.writeInt( this.areaID == null ? 0 : this.areaID );
        dest.writeString( this.area );
        dest.writeString( this.street );
        dest.writeString( this.lane );
        dest.writeString( this.neighborhood );
        dest.writeString( this.houseApartment );
        dest.writeString( this.additionalDirections );
        dest.writeString( this.phone );
        dest.writeString( this.carrierCity );
    }

    /**
     * Used by Gson and by setter-based construction; ints start at 0, while areaID and the strings
     * start at null.
     */
    public AddressSaudiArabia()
    {
    }

    protected AddressSaudiArabia( Parcel in )
    {
        this.countryID = in.readInt();
        this.countryCode = in.readString();
        this.countryName = in.readString();
        // cityID is read before city, matching its position right after countryName in
        // writeToParcel.
        this.cityID = in.readInt();
        this.city = in.readString();
        // Example: an areaID of 17 is written as 17 and read back as 17, while null is written as
        // 0 and read back as null. An areaID explicitly set to 0 also comes back as null, so 0 and
        // null cannot be told apart after the trip.
        int tmpAreaID = in.readInt();
        this.areaID = tmpAreaID == 0 ? null : tmpAreaID;
        this.area = in.readString();
        this.street = in.readString();
        this.lane = in.readString();
        this.neighborhood = in.readString();
        this.houseApartment = in.readString();
        this.additionalDirections = in.readString();
        this.phone = in.readString();
        this.carrierCity = in.readString();
    }

    /**
     * Android's Parcel code looks up this public static field by the exact name CREATOR.
     */
    public static final Parcelable.Creator< AddressSaudiArabia > CREATOR = new Parcelable.Creator< AddressSaudiArabia >()
    {
        @Override
        public AddressSaudiArabia createFromParcel( Parcel source )
        {
            return new AddressSaudiArabia( source );
        }

        @Override
        public AddressSaudiArabia[] newArray( int size )
        {
            // Every slot starts as null.
            return new AddressSaudiArabia[size];
        }
    };
}

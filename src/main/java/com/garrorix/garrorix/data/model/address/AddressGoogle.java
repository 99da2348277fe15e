/*
 * Holds a free-form address made of a city, up to three lines, a post code and a state or province
 * code, keyed by a country ID, for Gson JSON mapping and Parcel transport. Values come in through
 * the setters or through Gson, and only line3 can be read back by a getter. The other fields leave
 * the object only through Gson serialization or writeToParcel. writeToParcel and the Parcel
 * constructor share one field order: the int country ID first, then six strings.
 */
package com.garrorix.garrorix.data.model.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AddressGoogle implements Parcelable
{
    @SerializedName( "CountryID" )
    private int countryID;

    @SerializedName( "City")
    private String city;

    @SerializedName( "Line1" )
    private String line1;

    @SerializedName( "Line2" )
    private String line2;

    @SerializedName( "Line3" )
    private String line3;

    @SerializedName( "PostCode")
    private String postCode;

    @SerializedName( "StateOrProvinceCode")
    private String stateOrProvinceCode;

    public String getLine3()
    {
        return line3;
    }

    public void setCity( String city )
    {
        this.city = city;
    }

    public void setCountryID( int countryID )
    {
        this.countryID = countryID;
    }

    public void setLine1( String line1 )
    {
        this.line1 = line1;
    }

    public void setLine2( String line2 )
    {
        this.line2 = line2;
    }

    public void setLine3( String line3 )
    {
        this.line3 = line3;
    }

    public void setPostCode( String postCode )
    {
        this.postCode = postCode;
    }

    public void setStateOrProvinceCode( String stateOrProvinceCode )
    {
        this.stateOrProvinceCode = stateOrProvinceCode;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        // The order here must match the Parcel constructor exactly. Moving postCode ahead of line3
        // in only one of the two methods would swap those two values after a round trip.
        dest.writeInt( this.countryID );
        dest.writeString( this.city );
        dest.writeString( this.line1 );
        dest.writeString( this.line2 );
        dest.writeString( this.line3 );
        dest.writeString( this.postCode );
        dest.writeString( this.stateOrProvinceCode );
    }

    public AddressGoogle()
    {
    }

    /**
     * This constructor is public, so it can be called directly as well as through CREATOR. The
     * Parcel must be positioned at the first int this object wrote.
     */
    public AddressGoogle( Parcel in )
    {
        this.countryID = in.readInt();
        this.city = in.readString();
        this.line1 = in.readString();
        this.line2 = in.readString();
        this.line3 = in.readString();
        this.postCode = in.readString();
        this.stateOrProvinceCode = in.readString();
    }

    public static final Parcelable.Creator< AddressGoogle > CREATOR = new Parcelable.Creator< AddressGoogle >()
    {
        @Override
        public AddressGoogle createFromParcel( Parcel source )
        {
            return new AddressGoogle( source );
        }

        @Override
        public AddressGoogle[] newArray( int size )
        {
            return new AddressGoogle[size];
        }
    };
}

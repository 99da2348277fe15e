/*
 * Carries two contact strings that Gson fills from Phone and Email and that travel as a
 * Parcelable. The only constructor reads a Parcel, so this class gives no other way to build one
 * by hand.
 */
package com.garrorix.garrorix.data.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The customer service contacts an order names: a phone number and an e-mail address.
 */
public class CustomerServiceDto implements Parcelable {
    @SerializedName("Phone")
    private String phone;
    @SerializedName("Email")
    private String email;

    /**
     * Reads phone and then email, the order writeToParcel uses. A null value stays null after a
     * round trip, because writeString and readString carry null.
     */
    protected CustomerServiceDto(Parcel in) {
        phone = in.readString();
        email = in.readString();
    }

    public static final Creator<CustomerServiceDto> CREATOR = new Creator<CustomerServiceDto>() {
        @Override
        public CustomerServiceDto createFromParcel(Parcel in) {
            return new CustomerServiceDto(in);
        }

        @Override
        public CustomerServiceDto[] newArray(int size) {
            return new CustomerServiceDto[size];
        }
    };

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phone);
        dest.writeString(email);
    }
}

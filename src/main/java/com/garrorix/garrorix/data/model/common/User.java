/*
 * Models a user account that Gson fills from JSON: identity fields, account flags, and one address
 * slot for each supported address type. addressType selects which slot is meaningful. getCountryId
 * switches on it to read the country id from the matching slot, while hasAddress only checks
 * whether any of eight slots is set, ignoring the type. currencyInfo is transient, so it is never
 * parsed and must be set by the caller afterwards. The Gender enum sits beside an int gender
 * field, and nothing here converts between them.
 */
package com.garrorix.garrorix.data.model.common;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.garrorix.garrorix.data.model.address.Address;
import com.garrorix.garrorix.data.model.address.AddressBahrain;
import com.garrorix.garrorix.data.model.address.AddressGoogle;
import com.garrorix.garrorix.data.model.address.AddressKuwait;
import com.garrorix.garrorix.data.model.address.AddressOman;
import com.garrorix.garrorix.data.model.address.AddressQatar;
import com.garrorix.garrorix.data.model.address.AddressSaudiArabia;
import com.garrorix.garrorix.data.model.address.AddressType;
import com.garrorix.garrorix.data.model.address.AddressUkraine;
import com.garrorix.garrorix.data.model.address.AddressUnitedArabEmirates;
import com.garrorix.garrorix.data.model.address.Country;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class User {
    @SerializedName("Status")
    private int status;
    @SerializedName("Name")
    private String name;
    @SerializedName("AvatarUrl")
    private String avatarUrl;
    @SerializedName("Language")
    private int language;
    @SerializedName("Token")
    private String token;
    @SerializedName("ID")
    private int id;
    @SerializedName("AnonId")
    private String anonId;
    @SerializedName("Email")
    private String email;
    @SerializedName("FacebookID")
    private long facebookID;
    @SerializedName("IsCOD")
    private boolean isCOD;
    @SerializedName("IsAnon")
    private boolean isAnon;
    @SerializedName("IsBanned")
    private boolean isBanned;
    @SerializedName("IsAllowDeleteUploads")
    private boolean isAllowDeleteUploads;
    @SerializedName("FirstName")
    private String firstName;
    @SerializedName("LastName")
    private String lastName;
    /**
     * Picks the address slot that getCountryId reads; the other slots can be null.
     */
    @SerializedName("AddressType")
    private AddressType addressType;
    @SerializedName("Country")
    private Country country;
    @SerializedName("Gender")
    private int gender;
    @SerializedName("BirthDate")
    private String birthDate;
    @SerializedName("lngLat")
    private String lngLat;
    @SerializedName("BackOfficeEmail")
    private String backOfficeEmail;
    @SerializedName("ZendeskDepartment")
    private String zendeskDepartment;
    @SerializedName("IsSubscribed")
    private boolean isSubscribed;
    /**
     * The slot that getCountryId reads when addressType is International.
     */
    @SerializedName("Address")
    private Address address;
    @SerializedName("AddressKuwait")
    private AddressKuwait addressKuwait;
    @SerializedName("AddressBahrain")
    private AddressBahrain addressBahrain;
    @SerializedName("AddressQatar")
    private AddressQatar addressQatar;
    @SerializedName("AddressOman")
    private AddressOman addressOman;
    @SerializedName("AddressSaudiArabia")
    private AddressSaudiArabia addressSaudiArabia;
    @SerializedName("AddressUnitedArabEmirates")
    private AddressUnitedArabEmirates addressUnitedArabEmirates;
    @SerializedName("AddressUkraine")
    private AddressUkraine addressUkraine;

    /**
     * Neither getCountryId nor hasAddress consults this slot.
     */
    @SerializedName("AddressGoogle")
    private AddressGoogle addressGoogle;

    /**
     * Gson skips transient fields, so this stays null until setCurrencyInfo is called.
     */
    private transient CurrencyInfo currencyInfo;

    public Address getAddress() {
        return address;
    }

    public AddressBahrain getAddressBahrain() {
        return addressBahrain;
    }

    public AddressGoogle getAddressGoogle() {
        return addressGoogle;
    }

    public AddressKuwait getAddressKuwait() {
        return addressKuwait;
    }

    public AddressOman getAddressOman() {
        return addressOman;
    }

    public AddressQatar getAddressQatar() {
        return addressQatar;
    }

    public AddressSaudiArabia getAddressSaudiArabia() {
        return addressSaudiArabia;
    }

    public AddressType getAddressType() {
        return addressType;
    }

    public AddressUkraine getAddressUkraine() {
        return addressUkraine;
    }

    public AddressUnitedArabEmirates getAddressUnitedArabEmirates() {
        return addressUnitedArabEmirates;
    }

    public String getAnonId() {
        return anonId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getBackOfficeEmail() {
        return backOfficeEmail;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public Country getCountry() {
        return country;
    }

    /**
     * Returns 0 when no address type is set. Otherwise it requires the slot for that type to be
     * non-null; for example, addressType Kuwait with addressKuwait null throws a
     * NullPointerException, not a 0.
     */
    public int getCountryId() {
        // This check has to come first, because a switch on a null enum throws a
        // NullPointerException.
        if (getAddressType() == null || getAddressType() == AddressType.None)
            return 0;
        switch (getAddressType()) {
            case International:
                return getAddress().getCountryId();
            case Kuwait:
                return getAddressKuwait().getCountryId();
            case SaudiArabia:
                // Some address classes spell the getter getCountryID and others getCountryId, so
                // each case uses its own class's name.
                return getAddressSaudiArabia().getCountryID();
            case Bahrain:
                return getAddressBahrain().getCountryId();
            case Qatar:
                return getAddressQatar().getCountryID();
            case Oman:
                return getAddressOman().getCountryID();
            case UnitedArabEmirates:
                return getAddressUnitedArabEmirates().getCountryId();
            case Ukraine:
                return getAddressUkraine().getCountryId();
        }
        // Reached for any AddressType value that has no case above.
        return 0;
    }

    public CurrencyInfo getCurrencyInfo() {
        return currencyInfo;
    }

    public String getEmail() {
        return email;
    }

    public long getFacebookID() {
        return facebookID;
    }

    public String getFirstName() {
        return firstName;
    }

    public int getGender() {
        return gender;
    }

    public int getId() {
        return id;
    }

    public int getLanguage() {
        return language;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLngLat() {
        return lngLat;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public String getZendeskDepartment() {
        return zendeskDepartment;
    }

    /**
     * Checks eight slots and ignores both addressType and addressGoogle, so a user with only
     * addressGoogle set returns false, and a user whose set slot does not match addressType still
     * returns true.
     */
    public boolean hasAddress() {
        return address != null || addressKuwait != null || addressBahrain != null || addressQatar != null || addressOman != null
                || addressSaudiArabia != null || addressUnitedArabEmirates != null || addressUkraine != null;
    }

    public boolean isAllowDeleteUploads() {
        return isAllowDeleteUploads;
    }

    public boolean isAnon() {
        return isAnon;
    }

    public boolean isBanned() {
        return isBanned;
    }

    public boolean isCOD() {
        return isCOD;
    }

    /**
     * isIsBanned and isIsCOD read the same fields as isBanned and isCOD, and setIsBanned and
     * setIsCOD write the same fields as setBanned and setCOD. Gson maps fields rather than
     * accessors, so these names have no effect on the JSON.
     */
    public boolean isIsBanned() {
        return isBanned;
    }

    public boolean isIsCOD() {
        return isCOD;
    }

    public boolean isSubscribed() {
        return isSubscribed;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setAddressBahrain(AddressBahrain addressBahrain) {
        this.addressBahrain = addressBahrain;
    }

    public void setAddressGoogle(AddressGoogle addressGoogle) {
        this.addressGoogle = addressGoogle;
    }

    public void setAddressKuwait(AddressKuwait addressKuwait) {
        this.addressKuwait = addressKuwait;
    }

    public void setAddressOman(AddressOman addressOman) {
        this.addressOman = addressOman;
    }

    public void setAddressQatar(AddressQatar addressQatar) {
        this.addressQatar = addressQatar;
    }

    public void setAddressSaudiArabia(AddressSaudiArabia addressSaudiArabia) {
        this.addressSaudiArabia = addressSaudiArabia;
    }

    public void setAddressType(AddressType addressType) {
        this.addressType = addressType;
    }

    public void setAddressUkraine(AddressUkraine addressUkraine) {
        this.addressUkraine = addressUkraine;
    }

    public void setAddressUnitedArabEmirates(AddressUnitedArabEmirates addressUnitedArabEmirates) {
        this.addressUnitedArabEmirates = addressUnitedArabEmirates;
    }

    public void setAllowDeleteUploads(boolean allowDeleteUploads) {
        isAllowDeleteUploads = allowDeleteUploads;
    }

    public void setAnon(boolean anon) {
        isAnon = anon;
    }

    public void setAnonId(String anonId) {
        this.anonId = anonId;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBackOfficeEmail(String backOfficeEmail) {
        this.backOfficeEmail = backOfficeEmail;
    }

    public void setBanned(boolean banned) {
        isBanned = banned;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setCOD(boolean COD) {
        isCOD = COD;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    public void setCurrencyInfo(CurrencyInfo currencyInfo) {
        this.currencyInfo = currencyInfo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFacebookID(long facebookID) {
        this.facebookID = facebookID;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsBanned(boolean isBanned) {
        this.isBanned = isBanned;
    }

    public void setIsCOD(boolean isCOD) {
        this.isCOD = isCOD;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLngLat(String lngLat) {
        this.lngLat = lngLat;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubscribed(boolean subscribed) {
        isSubscribed = subscribed;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setZendeskDepartment(String zendeskDepartment) {
        this.zendeskDepartment = zendeskDepartment;
    }

    @NonNull
    @Override
    public String toString() {
        // Leaves out backOfficeEmail, lngLat and addressGoogle.
        return new ToStringBuilder(this)
                .append("id", id)
                .append("anonId", anonId)
                .append("name", name)
                .append("firstName", firstName)
                .append("lastName", lastName)
                .append("birthDate", birthDate)
                .append("email", email)
                .append("facebookID", facebookID)
                .append("avatarUrl", avatarUrl)
                .append("token", token)
                .append("status", status)
                .append("language", language)
                .append("gender", gender)

                .append("isCOD", isCOD)
                .append("isAnon", isAnon)
                .append("isBanned", isBanned)
                .append("isAllowDeleteUploads", isAllowDeleteUploads)
                .append("isSubscribed", isSubscribed)

                .append("country", country)

                .append("addressType", addressType)
                .append("address", address)
                .append("addressKuwait", addressKuwait)
                .append("addressBahrain", addressBahrain)
                .append("addressQatar", addressQatar)
                .append("addressOman", addressOman)
                .append("addressSaudiArabia", addressSaudiArabia)
                .append("addressUnitedArabEmirates", addressUnitedArabEmirates)
                .append("addressUkraine", addressUkraine)

                .append("zendeskDepartment", zendeskDepartment)
                .append("currencyInfo", currencyInfo)
                .toString();
    }

    /**
     * The gender field is an int, and nothing in this class maps it to these constants.
     */
    public enum Gender {
        Undefined,
        Male,
        Female
    }
}

/*
 * Holds one customer order as mapped by Gson from the JSON keys named in each @SerializedName, and
 * carries it between Android components as a Parcelable. Data comes in either from JSON or through
 * the Parcel constructor, sits in private fields behind plain getters and setters, and goes out
 * through writeToParcel or toString. Money values are floats next to a single CurrencyType, and
 * dates stay raw strings with no parsing. The delivery address is spread over one generic field
 * and seven region fields, and addressType picks which one getPhoneNumber reads. The Parcel
 * constructor and writeToParcel must handle fields in exactly the same order, because a Parcel
 * carries no field names.
 */
package com.garrorix.garrorix.data.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.garrorix.garrorix.data.model.address.Address;
import com.garrorix.garrorix.data.model.address.AddressBahrain;
import com.garrorix.garrorix.data.model.address.AddressKuwait;
import com.garrorix.garrorix.data.model.address.AddressOman;
import com.garrorix.garrorix.data.model.address.AddressQatar;
import com.garrorix.garrorix.data.model.address.AddressSaudiArabia;
import com.garrorix.garrorix.data.model.address.AddressType;
import com.garrorix.garrorix.data.model.address.AddressUkraine;
import com.garrorix.garrorix.data.model.address.AddressUnitedArabEmirates;
import com.garrorix.garrorix.data.model.common.CurrencyType;
import com.garrorix.garrorix.data.model.common.localization.TextWithLocalization;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class Order implements Parcelable {
    /**
     * Gson matches JSON keys by the annotation value rather than the field name, so renaming a
     * field is harmless but changing the string breaks decoding. Primitive fields like this int
     * stay 0 when the key is absent.
     */
    @SerializedName("ID")
    private int id;
    /**
     * Together with the other enum-typed fields, this travels in the Serializable block near the
     * end of the parcel, not in field order.
     */
    @SerializedName("DisplayedStatus")
    private DisplayStatus displayedStatus;
    /**
     * This is the second value written to and read from the parcel, directly after id.
     */
    @SerializedName("DisplayStatusText")
    private TextWithLocalization displayStatusText;
    @SerializedName("PayStatus")
    private OrderPayStatus payStatus;
    @SerializedName("PaymentType")
    private PaymentType paymentType;
    @SerializedName("Quantity")
    private int quantity;
    @SerializedName("TrackingInfo")
    private String trackingInfo;
    @SerializedName("TrackingCode")
    private String trackingCode;
    /**
     * Arriving, payment and creation dates are kept as the strings the server sends; nothing in
     * this class parses or compares them.
     */
    @SerializedName("ArrivingDate")
    private String arrivingDate;
    @SerializedName("PaymentDate")
    private String paymentDate;
    @SerializedName("Currency")
    private CurrencyType currency;
    /**
     * Each amount is stored exactly as received. No code here derives totalPrice or totalPriceNet
     * from items, shipping, taxes, fees or discount, so changing one setter leaves the totals
     * untouched.
     */
    @SerializedName("ItemsPrice")
    private float itemsPrice;
    @SerializedName("TotalWeight")
    private float totalWeight;
    @SerializedName("ShippingPrice")
    private float shippingPrice;
    @SerializedName("ShippingPriceNet")
    private float shippingPriceNet;
    @SerializedName("ClearanceCost")
    private float clearanceCost;
    @SerializedName("TaxCost")
    private float taxCost;
    @SerializedName("CODFee")
    private float codFee;
    /**
     * Its getter is isIsDeleted, not isDeleted.
     */
    @SerializedName("IsDeleted")
    private boolean isDeleted;
    @SerializedName("Discount")
    private float discount;
    @SerializedName("TotalPriceNet")
    private float totalPriceNet;
    @SerializedName("TotalPrice")
    private float totalPrice;
    @SerializedName("ReferenceNumber")
    private String referenceNumber;
    @SerializedName("TransactionID")
    private String transactionID;
    @SerializedName("PaymentID")
    private String paymentID;
    @SerializedName("CreatedAt")
    private String createdAt;
    /**
     * This flag and payStatus are independent fields; nothing in this class keeps them in
     * agreement.
     */
    @SerializedName("IsPaid")
    private boolean isPaid;
    @SerializedName("GiftWrapPrice")
    private float giftWrapPrice;
    /**
     * Chooses the address field that getPhoneNumber reads. It must be non-null before that call,
     * because switching on a null enum throws NullPointerException.
     */
    @SerializedName("AddressType")
    private AddressType addressType;
    /**
     * The generic address. getPhoneNumber uses it only when addressType is International.
     */
    @SerializedName("Address")
    private Address address;
    /**
     * The region fields are independent of each other and of addressType; nothing here enforces
     * that only the matching one is filled.
     */
    @SerializedName("AddressKuwait")
    private AddressKuwait addressKuwait;
    @SerializedName("AddressBahrain")
    private AddressBahrain addressBahrain;
    @SerializedName("AddressOman")
    private AddressOman addressOman;
    @SerializedName("AddressQatar")
    private AddressQatar addressQatar;
    @SerializedName("AddressSaudiArabia")
    private AddressSaudiArabia addressSaudiArabia;
    @SerializedName("AddressUnitedArabEmirates")
    private AddressUnitedArabEmirates addressUnitedArabEmirates;
    @SerializedName("AddressUkraine")
    private AddressUkraine addressUkraine;
    /**
     * Null rather than empty when the JSON has no Items key, so callers must check before
     * iterating.
     */
    @SerializedName("Items")
    private List<OrderItem> items = null;
    @SerializedName("CustomerService")
    private CustomerServiceDto customerServiceDto;

    /**
     * Also null when absent. It is parcelled as a JSON string at the very end, not as typed
     * Parcelables.
     */
    @SerializedName("Coupons")
    private List<Coupon> coupons = null;
    
    /**
     * Rebuilds an order by reading values in the exact sequence writeToParcel wrote them. Reads
     * are positional, so a mismatch does not fail loudly. For example, if shippingPrice and
     * shippingPriceNet were swapped on one side only, a shippingPrice of 5.0 and a
     * shippingPriceNet of 4.0 would come back exchanged. A type mismatch further along shifts
     * every later read.
     */
    protected Order(Parcel in) {
        id = in.readInt();
        // The class loader lets the framework find the nested type's CREATOR. A null written by
        // writeParcelable is read back as null.
        displayStatusText = in.readParcelable(TextWithLocalization.class.getClassLoader());
        quantity = in.readInt();
        trackingInfo = in.readString();
        trackingCode = in.readString();
        arrivingDate = in.readString();
        paymentDate = in.readString();
        itemsPrice = in.readFloat();
        totalWeight = in.readFloat();
        shippingPrice = in.readFloat();
        shippingPriceNet = in.readFloat();
        clearanceCost = in.readFloat();
        taxCost = in.readFloat();
        codFee = in.readFloat();
        // Booleans travel as one byte, 1 or 0, so any non-zero byte reads as true.
        isDeleted = in.readByte() != 0;
        discount = in.readFloat();
        totalPriceNet = in.readFloat();
        totalPrice = in.readFloat();
        referenceNumber = in.readString();
        transactionID = in.readString();
        paymentID = in.readString();
        createdAt = in.readString();
        isPaid = in.readByte() != 0;
        // The eight address reads follow the same order as the writes, with the generic address
        // first and Ukraine last. Null addresses round-trip as null.
        address = in.readParcelable(Address.class.getClassLoader());
        addressKuwait = in.readParcelable(AddressKuwait.class.getClassLoader());
        addressBahrain = in.readParcelable(AddressBahrain.class.getClassLoader());
        addressOman = in.readParcelable(AddressOman.class.getClassLoader());
        addressQatar = in.readParcelable(AddressQatar.class.getClassLoader());
        addressSaudiArabia = in.readParcelable(AddressSaudiArabia.class.getClassLoader());
        addressUnitedArabEmirates = in.readParcelable(AddressUnitedArabEmirates.class.getClassLoader());
        addressUkraine = in.readParcelable(AddressUkraine.class.getClassLoader());
        // Rebuilds each OrderItem through OrderItem.CREATOR, pairing with writeTypedList on the
        // write side.
        items = in.createTypedArrayList(OrderItem.CREATOR);
        // These five casts must follow the same order as the five writeSerializable calls.
        // Swapping two of them makes the cast fail at runtime, because the enum types differ.
        displayedStatus = (DisplayStatus) in.readSerializable();
        payStatus = (OrderPayStatus) in.readSerializable();
        paymentType = (PaymentType) in.readSerializable();
        currency = (CurrencyType) in.readSerializable();
        addressType = (AddressType) in.readSerializable();
        // The customer-service object and the gift-wrap price come after the enum block on both
        // sides, so their position is fixed there too.
        customerServiceDto = in.readParcelable(CustomerServiceDto.class.getClassLoader());
        giftWrapPrice = in.readFloat();
        // Coupon is not Parcelable, so the list travels as JSON; a null list comes back as null.
        coupons = new Gson().fromJson(in.readString(), new TypeToken<List<Coupon>>() {}.getType());
    }

    /**
     * The Android framework finds this static field by name to recreate orders from a Parcel; it
     * must stay public, static and named CREATOR.
     */
    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            // Returns an array of nulls of the requested length, as the framework expects for
            // typed arrays.
            return new Order[size];
        }
    };

    public Address getAddress() {
        return address;
    }

    public AddressBahrain getAddressBahrain() {
        return addressBahrain;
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

    public String getArrivingDate() {
        return arrivingDate;
    }

    public float getClearanceCost() {
        return clearanceCost;
    }

    public float getCodFee() {
        return codFee;
    }

    public List<Coupon> getCoupons() {
        return coupons;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public CurrencyType getCurrency() {
        return currency;
    }

    public CustomerServiceDto getCustomerServiceDto() {
        return customerServiceDto;
    }

    public float getDiscount() {
        return discount;
    }

    public TextWithLocalization getDisplayStatusText() {
        return displayStatusText;
    }

    public DisplayStatus getDisplayedStatus() {
        return displayedStatus;
    }

    public float getGiftWrapPrice() {
        return giftWrapPrice;
    }

    public int getId() {
        return id;
    }

    public List<OrderItem> getItems() {
        return items;
    }

    public float getItemsPrice() {
        return itemsPrice;
    }

    public OrderPayStatus getPayStatus() {
        return payStatus;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getPaymentID() {
        return paymentID;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    // Phone of the address that matches the order's address type.
    public String getPhoneNumber() {
        String address = null;
        // Each case reads only the field for its own type. An AddressType constant not listed here
        // falls to default and leaves the result null.
        switch (addressType) {
            case International:
                // International is the only case that uses the generic address field.
                if (this.address != null) address = this.address.getPhone();
                break;
            case UnitedArabEmirates:
                if (addressUnitedArabEmirates != null) address = addressUnitedArabEmirates.getPhone();
                break;
            case SaudiArabia:
                if (addressSaudiArabia != null) address = addressSaudiArabia.getPhone();
                break;
            case Bahrain:
                if (addressBahrain != null) address = addressBahrain.getPhone();
                break;
            case Kuwait:
                if (addressKuwait != null) address = addressKuwait.getPhone();
                break;
            case Qatar:
                if (addressQatar != null) address = addressQatar.getPhone();
                break;
            case Oman:
                if (addressOman != null) address = addressOman.getPhone();
                break;
            case Ukraine:
                if (addressUkraine != null) address = addressUkraine.getPhone();
                break;
            default:
                break;
        }
        // Null when the matching address field is null, even if another address is filled. For
        // example, addressType Kuwait with only address set returns null, not address.getPhone().
        return address;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public float getShippingPrice() {
        return shippingPrice;
    }

    public float getShippingPriceNet() {
        return shippingPriceNet;
    }

    public float getTaxCost() {
        return taxCost;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public float getTotalPriceNet() {
        return totalPriceNet;
    }

    public float getTotalWeight() {
        return totalWeight;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public String getTrackingInfo() {
        return trackingInfo;
    }

    public String getTransactionID() {
        return transactionID;
    }

    /**
     * Returns the deleted flag; the doubled prefix comes from the field name isDeleted.
     */
    public boolean isIsDeleted() {
        return isDeleted;
    }

    public boolean isPaid() {
        return isPaid;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setAddressBahrain(AddressBahrain addressBahrain) {
        this.addressBahrain = addressBahrain;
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

    public void setArrivingDate(String arrivingDate) {
        this.arrivingDate = arrivingDate;
    }

    public void setClearanceCost(float clearanceCost) {
        this.clearanceCost = clearanceCost;
    }

    public void setCodFee(float codFee) {
        this.codFee = codFee;
    }

    public void setCoupons(List<Coupon> coupons) {
        this.coupons = coupons;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCurrency(CurrencyType currency) {
        this.currency = currency;
    }

    public void setCustomerServiceDto(CustomerServiceDto customerServiceDto) {
        this.customerServiceDto = customerServiceDto;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setDisplayStatusText(TextWithLocalization displayStatusText) {
        this.displayStatusText = displayStatusText;
    }

    public void setDisplayedStatus(DisplayStatus displayedStatus) {
        this.displayedStatus = displayedStatus;
    }

    public void setGiftWrapPrice(float giftWrapPrice) {
        this.giftWrapPrice = giftWrapPrice;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setItems(List<OrderItem> items) {
        this.items = items;
    }

    public void setItemsPrice(float itemsPrice) {
        this.itemsPrice = itemsPrice;
    }

    /**
     * Sets the field isPaid; getter and setter drop the "is" prefix.
     */
    public void setPaid(boolean paid) {
        isPaid = paid;
    }

    public void setPayStatus(OrderPayStatus payStatus) {
        this.payStatus = payStatus;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setPaymentID(String paymentID) {
        this.paymentID = paymentID;
    }

    public void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public void setShippingPrice(float shippingPrice) {
        this.shippingPrice = shippingPrice;
    }

    public void setShippingPriceNet(float shippingPriceNet) {
        this.shippingPriceNet = shippingPriceNet;
    }

    public void setTaxCost(float taxCost) {
        this.taxCost = taxCost;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTotalPriceNet(float totalPriceNet) {
        this.totalPriceNet = totalPriceNet;
    }

    public void setTotalWeight(float totalWeight) {
        this.totalWeight = totalWeight;
    }

    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }

    public void setTrackingInfo(String trackingInfo) {
        this.trackingInfo = trackingInfo;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    @Override
    public String toString() {
        // Builds a readable dump with Apache Commons ToStringBuilder's default style. Each value
        // is shown through its own toString, and lists show their elements, so nested addresses
        // and items appear inline.
        return new ToStringBuilder(this)
                .append("id", id)
                .append("displayedStatus", displayedStatus)
                .append("displayStatusText", displayStatusText)
                .append("payStatus", payStatus)
                .append("paymentType", paymentType)
                .append("quantity", quantity)
                .append("trackingInfo", trackingInfo)
                .append("trackingCode", trackingCode)
                .append("arrivingDate", arrivingDate)
                .append("paymentDate", paymentDate)
                .append("currency", currency)
                .append("itemsPrice", itemsPrice)
                .append("totalWeight", totalWeight)
                .append("shippingPrice", shippingPrice)
                .append("shippingPriceNet", shippingPriceNet)
                .append("clearanceCost", clearanceCost)
                .append("taxCost", taxCost)
                .append("codFee", codFee)
                .append("isDeleted", isDeleted)
                .append("discount", discount)
                .append("totalPriceNet", totalPriceNet)
                .append("totalPrice", totalPrice)
                .append("referenceNumber", referenceNumber)
                .append("transactionID", transactionID)
                .append("paymentID", paymentID)
                .append("createdAt", createdAt)
                .append("isPaid", isPaid)
                .append("addressType", addressType)
                .append("address", address)
                .append("addressKuwait", addressKuwait)
                .append("addressBahrain", addressBahrain)
                .append("addressOman", addressOman)
                .append("addressQatar", addressQatar)
                .append("addressSaudiArabia", addressSaudiArabia)
                .append("addressUnitedArabEmirates", addressUnitedArabEmirates)
                .append("addressUkraine", addressUkraine)
                .append("items", items)
                .append("coupons", coupons)
                .toString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the Parcel constructor write for read. Any new field has to be added at the
        // same position on both sides, or every value after it is read from the wrong offset.
        dest.writeInt(id);
        dest.writeParcelable(displayStatusText, flags);
        dest.writeInt(quantity);
        dest.writeString(trackingInfo);
        dest.writeString(trackingCode);
        dest.writeString(arrivingDate);
        dest.writeString(paymentDate);
        dest.writeFloat(itemsPrice);
        dest.writeFloat(totalWeight);
        dest.writeFloat(shippingPrice);
        dest.writeFloat(shippingPriceNet);
        dest.writeFloat(clearanceCost);
        dest.writeFloat(taxCost);
        dest.writeFloat(codFee);
        // True is written as 1 and false as 0, which the constructor turns back into a boolean
        // with a non-zero test.
        dest.writeByte((byte) (isDeleted ? 1 : 0));
        dest.writeFloat(discount);
        dest.writeFloat(totalPriceNet);
        dest.writeFloat(totalPrice);
        dest.writeString(referenceNumber);
        dest.writeString(transactionID);
        dest.writeString(paymentID);
        dest.writeString(createdAt);
        dest.writeByte((byte) (isPaid ? 1 : 0));
        // Every address field is written even when null, so all eight slots always exist in the
        // parcel whatever addressType is.
        dest.writeParcelable(address, flags);
        dest.writeParcelable(addressKuwait, flags);
        dest.writeParcelable(addressBahrain, flags);
        dest.writeParcelable(addressOman, flags);
        dest.writeParcelable(addressQatar, flags);
        dest.writeParcelable(addressSaudiArabia, flags);
        dest.writeParcelable(addressUnitedArabEmirates, flags);
        dest.writeParcelable(addressUkraine, flags);
        // Writes the item count followed by each item's own parcel data. The constructor reads it
        // back with createTypedArrayList.
        dest.writeTypedList(items);
        // Enums are written as Serializable objects in the order displayedStatus, payStatus,
        // paymentType, currency, addressType, and the constructor casts them back in that same
        // order.
        dest.writeSerializable(displayedStatus);
        dest.writeSerializable(payStatus);
        dest.writeSerializable(paymentType);
        dest.writeSerializable(currency);
        dest.writeSerializable(addressType);
        dest.writeParcelable(customerServiceDto, flags);
        dest.writeFloat(giftWrapPrice);
        // A new Gson instance serializes coupons on every write, and the constructor decodes the
        // string with a TypeToken for List<Coupon>.
        dest.writeString(new Gson().toJson(coupons));
    }
}

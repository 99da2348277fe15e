/*
 * Carries the payment options and amount for one checkout as a Parcelable, so it can travel in
 * fragment arguments; PaymentMethodDialogFragment stores it under PAYMENT_INFO_KEY. Values are set
 * once in the constructor and only read through getters. writeToParcel and the Parcel constructor
 * mirror each other and must stay in step.
 */
package com.garrorix.garrorix.presentation.ordering.checkout.payment;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentInfo implements Parcelable {
    private boolean enabled;
    private boolean wallet;
    private boolean credit;
    private boolean prepaid;
    private boolean online;
    private boolean saved;
    private boolean defaultMethod;
    private float amount;

    public PaymentInfo(boolean enabled, boolean wallet, boolean credit, boolean prepaid,
                       boolean online, boolean saved, boolean defaultMethod, float amount) {
        this.enabled = enabled;
        this.wallet = wallet;
        this.credit = credit;
        this.prepaid = prepaid;
        this.online = online;
        this.amount = amount;
        this.saved = saved;
        this.defaultMethod = defaultMethod;
    }


    public float getAmount() {
        return amount;
    }

    public boolean isSaved() {
        return saved;
    }

    public boolean isDefaultMethod() {
        return defaultMethod;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isCredit() {
        return credit;
    }

    public boolean isWallet() {
        return wallet;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isPrepaid() {
        return prepaid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is written as one byte, 1 for true and 0 for false. The write order is
        // enabled, wallet, credit, prepaid, online, amount, saved, defaultMethod, which is not the
        // declaration order.
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.wallet ? (byte) 1 : (byte) 0);
        dest.writeByte(this.credit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.prepaid ? (byte) 1 : (byte) 0);
        dest.writeByte(this.online ? (byte) 1 : (byte) 0);
        // The float sits between online and saved, so the parcel holds five flag bytes, then the
        // amount, then two flag bytes. A new field must be inserted at the same position here and
        // in the Parcel constructor.
        dest.writeFloat(this.amount);
        dest.writeByte(this.saved ? (byte) 1 : (byte) 0);
        dest.writeByte(this.defaultMethod ? (byte) 1 : (byte) 0);
    }

    protected PaymentInfo(Parcel in) {
        // Reads fields in exactly the write order. Any nonzero byte counts as true, so 1 gives
        // true and 0 gives false.
        this.enabled = in.readByte() != 0;
        this.wallet = in.readByte() != 0;
        this.credit = in.readByte() != 0;
        this.prepaid = in.readByte() != 0;
        this.online = in.readByte() != 0;
        this.amount = in.readFloat();
        this.saved = in.readByte() != 0;
        this.defaultMethod = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PaymentInfo> CREATOR = new Parcelable.Creator<PaymentInfo>() {
        @Override
        public PaymentInfo createFromParcel(Parcel source) {
            return new PaymentInfo(source);
        }

        @Override
        public PaymentInfo[] newArray(int size) {
            return new PaymentInfo[size];
        }
    };
}

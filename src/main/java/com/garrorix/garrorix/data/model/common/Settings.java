/*
 * Holds app-wide settings that Gson fills from JSON keys given by @SerializedName, and can be
 * passed between Android components as a Parcelable. The parcel constructor reads the fields in
 * the same order that writeToParcel writes them: the CSS string, terms, policy, rates, four
 * revenue and messaging flags as bytes, then the layout list as a Serializable. The parcel order
 * differs from the field declaration order, so any new field has to be added at the same position
 * in both methods, or every later value is misread.
 */
package com.garrorix.garrorix.data.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.garrorix.garrorix.data.model.common.localization.TextWithLocalization;

import java.util.ArrayList;

public class Settings implements Parcelable {
    /**
     * Android uses this to rebuild a Settings from a parcel through the protected constructor, and
     * to allocate typed arrays.
     */
    public static final Creator<Settings> CREATOR = new Creator<Settings>() {
        @Override
        public Settings createFromParcel(Parcel in) {
            return new Settings(in);
        }

        @Override
        public Settings[] newArray(int size) {
            return new Settings[size];
        }
    };
    @SerializedName("AdjustShareRevenue")
    private boolean adjustShareRevenue;
    @SerializedName("FirebaseShareRevenue")
    private boolean firebaseShareRevenue;
    @SerializedName("AmplitudeShareRevenue")
    private boolean amplitudeShareRevenue;
    @SerializedName("MoengageEnable")
    private boolean moengageEnable;
    @SerializedName("HighlightsCss")
    private String highlightsCss;
    @SerializedName("Policy")
    private TextWithLocalization policy;
    @SerializedName("Rates")
    private Price rates;
    @SerializedName("Terms")
    private TextWithLocalization terms;

    /**
     * Parcelled with writeSerializable, which serializes each element too, so MainLayout has to be
     * Serializable for writeToParcel to succeed.
     */
    @SerializedName("MainLayout")
    private ArrayList<MainLayout> mainLayoutList;

    /**
     * Reads fields in exactly the order writeToParcel writes them; a parcel is positional, so no
     * field can be read by name.
     */
    protected Settings(Parcel in) {
        highlightsCss = in.readString();
        terms = in.readParcelable(TextWithLocalization.class.getClassLoader());
        policy = in.readParcelable(TextWithLocalization.class.getClassLoader());
        rates = in.readParcelable(Price.class.getClassLoader());
        // Any nonzero byte reads as true; writeToParcel only writes 1 or 0.
        adjustShareRevenue = in.readByte() != 0;
        firebaseShareRevenue = in.readByte() != 0;
        amplitudeShareRevenue = in.readByte() != 0;
        moengageEnable = in.readByte() != 0;
        // readSerializable returns a Serializable, so the raw cast is unchecked and is not
        // verified against MainLayout elements.
        mainLayoutList = (ArrayList) in.readSerializable();
    }

    public String getHighlightsCss() {
        return highlightsCss;
    }

    public ArrayList<MainLayout> getMainLayoutList() {
        return mainLayoutList;
    }

    public TextWithLocalization getPolicy() {
        return policy;
    }

    public Price getRates() {
        return rates;
    }

    public TextWithLocalization getTerms() {
        return terms;
    }

    public boolean isAdjustShareRevenue() {
        return adjustShareRevenue;
    }

    public boolean isAmplitudeShareRevenue() {
        return amplitudeShareRevenue;
    }

    public boolean isFirebaseShareRevenue() {
        return firebaseShareRevenue;
    }

    public boolean isMoengageEnable() {
        return moengageEnable;
    }

    public void setAdjustShareRevenue(boolean adjustShareRevenue) {
        this.adjustShareRevenue = adjustShareRevenue;
    }

    public void setAmplitudeShareRevenue(boolean amplitudeShareRevenue) {
        this.amplitudeShareRevenue = amplitudeShareRevenue;
    }

    public void setFirebaseShareRevenue(boolean firebaseShareRevenue) {
        this.firebaseShareRevenue = firebaseShareRevenue;
    }

    public void setHighlightsCss(String highlightsCss) {
        this.highlightsCss = highlightsCss;
    }

    public void setMainLayoutList(ArrayList<MainLayout> mainLayoutList) {
        this.mainLayoutList = mainLayoutList;
    }

    public void setPolicy(TextWithLocalization policy) {
        this.policy = policy;
    }

    public void setRates(Price rates) {
        this.rates = rates;
    }

    public void setTerms(TextWithLocalization terms) {
        this.terms = terms;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this sequence in step with the constructor; reordering a single write shifts every
        // value read after it.
        dest.writeString(highlightsCss);
        dest.writeParcelable(terms, flags);
        dest.writeParcelable(policy, flags);
        dest.writeParcelable(rates, flags);
        // Parcel here has no boolean write, so each flag goes out as a single byte, 1 for true and
        // 0 for false.
        dest.writeByte((byte) (adjustShareRevenue ? 1 : 0));
        dest.writeByte((byte) (firebaseShareRevenue ? 1 : 0));
        dest.writeByte((byte) (amplitudeShareRevenue ? 1 : 0));
        dest.writeByte((byte) (moengageEnable ? 1 : 0));
        dest.writeSerializable(mainLayoutList);
    }
}

/*
 * Holds four double margins, top, bottom, left and right, mapped by Gson from JSON keys of the
 * same names. The object is kept in Realm and passed as a Parcelable. toString prints all four by
 * name.
 */
package com.garrorix.garrorix.data.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class Margins extends RealmObject implements Parcelable
{
    @SerializedName("top")
    private double top;
    @SerializedName("bottom")
    private double bottom;
    @SerializedName("left")
    private double left;
    @SerializedName("right")
    private double right;


    /**
     * Reads the four doubles in the order writeToParcel writes them: top, bottom, left, right.
     * This differs from the common left, top, right, bottom order, so any new field must be added
     * at the same place in both methods.
     */
    protected Margins(Parcel in)
    {
        top = in.readDouble();
        bottom = in.readDouble();
        left = in.readDouble();
        right = in.readDouble();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeDouble(top);
        dest.writeDouble(bottom);
        dest.writeDouble(left);
        dest.writeDouble(right);
    }

    public static final Creator<Margins> CREATOR = new Creator<Margins>()
    {
        @Override
        public Margins createFromParcel(Parcel in)
        {
            return new Margins(in);
        }

        @Override
        public Margins[] newArray(int size) {
            return new Margins[size];
        }
    };

    /**
     * Public no-argument constructor needed by Realm, which builds instances itself; Gson can also
     * use it, leaving any missing side at 0.
     */
    public Margins() {
    }

    public double getBottom() {
        return bottom;
    }

    public double getLeft() {
        return left;
    }

    public double getRight() {
        return right;
    }

    public double getTop() {
        return top;
    }

    public void setBottom(double bottom) {
        this.bottom = bottom;
    }

    public void setLeft(double left) {
        this.left = left;
    }

    public void setRight(double right) {
        this.right = right;
    }

    public void setTop(double top) {
        this.top = top;
    }


    @Override
    public String toString()
    {
        return new ToStringBuilder(this)
                .append("top", top)
                .append("bottom", bottom)
                .append("left", left)
                .append("right", right)
                .toString();
    }

}

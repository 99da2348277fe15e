/*
 * Holds a pair of float coordinates for the centre of a face. It is stored by Realm and passed
 * between Android components as a Parcelable. The parcel constructor reads the two floats back in
 * the same order that writeToParcel writes them, X before Y.
 */
package com.garrorix.garrorix.data.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

public class FacePosition extends RealmObject implements Parcelable
{
    private float centerXPosPercent;
    private float centerYPosPercent;

    /**
     * Empty constructor that Realm needs in order to create its own instances; both coordinates
     * start at 0.
     */
    public FacePosition()
    {
    }

    public FacePosition (float centerXPosPercent, float centerYPosPercent)
    {
        this.centerXPosPercent = centerXPosPercent;
        this.centerYPosPercent = centerYPosPercent;
    }

    /**
     * Must read in the same order as writeToParcel; swapping these two lines would silently swap X
     * and Y.
     */
    protected FacePosition(Parcel in)
    {
        centerXPosPercent = in.readFloat();
        centerYPosPercent = in.readFloat();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeFloat(centerXPosPercent);
        dest.writeFloat(centerYPosPercent);
    }

    public static final Creator<FacePosition> CREATOR = new Creator<FacePosition>()
    {
        @Override
        public FacePosition createFromParcel(Parcel in)
        {
            return new FacePosition(in);
        }

        @Override
        public FacePosition[] newArray(int size) {
            return new FacePosition[size];
        }
    };

    public float getCenterXPosPercent() {
        return centerXPosPercent;
    }

    public float getCenterYPosPercent() {
        return centerYPosPercent;
    }

    public void setCenterXPosPercent(float centerXPosPercent) {
        this.centerXPosPercent = centerXPosPercent;
    }

    public void setCenterYPosPercent(float centerYPosPercent) {
        this.centerYPosPercent = centerYPosPercent;
    }

}

/*
 * Holds one item's frame on a template page (x, y, width, height, rotation, a separate angle, four
 * crop values and a layer index) and carries it across a Parcel. The constructors set only the
 * frame. Crop, angle and layer come afterwards through their setters and otherwise stay 0.
 * writeToParcel and the Parcel constructor must list the same fields in the same order, because a
 * Parcel holds no field names.
 */
package com.garrorix.garrorix.presentation.editor.template;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemConfiguration implements Parcelable {
    /**
     * rotation stays 0 when the four-argument constructor is used.
     */
    private float x, y, width, height, rotation;
    private float angle;
    private float cropTop, cropBottom, cropLeft, cropRight;
    private int layer;


    public ItemConfiguration(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int getLayer() {
        return layer;
    }

    public float getHeight() {
        return height;
    }

    public float getCropBottom() {
        return cropBottom;
    }

    public float getCropLeft() {
        return cropLeft;
    }

    public float getCropRight() {
        return cropRight;
    }

    public float getCropTop() {
        return cropTop;
    }

    public float getRotation() {
        return rotation;
    }

    public float getWidth() {
        return width;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }

    /**
     * Arguments run left, top, right, bottom, which differs from the order the crop fields are
     * written to the Parcel.
     */
    public void setCropRect(float cropLeft, float cropTop, float cropRight, float cropBottom) {
        this.cropLeft = cropLeft;
        this.cropTop = cropTop;
        this.cropRight = cropRight;
        this.cropBottom = cropBottom;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    @Override
    public int describeContents() {
        // 0 means the Parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is x, y, angle, width, height, rotation, crop top, bottom, left, right, then
        // layer. Adding a field means adding it at the same spot here and in the Parcel
        // constructor.
        dest.writeFloat(this.x);
        dest.writeFloat(this.y);
        dest.writeFloat(this.angle);
        dest.writeFloat(this.width);
        dest.writeFloat(this.height);
        dest.writeFloat(this.rotation);
        dest.writeFloat(this.cropTop);
        dest.writeFloat(this.cropBottom);
        dest.writeFloat(this.cropLeft);
        dest.writeFloat(this.cropRight);
        dest.writeInt(this.layer);
    }

    public ItemConfiguration(float x, float y, float width, float height, float rotation) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }

    /**
     * Reads in writeToParcel's order. A mismatch would shift every later value silently, for
     * example reading width into angle.
     */
    protected ItemConfiguration(Parcel in) {
        this.x = in.readFloat();
        this.y = in.readFloat();
        this.angle = in.readFloat();
        this.width = in.readFloat();
        this.height = in.readFloat();
        this.rotation = in.readFloat();
        this.cropTop = in.readFloat();
        this.cropBottom = in.readFloat();
        this.cropLeft = in.readFloat();
        this.cropRight = in.readFloat();
        this.layer = in.readInt();
    }

    /**
     * Android's Parcelable contract requires this static CREATOR, which rebuilds instances through
     * the protected Parcel constructor.
     */
    public static final Creator<ItemConfiguration> CREATOR = new Creator<ItemConfiguration>() {
        @Override
        public ItemConfiguration createFromParcel(Parcel source) {
            return new ItemConfiguration(source);
        }

        @Override
        public ItemConfiguration[] newArray(int size) {
            return new ItemConfiguration[size];
        }
    };
}

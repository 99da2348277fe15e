package com.garrorix.garrorix.data.model.facebook;

import com.google.gson.annotations.SerializedName;

/**
 * One size of a photo: its address and its size in pixels.
 */
public class FacebookImage {
    @SerializedName("source")
    private String source;

    @SerializedName("width")
    private int width;

    @SerializedName("height")
    private int height;

    public String getSource() {
        return source;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}

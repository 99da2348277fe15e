package com.garrorix.garrorix.data.model.instagram;

import com.google.gson.annotations.SerializedName;

/**
 * One size of a media entry: its address and its size in pixels.
 */
public class Resolution {
    @SerializedName("url")
    private String url;

    @SerializedName("width")
    private int width;

    @SerializedName("height")
    private int height;

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}

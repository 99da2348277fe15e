package com.garrorix.garrorix.data.model.instagram;

import com.google.gson.annotations.SerializedName;

/**
 * One part of an album entry, in the sizes given under "images".
 */
public class CarouselMediaItem {
    @SerializedName("images")
    private Image images;

    @SerializedName("type")
    private String type;

    public Image getImages() {
        return images;
    }

    public String getType() {
        return type;
    }
}

/*
 * Gson model for one media entry: its type string, its image renditions, and a list of child items
 * read from carousel_media.
 */
package com.garrorix.garrorix.data.model.instagram;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InstagramDataItem {
    /**
     * Stays null when the JSON has no carousel_media key, so iterating the result of
     * getCarouselMediaItems needs a null check first.
     */
    @SerializedName("carousel_media")
    private List<CarouselMediaItem> carouselMediaItems;

    @SerializedName("images")
    private Image images;

    @SerializedName("type")
    private String type;

    public List<CarouselMediaItem> getCarouselMediaItems() {
        return carouselMediaItems;
    }

    public Image getImages() {
        return images;
    }

    public String getType() {
        return type;
    }

    public void setCarouselMediaItems(List<CarouselMediaItem> carouselMediaItems) {
        this.carouselMediaItems = carouselMediaItems;
    }

    public void setImages(Image images) {
        this.images = images;
    }

    public void setType(String type) {
        this.type = type;
    }
}

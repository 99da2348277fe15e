/*
 * Gson model for one entry of the "data" list: an id string and a list of image variants read from
 * "images". Accessors pass values through without checks.
 */
package com.garrorix.garrorix.data.model.facebook;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataItem {
    @SerializedName("id")
    private String id;

    @SerializedName("images")
    private List<FacebookImage> images;

    public String getId() {
        return id;
    }

    public List<FacebookImage> getImages() {
        return images;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImages(List<FacebookImage> images) {
        this.images = images;
    }
}

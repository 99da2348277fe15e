/*
 * Gson model holding three renditions of one picture, each a Resolution read from the
 * low_resolution, standard_resolution and thumbnail keys.
 */
package com.garrorix.garrorix.data.model.instagram;

import com.google.gson.annotations.SerializedName;

public class Image {
    @SerializedName("low_resolution")
    private Resolution lowResolution;

    @SerializedName("standard_resolution")
    private Resolution standardResolution;

    /**
     * Any of the three fields stays null when its key is absent from the JSON, and the getters
     * return that null unchanged.
     */
    @SerializedName("thumbnail")
    private Resolution thumbnail;

    public Resolution getLowResolution() {
        return lowResolution;
    }

    public Resolution getStandardResolution() {
        return standardResolution;
    }

    public Resolution getThumbnail() {
        return thumbnail;
    }

    public void setLowResolution(Resolution lowResolution) {
        this.lowResolution = lowResolution;
    }

    public void setStandardResolution(Resolution standardResolution) {
        this.standardResolution = standardResolution;
    }

    public void setThumbnail(Resolution thumbnail) {
        this.thumbnail = thumbnail;
    }
}

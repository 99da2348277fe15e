/*
 * Gson model for a paged media response: the item list read from "data" and the cursor object read
 * from "pagination". Each field stays null if its key is missing.
 */
package com.garrorix.garrorix.data.model.instagram;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InstagramData {
    @SerializedName("data")
    private List<InstagramDataItem> data;

    @SerializedName("pagination")
    private Pagination pagination;

    public List<InstagramDataItem> getData() {
        return data;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setData(List<InstagramDataItem> data) {
        this.data = data;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }
}

/*
 * Gson model for the paging cursor: next_max_id and the next-page URL, kept as plain strings. Each
 * is null when its key is absent, and nothing here parses or validates them.
 */
package com.garrorix.garrorix.data.model.instagram;

import com.google.gson.annotations.SerializedName;

public class Pagination {
    @SerializedName("next_max_id")
    private String nextMaxId;

    @SerializedName("next")
    private String nextUrl;

    public String getNextMaxId() {
        return nextMaxId;
    }

    public String getNextUrl() {
        return nextUrl;
    }

    public void setNextMaxId(String nextMaxId) {
        this.nextMaxId = nextMaxId;
    }

    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }
}

package com.garrorix.garrorix.data.model.facebook;

import com.google.gson.annotations.SerializedName;

/**
 * The cursors of a paged list response; "after" points at the next page.
 */
public class Paging {
    @SerializedName("cursors")
    private Cursors cursors;

    public Cursors getCursors() {
        return cursors;
    }

    public static class Cursors {
        @SerializedName("before")
        private String before;

        @SerializedName("after")
        private String after;

        public String getBefore() {
            return before;
        }

        public String getAfter() {
            return after;
        }
    }
}

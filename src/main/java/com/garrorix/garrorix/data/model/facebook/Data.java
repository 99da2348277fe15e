/*
 * Gson model for a paged response: a list of items read from the "data" key and a paging object
 * read from "paging". It has getters and setters only, with no logic.
 */
package com.garrorix.garrorix.data.model.facebook;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
    @SerializedName("data")
    private List<DataItem> dataItemList;

    @SerializedName("paging")
    private Paging paging;

    public List<DataItem> getDataItemList() {
        return dataItemList;
    }

    public Paging getPaging() {
        return paging;
    }

    public void setDataItemList(List<DataItem> dataItemList) {
        this.dataItemList = dataItemList;
    }

    public void setPaging(Paging paging) {
        this.paging = paging;
    }
}

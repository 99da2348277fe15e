package com.garrorix.garrorix.data.model.cart;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body naming the items to fetch by id.
 */
public class ItemsIds {
    @SerializedName("Ids")
    private List<Integer> ids;

    public ItemsIds(List<Integer> ids) {
        this.ids = ids;
    }
}

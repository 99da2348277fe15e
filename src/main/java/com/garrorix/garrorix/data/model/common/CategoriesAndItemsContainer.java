/*
 * Gson target for a payload holding a category list under "Categories" and an item list under
 * "Items". Either list stays null when its key is absent, so check for null before iterating.
 */
package com.garrorix.garrorix.data.model.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoriesAndItemsContainer {

    @SerializedName("Categories")
    private List<Category> categoryList;

    @SerializedName("Items")
    private List<Item> itemList;

    public List<Category> getCategoryList() {
        return categoryList;
    }

    public List<Item> getItemList() {
        return itemList;
    }

    public void setCategoryList(List<Category> categoryList) {
        this.categoryList = categoryList;
    }

    public void setItemList(List<Item> itemList) {
        this.itemList = itemList;
    }
}

/*
 * Models a subcategory that Gson fills from JSON. The items list and custom flag are transient, so
 * they never come from JSON and must be set by the caller. getSlug never returns null. compareTo
 * orders subcategories by position, so sorting a list puts them in position order.
 */
package com.garrorix.garrorix.data.model.common;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.garrorix.garrorix.data.model.common.localization.TextWithLocalization;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class SubCategory implements Comparable<SubCategory> {

    /**
     * This is static but not final, so any code can reassign it.
     */
    public static int PHOTO_PRINTS_SUBCATEGORY_UI_TYPE = 155;

    @SerializedName("ID")
    private int id;
    @SerializedName("UIType")
    private int uiType;
    @SerializedName("IsAppendNameInAll")
    private boolean isAppendNameInAll;
    @SerializedName("Position")
    private int position;
    @SerializedName("Name")
    private TextWithLocalization name;
    @SerializedName("Description")
    private TextWithLocalization description;
    @SerializedName("Slug")
    private String slug;
    @SerializedName("ThumbnailIOS")
    private Thumbnail thumbnailIOS;
    @SerializedName("ThumbnailIOSV2")
    private Thumbnail thumbnailIOSV2;

    /**
     * Gson skips transient fields by default, so these stay false and null after parsing until
     * setCustom or setItems is called.
     */
    private transient boolean custom;
    private transient List<Item> items;

    public SubCategory() {
    }

    public TextWithLocalization getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public List<Item> getItems() {
        return items;
    }

    public TextWithLocalization getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public String getSlug() {
        // Maps a missing slug to an empty string, so callers can use string methods without a null
        // check.
        if (this.slug == null)
            return "";
        return slug;
    }

    public Thumbnail getThumbnailIOS() {
        return thumbnailIOS;
    }

    public Thumbnail getThumbnailIOSV2() {
        return thumbnailIOSV2;
    }

    public int getUIType() {
        return uiType;
    }

    /**
     * Returns the same field as getUIType; the paired setters also write one shared field.
     */
    public int getUiType() {
        return uiType;
    }

    public boolean isAppendNameInAll() {
        return isAppendNameInAll;
    }

    public boolean isCustom() {
        return custom;
    }

    public void setAppendNameInAll(boolean appendNameInAll) {
        isAppendNameInAll = appendNameInAll;
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }

    public void setDescription(TextWithLocalization description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void setName(TextWithLocalization name) {
        this.name = name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setThumbnailIOS(Thumbnail thumbnailIOS) {
        this.thumbnailIOS = thumbnailIOS;
    }

    public void setUIType(int uiType) {
        this.uiType = uiType;
    }

    public void setUiType(int uiType) {
        this.uiType = uiType;
    }

    @Override
    public String toString() {
        // Leaves out slug, items and thumbnailIOSV2.
        return new ToStringBuilder(this)
                .append("id", id)
                .append("uiType", uiType)
                .append("position", position)

                .append("name", name)
                .append("isAppendNameInAll", isAppendNameInAll)
                .append("thumbnailIOS", thumbnailIOS)
                .append("description", description)
                .append("custom", custom)
                .toString();
    }

    /**
     * Sorts ascending by position. Equal positions give 0, so the items compare as equal.
     */
    @Override
    public int compareTo(@NonNull SubCategory o) {
        // Integer.compare avoids the overflow that subtraction would hit; for example,
        // Integer.MIN_VALUE minus 1 wraps to a positive number and would sort the wrong way.
        return Integer.compare(position, o.position);
    }
}

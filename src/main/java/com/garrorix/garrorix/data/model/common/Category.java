/*
 * Describes one catalog category as read by Gson: localized name and description, display
 * position, UI type code, thumbnails, hero banners and subcategories. compareTo orders categories
 * by position, and the has* helpers answer null-safe questions about the banner and subcategory
 * lists. The UI_TYPE constants name codes compared against uiType, and
 * IMPLEMENTED_CATEGORIES_ARRAY gathers a subset of them.
 */
package com.garrorix.garrorix.data.model.common;

import com.google.gson.annotations.SerializedName;
import com.garrorix.garrorix.data.model.common.localization.TextWithLocalization;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class Category implements Comparable<Category> {
    public static final int UI_TYPE_ALBUMS = 1;
    public static final int UI_TYPE_APPAREL = 127;
    public static final int UI_TYPE_CANVAS = 8;
    public static final int UI_TYPE_CASES = 4;
    public static final int UI_TYPE_GIFTS = 3;
    public static final int UI_TYPE_HOME_DECOR = 6;
    public static final int UI_TYPE_KIDS = 215;
    public static final int UI_TYPE_METAL_PRINTS = 132;
    public static final int UI_TYPE_NEW_ARRIVALS = 192;
    public static final int UI_TYPE_PASSPORT_VISA = 5;
    public static final int UI_TYPE_PHOTO_PRINTS = 2;
    public static final int UI_TYPE_RETRO_PRINTS = 7;
    public static final int UI_TYPE_WALL_ART = 156;

    /**
     * Lists eleven of the thirteen UI_TYPE constants; UI_TYPE_KIDS and UI_TYPE_NEW_ARRIVALS are
     * not in it.
     */
    public static final int[] IMPLEMENTED_CATEGORIES_ARRAY = {
            UI_TYPE_ALBUMS,
            UI_TYPE_PHOTO_PRINTS,
            UI_TYPE_GIFTS,
            UI_TYPE_CASES,
            UI_TYPE_PASSPORT_VISA,
            UI_TYPE_HOME_DECOR,
            UI_TYPE_RETRO_PRINTS,
            UI_TYPE_CANVAS,
            UI_TYPE_APPAREL,
            UI_TYPE_METAL_PRINTS,
            UI_TYPE_WALL_ART
    };

    /**
     * Boxed so that a missing key stays null instead of 0; the same holds for viewType.
     */
    @SerializedName("ComputedTag")
    private Integer computedTag;
    @SerializedName("Description")
    private TextWithLocalization description;
    @SerializedName("ID")
    private int id;
    @SerializedName("IsVerticalSubCategories")
    private boolean isVerticalSubcategories;
    @SerializedName("IsVisibleInMainLayout")
    private boolean isVisibleInMainLayout;
    @SerializedName("Name")
    private TextWithLocalization name;

    /**
     * Stays null when absent from the payload; hasHeroBanner guards against that.
     */
    @SerializedName("HeroBanners")
    private List<HeroBanner> heroBanners = null;

    @SerializedName("Position")
    private int position;

    @SerializedName("Slug")
    private String slug;

    @SerializedName("UIType")
    private int uiType;

    @SerializedName("ViewType")
    private Integer viewType;

    @SerializedName("ThumbnailIOS")
    private Thumbnail thumbnail;

    @SerializedName("ThumbnailIOSV2")
    private Thumbnail thumbnailIOSV2;

    /**
     * Null when absent; hasSubcategories and hasMoreThanOneSubcategory check for null before
     * reading it.
     */
    @SerializedName("SubCategories")
    private List<SubCategory> subCategories = null;

    public Integer getComputedTag() {
        return computedTag;
    }

    public TextWithLocalization getDescription() {
        return description;
    }

    public List<HeroBanner> getHeroBanners() {
        return heroBanners;
    }

    public int getId() {
        return id;
    }

    public TextWithLocalization getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public String getSlug() {
        // Turns a missing slug into an empty string so callers can compare or concatenate it
        // without a null check.
        if (slug == null){
            return "";
        }

        return slug;
    }

    public List<SubCategory> getSubCategories() {
        return subCategories;
    }

    public Thumbnail getThumbnail() {
        return thumbnail;
    }

    public Thumbnail getThumbnailIOSV2() {
        return thumbnailIOSV2;
    }

    /**
     * Returns the raw code; compare it with the UI_TYPE constants above.
     */
    public int getUIType() {
        return uiType;
    }

    public Integer getViewType() {
        return viewType;
    }

    public boolean hasHeroBanner() {
        // True only for a non-null, non-empty list.
        return (getHeroBanners() != null) && (!getHeroBanners().isEmpty());
    }

    public boolean hasMoreThanOneSubcategory() {
        // True for two or more subcategories; a list of one, an empty list or null all give false.
        return (getSubCategories() != null) && (!getSubCategories().isEmpty()) && (getSubCategories().size() > 1);
    }

    public boolean hasSubcategories() {
        return (getSubCategories() != null) && (!getSubCategories().isEmpty());
    }

    public boolean isVerticalSubcategories() {
        return isVerticalSubcategories;
    }

    public boolean isVisibleInMainLayout() {
        return isVisibleInMainLayout;
    }

    public void setComputedTag(Integer computedTag) {
        this.computedTag = computedTag;
    }

    public void setDescription(TextWithLocalization description) {
        this.description = description;
    }

    public void setHeroBanners(List<HeroBanner> heroBanners) {
        this.heroBanners = heroBanners;
    }

    public void setId(int id) {
        this.id = id;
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

    public void setSubCategories(List<SubCategory> subCategories) {
        this.subCategories = subCategories;
    }

    public void setThumbnail(Thumbnail thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setUIType(int uiType) {
        this.uiType = uiType;
    }

    public void setVerticalSubcategories(boolean verticalSubcategories) {
        isVerticalSubcategories = verticalSubcategories;
    }

    public void setViewType(Integer viewType) {
        this.viewType = viewType;
    }

    @Override
    public String toString() {
        // Prints id, UI type, banners, position, the first thumbnail, subcategories, name and
        // description. Slug, view type, computed tag, the two flags and the second thumbnail are
        // not printed.
        return new ToStringBuilder(this)
                .append("id", id)
                .append("uiType", uiType)
                .append("heroBanners", heroBanners)
                .append("position", position)
                .append("thumbnail", thumbnail)
                .append("subCategories", subCategories)
                .append("name", name)
                .append("description", description)
                .toString();
    }

    @Override
    public int compareTo(Category category) {
        // Integer.compare avoids the overflow that subtracting positions could cause. Positions 3
        // and 7 give a negative result, so 3 sorts first; a null argument throws
        // NullPointerException.
        return Integer.compare(this.position, category.getPosition());
    }
}

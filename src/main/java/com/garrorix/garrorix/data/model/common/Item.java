/*
 * Holds one catalogue product as a Realm model that Gson fills from the JSON keys named by
 * @SerializedName, and that moves between Android components as a hand-written Parcelable. Every
 * public getter and setter goes through the realmGet$/realmSet$ pair rather than the field, so a
 * subclass that overrides the pair, such as a RealmObjectProxy, sees every read and write. uiType
 * is matched against the UI_TYPE_ codes to classify the product (bag tag, keychain, photobook,
 * rotatable) and to choose fallback print resolutions. The two price fields and a PriceFormatter
 * decide which price applies. writeToParcel and the Parcel constructor must keep the same field
 * order, and compareTo orders items by positionSub.
 */
package com.garrorix.garrorix.data.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.garrorix.garrorix.util.ItemUtils;
import com.garrorix.garrorix.util.PriceFormatter;
import com.garrorix.garrorix.data.model.common.item.DefaultViewSettings;
import com.garrorix.garrorix.data.model.common.localization.TextWithLocalization;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_garrorix_garrorix_data_model_common_ItemRealmProxyInterface;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Comparable orders by positionSub alone, so two different items with equal positionSub compare as
 * 0. The parcel code below writes and reads every one of the forty fields, including fromDraft.
 */
public class Item extends RealmObject implements Parcelable, Comparable<Item>, com_garrorix_garrorix_data_model_common_ItemRealmProxyInterface {
    /**
     * The is… product checks below and the getMinPPI fallback all read this value, and its values
     * are the UI_TYPE_ codes declared further down.
     */
    @SerializedName("UIType")
    private int uiType;

    @SerializedName("FigureType")
    private int figureType;

    @SerializedName("ID")
    private int id;

    @SerializedName("Title")
    private TextWithLocalization title;

    @SerializedName("Description")
    private TextWithLocalization description;

    @SerializedName("Price")
    private Price price;

    @SerializedName("DiscountedPrice")
    private Price discountedPrice;

    @SerializedName("Dimensions")
    private Dimensions dimensions;

    @SerializedName("Type")
    private int type;

    @SerializedName("IsTwoSided")
    private boolean isTwoSided;

    @SerializedName("IsPortrait")
    private boolean isPortrait;

    @SerializedName("IsGroupped")
    private boolean isGrouped;

    /**
     * The JSON key Side lands in this int field, while the key Orientation lands in
     * orientationType below. The two are separate values and are parcelled separately.
     */
    @SerializedName("Side")
    private int orientation;

    @SerializedName("IsActive")
    private boolean isActive;

    @SerializedName("IsReady")
    private boolean isReady;

    /**
     * Holds one of the ITEM_SPECIAL_ codes. isSpecialBestSeller and isSpecialSale compare against
     * it, and any other value makes both return false.
     */
    @SerializedName("Special")
    private int special;

    /**
     * Uses the ITEM_SPECIAL_RIGHT_ codes. Apart from its getter, toString and the parcel, nothing
     * here reads it.
     */
    @SerializedName("SpecialRight")
    private int specialRight;

    @SerializedName("Position")
    private int position;

    /**
     * compareTo uses only this field as its sort key. There is no getPositionSub or
     * setPositionSub, so it is reached only through realmGet$positionSub and realmSet$positionSub.
     */
    @SerializedName("PositionSub")
    private int positionSub;

    @SerializedName("IsGiftWrap")
    private boolean isGiftWrap;

    @SerializedName("Thumbnail")
    private Thumbnail thumbnail;

    /**
     * thumbnails, imageDetails and previews are RealmLists. The Parcel constructor always installs
     * fresh empty lists before filling them.
     */
    @SerializedName("Thumbnails")
    private RealmList<Thumbnail> thumbnails;

    @SerializedName("ImageDetails")
    private RealmList<Thumbnail> imageDetails;

    @SerializedName("Previews")
    private RealmList<PreviewContainer> previews;

    @SerializedName("MaxPhotoSize")
    private int maxPhotoSize;

    @SerializedName("IsAllowText")
    private boolean isAllowText;

    @SerializedName("CategoryID")
    private int categoryId;

    @SerializedName("SubCategoryID")
    private int subCategoryId;

    @SerializedName("ContentRect")
    private Dimensions contentRect;

    @SerializedName("Margins")
    private Margins margins;

    @SerializedName("VariationGroup")
    private VariationGroup variationGroup;

    /**
     * A boxed Integer, so an absent key leaves it null. getOrientationTypeEnum turns a non-null
     * value into an OrientationType by ordinal.
     */
    @SerializedName("Orientation")
    private Integer orientationType;

    /**
     * May supply the minimum and acceptable PPI. When it is absent, getMinPPI falls back to
     * per-uiType values and getAcceptablePPI returns 0.
     */
    @SerializedName("DefaultViewSettings")
    private DefaultViewSettings defaultViewSettings;

    @SerializedName("Color")
    private String color;

    @SerializedName("Size")
    private TextWithLocalization size;

    @SerializedName("HighlightsMobile")
    private TextWithLocalization highlightsMobile;

    @SerializedName("Highlights")
    private TextWithLocalization highlights;

    @SerializedName("Slug")
    private String slug;

    /**
     * Carried through parcels, but toString leaves it out.
     */
    @SerializedName("ComputedTags")
    private RealmList<Integer> computedTags;

    private boolean fromDraft;

    /**
     * isSpecialBestSeller and isSpecialSale compare special against these values.
     */
    public static final int ITEM_SPECIAL_NORMAL = 0;
    public static final int ITEM_SPECIAL_BEST_SELLER = 1;
    public static final int ITEM_SPECIAL_SALE = 2;

    /**
     * Values meant for specialRight.
     */
    public static final int ITEM_SPECIAL_RIGHT_NORMAL = 0;
    public static final int ITEM_SPECIAL_RIGHT_NEW = 1;

    /**
     * Has the same value 0 as ITEM_SPECIAL_NORMAL and ITEM_SPECIAL_RIGHT_NORMAL.
     */
    public static final int ITEM_SPECIAL_NORMAL_RIGHT_NORMAL = 0;


    /**
     * The UI_TYPE_ codes are compared against uiType. Within a group the values are not always
     * ascending or adjacent, so a range test is only valid where the codes are contiguous, as with
     * the three bag tags.
     */
    public static final int UI_TYPE_PHOTOBOOK = 16;

    public static final int UI_TYPE_POLAROID = 15;

    public static final int UI_TYPE_CASE_IPHONE_5 = 18;
    public static final int UI_TYPE_CASE_IPHONE_6 = 19;
    public static final int UI_TYPE_CASE_IPHONE_6_PLUS = 20;
    public static final int UI_TYPE_CASE_IPAD_AIR = 22;
    public static final int UI_TYPE_CASE_IPAD_AIR_2 = 23;
    public static final int UI_TYPE_CASE_IPAD_234 = 21;
    public static final int UI_TYPE_CASE_IPAD_MINI = 24;
    public static final int UI_TYPE_CASE_IPAD_MINI_23 = 25;
    public static final int UI_TYPE_CASE_IPAD_MINI_4 = 26;
    public static final int UI_TYPE_CASE_IPHONE_6S = 71;
    public static final int UI_TYPE_CASE_IPHONE_6S_PLUS = 72;

    public static final int UI_TYPE_PHOTO_MUG = 45;
    public static final int UI_TYPE_TRAVEL_MUG = 47;

    /**
     * isPassportPhoto does not compare against these constants itself. It passes uiType to
     * ItemUtils.isPassportType.
     */
    public static final int UI_TYPE_PASSPORT_VISA = 27;
    public static final int UI_TYPE_PASSPORT_KUWAIT = 28;
    public static final int UI_TYPE_PASSPORT_US = 29;
    public static final int UI_TYPE_PASSPORT_SCHENGEN = 30;
    public static final int UI_TYPE_PASSPORT_UK = 31;

    public static final int UI_TYPE_MOUSE_PAD = 48;
    public static final int UI_TYPE_SQUARE_MOUSE_PAD = 49;
    public static final int UI_TYPE_ROUND_MOUSE_PAD = 50;
    /**
     * isKeychain tests these three codes (104, 136, 137) one by one, because they are not
     * contiguous.
     */
    public static final int UI_TYPE_KEYCHAIN = 104;
    public static final int UI_TYPE_ROUND_KEYCHAIN = 137;
    public static final int UI_TYPE_SQUARE_KEYCHAIN = 136;
    public static final int UI_TYPE_MAGNET = 103;

    /**
     * Of this group, only UI_TYPE_PRINTS (32) appears in isRotatable. None of these codes gets a
     * special case in getMinPPI, so without server settings each falls to 175.
     */
    public static final int UI_TYPE_PRINTS = 32;
    public static final int UI_TYPE_PRINT_44 = 33;
    public static final int UI_TYPE_PRINT_46 = 34;
    public static final int UI_TYPE_PRINT_57 = 35;
    public static final int UI_TYPE_PRINT_88 = 36;
    public static final int UI_TYPE_PRINT_810 = 37;
    public static final int UI_TYPE_PRINT_1114 = 38;
    public static final int UI_TYPE_PRINT_832 = 39;
    public static final int UI_TYPE_PRINT_1218 = 40;
    public static final int UI_TYPE_PRINT_1620 = 41;
    public static final int UI_TYPE_PRINT_2020 = 42;
    public static final int UI_TYPE_PRINT_2030 = 43;

    public static final int UI_TYPE_ROUND_MUG = 46;

    public static final int UI_TYPE_COASTER = 51;
    public static final int UI_TYPE_ROUND_COASTER = 52;
    public static final int UI_TYPE_SQUARE_COASTER = 53;

    /**
     * getMinPPI gives all six pillow codes 150 when no server value is present.
     */
    public static final int UI_TYPE_PILLOW_8_X_8 = 87;
    public static final int UI_TYPE_PILLOW_16_X_12 = 55;
    public static final int UI_TYPE_PILLOW_18_X_18 = 57;
    public static final int UI_TYPE_PILLOW_16_X_16 = 56;
    public static final int UI_TYPE_PILLOW_20_X_20 = 58;
    public static final int UI_TYPE_PILLOW_24_X_16 = 59;
    public static final int UI_TYPE_DESKTOP_PLAQUE = 60; 
    /**
     * Canvas gets the lowest fallback minimum of 100 PPI, and it is also in the isRotatable list.
     */
    public static final int UI_TYPE_CANVAS = 64;

    public static final int UI_TYPE_PHOTO_MUG_WHITE = 65;
    public static final int UI_TYPE_PHOTO_MUG_YELLOW = 66;
    public static final int UI_TYPE_PHOTO_MUG_RED = 67;
    public static final int UI_TYPE_PHOTO_MUG_PINK = 68;
    public static final int UI_TYPE_PHOTO_MUG_GREEN = 69;
    public static final int UI_TYPE_PHOTO_MUG_BLUE = 70;

    public static final int UI_TYPE_PUZZLES = 73;
    public static final int UI_TYPE_PUZZLES_60 = 74;
    public static final int UI_TYPE_PUZZLES_221 = 75;
    public static final int UI_TYPE_PUZZLES_25 = 76;
    public static final int UI_TYPE_CASE_IPHONE_7SG = 77;
    public static final int UI_TYPE_CASE_IPHONE_7PSG = 78;
    public static final int UI_TYPE_CASE_IPHONE_7SM = 79;
    public static final int UI_TYPE_CASE_IPHONE_7PSM = 80;

    /**
     * These two codes get an 87.6 PPI fallback in getMinPPI. isPhotobook does not count them.
     */
    public static final int UI_TYPE_PHOTOBOOK_1020 = 81;
    public static final int UI_TYPE_PHOTOBOOK_1040 = 82;

    public static final int UI_TYPE_CASE_IPHONE_7_TOUGH_MATT = 97;
    public static final int UI_TYPE_CASE_IPHONE_7_TOUGH_GLOSS = 95;
    public static final int UI_TYPE_CASE_IPHONE_7_PLUS_TOUGH_MATT = 98;
    public static final int UI_TYPE_CASE_IPHONE_7_PLUS_TOUGH_GLOSS = 96;

    public static final int UI_TYPE_CASE_IPHONE_X_TOUGH_MATT = 100;
    public static final int UI_TYPE_CASE_IPHONE_X_TOUGH_GLOSS = 101;
    public static final int UI_TYPE_CASE_IPHONE_X_SLIM_GLOSS = 99;
    public static final int UI_TYPE_CASE_IPHONE_X_SLIM_MATT = 102;

    public static final int UI_TYPE_SQUARE_NECKLACE = 94;
    public static final int UI_TYPE_ROUND_NECKLACE = 93;

    public static final int UI_TYPE_CASE_SAMSUNG_S7 = 105;
    public static final int UI_TYPE_CASE_SAMSUNG_S7_EDGE_PLUS = 106;
    public static final int UI_TYPE_CASE_SAMSUNG_S8 = 107;
    public static final int UI_TYPE_CASE_SAMSUNG_S8_EDGE_PLUS = 108;
    public static final int UI_TYPE_CASE_IPHONE_X_MIRROR = 148;
    public static final int UI_TYPE_CASE_IPHONE_7_8_MIRROR = 149;
    public static final int UI_TYPE_CASE_SAMSUNG_NOTE_8 = 150;

    public static final int UI_TYPE_HEART_COASTER = 118;
    /**
     * isRotatable lists every T-shirt code, classic, youth and baby, including the baby sizes
     * declared further down.
     */
    public static final int UI_TYPE_T_SHIRT_CLASSIC_S = 119;
    public static final int UI_TYPE_T_SHIRT_CLASSIC_M = 120;
    public static final int UI_TYPE_T_SHIRT_CLASSIC_L = 121;
    public static final int UI_TYPE_T_SHIRT_CLASSIC_XL = 122;

    public static final int UI_TYPE_T_SHIRT_YOUTH_XS = 123;
    public static final int UI_TYPE_T_SHIRT_YOUTH_S = 124;
    public static final int UI_TYPE_T_SHIRT_YOUTH_M = 125;
    public static final int UI_TYPE_T_SHIRT_YOUTH_L = 126;
    public static final int UI_TYPE_T_SHIRT_BABY_12 = 133;
    public static final int UI_TYPE_T_SHIRT_BABY_24 = 134;

    public static final int UI_TYPE_DESKTOP_CLOCK = 135;

    public static final int UI_TYPE_CASE_IPHONE_11_PRO_MAX_SLIM_GLOSS = 221;
    public static final int UI_TYPE_CASE_IPHONE_11_PRO_MAX_TOUGH_GLOSS = 222;
    public static final int UI_TYPE_CASE_IPHONE_11_PRO_SLIM_GLOSS = 223;
    public static final int UI_TYPE_CASE_IPHONE_11_PRO_TOUGH_GLOSS = 224;
    public static final int UI_TYPE_CASE_IPHONE_11_SLIM_GLOSS = 225;
    public static final int UI_TYPE_CASE_IPHONE_11_TOUGH_GLOSS = 226;

    /**
     * All three wood frames are rotatable.
     */
    public static final int UI_TYPE_WOOD_FRAME_1 = 114;
    public static final int UI_TYPE_WOOD_FRAME_2 = 115;
    public static final int UI_TYPE_WOOD_FRAME_3 = 116;

    public static final int UI_TYPE_WATER_BOTTLE = 117;

    public static final int UI_TYPE_LUNCH_BAG_BLUE = 112;
    public static final int UI_TYPE_LUNCH_BAG_PINK = 113;

    public static final int UI_TYPE_CASE_IPHONE_XSMAX_SLIM_GLOSS = 180;
    public static final int UI_TYPE_CASE_IPHONE_XSMAX_SLIM_MATT = 181;
    public static final int UI_TYPE_CASE_IPHONE_XSMAX_TOUGH_GLOSS = 182;
    public static final int UI_TYPE_CASE_IPHONE_XSMAX_TOUGH_MATT = 183;
    public static final int UI_TYPE_CASE_IPHONE_XR_SLIM_GLOSS = 184;
    public static final int UI_TYPE_CASE_IPHONE_XR_SLIM_MATT = 185;
    public static final int UI_TYPE_CASE_IPHONE_XR_TOUGH_GLOSS = 186;
    public static final int UI_TYPE_CASE_IPHONE_XR_TOUGH_MATT = 187;
    public static final int UI_TYPE_CASE_SAMSUNG_S9 = 189;
    public static final int UI_TY_CASE_SAMSUNG_S9_NOTE = 191;
    public static final int UI_TYPE_CASE_SAMSUNG_S9_PLUS = 190;

    public static final int UI_TYPE_MAGIC_PILLOW_RED = 207;
    public static final int UT_TYPE_MAGIC_PILLOW_GOLD = 208;
    public static final int UI_TYPE_MAGIC_PILLOW_CHAMPAGNE = 209;
    public static final int UI_TYPE_MAGIC_MUG_BIRTHDAY = 206;
    public static final int UI_TYPE_MAGIC_MUG_LOVE = 210;
    public static final int UI_TYPE_MAGIC_MUG_IN_LOVE = 211;

    /**
     * isDoorHanger tests for this single code only.
     */
    public static final int UI_TYPE_DOOR_HANGER = 179;

    /**
     * isBagTag tests the inclusive range RECTANGLE (176) to ROUND (178). These three values must
     * stay contiguous, or renumbering one would silently change which items count as bag tags.
     */
    public static final int UI_TYPE_ROUND_BAG_TAG = 178;
    public static final int UI_TYPE_SQUARE_BAG_TAG = 177;
    public static final int UI_TYPE_RECTANGLE_BAG_TAG = 176;

    public static final int UI_TYPE_T_SHIRT_BABY_18 = 175;
    public static final int UI_TYPE_T_SHIRT_BABY_3 = 172;
    public static final int UI_TYPE_T_SHIRT_BABY_6 = 173;
    public static final int UI_TYPE_T_SHIRT_BABY_9 = 174;

    public static final int UI_TYPE_BABY_BIB = 171;
    public static final int UI_TYPE_BABY_BLANKET = 170;

    /**
     * isPhotobook counts only these four codes, 166 to 169.
     */
    public static final int UI_TYPE_PHOTOBOOK_20_20_20 = 166;
    public static final int UI_TYPE_PHOTOBOOK_20_20_40 = 167;
    public static final int UI_TYPE_PHOTOBOOK_20_30_20 = 168;
    public static final int UI_TYPE_PHOTOBOOK_20_30_40 = 169;

    public static final int UI_TYPE_POLAROID_YELLOW = 161;
    public static final int UI_TYPE_POLAROID_MINT = 160;
    public static final int UI_TYPE_POLAROID_PINK = 162;
    public static final int UI_TYPE_POLAROID_RED = 163;
    public static final int UI_TYPE_POLAROID_BLUE = 159;

    public static final int UI_TYPE_PINK_SCHOOL_BAG = 158;
    public static final int UI_TYPE_BLUE_SCHOOL_BAG = 157;

    public static final int UI_TYPE_CHARM_BRACELET = 138;
    public static final int UI_TYPE_CHARM_BRACELET2 = 144;
    public static final int UI_TYPE_CHARM_BRACELET3 = 145;
    public static final int UI_TYPE_CHARM_BRACELET4 = 146;
    public static final int UI_TYPE_CHARM_BRACELET5 = 147;
    public static final int UI_TYPE_CUFF_BRACELET = 139;

    /**
     * Only METAL_PRINT_40_50 (143) is ever rotatable, and only when its orientation type is
     * Manual.
     */
    public static final int UI_TYPE_METAL_PRINT_15_15 = 140;
    public static final int UI_TYPE_METAL_PRINT_25_25_ = 141;
    public static final int UI_TYPE_METAL_PRINT_40_40 = 142;
    public static final int UI_TYPE_METAL_PRINT_40_50 = 143;

    /**
     * Realm model classes need a public no-argument constructor. For a RealmObjectProxy subclass,
     * its object context is injected before any field is used. For a plain Item the instanceof
     * test fails and nothing happens.
     */
    public Item() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Resolves the minimum print resolution. A null item gives 0, and a server value from
     * DefaultViewSettings wins when present; otherwise uiType picks a fallback. Example: with no
     * settings, a canvas (64) returns 100, a 16x16 pillow (56) returns 150, a photobook 1020 (81)
     * returns 87.6, and a photo mug (45) falls to the default 175.
     */
    public static float getMinPPI(Item item) {
        if(item == null) {
            return 0;
        }

        // The nullable min PPI is checked before it is unboxed on return. Without the check, a
        // settings object lacking that value would throw NullPointerException.
        if(item.getDefaultViewSettings() != null && item.getDefaultViewSettings().getMinPPI() != null) {
            return item.getDefaultViewSettings().getMinPPI();
        } else {
            // Only the listed codes differ from 175. A product type without server settings gets
            // 175 unless it is added here.
            switch (item.getUIType()) {
                case UI_TYPE_CANVAS:
                    return 100.00f;
                case UI_TYPE_PILLOW_16_X_16:
                case UI_TYPE_PILLOW_16_X_12:
                case UI_TYPE_PILLOW_18_X_18:
                case UI_TYPE_PILLOW_20_X_20:
                case UI_TYPE_PILLOW_24_X_16:
                case UI_TYPE_PILLOW_8_X_8:
                    return 150.00f;
                case UI_TYPE_PHOTOBOOK_1040:
                case UI_TYPE_PHOTOBOOK_1020:
                    return 87.6f;
                default:
                    return 175.00f;
            }
        }
    }

    /**
     * Unlike getMinPPI, there is no per-type fallback. A null item, missing settings or a null
     * value all yield 0.
     */
    public static float getAcceptablePPI(Item item) {
        if(item != null && item.getDefaultViewSettings() != null && item.getDefaultViewSettings().getAcceptablePPI() != null) {
            return item.getDefaultViewSettings().getAcceptablePPI();
        }

        return 0;
    }

    /**
     * Returns the discounted price only when hasDiscount sees a positive value. For example, a
     * discounted Price that the formatter reads as 0.0 is ignored and the regular price is
     * returned, which may itself be null.
     */
    public Price getActualPrice(PriceFormatter priceFormatter) {
        return hasDiscount(priceFormatter) ? getDiscountedPrice() : getPrice();
    }

    public int getCategoryId() {
        return realmGet$categoryId();
    }

    public String getColor() {
        return realmGet$color();
    }

    /**
     * Returns the list from realmGet$computedTags as is; no copy is made here.
     */
    public List<Integer> getComputedTags() {
        return realmGet$computedTags();
    }

    public Dimensions getContentRect() {
        return realmGet$contentRect();
    }

    public DefaultViewSettings getDefaultViewSettings() {
        return realmGet$defaultViewSettings();
    }

    public TextWithLocalization getDescription() {
        return realmGet$description();
    }

    public Dimensions getDimensions() {
        return realmGet$dimensions();
    }

    public Price getDiscountedPrice() {
        return realmGet$discountedPrice();
    }

    /**
     * Reads each value through its realmGet$ accessor, so an override in a subclass is what gets
     * printed. Nested objects print through their own toString. computedTags and isGiftWrap are
     * not included, and fromDraft is read from the field.
     */
    @NonNull
    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("id", realmGet$id())
                .append("uiType", realmGet$uiType())
                .append("type", realmGet$type())
                .append("maxPhotoSize", realmGet$maxPhotoSize())
                .append("isTwoSided", realmGet$isTwoSided())
                .append("isPortrait", realmGet$isPortrait())
                .append("orientation", realmGet$orientation())
                .append("isActive", realmGet$isActive())
                .append("isReady", realmGet$isReady())
                .append("special", realmGet$special())
                .append("specialRight", realmGet$specialRight())
                .append("position", realmGet$position())
                .append("isAllowText", realmGet$isAllowText())
                .append("isGrouped", realmGet$isGrouped())
                .append("title", realmGet$title())
                .append("description", realmGet$description())
                .append("price", realmGet$price())
                .append("discountedPrice", realmGet$discountedPrice())
                .append("dimensions", realmGet$dimensions())
                .append("categoryId", realmGet$categoryId())
                .append("subCategoryId", realmGet$subCategoryId())
                .append("thumbnail", realmGet$thumbnail())
                .append("thumbnails", realmGet$thumbnails())
                .append("imageDetails", realmGet$imageDetails())
                .append("previews", realmGet$previews())
                .append("figureType", realmGet$figureType())
                .append("contentRect", realmGet$contentRect())
                .append("margins", realmGet$margins())
                .append("variationGroup", realmGet$variationGroup())
                .append("orientationType", realmGet$orientationType())
                .append("defaultViewSettings", realmGet$defaultViewSettings())
                .append("color", realmGet$color())
                .append("size", realmGet$size())
                .append("highlightsMobile", realmGet$highlightsMobile())
                .append("highlights", realmGet$highlights())
                .append("slug", realmGet$slug())
                .append("positionSub", realmGet$positionSub())
                .append("fromDraft", fromDraft)
                .toString();
    }

    public List<Thumbnail> getImageDetails() {
        return realmGet$imageDetails();
    }

    public boolean getIsPortrait() {
        return realmGet$isPortrait();
    }

    public Margins getMargins() {
        return realmGet$margins();
    }

    /**
     * A variation group whose isSeparateItems is false lends its title to the item, so grouped
     * variants show one shared name. A null group, or one that keeps separate items, falls back to
     * the item's own title.
     */
    public TextWithLocalization getDisplayTitle() {
        if (getVariationGroup() != null && !getVariationGroup().isSeparateItems()) {
            return getVariationGroup().getTitle();
        }

        return getTitle();
    }

    public int getMaxPhotoSize() {
        return realmGet$maxPhotoSize();
    }

    public int getOrientation() {
        return realmGet$orientation();
    }

    public Integer getOrientationType() {
        return realmGet$orientationType();
    }

    /**
     * Uses the stored integer as an index into OrientationType.values(), so 0 maps to the first
     * constant. Null gives null, and a value outside 0 to values().length-1 throws
     * ArrayIndexOutOfBoundsException. Reordering the enum constants changes what every stored
     * number means.
     */
    public OrientationType getOrientationTypeEnum() {
        return realmGet$orientationType() != null ? OrientationType.values()[realmGet$orientationType()] : null;
    }

    public int getPosition() {
        return realmGet$position();
    }

    public List<PreviewContainer> getPreviews() {
        return realmGet$previews();
    }

    public Price getPrice() {
        return realmGet$price();
    }

    public TextWithLocalization getSize() { return realmGet$size(); }

    /**
     * Null becomes the empty string, so callers can compare or concatenate without a null check.
     * realmGet$slug itself can still return null.
     */
    public String getSlug() { return realmGet$slug() == null ? "" : realmGet$slug(); }

    public TextWithLocalization getTitle() {
        return realmGet$title();
    }

    public int getFigureType() {
        return realmGet$figureType();
    }

    public TextWithLocalization getHighlights() { return realmGet$highlights(); }

    public TextWithLocalization getHighlightsMobile() { return realmGet$highlightsMobile(); }

    public int getId() {
        return realmGet$id();
    }

    public int getUIType() {
        return realmGet$uiType();
    }

    public int getType() {
        return realmGet$type();
    }

    public int getSpecialRight() {
        return realmGet$specialRight();
    }

    public int getSpecial() {
        return realmGet$special();
    }

    public int getSubCategoryId() {
        return realmGet$subCategoryId();
    }

    public Thumbnail getThumbnail() {
        return realmGet$thumbnail();
    }

    public List<Thumbnail> getThumbnails() {
        return realmGet$thumbnails();
    }

    public VariationGroup getVariationGroup() {
        return realmGet$variationGroup();
    }

    /**
     * Short-circuits on a null discounted price, so priceFormatter is consulted only when one
     * exists, and it must then be non-null. A formatted value of 0.0 or less counts as no
     * discount.
     */
    public boolean hasDiscount(PriceFormatter priceFormatter) {
        return realmGet$discountedPrice() != null && priceFormatter.getPriceValue(realmGet$discountedPrice()) > 0.0;
    }

    /**
     * Example: uiType 177 passes both bounds, while 179, the door hanger, fails the upper bound
     * and 175, a baby T-shirt, fails the lower one.
     */
    public boolean isBagTag() {
        return realmGet$uiType() >= UI_TYPE_RECTANGLE_BAG_TAG && realmGet$uiType() <= UI_TYPE_ROUND_BAG_TAG;
    }

    public boolean isDoorHanger() {
        return realmGet$uiType() == UI_TYPE_DOOR_HANGER;
    }

    public boolean isFromDraft() {
        return fromDraft;
    }

    public boolean isGiftWrap() {
        return realmGet$isGiftWrap();
    }

    public boolean isIsActive() {
        return realmGet$isActive();
    }

    public boolean isIsAllowText() {
        return realmGet$isAllowText();
    }

    public boolean isIsGrouped() {
        return realmGet$isGrouped();
    }

    public boolean isIsTwoSided() {
        return realmGet$isTwoSided();
    }

    public boolean isKeychain() {
        return realmGet$uiType() == UI_TYPE_KEYCHAIN || realmGet$uiType() == UI_TYPE_SQUARE_KEYCHAIN ||
                realmGet$uiType() == UI_TYPE_ROUND_KEYCHAIN;
    }

    /**
     * The passport classification lives in ItemUtils, so this method changes only when that helper
     * does.
     */
    public boolean isPassportPhoto() {
        return ItemUtils.isPassportType(realmGet$uiType());
    }

    /**
     * UI_TYPE_PHOTOBOOK (16), UI_TYPE_PHOTOBOOK_1020 and UI_TYPE_PHOTOBOOK_1040 all return false
     * here.
     */
    public boolean isPhotobook() {
        return getUIType() == UI_TYPE_PHOTOBOOK_20_20_20 || getUIType() == UI_TYPE_PHOTOBOOK_20_20_40
                || getUIType() == UI_TYPE_PHOTOBOOK_20_30_20 || getUIType() == UI_TYPE_PHOTOBOOK_20_30_40;
    }

    public boolean isReady() {
        return realmGet$isReady();
    }

    /**
     * Rotation is allowed for a fixed set: the three wood frames, every T-shirt size, canvas,
     * UI_TYPE_PRINTS, the literal codes 132 and 156, and the 40x50 metal print only when its
     * orientation type is Manual. Every other uiType returns false.
     */
    public boolean isRotatable() {
        // This line runs before any uiType comparison, so the ordinal lookup happens for every
        // item, not only for the metal print.
        boolean isManualOrientation = getOrientationTypeEnum() != null && getOrientationTypeEnum() == OrientationType.Manual;

        return getUIType() == UI_TYPE_WOOD_FRAME_1 || getUIType() == UI_TYPE_WOOD_FRAME_2 || getUIType() == UI_TYPE_WOOD_FRAME_3
                || getUIType() == UI_TYPE_T_SHIRT_CLASSIC_S || getUIType() == UI_TYPE_T_SHIRT_CLASSIC_M
                || getUIType() == UI_TYPE_T_SHIRT_CLASSIC_L || getUIType() == UI_TYPE_T_SHIRT_CLASSIC_XL
                || getUIType() == UI_TYPE_T_SHIRT_YOUTH_XS || getUIType() == UI_TYPE_T_SHIRT_YOUTH_S
                || getUIType() == UI_TYPE_T_SHIRT_YOUTH_M || getUIType() == UI_TYPE_T_SHIRT_YOUTH_L
                || getUIType() == UI_TYPE_T_SHIRT_BABY_12 || getUIType() == UI_TYPE_T_SHIRT_BABY_24
                || getUIType() == UI_TYPE_T_SHIRT_BABY_3 || getUIType() == UI_TYPE_T_SHIRT_BABY_6
                || getUIType() == UI_TYPE_T_SHIRT_BABY_9 || getUIType() == UI_TYPE_T_SHIRT_BABY_18
                || getUIType() == UI_TYPE_CANVAS || getUIType() == 132
                || getUIType() == UI_TYPE_PRINTS || getUIType() == 156
                || (getUIType() == UI_TYPE_METAL_PRINT_40_50 && isManualOrientation);
    }

    /**
     * Example: special 1 returns true here. A sale item (2) returns false here and true from
     * isSpecialSale.
     */
    public boolean isSpecialBestSeller() {
        return realmGet$special() == ITEM_SPECIAL_BEST_SELLER;
    }

    public boolean isSpecialSale() {
        return realmGet$special() == ITEM_SPECIAL_SALE;
    }

    /**
     * Setters write through realmSet$, so an override in a subclass receives the change. In this
     * class the realmSet$ methods just assign the field.
     */
    public void setCategoryId(int categoryId) {
        realmSet$categoryId(categoryId);
    }

    public void setColor(String color) {
        realmSet$color(color);
    }

    public void setComputedTags(RealmList<Integer> computedTags) {
        realmSet$computedTags(computedTags);
    }

    public void setContentRect(Dimensions contentRect) {
        realmSet$contentRect(contentRect);
    }

    public void setDefaultViewSettings(DefaultViewSettings defaultViewSettings) {
        realmSet$defaultViewSettings(defaultViewSettings);
    }

    public void setDescription(TextWithLocalization description) {
        realmSet$description(description);
    }

    public void setDimensions(Dimensions dimensions) {
        realmSet$dimensions(dimensions);
    }

    public void setDiscountedPrice(Price discountedPrice) {
        realmSet$discountedPrice(discountedPrice);
    }

    public void setFigureType(int figureType) {
        realmSet$figureType(figureType);
    }

    /**
     * Assigns the field directly, unlike the other setters, which go through a realmSet$ method.
     */
    public void setFromDraft(boolean fromDraft) {
        this.fromDraft = fromDraft;
    }

    public void setGiftWrap(boolean giftWrap) {
        realmSet$isGiftWrap(giftWrap);
    }

    public void setHighlights(TextWithLocalization highlights) {
        realmSet$highlights(highlights);
    }

    public void setHighlightsMobile(TextWithLocalization highlightsMobile) {
        realmSet$highlightsMobile(highlightsMobile);
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setImageDetails(RealmList<Thumbnail> imageDetails) {
        realmSet$imageDetails(imageDetails);
    }

    public void setIsActive(boolean active) {
        realmSet$isActive(active);
    }

    public void setIsAllowText(boolean allowText) {
        realmSet$isAllowText(allowText);
    }

    public void setIsGrouped(boolean grouped) {
        realmSet$isGrouped(grouped);
    }

    public void setIsPortrait(boolean portrait) {
        realmSet$isPortrait(portrait);
    }

    public void setIsReady(boolean ready) {
        realmSet$isReady(ready);
    }

    public void setIsTwoSided(boolean twoSided) {
        realmSet$isTwoSided(twoSided);
    }

    public void setMargins(Margins margins) {
        realmSet$margins(margins);
    }

    public void setMaxPhotoSize(int maxPhotoSize) {
        realmSet$maxPhotoSize(maxPhotoSize);
    }

    public void setOrientation(int orientation) {
        realmSet$orientation(orientation);
    }

    /**
     * Accepts null. A non-null value must be a valid OrientationType ordinal, or
     * getOrientationTypeEnum will throw.
     */
    public void setOrientationType(Integer orientationType) {
        realmSet$orientationType(orientationType);
    }

    public void setPosition(int position) {
        realmSet$position(position);
    }

    public void setPreviews(RealmList<PreviewContainer> previews) {
        realmSet$previews(previews);
    }

    public void setPrice(Price price) {
        realmSet$price(price);
    }

    public void setSize(TextWithLocalization size) {
        realmSet$size(size);
    }

    public void setSlug(String slug) {
        realmSet$slug(slug);
    }

    public void setSpecial(int special) {
        realmSet$special(special);
    }

    public void setSpecialRight(int specialRight) {
        realmSet$specialRight(specialRight);
    }

    public void setSubCategoryId(int subCategoryId) {
        realmSet$subCategoryId(subCategoryId);
    }

    public void setThumbnail(Thumbnail thumbnail) {
        realmSet$thumbnail(thumbnail);
    }

    public void setThumbnails(RealmList<Thumbnail> thumbnails) {
        realmSet$thumbnails(thumbnails);
    }

    public void setTitle(TextWithLocalization title) {
        realmSet$title(title);
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public void setUIType(int uiType) {
        realmSet$uiType(uiType);
    }

    public void setVariationGroup(VariationGroup variationGroup) {
        realmSet$variationGroup(variationGroup);
    }

    /**
     * Android looks up this static field to rebuild items from a Parcel. createFromParcel
     * delegates to the protected constructor below.
     */
    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            return new Item(in);
        }

        @Override
        public Item[] newArray(int size) {
            // Returns an array of nulls of the requested length, which is what Parcelable arrays
            // expect.
            return new Item[size];
        }
    };

    /**
     * Writes every field in a fixed order that Item(Parcel) mirrors read for read. Adding,
     * removing or reordering a write without the matching read shifts every later value. Booleans
     * go out as one byte, 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(realmGet$id());
        dest.writeInt(realmGet$uiType());
        dest.writeInt(realmGet$type());

        dest.writeInt(realmGet$maxPhotoSize());

        dest.writeByte((byte) (realmGet$isTwoSided() ? 1 : 0));
        dest.writeByte((byte) (realmGet$isPortrait() ? 1 : 0));
        dest.writeInt(realmGet$orientation());

        dest.writeByte((byte) (realmGet$isActive() ? 1 : 0));
        dest.writeByte((byte) (realmGet$isReady() ? 1 : 0));

        dest.writeInt(realmGet$special());
        dest.writeInt(realmGet$specialRight());
        dest.writeInt(realmGet$position());


        dest.writeByte((byte) (realmGet$isAllowText() ? 1 : 0));
        dest.writeByte((byte) (realmGet$isGrouped() ? 1 : 0));

        // writeParcelable records each nested object's class along with its data, so the reader
        // can rebuild it using the class loader it supplies.
        dest.writeParcelable(realmGet$title(), flags);
        dest.writeParcelable(realmGet$description(), flags);
        dest.writeParcelable(realmGet$dimensions(), flags);
        dest.writeInt(realmGet$categoryId());
        dest.writeInt(realmGet$subCategoryId());

        dest.writeParcelable(realmGet$thumbnail(), flags);
        // The three lists go out through writeList and are read back into fresh RealmLists by the
        // constructor.
        dest.writeList(realmGet$thumbnails());
        dest.writeList(realmGet$imageDetails());

        dest.writeList(realmGet$previews());

        dest.writeInt(realmGet$figureType());
        dest.writeParcelable(realmGet$contentRect(), flags);
        dest.writeParcelable(realmGet$margins(), flags);

        dest.writeParcelable(realmGet$variationGroup(), flags);
        dest.writeParcelable(realmGet$price(), flags);
        dest.writeParcelable(realmGet$discountedPrice(), flags);

        // Written as a Serializable because it is a nullable boxed Integer rather than a
        // primitive. The constructor casts it back.
        dest.writeSerializable(realmGet$orientationType());

        dest.writeParcelable(realmGet$defaultViewSettings(), flags);
        dest.writeString(realmGet$color());

        dest.writeParcelable(realmGet$size(), flags);
        dest.writeParcelable(realmGet$highlightsMobile(), flags);
        dest.writeParcelable(realmGet$highlights(), flags);

        dest.writeString(realmGet$slug());

        dest.writeInt(realmGet$positionSub());

        // fromDraft, computedTags and isGiftWrap come last, and the constructor reads them last in
        // the same order.
        dest.writeByte((byte) (fromDraft ? 1 : 0));
        dest.writeList(realmGet$computedTags());
        dest.writeByte((byte) (realmGet$isGiftWrap() ? 1 : 0));

    }

    /**
     * Restores the fields in exactly the order writeToParcel wrote them. Reads consume the Parcel
     * in sequence, so one mismatch corrupts every field after it.
     */
    protected Item(Parcel in) {
        // As in the no-argument constructor, the object context is injected before any realmSet$
        // call.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(in.readInt());
        realmSet$uiType(in.readInt());
        realmSet$type(in.readInt());

        realmSet$maxPhotoSize(in.readInt());

        realmSet$isTwoSided(in.readByte() != 0);
        realmSet$isPortrait(in.readByte() != 0);
        realmSet$orientation(in.readInt());

        realmSet$isActive(in.readByte() != 0);
        realmSet$isReady(in.readByte() != 0);

        realmSet$special(in.readInt());
        realmSet$specialRight(in.readInt());
        realmSet$position(in.readInt());

        realmSet$isAllowText(in.readByte() != 0);
        realmSet$isGrouped(in.readByte() != 0);

        // Each nested Parcelable is read with its own class's loader, so that class can be found
        // when the object is rebuilt.
        realmSet$title(in.readParcelable(TextWithLocalization.class.getClassLoader()));
        realmSet$description(in.readParcelable(TextWithLocalization.class.getClassLoader()));
        realmSet$dimensions(in.readParcelable(Dimensions.class
                .getClassLoader()));
        realmSet$categoryId(in.readInt());
        realmSet$subCategoryId(in.readInt());

        realmSet$thumbnail(in.readParcelable(Thumbnail.class.getClassLoader()));
        // readList appends into the list it is given. A new empty RealmList is therefore installed
        // first and fetched back through realmGet$ to be filled. If nothing was written, it stays
        // empty.
        realmSet$thumbnails(new RealmList<>());
        in.readList(realmGet$thumbnails(), Thumbnail.class.getClassLoader());
        realmSet$imageDetails(new RealmList<>());
        in.readList(realmGet$imageDetails(), Thumbnail.class.getClassLoader());
        realmSet$previews(new RealmList<>());
        in.readList(realmGet$previews(), PreviewContainer.class.getClassLoader());
        realmSet$figureType(in.readInt());
        realmSet$contentRect(in.readParcelable(Dimensions.class.getClassLoader()));
        realmSet$margins(in.readParcelable(Margins.class.getClassLoader()));

        realmSet$variationGroup(in.readParcelable(VariationGroup.class.getClassLoader()));

        realmSet$price(in.readParcelable(Price.class.getClassLoader()));
        realmSet$discountedPrice(in.readParcelable(Price.class.getClassLoader()));

        // Cast back to Integer. A null written by writeSerializable comes back as null.
        realmSet$orientationType((Integer) in.readSerializable());

        realmSet$defaultViewSettings(in.readParcelable(DefaultViewSettings.class.getClassLoader()));
        realmSet$color(in.readString());

        realmSet$size(in.readParcelable(TextWithLocalization.class.getClassLoader()));
        realmSet$highlightsMobile(in.readParcelable(TextWithLocalization.class.getClassLoader()));
        realmSet$highlights(in.readParcelable(TextWithLocalization.class.getClassLoader()));

        realmSet$slug(in.readString());

        realmSet$positionSub(in.readInt());

        // Assigned directly, in the same way writeToParcel reads it.
        fromDraft = in.readByte() != 0;
        realmSet$computedTags(new RealmList<>());
        // The tag values written by writeList come back as boxed Integers.
        in.readList(realmGet$computedTags(), Integer.class.getClassLoader());
        realmSet$isGiftWrap(in.readByte() != 0);
    }

    /**
     * Returning 0 declares that the parcelled contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Sorts by positionSub in ascending order. Integer.compare avoids the overflow that
     * subtracting two extreme ints could cause. Items with equal positionSub compare as 0 even
     * when their ids differ, so a sorted set built on this order would keep only one of them.
     */
    @Override
    public int compareTo(@NonNull Item item) {
        return Integer.compare(realmGet$positionSub(), item.realmGet$positionSub());
    }

    /**
     * The realmGet$ methods implement the proxy accessor interface. Here each simply returns its
     * field. Because the public getters call them, an override in a subclass takes effect
     * everywhere.
     */
    @Override
    public int realmGet$categoryId() {
        return this.categoryId;
    }

    @Override
    public String realmGet$color() {
        return this.color;
    }

    /**
     * Returns the raw RealmList type that the interface declares. getComputedTags hands it out as
     * List<Integer>.
     */
    @Override
    public RealmList realmGet$computedTags() {
        return this.computedTags;
    }

    @Override
    public Dimensions realmGet$contentRect() {
        return this.contentRect;
    }

    @Override
    public DefaultViewSettings realmGet$defaultViewSettings() {
        return this.defaultViewSettings;
    }

    @Override
    public TextWithLocalization realmGet$description() {
        return this.description;
    }

    @Override
    public Dimensions realmGet$dimensions() {
        return this.dimensions;
    }

    @Override
    public Price realmGet$discountedPrice() {
        return this.discountedPrice;
    }

    @Override
    public int realmGet$figureType() {
        return this.figureType;
    }

    @Override
    public TextWithLocalization realmGet$highlights() {
        return this.highlights;
    }

    @Override
    public TextWithLocalization realmGet$highlightsMobile() {
        return this.highlightsMobile;
    }

    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public RealmList realmGet$imageDetails() {
        return this.imageDetails;
    }

    @Override
    public boolean realmGet$isActive() {
        return this.isActive;
    }

    @Override
    public boolean realmGet$isAllowText() {
        return this.isAllowText;
    }

    @Override
    public boolean realmGet$isGiftWrap() {
        return this.isGiftWrap;
    }

    @Override
    public boolean realmGet$isGrouped() {
        return this.isGrouped;
    }

    @Override
    public boolean realmGet$isPortrait() {
        return this.isPortrait;
    }

    @Override
    public boolean realmGet$isReady() {
        return this.isReady;
    }

    @Override
    public boolean realmGet$isTwoSided() {
        return this.isTwoSided;
    }

    @Override
    public Margins realmGet$margins() {
        return this.margins;
    }

    @Override
    public int realmGet$maxPhotoSize() {
        return this.maxPhotoSize;
    }

    @Override
    public int realmGet$orientation() {
        return this.orientation;
    }

    /**
     * The one nullable numeric field. That is why getOrientationTypeEnum checks for null before
     * indexing.
     */
    @Override
    public Integer realmGet$orientationType() {
        return this.orientationType;
    }

    @Override
    public int realmGet$position() {
        return this.position;
    }

    /**
     * compareTo reads this on both items it compares.
     */
    @Override
    public int realmGet$positionSub() {
        return this.positionSub;
    }

    @Override
    public RealmList realmGet$previews() {
        return this.previews;
    }

    @Override
    public Price realmGet$price() {
        return this.price;
    }

    @Override
    public TextWithLocalization realmGet$size() {
        return this.size;
    }

    @Override
    public String realmGet$slug() {
        return this.slug;
    }

    @Override
    public int realmGet$special() {
        return this.special;
    }

    @Override
    public int realmGet$specialRight() {
        return this.specialRight;
    }

    @Override
    public int realmGet$subCategoryId() {
        return this.subCategoryId;
    }

    @Override
    public Thumbnail realmGet$thumbnail() {
        return this.thumbnail;
    }

    @Override
    public RealmList realmGet$thumbnails() {
        return this.thumbnails;
    }

    @Override
    public TextWithLocalization realmGet$title() {
        return this.title;
    }

    @Override
    public int realmGet$type() {
        return this.type;
    }

    @Override
    public int realmGet$uiType() {
        return this.uiType;
    }

    @Override
    public VariationGroup realmGet$variationGroup() {
        return this.variationGroup;
    }

    /**
     * The realmSet$ methods assign fields directly here. The public setters and the Parcel
     * constructor both route through them.
     */
    @Override
    public void realmSet$categoryId(int value) {
        this.categoryId = value;
    }

    @Override
    public void realmSet$color(String value) {
        this.color = value;
    }

    /**
     * Keeps the exact list reference it is given. The Parcel constructor relies on that when it
     * installs a new list and then fills it through realmGet$.
     */
    @Override
    public void realmSet$computedTags(RealmList value) {
        this.computedTags = value;
    }

    @Override
    public void realmSet$contentRect(Dimensions value) {
        this.contentRect = value;
    }

    @Override
    public void realmSet$defaultViewSettings(DefaultViewSettings value) {
        this.defaultViewSettings = value;
    }

    @Override
    public void realmSet$description(TextWithLocalization value) {
        this.description = value;
    }

    @Override
    public void realmSet$dimensions(Dimensions value) {
        this.dimensions = value;
    }

    @Override
    public void realmSet$discountedPrice(Price value) {
        this.discountedPrice = value;
    }

    @Override
    public void realmSet$figureType(int value) {
        this.figureType = value;
    }

    @Override
    public void realmSet$highlights(TextWithLocalization value) {
        this.highlights = value;
    }

    @Override
    public void realmSet$highlightsMobile(TextWithLocalization value) {
        this.highlightsMobile = value;
    }

    @Override
    public void realmSet$id(int value) {
        this.id = value;
    }

    @Override
    public void realmSet$imageDetails(RealmList value) {
        this.imageDetails = value;
    }

    @Override
    public void realmSet$isActive(boolean value) {
        this.isActive = value;
    }

    @Override
    public void realmSet$isAllowText(boolean value) {
        this.isAllowText = value;
    }

    @Override
    public void realmSet$isGiftWrap(boolean value) {
        this.isGiftWrap = value;
    }

    @Override
    public void realmSet$isGrouped(boolean value) {
        this.isGrouped = value;
    }

    @Override
    public void realmSet$isPortrait(boolean value) {
        this.isPortrait = value;
    }

    @Override
    public void realmSet$isReady(boolean value) {
        this.isReady = value;
    }

    @Override
    public void realmSet$isTwoSided(boolean value) {
        this.isTwoSided = value;
    }

    @Override
    public void realmSet$margins(Margins value) {
        this.margins = value;
    }

    @Override
    public void realmSet$maxPhotoSize(int value) {
        this.maxPhotoSize = value;
    }

    @Override
    public void realmSet$orientation(int value) {
        this.orientation = value;
    }

    /**
     * Accepts null, which getOrientationTypeEnum then maps to null.
     */
    @Override
    public void realmSet$orientationType(Integer value) {
        this.orientationType = value;
    }

    @Override
    public void realmSet$position(int value) {
        this.position = value;
    }

    /**
     * Within this class, this is the only way to change compareTo's sort key, and the Parcel
     * constructor uses it too.
     */
    @Override
    public void realmSet$positionSub(int value) {
        this.positionSub = value;
    }

    @Override
    public void realmSet$previews(RealmList value) {
        this.previews = value;
    }

    @Override
    public void realmSet$price(Price value) {
        this.price = value;
    }

    @Override
    public void realmSet$size(TextWithLocalization value) {
        this.size = value;
    }

    @Override
    public void realmSet$slug(String value) {
        this.slug = value;
    }

    @Override
    public void realmSet$special(int value) {
        this.special = value;
    }

    @Override
    public void realmSet$specialRight(int value) {
        this.specialRight = value;
    }

    @Override
    public void realmSet$subCategoryId(int value) {
        this.subCategoryId = value;
    }

    @Override
    public void realmSet$thumbnail(Thumbnail value) {
        this.thumbnail = value;
    }

    @Override
    public void realmSet$thumbnails(RealmList value) {
        this.thumbnails = value;
    }

    @Override
    public void realmSet$title(TextWithLocalization value) {
        this.title = value;
    }

    @Override
    public void realmSet$type(int value) {
        this.type = value;
    }

    @Override
    public void realmSet$uiType(int value) {
        this.uiType = value;
    }

    /**
     * If the new group's isSeparateItems is false, getDisplayTitle switches from the item's own
     * title to the group's title.
     */
    @Override
    public void realmSet$variationGroup(VariationGroup value) {
        this.variationGroup = value;
    }
}

/*
 * Builds the text shared for a product: getProductCategory turns a product type into a small
 * index, and getSharingMessage uses that index to look up a tag and a message template among the
 * string resources, formats the template with the tag and appends the default group link. The
 * Context given at construction supplies the resources for every lookup, and an empty string means
 * there is no message.
 */
package com.garrorix.garrorix.util;

import android.content.Context;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.data.model.common.Item;

public class SharingMessageBuilder {

    private Context context;

    public SharingMessageBuilder(Context context) {
        this.context = context;
    }

    public String getSharingMessage(int productType) {
        int category = getProductCategory(productType);

        // Stays empty when the product has no category or its message resource is not found.
        String sharingMessage = "";

        if (category != -1) {
            // LocaleUtils.getEmptyStringFormat receives the name pattern and the category, e.g. 2
            // for prints; a returned id of 0 is treated as no resource, so a missing tag becomes
            // an empty string rather than an error.
            int sharingTagRes = LocaleUtils.getEmptyStringFormat(context, "sharing_tag_product_%d", category);
            String sharingTag = sharingTagRes == 0 ? "" : context.getResources().getString(sharingTagRes);

            int sharingMessageRes = LocaleUtils.getEmptyStringFormat(context, "sharing_message_product_%d", category);
            if (sharingMessageRes != 0) {
                // The tag is passed as the template's format argument, so the template decides
                // where, or whether, it appears. The default group link is appended after one
                // space only here, so every message that is found ends with it.
                sharingMessage = context.getResources().getString(sharingMessageRes, sharingTag) + " " + context.getString(R.string.sharing_group_link_default);
            }
        }

        return sharingMessage;
    }

    /**
     * Maps a product type to the index used by the sharing_*_product_%d resources, or -1 if there is none.
     */
    public static int getProductCategory(int productType) {
        // Java requires case labels to be distinct constants, so two Item constants with the same
        // value cannot both appear here. A product type added to Item returns -1, and
        // getSharingMessage yields an empty string, until a case is added for it.
        switch (productType) {
            case Item.UI_TYPE_POLAROID:
                // Indices 0 to 12 are used; an index without a matching message resource still
                // gives an empty message.
                return 0;

            case Item.UI_TYPE_PHOTOBOOK:
            case Item.UI_TYPE_PHOTOBOOK_1020:
            case Item.UI_TYPE_PHOTOBOOK_1040:
                return 1;

            case Item.UI_TYPE_PRINTS:
                return 2;

            // All the phone and tablet cases share index 3, so they get the same tag and message.
            case Item.UI_TYPE_CASE_IPHONE_5:
            case Item.UI_TYPE_CASE_IPHONE_6:
            case Item.UI_TYPE_CASE_IPHONE_6_PLUS:
            case Item.UI_TYPE_CASE_IPAD_234:
            case Item.UI_TYPE_CASE_IPAD_AIR:
            case Item.UI_TYPE_CASE_IPAD_AIR_2:
            case Item.UI_TYPE_CASE_IPAD_MINI:
            case Item.UI_TYPE_CASE_IPAD_MINI_23:
            case Item.UI_TYPE_CASE_IPAD_MINI_4:
            case Item.UI_TYPE_CASE_IPHONE_6S:
            case Item.UI_TYPE_CASE_IPHONE_6S_PLUS:
            case Item.UI_TYPE_CASE_IPHONE_7SG:
            case Item.UI_TYPE_CASE_IPHONE_7PSG:
            case Item.UI_TYPE_CASE_IPHONE_7SM:
            case Item.UI_TYPE_CASE_IPHONE_7PSM:
            case Item.UI_TYPE_CASE_IPHONE_7_TOUGH_GLOSS:
            case Item.UI_TYPE_CASE_IPHONE_7_PLUS_TOUGH_GLOSS:
            case Item.UI_TYPE_CASE_IPHONE_7_TOUGH_MATT:
            case Item.UI_TYPE_CASE_IPHONE_7_PLUS_TOUGH_MATT:
            case Item.UI_TYPE_CASE_IPHONE_X_SLIM_GLOSS:
            case Item.UI_TYPE_CASE_IPHONE_X_TOUGH_MATT:
            case Item.UI_TYPE_CASE_IPHONE_X_TOUGH_GLOSS:
            case Item.UI_TYPE_CASE_IPHONE_X_SLIM_MATT:
            case Item.UI_TYPE_CASE_SAMSUNG_S7:
            case Item.UI_TYPE_CASE_SAMSUNG_S7_EDGE_PLUS:
            case Item.UI_TYPE_CASE_SAMSUNG_S8:
            case Item.UI_TYPE_CASE_SAMSUNG_S8_EDGE_PLUS:
            case Item.UI_TYPE_CASE_IPHONE_X_MIRROR:
            case Item.UI_TYPE_CASE_IPHONE_7_8_MIRROR:
            case Item.UI_TYPE_CASE_SAMSUNG_NOTE_8:
            case Item.UI_TYPE_CASE_IPHONE_XSMAX_SLIM_GLOSS:
            case Item.UI_TYPE_CASE_IPHONE_XSMAX_SLIM_MATT:
            case Item.UI_TYPE_CASE_IPHONE_XSMAX_TOUGH_GLOSS:
            case Item.UI_TYPE_CASE_IPHONE_XSMAX_TOUGH_MATT:
            case Item.UI_TYPE_CASE_IPHONE_XR_SLIM_GLOSS:
            case Item.UI_TYPE_CASE_IPHONE_XR_SLIM_MATT:
            case Item.UI_TYPE_CASE_IPHONE_XR_TOUGH_GLOSS:
            case Item.UI_TYPE_CASE_IPHONE_XR_TOUGH_MATT:
            case Item.UI_TYPE_CASE_SAMSUNG_S9:
            case Item.UI_TYPE_CASE_SAMSUNG_S9_PLUS:
            case 191:
            case Item.UI_TYPE_CASE_IPHONE_11_TOUGH_GLOSS:
                return 3;

            case Item.UI_TYPE_PASSPORT_VISA:
                return 4;

            case Item.UI_TYPE_PHOTO_MUG:
            case Item.UI_TYPE_ROUND_MUG:
            case Item.UI_TYPE_TRAVEL_MUG:
            case Item.UI_TYPE_PHOTO_MUG_WHITE:
            case Item.UI_TYPE_PHOTO_MUG_YELLOW:
            case Item.UI_TYPE_PHOTO_MUG_RED:
            case Item.UI_TYPE_PHOTO_MUG_PINK:
            case Item.UI_TYPE_PHOTO_MUG_GREEN:
            case Item.UI_TYPE_PHOTO_MUG_BLUE:
                return 5;

            case Item.UI_TYPE_PILLOW_16_X_12:
            case Item.UI_TYPE_PILLOW_16_X_16:
            case Item.UI_TYPE_PILLOW_18_X_18:
            case Item.UI_TYPE_PILLOW_20_X_20:
            case Item.UI_TYPE_PILLOW_24_X_16:
            case Item.UI_TYPE_PILLOW_8_X_8:
                return 6;

            case Item.UI_TYPE_DESKTOP_PLAQUE:
                return 7;

            case Item.UI_TYPE_MOUSE_PAD:
            case Item.UI_TYPE_SQUARE_MOUSE_PAD:
            case Item.UI_TYPE_ROUND_MOUSE_PAD:
                return 8;

            case Item.UI_TYPE_CANVAS:
                return 9;

            case Item.UI_TYPE_COASTER:
            case Item.UI_TYPE_ROUND_COASTER:
            case Item.UI_TYPE_SQUARE_COASTER:
                return 10;

            case Item.UI_TYPE_PUZZLES:
            case Item.UI_TYPE_PUZZLES_60:
            case Item.UI_TYPE_PUZZLES_221:
            case Item.UI_TYPE_PUZZLES_25:
                return 11;

            case Item.UI_TYPE_ROUND_NECKLACE:
            case Item.UI_TYPE_SQUARE_NECKLACE:
                return 12;

            default:
                // Also reached for unknown or negative values; -1 is the sentinel that
                // getSharingMessage checks before any resource lookup.
                return -1;
        }
    }
}

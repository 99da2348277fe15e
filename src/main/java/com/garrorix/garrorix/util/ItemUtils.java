/*
 * Static helpers for item display. They wrap text in a styled span, turn an item's size text into
 * lines, look up a sub-category's slug or UI type by id, and test UI type codes against the charm
 * bracelet, passport and polaroid groups.
 */
package com.garrorix.garrorix.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.common.Settings;
import com.garrorix.garrorix.data.model.common.SubCategory;

import java.util.List;

public class ItemUtils {
    public static String applyHighlight(String text, Settings settings) {
        if (settings != null) {
            // The settings' highlight CSS becomes the span's style attribute. With null settings
            // the text comes back unchanged.
            text = String.format("<span style=%s>%s</span>", settings.getHighlightsCss(), text);
        }
        return text;
    }

    @Nullable
    public static String getSizeText(@NonNull Item item) {
        String text = item.getSize() != null ? item.getSize().getLocalizedText() : null;
        if (text != null) {
            // Each "; " separator becomes a line break, so "S; M" becomes "S" and "M" on two
            // lines. A null size or null localized text yields null.
            text = text.replace("; ", "\n");
        }
        return text;
    }

    public static String findSlug(List<SubCategory> subCategories, int categoryId) {
        // Linear search that returns the first sub-category whose id matches. A null list throws,
        // and no match gives null.
        for (SubCategory subCategory : subCategories) {
            if (subCategory.getId() == categoryId) {
                return subCategory.getSlug();
            }
        }
        return null;
    }

    public static int findUIType(List<SubCategory> subCategories, int categoryId) {
        for (SubCategory subCategory : subCategories) {
            if (subCategory.getId() == categoryId) {
                return subCategory.getUIType();
            }
        }
        // -1 is returned when no sub-category id matches.
        return -1;
    }

    public static boolean hasSpecialUIType(Item item) {
        boolean hasSpecialDesignType = false;
        if (item != null) {
            // A null item, or a UI type outside the five charm bracelet constants, gives false.
            switch (item.getUIType()) {
                case Item.UI_TYPE_CHARM_BRACELET:
                case Item.UI_TYPE_CHARM_BRACELET2:
                case Item.UI_TYPE_CHARM_BRACELET3:
                case Item.UI_TYPE_CHARM_BRACELET4:
                case Item.UI_TYPE_CHARM_BRACELET5:
                    hasSpecialDesignType = true;
                    break;
            }
        }

        return hasSpecialDesignType;
    }

    public static boolean isPassportType(int uiType) {
        boolean result = false;
        switch (uiType) {
            case Item.UI_TYPE_PASSPORT_VISA:
            case Item.UI_TYPE_PASSPORT_KUWAIT:
            case Item.UI_TYPE_PASSPORT_US:
            case Item.UI_TYPE_PASSPORT_SCHENGEN:
            case Item.UI_TYPE_PASSPORT_UK:
                // The passport cases fall through to this single assignment. Any other code leaves
                // the result false.
                result = true;
        }

        return result;
    }

    public static boolean isPolaroidType(int uiType) {
        boolean result = false;
        switch (uiType) {
            case Item.UI_TYPE_POLAROID:
            case Item.UI_TYPE_POLAROID_BLUE:
            case Item.UI_TYPE_POLAROID_MINT:
            case Item.UI_TYPE_POLAROID_YELLOW:
            case Item.UI_TYPE_POLAROID_PINK:
            case Item.UI_TYPE_POLAROID_RED:
                result = true;
        }

        return result;
    }
}

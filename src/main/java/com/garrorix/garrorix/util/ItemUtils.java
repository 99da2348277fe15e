package com.garrorix.garrorix.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.common.Settings;
import com.garrorix.garrorix.data.model.common.SubCategory;

import java.util.List;

public class ItemUtils {
    /**
     * Without settings the text is returned unchanged. Otherwise the highlight CSS is inserted as
     * is as the span's style value.
     */
    public static String applyHighlight(String text, Settings settings) {
        if (settings != null) {
            text = String.format("<span style=%s>%s</span>", settings.getHighlightsCss(), text);
        }
        return text;
    }

    @Nullable
    public static String getSizeText(@NonNull Item item) {
        // A missing size gives null. Each "; " becomes a line break, so "S; M" becomes "S\nM".
        String text = item.getSize() != null ? item.getSize().getLocalizedText() : null;
        if (text != null) {
            text = text.replace("; ", "\n");
        }
        return text;
    }

    /**
     * The first subcategory with a matching id wins; null if none matches.
     */
    public static String findSlug(List<SubCategory> subCategories, int categoryId) {
        for (SubCategory subCategory : subCategories) {
            if (subCategory.getId() == categoryId) {
                return subCategory.getSlug();
            }
        }
        return null;
    }

    /**
     * Returns -1 when no subcategory has the id.
     */
    public static int findUIType(List<SubCategory> subCategories, int categoryId) {
        for (SubCategory subCategory : subCategories) {
            if (subCategory.getId() == categoryId) {
                return subCategory.getUIType();
            }
        }
        return -1;
    }

    /**
     * A null item counts as having no special UI type.
     */
    public static boolean hasSpecialUIType(Item item) {
        boolean hasSpecialDesignType = false;
        if (item != null) {
            switch (item.getUIType()) {
                case 138:
                case 144:
                case 145:
                case 146:
                case 147:
                    hasSpecialDesignType = true;
                    break;
            }
        }

        return hasSpecialDesignType;
    }

    public static boolean isFirstTypeGroup(int uiType) {
        boolean result = false;
        switch (uiType) {
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
                result = true;
        }

        return result;
    }

    public static boolean isSecondTypeGroup(int uiType) {
        boolean result = false;
        switch (uiType) {
            case 15:
            case 159:
            case 160:
            case 161:
            case 162:
            case 163:
                result = true;
        }

        return result;
    }
}

/*
 * Helpers for products that come in variation groups: collapsing variations into one listing entry
 * with a price range, finding a variation's data, parsing a variation id and choosing a picker
 * title. collapseVariations calls pickPriceRange for each group the first time it meets one, and
 * that call writes min and max prices into the first item's variation group. The other methods
 * stand alone and read an Item's variation group without changing it.
 */
package com.garrorix.garrorix.util;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.data.model.common.Data;
import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.common.Price;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class VariationGroupUtils {
    /**
     * Keeps order: items with no group or a separate-items group stay as they are, the first
     * member of each other group is replaced by its price-range representative, and later members
     * are skipped. For [A(g1), B, C(g1)] the result is [A with range of A and C, B].
     */
    public static List<Item> collapseVariations(List<Item> source, PriceFormatter priceFormatter) {
        Map<Integer, Item> groups = new HashMap<>();
        List<Item> collapsed = new ArrayList<>();
        for (Item item : source) {
            // A group already in the map was handled at its first member, so its later members
            // fall through without being added.
            if (item.getVariationGroup() == null || item.getVariationGroup().isSeparateItems() || groups.containsKey(item.getVariationGroup().getId())) {
                if (item.getVariationGroup() == null || (item.getVariationGroup() != null && item.getVariationGroup().isSeparateItems())) {
                    collapsed.add(item);
                }
            } else {
                groups.put(item.getVariationGroup().getId(), item);
                List<Item> group = new ArrayList<>();
                // Scans the whole source again for every member of this group, so the cost grows
                // with the square of the list size.
                for (Item subItem : source) {
                    if (subItem.getVariationGroup() != null && subItem.getVariationGroup().getId() == item.getVariationGroup().getId()) {
                        group.add(subItem);
                    }
                }
                collapsed.add(pickPriceRange(group, priceFormatter));
            }
        }
        return collapsed;
    }

    /**
     * The first variation is returned and its group is modified in place, not copied. Each item
     * contributes its discounted price if it has a discount, else its regular price; for 10, a 12
     * discounted to 7, and 15, min is 7 and max is 15. Ties keep the earlier price.
     */
    private static Item pickPriceRange(List<Item> variations, PriceFormatter priceFormatter) {
        Item result = variations.get(0);
        Price low = null;
        Price high = null;
        for (Item variationItem : variations) {
            Price price = variationItem.hasDiscount(priceFormatter) ? variationItem.getDiscountedPrice() : variationItem.getPrice();
            if (low == null || priceFormatter.getPriceValue(low) > priceFormatter.getPriceValue(price)) {
                low = price;
            }
            if (high == null || priceFormatter.getPriceValue(high) < priceFormatter.getPriceValue(price)) {
                high = price;
            }
        }
        result.getVariationGroup().setMinPrice(low);
        result.getVariationGroup().setMaxPrice(high);
        return result;
    }

    private static boolean isVariationMissing(Item item, String variationId) {
        return item.getVariationGroup() == null || variationId == null;
    }

    /**
     * Returns the first Data entry whose item id matches, or null when none matches or the item
     * has no group or data.
     */
    public static Data findDataForItem(int itemId, Item item) {
        Data data = null;
        if (item.getVariationGroup() != null && item.getVariationGroup().getData() != null) {
            for (Data db : item.getVariationGroup().getData()) {
                if (db.getItemId() == itemId) {
                    data = db;
                    return data;
                }
            }
        }
        return data;
    }

    /**
     * Falls back to the item's own id when it has no variation group, the id is null, or the text
     * is not an integer; "abc" is logged and yields item.getId().
     */
    public static int parseVariationId(String variationId, Item item) {
        int productId = item.getId();
        if (isVariationMissing(item, variationId)) {
            return productId;
        }
        try {
            return Integer.parseInt(variationId);
        } catch (NumberFormatException nfe) {
            Timber.d("parseVariation %s", variationId, nfe);
            return productId;
        }
    }

    /**
     * Two group ids have their own picker title; any other id gets the default title.
     */
    public static int getVariationTitleRes(int variationGroupId) {
        switch (variationGroupId) {
            case 4:
                return R.string.variation_select_finish;
            case 127:
                return R.string.variation_select_size;
            default:
                return R.string.variation_select_default;
        }
    }
}

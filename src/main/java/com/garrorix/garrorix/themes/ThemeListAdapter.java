/*
 * Header and footer adapter for themes with no header or footer data, adding a lookup of a theme's
 * position.
 */
package com.garrorix.garrorix.themes;

import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.data.model.common.item.themes.ThemeDto;

public class ThemeListAdapter extends HeaderFooterAdapter<Void, ThemeDto, Void> {

    public ThemeListAdapter(HeaderFooterAdapter.ItemDescriptor<ThemeDto> itemDescriptor) {
        super(null, itemDescriptor);
    }

    public int indexOfTheme(ThemeDto theme) {
        // A null or empty list gives -1 without searching; otherwise indexOf returns the first
        // theme that matches by equals, or -1 when none does.
        if (items == null || items.size() <= 0) {
            return -1;
        }
        return items.indexOf(theme);
    }
}

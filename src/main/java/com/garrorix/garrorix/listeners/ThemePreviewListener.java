/*
 * Forwards a ThemePagePreview reorder event to a callback, placing the owning item's position, set
 * at construction, first.
 */
package com.garrorix.garrorix.listeners;

import com.garrorix.garrorix.ui.widget.preview.themes.ThemePagePreview;

public final class ThemePreviewListener implements ThemePagePreview.ItemsOrderChangedListener {
    final ThemePreviewCallback callback;
    final int position;

    public ThemePreviewListener(ThemePreviewCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onItemsOrderChanged(int toSwap, int withSwapped) {
        // The two swap indices pass through untouched; the callback does any reordering.
        this.callback.onThemeItemsOrderChanged(position, toSwap, withSwapped);
    }

    public interface ThemePreviewCallback {
        void onThemeItemsOrderChanged(int position, int toSwap, int withSwapped);
    }
}

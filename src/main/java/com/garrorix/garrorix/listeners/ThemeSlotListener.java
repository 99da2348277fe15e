/*
 * Relays text edits in a ThemePagePreview slot to a callback together with the owning item's
 * position fixed at construction.
 */
package com.garrorix.garrorix.listeners;

import com.garrorix.garrorix.ui.widget.preview.themes.ThemePagePreview;

public final class ThemeSlotListener implements ThemePagePreview.TextChangedListener {
    final ThemeSlotCallback callback;
    final int position;

    public ThemeSlotListener(ThemeSlotCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onTextChanged(int index, String customText) {
        // index picks the slot inside the preview, and customText is passed on unchanged.
        this.callback.onThemeSlotChanged(position, index, customText);
    }

    public interface ThemeSlotCallback {
        void onThemeSlotChanged(int position, int index, String customText);
    }
}

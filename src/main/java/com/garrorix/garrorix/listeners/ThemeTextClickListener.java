package com.garrorix.garrorix.listeners;

import com.garrorix.garrorix.ui.widget.preview.themes.ThemePagePreview;

/**
 * Only a text click is reported; no value is passed, just the slot index.
 */
public final class ThemeTextClickListener implements ThemePagePreview.TextClickListener {
    final ThemeTextClickCallback callback;
    final int position;

    public ThemeTextClickListener(ThemeTextClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onTextClick(int index) {
        this.callback.onThemeTextClicked(position, index);
    }

    public interface ThemeTextClickCallback {
        void onThemeTextClicked(int position, int index);
    }
}

package com.garrorix.garrorix.listeners;

import com.garrorix.garrorix.ui.widget.preview.themes.ThemePagePreview;

/**
 * Only a text click is reported; despite the callback's name, no size value is passed, just the
 * slot index.
 */
public final class ThemeSizeListener implements ThemePagePreview.TextClickListener {
    final ThemeSizeCallback callback;
    final int position;

    public ThemeSizeListener(ThemeSizeCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onTextClick(int index) {
        this.callback.onThemeSizeChanged(position, index);
    }

    public interface ThemeSizeCallback {
        void onThemeSizeChanged(int position, int index);
    }
}

/*
 * Forwards a ThemePagePreview quality warning click, with its LowResType unchanged, to a callback
 * along with the owning item's position fixed at construction.
 */
package com.garrorix.garrorix.listeners;

import com.garrorix.garrorix.data.model.common.LowResType;
import com.garrorix.garrorix.ui.widget.preview.themes.ThemePagePreview;

public final class ThemeLowResListener implements ThemePagePreview.QualityViewListener {
    final ThemeLowResCallback callback;
    final int position;

    public ThemeLowResListener(ThemeLowResCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onQualityClick(LowResType type) {
        // One callback can serve every row, since position tells which item raised the warning.
        this.callback.onThemeLowResClicked(position, type);
    }

    public interface ThemeLowResCallback {
        void onThemeLowResClicked(int position, LowResType type);
    }
}

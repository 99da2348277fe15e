/*
 * Relays a frame click from a ThemePagePreview to a callback, adding the owning item's position
 * fixed at construction.
 */
package com.garrorix.garrorix.listeners;

import android.view.View;

import com.garrorix.garrorix.ui.widget.preview.themes.ThemePagePreview;

public final class ThemeItemClickListener implements ThemePagePreview.FrameClickListener {
    final ThemeItemClickCallback callback;
    final int position;

    public ThemeItemClickListener(ThemeItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onFrameClick(View targetView, int positionClicked) {
        // position names the row, and positionClicked names the frame within that row's preview.
        this.callback.onThemeItemClicked(position, targetView, positionClicked);
    }

    public interface ThemeItemClickCallback {
        void onThemeItemClicked(int position, View view, int index);
    }
}

/*
 * Relays a page click from a PagePreview to a callback, adding the owning item's position, fixed
 * at construction, alongside the clicked page index.
 */
package com.garrorix.garrorix.listeners;

import android.view.View;

import com.garrorix.garrorix.ui.widget.preview.PagePreview;

public final class PreviewItemClickListener implements PagePreview.PreviewPageViewListener {
    final PreviewItemClickCallback callback;
    final int position;

    public PreviewItemClickListener(PreviewItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onPageClicked(View targetView, int positionClicked) {
        // Two indices reach the callback: position identifies the row, and positionClicked the
        // page inside its preview.
        this.callback.onPreviewItemClicked(position, targetView, positionClicked);
    }

    public interface PreviewItemClickCallback {
        void onPreviewItemClicked(int position, View view, int index);
    }
}

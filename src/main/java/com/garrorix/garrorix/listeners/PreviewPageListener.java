/*
 * Forwards a PagePreview reorder event to a callback, prefixing the owning item's position set at
 * construction.
 */
package com.garrorix.garrorix.listeners;

import com.garrorix.garrorix.ui.widget.preview.PagePreview;

public final class PreviewPageListener implements PagePreview.OnItemsOrderChangedListener {
    final PreviewPageCallback callback;
    final int position;

    public PreviewPageListener(PreviewPageCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onItemsOrderChanged(int toSwap, int withSwapped) {
        // toSwap and withSwapped pass through untouched; any swap happens in the callback.
        this.callback.onPreviewItemsOrderChanged(position, toSwap, withSwapped);
    }

    public interface PreviewPageCallback {
        void onPreviewItemsOrderChanged(int position, int toSwap, int withSwapped);
    }
}

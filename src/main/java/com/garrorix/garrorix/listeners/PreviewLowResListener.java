package com.garrorix.garrorix.listeners;

import com.garrorix.garrorix.data.model.common.LowResType;
import com.garrorix.garrorix.ui.widget.preview.PagePreview;

/**
 * Forwards the preview's quality warning click unchanged, adding the owning item's position so
 * one callback can serve every row.
 */
public final class PreviewLowResListener implements PagePreview.QualityViewListener {
    final PreviewLowResCallback callback;
    final int position;

    public PreviewLowResListener(PreviewLowResCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onQualityClick(LowResType type) {
        this.callback.onPreviewLowResClicked(position, type);
    }

    public interface PreviewLowResCallback {
        void onPreviewLowResClicked(int position, LowResType type);
    }
}

package com.garrorix.garrorix.listeners;

import com.garrorix.garrorix.ui.widget.preview.PagePreview;

/**
 * Fires when a title is clicked and passes the title's current value; no edited text is delivered.
 */
public final class PreviewTitleClickListener implements PagePreview.TitleClickListener {
    final PreviewTitleClickCallback callback;
    final int position;

    public PreviewTitleClickListener(PreviewTitleClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onTitleClicked(String currentValue) {
        this.callback.onPreviewTitleClicked(position, currentValue);
    }

    public interface PreviewTitleClickCallback {
        void onPreviewTitleClicked(int position, String currentValue);
    }
}

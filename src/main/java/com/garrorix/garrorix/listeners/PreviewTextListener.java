package com.garrorix.garrorix.listeners;

import com.garrorix.garrorix.ui.widget.preview.PagePreview;

/**
 * Fires when a title is clicked and passes the title's current value; no edited text is delivered
 * despite the callback's name.
 */
public final class PreviewTextListener implements PagePreview.TitleClickListener {
    final PreviewTextCallback callback;
    final int position;

    public PreviewTextListener(PreviewTextCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onTitleClicked(String currentValue) {
        this.callback.onPreviewTextChanged(position, currentValue);
    }

    public interface PreviewTextCallback {
        void onPreviewTextChanged(int position, String currentValue);
    }
}

/*
 * Relays focus changes of a view to a callback along with the position fixed at construction.
 */
package com.garrorix.garrorix.listeners;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    final FocusCallback callback;
    final int position;

    public FocusChangeListener(FocusCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Called on both focus gain and focus loss; hasFocus tells them apart.
        this.callback.onItemFocusChanged(position, v, hasFocus);
    }

    public interface FocusCallback {
        void onItemFocusChanged(int position, View view, boolean hasFocus);
    }
}

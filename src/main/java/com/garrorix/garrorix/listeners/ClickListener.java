/*
 * Turns a view click into a callback call carrying the position fixed at construction; a moved row
 * keeps reporting that old position until a new listener replaces it.
 */
package com.garrorix.garrorix.listeners;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    final ClickCallback callback;
    final int position;

    public ClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.callback.onItemClicked(position, v);
    }

    public interface ClickCallback {
        void onItemClicked(int position, View view);
    }
}

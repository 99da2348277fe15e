/*
 * Passes a long click on to a callback with the position fixed at construction.
 */
package com.garrorix.garrorix.listeners;

import android.view.View;

public final class LongClickListener implements View.OnLongClickListener {
    final LongClickCallback callback;
    final int position;

    public LongClickListener(LongClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        // The callback's result is returned as is: true consumes the long click, and false reports
        // it unconsumed.
        return this.callback.onItemLongClicked(position, v);
    }

    public interface LongClickCallback {
        boolean onItemLongClicked(int position, View view);
    }
}

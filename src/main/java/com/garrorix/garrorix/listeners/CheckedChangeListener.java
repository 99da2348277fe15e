/*
 * Adapts a compound button's checked-state listener to a callback that also receives the row
 * position fixed at construction, so one callback can serve many rows.
 */
package com.garrorix.garrorix.listeners;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final CheckedCallback callback;
    final int position;

    public CheckedChangeListener(CheckedCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Also fires for a programmatic setChecked when the state changes.
        this.callback.onItemChecked(position, buttonView, isChecked);
    }

    public interface CheckedCallback {
        void onItemChecked(int position, CompoundButton buttonView, boolean isChecked);
    }
}

/*
 * Passes a click on to onDebouncedClick only when there was no earlier click, or the earlier one
 * happened more than debounceInterval ms before on the uptime clock.
 */
package com.garrorix.garrorix.ui.util;

import android.os.SystemClock;
import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {

    private final long debounceInterval;
    private Long lastClickTime;

    public DebouncedClickListener(long debounceInterval) {
        this.debounceInterval = debounceInterval;
    }

    @Override
    public void onClick(View view) {
        Long clickTime = lastClickTime;
        // Suppressed clicks also update the stored time, so steady rapid tapping stays blocked.
        lastClickTime = SystemClock.uptimeMillis();
        if (clickTime == null || lastClickTime - clickTime > debounceInterval) {
            onDebouncedClick(view);
        }
    }

    public abstract void onDebouncedClick(View view);
}

/*
 * Forwards a view touch event to a callback with the position fixed at construction.
 */
package com.garrorix.garrorix.listeners;

import android.view.MotionEvent;
import android.view.View;

public final class TouchListener implements View.OnTouchListener {
    final TouchCallback callback;
    final int position;

    public TouchListener(TouchCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A true result from the callback consumes the touch and stops the view's own handling of
        // it.
        return this.callback.onItemTouched(position, v, event);
    }

    public interface TouchCallback {
        boolean onItemTouched(int position, View view, MotionEvent event);
    }
}

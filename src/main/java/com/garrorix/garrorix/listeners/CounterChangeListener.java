/*
 * Forwards a CounterView count change to a callback together with the position given at
 * construction, letting one callback handle counters in many rows.
 */
package com.garrorix.garrorix.listeners;

import com.garrorix.garrorix.ui.widget.CounterView;

public final class CounterChangeListener implements CounterView.CounterListener {

    final CounterCallback callback;
    final int position;

    public CounterChangeListener(CounterCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onCountChanged(int newCount) {
        // newCount is passed on unchanged; no bounds are checked here.
        this.callback.onValueChanged(position, newCount);
    }

    public interface CounterCallback {
        void onValueChanged(int position, int newCount);
    }
}

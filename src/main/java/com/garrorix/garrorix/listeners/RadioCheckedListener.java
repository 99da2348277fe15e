/*
 * Adapts a RadioGroup selection change to a callback that also gets the position fixed at
 * construction.
 */
package com.garrorix.garrorix.listeners;

import android.widget.RadioGroup;

public final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final RadioCallback callback;
    final int position;

    public RadioCheckedListener(RadioCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId is the view id reported by the group, or -1 when the selection is cleared.
        this.callback.onRadioChecked(position, group, checkedId);
    }

    public interface RadioCallback {
        void onRadioChecked(int position, RadioGroup group, int checkedId);
    }
}

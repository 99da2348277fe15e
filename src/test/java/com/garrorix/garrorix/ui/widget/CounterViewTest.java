/*
 * Builds a CounterView whose listener is tagged with row position 2 and logs each reported
 * position:count, then clicks plus twice and minus three times from a start of 1. The log and the
 * label show which clicks changed the count.
 */
package com.garrorix.garrorix.ui.widget;

import static org.junit.Assert.assertEquals;

import androidx.databinding.DataBindingUtil;

import com.garrorix.garrorix.databinding.CounterLayoutBinding;
import com.garrorix.garrorix.listeners.CounterChangeListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A cart row's quantity: its plus and minus buttons change the count and report it for the row. */
@RunWith(RobolectricTestRunner.class)
public class CounterViewTest {

    @Test
    public void plusAndMinusChangeTheQuantityWithinBoundsAndReportIt() {
        CounterView counter = new CounterView(RuntimeEnvironment.getApplication());
        List<String> changes = new ArrayList<>();
        counter.setCounterListener(new CounterChangeListener((position, count) -> changes.add(position + ":" + count), 2));
        // The binding belongs to the counter's first child, its inflated layout, and pending
        // bindings run so that the buttons are wired before the clicks.
        CounterLayoutBinding binding = DataBindingUtil.getBinding(counter.getChildAt(0));
        binding.executePendingBindings();

        // Setting the value reports nothing, since the log starts at 2:2.
        counter.setValue(1);
        binding.plusButton.performClick();
        binding.plusButton.performClick();
        binding.minusButton.performClick();
        binding.minusButton.performClick();
        // Trace 1, 2, 3, 2, 1: this third minus finds 1, is refused and reports nothing, so 1 is
        // the lower bound.
        binding.minusButton.performClick();

        assertEquals(List.of("2:2", "2:3", "2:2", "2:1"), changes);
        assertEquals("1", binding.countLabel.getText().toString());
    }
}

/*
 * Holds an int count shown by a data-bound layout that receives this view as its counter variable.
 * Every path through setValue, increment or decrement ends in showValue, which writes the label
 * and enables each button only while a step in its direction stays in range. Only the button steps
 * go through the range check and reach the listener.
 */
package com.garrorix.garrorix.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrorix.garrorix.databinding.CounterLayoutBinding;

/**
 * A count between minus and plus buttons (layout_counter). The buttons step the value within
 * MIN_VALUE..MAX_VALUE and tell the listener; setValue shows a value without telling it.
 */
public class CounterView extends FrameLayout {
    public static final int MIN_VALUE = 1;
    public static final int MAX_VALUE = 99;

    private final CounterLayoutBinding binding;
    private CounterListener counterListener;
    private int value = MIN_VALUE;

    public CounterView(@NonNull Context context) {
        this(context, null);
    }

    public CounterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToParent true, so the layout's views become children of this frame.
        binding = CounterLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        binding.setCounter(this);
        showValue();
    }

    public void setCounterListener(CounterListener counterListener) {
        this.counterListener = counterListener;
    }

    /**
     * No range check and no listener call here, so a value outside MIN_VALUE..MAX_VALUE is shown
     * as given.
     */
    public void setValue(int value) {
        this.value = value;
        showValue();
    }

    public void increment() {
        changeValue(value + 1);
    }

    public void decrement() {
        changeValue(value - 1);
    }

    private void changeValue(int newValue) {
        // A step past either bound is dropped silently: at 99, increment computes 100 and returns
        // with no change and no callback.
        if (newValue < MIN_VALUE || newValue > MAX_VALUE) {
            return;
        }
        value = newValue;
        showValue();
        if (counterListener != null) {
            counterListener.onCountChanged(value);
        }
    }

    private void showValue() {
        binding.countLabel.setText(String.valueOf(value));
        binding.minusButton.setEnabled(value > MIN_VALUE);
        binding.plusButton.setEnabled(value < MAX_VALUE);
    }

    public interface CounterListener {
        void onCountChanged(int newCount);
    }
}

/*
 * Keeps an upper and a lower text size in pixels and refits the text after every change that can
 * affect the fit: new text, a new size, a new minimum or a new box. Each fit measures the box
 * inside the compound padding, asks AutoResizeTextView.fitTextSize for the largest size that fits,
 * and applies it in pixels through the superclass setter.
 */
package com.garrorix.garrorix.ui.widget.autofit_edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.garrorix.garrorix.ui.widget.AutoResizeTextView;

/**
 * An edit text whose text shrinks to fit its box as it is typed. The size set with setTextSize is
 * the largest; setMinTextSize (same unit as setTextSize(float), sp) the smallest.
 */
public class AutoFitEditText extends AppCompatEditText {
    private static final float DEFAULT_MIN_TEXT_SIZE_SP = 8;

    private float maxTextSize;
    private float minTextSize;

    public AutoFitEditText(@NonNull Context context) {
        this(context, null);
    }

    public AutoFitEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The size from the XML or theme, in pixels, becomes the starting upper bound.
        maxTextSize = getTextSize();
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_MIN_TEXT_SIZE_SP, getResources().getDisplayMetrics());
    }

    @Override
    public void setTextSize(int unit, float size) {
        // Records the requested size as the new ceiling and never applies it directly; fitText
        // applies the fitted size. Example: 20 sp with a scaled density of 2 stores 40 px.
        maxTextSize = TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
        fitText();
    }

    public void setMinTextSize(float minTextSize) {
        this.minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, minTextSize, getResources().getDisplayMetrics());
        fitText();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fitText();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitText();
    }

    private void fitText() {
        // Called from the superclass constructor (setText) before the sizes are known.
        if (maxTextSize <= 0) {
            return;
        }
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        // The lower bound is capped at the ceiling, so a minimum above the maximum collapses to
        // the maximum. Before the first layout the width is 0 or less, and fitTextSize then
        // returns the maximum.
        float size = AutoResizeTextView.fitTextSize(this, width, height, Math.min(minTextSize, maxTextSize), maxTextSize);
        // Calling the superclass setter skips the override, which would otherwise overwrite
        // maxTextSize with the fitted size and lower the ceiling on every fit.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}

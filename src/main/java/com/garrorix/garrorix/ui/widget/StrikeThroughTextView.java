/*
 * Toggles strike-through by setting or clearing one bit in the text paint flags, starting with it
 * on.
 */
package com.garrorix.garrorix.ui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose text is struck through (an old price) until setStrikeThrough(false).
 */
public class StrikeThroughTextView extends AppCompatTextView {

    public StrikeThroughTextView(@NonNull Context context) {
        this(context, null);
    }

    public StrikeThroughTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Every instance, including one inflated from XML, starts struck through.
        setStrikeThrough(true);
    }

    public void setStrikeThrough(boolean strikeThrough) {
        // Only the strike-through bit changes; other paint flags such as anti-aliasing stay as
        // they were.
        if (strikeThrough) {
            setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            setPaintFlags(getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}

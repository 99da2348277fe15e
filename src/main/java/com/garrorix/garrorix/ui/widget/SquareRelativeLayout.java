/*
 * Makes the layout square by measuring it with the width spec in both directions.
 */
package com.garrorix.garrorix.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A relative layout as tall as it is wide (grid tiles).
 */
public class SquareRelativeLayout extends RelativeLayout {

    public SquareRelativeLayout(@NonNull Context context) {
        this(context, null);
    }

    public SquareRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height gets the same size and mode as the width: for an exact 300 px width the
        // height is also exactly 300 px, whatever the parent asked for.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}

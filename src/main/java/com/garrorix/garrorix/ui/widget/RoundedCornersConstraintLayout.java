/*
 * Gives a ConstraintLayout the same rounded-corner clipping as RoundedCornersFrameLayout, through
 * that class's package-level helper.
 */
package com.garrorix.garrorix.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A constraint layout whose content is clipped to rounded corners.
 */
public class RoundedCornersConstraintLayout extends ConstraintLayout {

    public RoundedCornersConstraintLayout(@NonNull Context context) {
        this(context, null);
    }

    public RoundedCornersConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Set once here; the outline provider reads the current size each time it is asked, so
        // later resizes keep the corners.
        RoundedCornersFrameLayout.clipToRoundedCorners(this);
    }
}

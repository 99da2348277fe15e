/*
 * Clips a view's drawing to a rounded rectangle of 8 dp radius by giving it an outline provider
 * and turning on outline clipping. The static helper does this for any View and is shared with
 * RoundedCornersConstraintLayout.
 */
package com.garrorix.garrorix.ui.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A frame layout whose content is clipped to rounded corners.
 */
public class RoundedCornersFrameLayout extends FrameLayout {
    private static final float CORNER_RADIUS_DP = 8;

    public RoundedCornersFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public RoundedCornersFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        clipToRoundedCorners(this);
    }

    static void clipToRoundedCorners(View view) {
        // The radius is converted to pixels once, at setup: on a density of 3, 8 dp becomes 24 px.
        final float radius = CORNER_RADIUS_DP * view.getResources().getDisplayMetrics().density;
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The rectangle spans the view's full bounds each time the outline is requested,
                // so it follows size changes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without this the outline would only shape shadows; clipping is what cuts the children at
        // the corners.
        view.setClipToOutline(true);
    }
}

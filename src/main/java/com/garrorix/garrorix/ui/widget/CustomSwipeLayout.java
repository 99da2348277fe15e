package com.garrorix.garrorix.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.rambler.libs.swipe_layout.SwipeLayout;

/**
 * The cart row's swipe layout; a listener set here hears when a swipe reaches its clamp.
 */
public class CustomSwipeLayout extends SwipeLayout {

    public CustomSwipeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSwipeClampReachedListener(OnSwipeClampReachedListener listener) {
        setOnSwipeListener(listener);
    }

    public interface OnSwipeClampReachedListener extends SwipeLayout.OnSwipeListener {
    }
}

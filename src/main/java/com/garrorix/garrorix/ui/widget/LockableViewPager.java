/*
 * Gates both touch hooks on one flag set through setSwipeLocked, so the pager reacts to no drag
 * while the flag is true.
 */
package com.garrorix.garrorix.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * A pager that ignores swipes while locked; setCurrentItem still changes the page.
 */
public class LockableViewPager extends ViewPager {
    private boolean swipeLocked;

    public LockableViewPager(@NonNull Context context) {
        super(context);
    }

    public LockableViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeLocked(boolean swipeLocked) {
        this.swipeLocked = swipeLocked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While locked the superclass never sees the event and cannot start a drag, and returning
        // false lets the children receive the touch.
        return !swipeLocked && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while locked reports the event as unhandled, so the pager does not
        // scroll.
        return !swipeLocked && super.onTouchEvent(event);
    }
}

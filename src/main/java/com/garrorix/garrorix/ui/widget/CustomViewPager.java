/*
 * Adds nothing to ViewPager: both constructors pass straight to the superclass, so it pages,
 * measures and handles touch exactly as a ViewPager does.
 */
package com.garrorix.garrorix.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * The product screen's image pager.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(@NonNull Context context) {
        super(context);
    }

    public CustomViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Holds typed references to the views of a swipeable row: a check box, a container, a
 * CustomSwipeLayout and three text views. It also holds a bindable SavedItemViewModel. A subclass
 * passes the views it finds to the constructor, which stores each one in a final field.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.saved.SavedItemViewModel;
import com.garrorix.garrorix.ui.widget.CustomSwipeLayout;

public abstract class ItemSwipeBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final CustomSwipeLayout swipeLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView timeView;

    @Bindable
    protected SavedItemViewModel item;

    protected ItemSwipeBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox,
            FrameLayout container, CustomSwipeLayout swipeLayout, TextView titleView, TextView subtitleView,
            TextView timeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.container = container;
        this.swipeLayout = swipeLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.timeView = timeView;
    }
}

/*
 * Declares the seven views of one order row plus the bound order model; LayoutOrderItemBindingImpl
 * finds the views, passes them to this constructor and fills them from the order's observable
 * fields.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garrorix.garrorix.presentation.ordering.orders.BaseOrderItemViewModel;

/**
 * Base for a layout binding that exposes seven views. Each view field is assigned once in the
 * constructor and is final, so it never changes afterwards.
 */
public abstract class LayoutOrderItemBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final SimpleDraweeView photo;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView statusView;

    /**
     * Set through the subclass's setOrderItem; while it is null, every bound view gets null values
     * and clicks are ignored.
     */
    @Bindable
    protected BaseOrderItemViewModel order;

    /**
     * _localFieldCount is the number of observed fields, nine in the subclass; guideline arrives
     * from binding slot 7, mapped only by its id.
     */
    protected LayoutOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout frame, Guideline guideline, SimpleDraweeView photo, TextView titleView,
        TextView subtitleView, TextView priceView, TextView statusView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.frame = frame;
      this.guideline = guideline;
      this.photo = photo;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.priceView = priceView;
      this.statusView = statusView;
    }

}

/*
 * Holds direct references to the views of the fragment_order_result_new layout, plus bindable
 * slots for an Activity and an OrderPaymentViewModel. The static inflate methods create the
 * binding for that layout. Only the view model has an abstract setter here, so a subclass supplies
 * both the views, through the constructor, and that setter. The three-argument inflate delegates
 * to the four-argument form with DataBindingUtil's default component.
 */
package com.garrorix.garrorix.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.presentation.ordering.orders.OrderPaymentViewModel;

public abstract class OrderBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button primaryButton;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline leftGuideline;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline rightGuideline;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.LinearLayout firstRow;
    @NonNull
    public final android.widget.LinearLayout secondRow;
    @NonNull
    public final android.widget.LinearLayout thirdRow;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView quantityText;
    @NonNull
    public final android.widget.TextView totalText;
    @Bindable
    protected Activity mActivity;
    @Bindable
    protected OrderPaymentViewModel mOrderPaymentViewModel;

    /**
     * Parameter names differ from the fields they fill: actionButton becomes primaryButton, the
     * three containers become firstRow to thirdRow, and titleText, statusText and descriptionText
     * become priceText, quantityText and totalText, so views are matched by position.
     */
    protected OrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.Button actionButton,
        android.view.View divider,
        androidx.constraintlayout.widget.Guideline leftGuideline,
        androidx.constraintlayout.widget.Guideline rightGuideline,
        android.widget.ImageView icon,
        android.widget.LinearLayout firstContainer,
        android.widget.LinearLayout secondContainer,
        android.widget.LinearLayout thirdContainer,
        android.widget.TextView titleText,
        android.widget.TextView statusText,
        android.widget.TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = actionButton;
        this.divider = divider;
        this.leftGuideline = leftGuideline;
        this.rightGuideline = rightGuideline;
        this.icon = icon;
        this.firstRow = firstContainer;
        this.secondRow = secondContainer;
        this.thirdRow = thirdContainer;
        this.priceText = titleText;
        this.quantityText = statusText;
        this.totalText = descriptionText;
    }

    public abstract void setViewModel(@Nullable OrderPaymentViewModel viewModel);

    @NonNull
    public static OrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static OrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates fragment_order_result_new and casts; the cast holds only if that layout's
        // binding class extends this type, and bindingComponent may be null.
        return (OrderBinding)ViewDataBinding.inflateInternal(inflater, com.garrorix.garrorix.R.layout.fragment_order_result_new, root, attachToRoot, bindingComponent);
    }
}

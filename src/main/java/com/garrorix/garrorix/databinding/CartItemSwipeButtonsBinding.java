package com.garrorix.garrorix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.presentation.ordering.cart.CartItemViewModel;

/**
 * Abstract binding for the cart row swipe buttons. The four view fields are fixed at
 * construction, and the bound cart view model is held in mCart for the concrete subclass.
 */
public abstract class CartItemSwipeButtonsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout firstActionLayout;
    @NonNull
    public final LinearLayout secondActionLayout;
    @NonNull
    public final TextView firstActionText;
    @NonNull
    public final TextView secondActionText;
    @Bindable
    protected CartItemViewModel cart;

    protected CartItemSwipeButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout firstActionLayout, LinearLayout secondActionLayout, TextView firstActionText, TextView secondActionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstActionLayout = firstActionLayout;
        this.secondActionLayout = secondActionLayout;
        this.firstActionText = firstActionText;
        this.secondActionText = secondActionText;
    }

    /**
     * The concrete subclass implements this. Null is accepted, as the annotation states.
     */
    public abstract void setCart(@Nullable CartItemViewModel cart);

}

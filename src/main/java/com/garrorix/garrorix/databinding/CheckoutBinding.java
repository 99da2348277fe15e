/*
 * Abstract data-binding class for the checkout screen layout. It holds final references to the
 * layout's views, handed in by a concrete subclass's constructor, plus two bindable variables, a
 * CheckoutViewModel and a CheckoutFragment, that the subclass fills through the abstract setters.
 * The static inflate methods are the entry point. The three-argument form supplies the default
 * binding component and delegates to the four-argument form, which inflates
 * R.layout.fragment_checkout through ViewDataBinding.inflateInternal and casts the result to this
 * type.
 */
package com.garrorix.garrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.cart.coupon.CheckoutFragment;
import com.garrorix.garrorix.cart.coupon.CheckoutViewModel;
import com.garrorix.garrorix.ui.widget.ListLayout;

public abstract class CheckoutBinding extends ViewDataBinding {
    @NonNull
    public final ListLayout itemList;
    @NonNull
    public final EditText couponInput;
    @NonNull
    public final ToolbarBinding includedSummary;
    @NonNull
    public final LinearLayout firstRow;
    @NonNull
    public final LinearLayout secondRow;
    @NonNull
    public final LinearLayout thirdRow;
    @NonNull
    public final LinearLayout fourthRow;
    @NonNull
    public final TextView subtotalLabel;
    @NonNull
    public final TextView subtotalValue;
    @NonNull
    public final TextView shippingLabel;
    @NonNull
    public final TextView shippingValue;
    @NonNull
    public final TextView totalLabel;
    @NonNull
    public final TextView totalValue;
    /**
     * Bindable so that a change can be announced to observers. It is assigned only through the
     * subclass's setCheckout, and stays null until then.
     */
    @Bindable
    protected CheckoutViewModel checkout;
    @Bindable
    protected CheckoutFragment summary;

    /**
     * _localFieldCount goes straight to the base class and sizes its table of observable
     * registrations. The remaining arguments must arrive in this exact order, because each one
     * lands in the field of the same name.
     */
    protected CheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ListLayout itemList, EditText couponInput, ToolbarBinding includedSummary
            , LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow
            , LinearLayout fourthRow, TextView subtotalLabel, TextView subtotalValue
            , TextView shippingLabel, TextView shippingValue, TextView totalLabel
            , TextView totalValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemList = itemList;
        this.couponInput = couponInput;
        // Binding of an included layout, held as its own ToolbarBinding object rather than as a
        // plain view.
        this.includedSummary = includedSummary;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.subtotalLabel = subtotalLabel;
        this.subtotalValue = subtotalValue;
        this.shippingLabel = shippingLabel;
        this.shippingValue = shippingValue;
        this.totalLabel = totalLabel;
        this.totalValue = totalValue;
    }

    public abstract void setCheckout(@Nullable CheckoutViewModel checkout);

    public abstract void setSummary(@Nullable CheckoutFragment summary);

    @NonNull
    public static CheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent() returns the application-wide component, or null
        // when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only if the binding that inflateInternal creates for this layout is a
        // CheckoutBinding subclass. Otherwise it fails with a ClassCastException.
        return (CheckoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_checkout, root, attachToRoot, component);
    }

}

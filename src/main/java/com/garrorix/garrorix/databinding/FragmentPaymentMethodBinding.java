/*
 * Binds the payment method screen to a PaymentMethodInitViewModel. It holds a nested
 * ToolbarBinding for the header, the RecyclerView of methods and a title TextView. Callers create
 * the binding through inflate and then supply the model with setPaymentMethod. The concrete
 * subclass carries that model into the layout.
 */
package com.garrorix.garrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethodInitViewModel;

public abstract class FragmentPaymentMethodBinding extends ViewDataBinding {
    /**
     * A nested binding rather than a plain view, so header views are reached through it and not
     * directly from this class.
     */
    @NonNull
    public final ToolbarBinding headerBinding;

    /**
     * As a RecyclerView, it shows nothing until an adapter and a layout manager are set on it.
     */
    @NonNull
    public final RecyclerView methodsList;

    @NonNull
    public final TextView titleView;

    @Bindable
    protected PaymentMethodInitViewModel mPaymentMethod;

    protected FragmentPaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           ToolbarBinding headerBinding,
                                           RecyclerView methodsList,
                                           TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        this.methodsList = methodsList;
        this.titleView = titleView;
    }

    /**
     * Uses the default binding component from DataBindingUtil and forwards to the deprecated
     * overload.
     */
    @NonNull
    public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.fragment_payment_method; when attachToRoot is true the new root view
        // is also added to root.
        return (FragmentPaymentMethodBinding)ViewDataBinding.<FragmentPaymentMethodBinding>inflateInternal(inflater, R.layout.fragment_payment_method, root, attachToRoot, bindingComponent);
    }

    /**
     * Abstract; accepts null according to its annotation, and the concrete binding decides how the
     * value reaches the layout.
     */
    public abstract void setPaymentMethod(@Nullable PaymentMethodInitViewModel paymentMethod);

}

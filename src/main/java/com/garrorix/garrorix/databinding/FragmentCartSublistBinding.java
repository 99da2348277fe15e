/*
 * Declares the data binding for the cart sublist layout, exposing its recycler view and a bindable
 * CartViewModel slot; the static inflate methods build an instance from that layout resource, and
 * a concrete subclass supplies setViewModel.
 */
package com.garrorix.garrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.presentation.ordering.cart.CartViewModel;

public abstract class FragmentCartSublistBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView cartSublistRecycler;
    @Bindable
    protected CartViewModel viewModel;

    protected FragmentCartSublistBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView cartSublistRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cartSublistRecycler = cartSublistRecycler;
    }

    @NonNull
    public static FragmentCartSublistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component, so callers
        // need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCartSublistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns a general ViewDataBinding; the cast relies on this layout
        // resource producing this binding type.
        return (FragmentCartSublistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cart_sublist, root, attachToRoot, component);
    }

    public abstract void setViewModel(@Nullable CartViewModel viewModel);
}

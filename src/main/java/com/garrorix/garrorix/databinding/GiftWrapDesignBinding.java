/*
 * Adds no view references to ViewDataBinding, only a protected bindable GiftWrapDesignItem slot,
 * and passes the local field count straight to the superclass.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.presentation.ordering.cart.GiftWrapDesignItem;

public abstract class GiftWrapDesignBinding extends ViewDataBinding {
    @Bindable
    protected GiftWrapDesignItem cartItemViewModel;

    protected GiftWrapDesignBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

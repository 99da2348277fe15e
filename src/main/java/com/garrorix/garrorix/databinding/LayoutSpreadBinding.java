/*
 * Abstract binding for the spread layout that holds its left and right image views. The two bind
 * methods attach it to an already inflated view, using either the given binding component or the
 * default one.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrorix.garrorix.R;

public abstract class LayoutSpreadBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView leftImage;
    @NonNull
    public final android.widget.ImageView rightImage;

    protected LayoutSpreadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView leftImage
        , android.widget.ImageView rightImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }

    @NonNull
    public static LayoutSpreadBinding bind(@NonNull android.view.View view) {
        // Delegates with the default component from DataBindingUtil.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutSpreadBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The result is cast to this type, so the view passed in has to come from
        // R.layout.layout_spread.
        return (LayoutSpreadBinding)bind(bindingComponent, view, R.layout.layout_spread);
    }
}

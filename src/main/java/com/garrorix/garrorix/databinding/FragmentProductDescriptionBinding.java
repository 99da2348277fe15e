/*
 * Gives typed access to the fragment_product_description layout, whose only exposed view is the
 * description TextView. A concrete subclass passes that view to the constructor, and callers reach
 * the layout through the static inflate methods.
 */
package com.garrorix.garrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;

public abstract class FragmentProductDescriptionBinding extends ViewDataBinding {
    protected FragmentProductDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView description) {
        super(_bindingComponent, _root, _localFieldCount);
        // Set once here, so the final field always refers to the view inflated for this binding.
        this.description = description;
    }
    @NonNull
    public final TextView description;
    @NonNull
    public static FragmentProductDescriptionBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentProductDescriptionBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_product_description and returns the binding built for it,
        // attaching it to root only if attachToRoot is true.
        return ViewDataBinding.<FragmentProductDescriptionBinding>inflateInternal(inflater, R.layout.fragment_product_description, root, attachToRoot, component);
    }
}

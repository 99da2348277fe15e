/*
 * Binds the subcategory list layout, exposing its RecyclerView and a CategoryItemsViewModel
 * variable. inflate builds the concrete binding for fragment_subcategory_list and casts it. The
 * caller then supplies the model with setViewModel. The list view reference is fixed at
 * construction and never reassigned.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.presentation.category.CategoryItemsViewModel;

public abstract class FragmentSubcategoryListBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView subcategoryList;
    // variables
    @Bindable
    protected CategoryItemsViewModel mViewModel;

    /**
     * The RecyclerView arrives already found by the subclass, so this type never looks views up
     * itself.
     */
    protected FragmentSubcategoryListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView subcategoryList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subcategoryList = subcategoryList;
    }

    @NonNull
    public static FragmentSubcategoryListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's current default component, so adapters resolve as for other
        // bindings in the app.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSubcategoryListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast is valid because inflateInternal returns the binding class registered for this
        // layout resource.
        return (FragmentSubcategoryListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_subcategory_list, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(@Nullable CategoryItemsViewModel viewModel);
}

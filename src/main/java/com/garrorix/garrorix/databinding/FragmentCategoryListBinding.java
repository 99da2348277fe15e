/*
 * Declares the base binding for the category-list layout. It holds the layout's RecyclerView and
 * the included toolbar's binding as final fields, and keeps four bindable variables that a
 * concrete subclass sets through the abstract setters. Instances are created by inflating through
 * the data-binding runtime.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class FragmentCategoryListBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected com.garrorix.garrorix.util.AppContextHolder mProductListViewModel;

    @Bindable
    protected com.garrorix.garrorix.util.ContextHolder mCategoryViewModel;

    @Bindable
    protected com.garrorix.garrorix.presentation.main.MainViewModel mMainViewModel;

    @Bindable
    protected com.garrorix.garrorix.presentation.main.MainFragment mFilterViewModel;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.garrorix.garrorix.databinding.ToolbarBinding toolbar;

    /**
     * Receives child views already resolved by the subclass, so the two final view fields are set
     * once here and never reassigned; _localFieldCount goes to the runtime as the number of
     * observable slots.
     */
    protected FragmentCategoryListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.garrorix.garrorix.databinding.ToolbarBinding toolbarBinding
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbarBinding;
    }

    //setters
    public abstract void setProductListViewModel(@Nullable com.garrorix.garrorix.util.AppContextHolder productListViewModel);
    public abstract void setCategoryViewModel(@Nullable com.garrorix.garrorix.util.ContextHolder categoryViewModel);
    public abstract void setMainViewModel(@Nullable com.garrorix.garrorix.presentation.main.MainViewModel mainViewModel);
    public abstract void setFilterViewModel(@Nullable com.garrorix.garrorix.presentation.main.MainFragment filterViewModel);
    @NonNull
    public static FragmentCategoryListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component registered with DataBindingUtil, then defers to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCategoryListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.fragment_category_list into root, attaching only when
        // attachToRoot is true, and returns the binding created for that view.
        return androidx.databinding.ViewDataBinding.<FragmentCategoryListBinding>inflateInternal(inflater, com.garrorix.garrorix.R.layout.fragment_category_list, root, attachToRoot, bindingComponent);
    }
}

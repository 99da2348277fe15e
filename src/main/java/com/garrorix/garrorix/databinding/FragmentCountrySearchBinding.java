/*
 * Declares the view and variable slots for the fragment_region layout: the included toolbar
 * binding and a bindable CountryViewModel, which subclasses set through the abstract setViewModel.
 * The static inflate methods create the binding for that layout, the three-argument form using
 * DataBindingUtil's default component.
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

import com.garrorix.garrorix.countryregion.country.CountryViewModel;

public abstract class FragmentCountrySearchBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding toolbar;
    @Bindable
    protected CountryViewModel addressViewModel;

    protected FragmentCountrySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable CountryViewModel viewModel);

    @NonNull
    public static FragmentCountrySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCountrySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast succeeds only when fragment_region's binding class extends this type;
        // attachToRoot follows the usual LayoutInflater rules.
        return (FragmentCountrySearchBinding)ViewDataBinding.inflateInternal(inflater, com.garrorix.garrorix.R.layout.fragment_region, root, attachToRoot, bindingComponent);
    }
}

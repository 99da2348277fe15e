/*
 * Binds the fragment_language layout to a LanguageViewModel. inflate passes DataBindingUtil's
 * default component to inflateWithComponent, which inflates R.layout.fragment_language through
 * ViewDataBinding.inflateInternal and casts the result to this type. The included toolbar is
 * exposed as its own ToolbarBinding, and setLanguage, left abstract for a subclass, fills the
 * bindable language field.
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

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.countryregion.language.LanguageViewModel;

public abstract class LanguageFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarBinding toolbar;

    @Bindable
    protected LanguageViewModel language;

    protected LanguageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarBinding toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    public abstract void setLanguage(@Nullable LanguageViewModel Language);


    @NonNull
    public static LanguageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LanguageFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while the layout's generated binding extends this class; any other
        // binding type would throw ClassCastException here.
        return (LanguageFragmentBinding) inflateInternal(inflater, R.layout.fragment_language, root, attachToRoot, component);
    }
}

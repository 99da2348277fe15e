/*
 * Declares the binding for the item info fragment layout: a title and a subtitle text view, plus
 * the bindable strings that a concrete subclass receives through setTitle and setSubtitle.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class FragmentItemInfoBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mSubtitle;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    /**
     * _localFieldCount tells the base class how many observed fields the subclass tracks.
     */
    protected FragmentItemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText, android.widget.TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    public abstract void setTitle(@Nullable String Title);
    public abstract void setSubtitle(@Nullable String Subtitle);
    @NonNull
    public static FragmentItemInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentItemInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        // Inflates fragment_item_info and casts the result. The cast holds only if that layout is
        // bound by a subclass of this type.
        return (FragmentItemInfoBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.garrorix.garrorix.R.layout.fragment_item_info, root, attachToRoot, dataBindingComponent);
    }
}

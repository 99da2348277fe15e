/*
 * Gives typed access to the locale screen's views and to its LocaleViewModel variable. Callers
 * create it through inflate, which hands the fragment_locale layout to the data binding base class
 * and casts the result. The model is then supplied with setModel, whose body lives in a concrete
 * subclass. The view fields are final and set once in the constructor, so each reference stays the
 * same for the binding's whole life.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.countryregion.LocaleViewModel;

public abstract class FragmentLocaleBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.garrorix.garrorix.databinding.ToolbarBinding toolbar;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final android.widget.TextView actionText;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.view.View separator;
    @NonNull
    public final android.view.View underline;
    // variables
    @Bindable
    protected LocaleViewModel mModel;

    /**
     * The subclass must pass the views in this exact parameter order, since each one is stored
     * into the field of matching position.
     */
    protected FragmentLocaleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.garrorix.garrorix.databinding.ToolbarBinding toolbar, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.TextView hintText, android.widget.TextView actionText, android.view.View divider, android.view.View separator, android.view.View underline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.actionText = actionText;
        this.divider = divider;
        this.separator = separator;
        this.underline = underline;
    }

    /**
     * Passes whatever default component DataBindingUtil currently holds, which may be null, so
     * binding adapters resolve the same way as for bindings made through DataBindingUtil.
     */
    @NonNull
    public static FragmentLocaleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLocaleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal builds the binding registered for this layout.
        // With attachToRoot false, the parent is used only for layout parameters and the returned
        // root is left unattached.
        return (FragmentLocaleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_locale, root, attachToRoot, bindingComponent);
    }

    public abstract void setModel(@Nullable LocaleViewModel model);
}

/*
 * Abstract binding for R.layout.layout_label_special. It exposes a single TextView, labelText, and
 * declares no bindable variables, so its only job is to inflate the layout and hand back that view
 * reference. The three-argument inflate adds the default component and forwards to the
 * four-argument form.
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

public abstract  class LabelSpecialBinding extends ViewDataBinding {

    @NonNull
    public final TextView labelText;

    protected LabelSpecialBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
    }

    @NonNull
    public static LabelSpecialBinding inflate(@NonNull LayoutInflater inflater,  @Nullable ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LabelSpecialBinding inflate(@NonNull LayoutInflater inflater,  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {

        // The returned object is the subclass instance created by inflateInternal, typed here as
        // LabelSpecialBinding.
        return ViewDataBinding.<LabelSpecialBinding>inflateInternal(inflater, R.layout.layout_label_special, root, attachToRoot, component);
    }

}

/*
 * Binding for a toast layout with a RelativeLayout root and an AutoResizeTextView. It has no
 * variables, so callers set content directly on the text view after inflating.
 */
package com.garrorix.garrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.ui.widget.AutoResizeTextView;

public abstract class ToastGreyBinding extends ViewDataBinding {
    @NonNull
    public final AutoResizeTextView text;
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * The constructor takes rootLayout before text, the reverse of the field order, and a subclass
     * must pass them in that order.
     */
    protected ToastGreyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout rootLayout, AutoResizeTextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.text = text;
    }

    @NonNull
    public static ToastGreyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ToastGreyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.toast_grey; a non-null root with attachToRoot false only supplies
        // layout params.
        return ViewDataBinding.<ToastGreyBinding>inflateInternal(inflater, R.layout.toast_grey, root, attachToRoot, bindingComponent);
    }
}

/*
 * Binds the context menu dialog layout, which has a FlexboxLayout for tags and a FrameLayout for
 * content. The dialog fragment itself is the bindable view model. The inflate pair builds the
 * binding from R.layout.fragment_context_menu, and the three-argument form adds the default
 * binding component. Subclasses do the rebinding work behind setViewModel.
 */
package com.garrorix.garrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.garrorix.garrorix.R;
import com.garrorix.garrorix.dialog.ContextMenuDialogFragment;

public abstract class ContextMenuBinding extends ViewDataBinding {
    @NonNull
    public final FlexboxLayout tagContainer;
    @NonNull
    public final FrameLayout contentFrame;
    /**
     * Holds a ContextMenuDialogFragment, so layout expressions read that fragment's members
     * directly; only a subclass's setViewModel assigns it.
     */
    @Bindable
    protected ContextMenuDialogFragment mViewModel;

    protected ContextMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FlexboxLayout tagContainer, FrameLayout contentFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagContainer = tagContainer;
        this.contentFrame = contentFrame;
    }

    public abstract void setViewModel(@Nullable ContextMenuDialogFragment viewModel);

    @NonNull
    public static ContextMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContextMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding cast to this type; root may
        // be null when attachToRoot is false.
        return ViewDataBinding.<ContextMenuBinding>inflateInternal(inflater, R.layout.fragment_context_menu, root, attachToRoot, component);
    }
}

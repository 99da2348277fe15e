/*
 * Abstract binding for the context menu item layout. It carries two bindable variables, a
 * ContextMenuDialogFragment and an ActionMenuItem, and a concrete subclass supplies their abstract
 * setters. Callers inflate through the three-argument inflate, which adds the default binding
 * component and forwards to the four-argument form that inflates
 * R.layout.layout_edit_context_menu_item.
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
import com.garrorix.garrorix.dialog.ContextMenuDialogFragment;
import com.garrorix.garrorix.actionmenu.ActionMenuItem;

public abstract  class ContextMenuItemBinding extends ViewDataBinding {

    @Bindable
    protected ContextMenuDialogFragment menuItem;
    @Bindable
    protected ActionMenuItem menuState;

    protected ContextMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ContextMenuItemBinding inflate(@NonNull LayoutInflater inflater,  @Nullable ViewGroup root, boolean attachToRoot) {

        // Passes DataBindingUtil's default component, which is null unless one was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContextMenuItemBinding inflate(@NonNull LayoutInflater inflater,  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {

        // inflateInternal inflates the layout and returns its binding, and attachToRoot decides
        // whether the new view is added to root.
        return ViewDataBinding.<ContextMenuItemBinding>inflateInternal(inflater, R.layout.layout_edit_context_menu_item, root, attachToRoot, component);
    }

    public abstract void setMenuItem(@Nullable ContextMenuDialogFragment MenuItem);
    public abstract void setMenuState(@Nullable ActionMenuItem MenuState);

}

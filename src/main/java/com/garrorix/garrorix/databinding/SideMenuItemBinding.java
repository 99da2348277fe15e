/*
 * Binds one side menu entry layout, exposing title and subtitle TextViews and a @Bindable
 * MenuItemViewModel that the entry's expressions read.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.presentation.sidemenu.MenuItemViewModel;

public abstract class SideMenuItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Named without the m prefix used elsewhere, so the property id data binding derives follows
     * this name.
     */
    @Bindable
    protected MenuItemViewModel viewModel;

    protected SideMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView titleText,
                                  TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}

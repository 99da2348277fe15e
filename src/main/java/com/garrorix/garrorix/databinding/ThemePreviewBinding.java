/*
 * Abstract binding for a theme preview layout; its only state is a @Bindable ThemePreviewViewModel
 * that the layout's expressions read.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.theme.list.ThemePreviewViewModel;

public abstract class ThemePreviewBinding extends ViewDataBinding {
    @Bindable
    protected ThemePreviewViewModel mViewModel;

    protected ThemePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}

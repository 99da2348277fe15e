/*
 * Abstract binding for a color item layout whose only state is a @Bindable ColorItemViewModel that
 * the layout's expressions read.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.editor.ColorItemViewModel;

public abstract class ColorItemBinding extends ViewDataBinding {
    @Bindable
    protected ColorItemViewModel mViewModel;

    protected ColorItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}

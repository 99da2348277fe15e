/*
 * Abstract data-binding base that keeps one bindable TemplateItemViewModel in item and passes its
 * constructor arguments unchanged to ViewDataBinding.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.editor.TemplateItemViewModel;

public abstract  class BaseItemBinding extends ViewDataBinding {

    @Bindable
    protected TemplateItemViewModel item;

    protected BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}

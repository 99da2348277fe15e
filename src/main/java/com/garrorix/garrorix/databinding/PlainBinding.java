/*
 * Minimal binding base with no views or variables; it only forwards the component, root and slot
 * count to ViewDataBinding.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBinding extends ViewDataBinding {
    protected PlainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

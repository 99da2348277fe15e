package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * An abstract class to handle mapping of the layout data into the fields.
 */
public abstract class SimpleDataBinding extends ViewDataBinding {

    /**
     * Base for bindings with no views or variables of their own; index is the observable slot
     * count.
     */
    protected SimpleDataBinding(Object bindingComponent, View root
            , int index) {
        super(bindingComponent, root, index);
    }
}

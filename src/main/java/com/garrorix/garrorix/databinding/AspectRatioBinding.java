/*
 * Abstract binding for a layout wrapped in an AspectRatioFrameLayout, with no bound variables. It
 * only keeps the frame reference, which is passed in once when the binding is built.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.ui.widget.AspectRatioFrameLayout;

public abstract class AspectRatioBinding extends ViewDataBinding {
    @NonNull
    public final AspectRatioFrameLayout frame;

    protected AspectRatioBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 AspectRatioFrameLayout frame) {
        super(_bindingComponent, _root, _localFieldCount);
        // The reference is final, so it always points at the view supplied here.
        this.frame = frame;
    }

}

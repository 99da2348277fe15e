/*
 * Holds the single image view of a variation list row and a bindable VariationItemViewModel, with
 * the view set once by a concrete subclass through the constructor.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.presentation.dialog.gallery.VariationItemViewModel;

public abstract class VariationListItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView image;
    // variables
    @Bindable
    protected VariationItemViewModel mViewModel;

    protected VariationListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
}

/*
 * Abstract binding that holds the SimpleDraweeView from its layout as image, plus a bindable
 * category item view model field for subclasses to set and bind.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DraweeImageBinding extends ViewDataBinding {

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView image;

    @Bindable
    protected com.garrorix.garrorix.presentation.main.items.CategoryItemViewModel viewModel;

    protected DraweeImageBinding(Object _bindingComponent, View _root, int _localFieldCount, com.facebook.drawee.view.SimpleDraweeView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
}

/*
 * Abstract binding for a layout holding one RecyclerView, with a bindable HeroBannerCategoryItem.
 * It declares no inflate helpers and no setter for that variable.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.presentation.main.category.sections.HeroBannerCategoryItem;

public abstract class RecyclerListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;
    @Bindable
    protected HeroBannerCategoryItem viewModel;

    protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }
}

/*
 * Abstract data-binding base for a layout holding one RecyclerView, exposing the view as a final
 * field and keeping a bindable ItemListViewModel that subclasses set and read.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.presentation.items.ItemListViewModel;

/**
 * Holds one RecyclerView for an ItemListViewModel. Subclasses bind the list to it.
 */
public abstract class FragmentEmptyBannerItemListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;
    @Bindable
    protected ItemListViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding and sets how many observables a subclass can
     * register.
     */
    protected FragmentEmptyBannerItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }
}

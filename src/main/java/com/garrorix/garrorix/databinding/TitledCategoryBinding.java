/*
 * Stores a title TextView and a RecyclerView handed in by a subclass, alongside a bindable
 * TitledSectionViewModel that the constructor leaves null for subclass code to assign.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.presentation.main.category.sections.TitledSectionViewModel;

/**
 * Base for layouts made of a title and a RecyclerView, bound to a TitledSectionViewModel.
 */
public abstract class TitledCategoryBinding extends ViewDataBinding {

    /**
     * Protected and unset here, so it stays null until a subclass stores a view model.
     */
    @Bindable
    protected TitledSectionViewModel viewModel;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;

    /**
     * The local field count passes straight to ViewDataBinding, which reserves that many
     * observable slots.
     */
    protected TitledCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  RecyclerView recyclerView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}

/*
 * Declares the views of a carousel section: a RecyclerView list, a title and a subtitle, plus the
 * SectionViewModel field that subclasses assign and read when they bind.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.presentation.main.category.sections.SectionViewModel;

/**
 * Holds a RecyclerView with a title and subtitle for a SectionViewModel. Subclasses bind the
 * section to them.
 */
public abstract class CarouselMainPageCategoryBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    /**
     * May be null. The Impl then binds a null title and hides the subtitle.
     */
    @Bindable
    protected SectionViewModel viewModel;

    protected CarouselMainPageCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView list, TextView title, TextView subtitle) {
        // The Impl passes 3 here, one observable slot each for title, hasMore and items.
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.title = title;
        this.subtitle = subtitle;
    }
}

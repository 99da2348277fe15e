/*
 * Abstract binding for the saved items list screen. It holds an action button, a container
 * FrameLayout, the binding of an included toolbar, a RecyclerView and a divider, plus one bindable
 * SavedViewModel with the abstract setter setSavedState. The three-argument inflate adds the
 * default component and forwards to the four-argument form that inflates
 * R.layout.fragment_saved_items_list.
 */
package com.garrorix.garrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.saved.SavedViewModel;

public abstract  class SavedItemsBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final FrameLayout container;

    /**
     * A nested ToolbarBinding rather than a plain view. The constructor fills it from its
     * emptyView argument.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final View divider;


    /**
     * Bindable model, declared with setSavedState as its setter.
     */
    @Bindable
    protected SavedViewModel mSavedState;

    protected SavedItemsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, FrameLayout container, ToolbarBinding emptyView, RecyclerView itemList, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.container = container;
        this.toolbar = emptyView;
        this.itemList = itemList;
        this.divider = divider;
    }

    @NonNull
    public static SavedItemsBinding inflate(@NonNull LayoutInflater inflater,  @Nullable ViewGroup root, boolean attachToRoot) {

        // Forwards with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SavedItemsBinding inflate(@NonNull LayoutInflater inflater,  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {

        // attachToRoot decides whether the inflated view joins root or only takes layout
        // parameters from it.
        return ViewDataBinding.<SavedItemsBinding>inflateInternal(inflater, R.layout.fragment_saved_items_list, root, attachToRoot, component);
    }

    public abstract void setSavedState(@Nullable SavedViewModel SavedState);

}

/*
 * Binds the item highlights fragment layout to an ItemDetailViewModel and exposes its title and
 * subtitle TextViews. Callers obtain an instance through the static inflate methods and then pass
 * the model through setItem. A concrete subclass implements setItem.
 */
package com.garrorix.garrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.presentation.dialog.highlights.ItemDetailViewModel;

public abstract class FragmentItemHighlightsBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @Bindable
    protected ItemDetailViewModel mItem;

    protected FragmentItemHighlightsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            TextView titleView,
                                            TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Delegates to the four-argument overload with DataBindingUtil.getDefaultComponent(), so the
     * default binding component applies.
     */
    @NonNull
    public static FragmentItemHighlightsBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentItemHighlightsBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.fragment_item_highlights and casts the result. As with LayoutInflater,
        // root supplies layout params, and attachToRoot decides whether the view is also added to
        // root.
        return (FragmentItemHighlightsBinding)ViewDataBinding.<FragmentItemHighlightsBinding>inflateInternal(inflater, R.layout.fragment_item_highlights, root, attachToRoot, bindingComponent);
    }

    public abstract void setItem(@Nullable ItemDetailViewModel item);

}

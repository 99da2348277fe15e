/*
 * Binds the canvas preview tab layout, giving direct access to its ViewPager and holding an
 * AlbumPagesViewModel variable. A caller inflates it, then passes the model through setViewModel,
 * which a concrete subclass implements. The pager reference is assigned once in the constructor.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.album.pager.AlbumPagesViewModel;

public abstract class LayoutCanvasPreviewTabBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.viewpager.widget.ViewPager pager;
    // variables
    @Bindable
    protected AlbumPagesViewModel viewModel;

    /**
     * The pager is the only view exposed, so it is the only extra constructor argument.
     */
    protected LayoutCanvasPreviewTabBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.viewpager.widget.ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
    }

    @NonNull
    public static LayoutCanvasPreviewTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's current default component to the full inflate form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutCanvasPreviewTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Returns the binding registered for layout_canvas_preview_tab, cast to this type.
        return (LayoutCanvasPreviewTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_canvas_preview_tab, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(@Nullable AlbumPagesViewModel viewModel);
}

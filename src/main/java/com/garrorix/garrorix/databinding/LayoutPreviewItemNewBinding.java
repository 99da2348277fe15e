/*
 * Gives typed access to the layout_preview_item_new layout, which holds a background image, a
 * thumbnail, a container, a SimpleDraweeView photo, a text label and a frame. The layout is driven
 * by a ThemePreviewState stored in mViewModel. Callers inflate through the static methods and then
 * call setViewModel, after which the subclass updates these views from the state.
 */
package com.garrorix.garrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garrorix.garrorix.R;
import com.garrorix.garrorix.ui.widget.preview.themes.ThemePreviewState;

public abstract class LayoutPreviewItemNewBinding extends ViewDataBinding {
    protected LayoutPreviewItemNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView background, AppCompatImageView thumbnail, LinearLayout container, SimpleDraweeView photo
        , AppCompatTextView label, FrameLayout frame) {
        // The six views are stored in the order the subclass passes them, so the constructor's
        // argument order must match the field each one belongs to.
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.thumbnail = thumbnail;
        this.container = container;
        this.photo = photo;
        this.label = label;
        this.frame = frame;
    }
    @NonNull
    public final ImageView background;
    @NonNull
    public final AppCompatImageView thumbnail;
    @NonNull
    public final LinearLayout container;
    /**
     * A SimpleDraweeView rather than a plain ImageView, so it can load images through that
     * library.
     */
    @NonNull
    public final SimpleDraweeView photo;
    @NonNull
    public final AppCompatTextView label;
    @NonNull
    public final FrameLayout frame;
    /**
     * Null until setViewModel assigns it, so every expression reading it must allow for null.
     */
    @Bindable
    protected ThemePreviewState mViewModel;
    /**
     * Each subclass stores the state in mViewModel and schedules a rebind of the preview views.
     */
    public abstract void setViewModel(@Nullable ThemePreviewState viewModel);
    @NonNull
    public static LayoutPreviewItemNewBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        // Shorter form that fills in the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutPreviewItemNewBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.layout_preview_item_new and returns its binding, attaching the view to
        // root only when attachToRoot is true.
        return ViewDataBinding.<LayoutPreviewItemNewBinding>inflateInternal(inflater, R.layout.layout_preview_item_new, root, attachToRoot, component);
    }
}

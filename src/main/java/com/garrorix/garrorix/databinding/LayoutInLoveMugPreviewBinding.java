/*
 * Gives typed access to the layout_in_love_mug_preview layout, which has two InLoveHeatMugSideView
 * views, leftMug and rightMug. It also holds the HeatMugPreview that drives them. After inflating
 * through the static methods, callers call setViewModel so the subclass can rebind both mugs from
 * that one model.
 */
package com.garrorix.garrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.ui.widget.preview.heat_mugs.HeatMugPreview;
import com.garrorix.garrorix.ui.widget.preview.heat_mugs.InLoveHeatMugSideView;

public abstract class LayoutInLoveMugPreviewBinding extends ViewDataBinding {
    protected LayoutInLoveMugPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , InLoveHeatMugSideView leftMug, InLoveHeatMugSideView rightMug) {
        // The views are assigned here because the fields are final. The subclass supplies the
        // instances it found in the inflated layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.leftMug = leftMug;
        this.rightMug = rightMug;
    }
    @NonNull
    public final InLoveHeatMugSideView leftMug;
    @NonNull
    public final InLoveHeatMugSideView rightMug;
    /**
     * Shared by both mug views and null until setViewModel runs.
     */
    @Bindable
    protected HeatMugPreview viewModel;
    /**
     * Each subclass stores the model and schedules a rebind of both mug views.
     */
    public abstract void setViewModel(@Nullable HeatMugPreview viewModel);
    @NonNull
    public static LayoutInLoveMugPreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent and delegates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutInLoveMugPreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.layout_in_love_mug_preview under root, attaching it only if
        // attachToRoot is true.
        return ViewDataBinding.<LayoutInLoveMugPreviewBinding>inflateInternal(inflater, R.layout.layout_in_love_mug_preview, root, attachToRoot, component);
    }
}

/*
 * Binds a two-view heat-mug preview layout: the constructor maps two side views out of the root
 * array, hands them to the base class and schedules a first pass. Each pass in executeBindings
 * only resets the dirty flags, so hasPendingBindings turns false once it has run.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class InLoveHeatMugBinding extends LayoutInLoveMugPreviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public InLoveHeatMugBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings fills two slots from the views' binding tags, and with no include or id
        // tables no other views are collected.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }

    private InLoveHeatMugBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
                , (com.garrorix.garrorix.ui.widget.preview.heat_mugs.InLoveHeatMugSideView) bindings[0]
                , (com.garrorix.garrorix.ui.widget.preview.heat_mugs.InLoveHeatMugSideView) bindings[1]
        );
        // The tags are cleared only after mapBindings has read them.
        this.leftMug.setTag(null);
        this.rightMug.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }
    // Field dirty flag support
    private long dirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 3 is taken. Any other id returns false so the caller can tell the
            // variable does not belong to this layout, e.g. setVariable(24, x) gives false.
            if (3 == variableId) {
                setViewModel((com.garrorix.garrorix.ui.widget.preview.heat_mugs.HeatMugPreview) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrorix.garrorix.ui.widget.preview.heat_mugs.HeatMugPreview ViewModel) {
        this.viewModel = ViewModel;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Binds a layout with more than one top-level view, front and back BagTagSideView widgets, and
 * holds a TwoSidedPreview variable. No observables are watched and executeBindings writes nothing,
 * so this class only exposes the two side views and stores the preview for other code to use.
 * invalidateAll and the initial pass simply clear the dirty bits.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RectangleBagTagPreviewBindingImpl extends RectangleBagTagPreviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Both sides are found through binding tags, so neither included layouts nor id lookups
        // are needed.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Takes an array of root views. mapBindings searches all of them and fills two slots, one per
     * side view.
     */
    public RectangleBagTagPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }

    private RectangleBagTagPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The first root stands in as this binding's root for the base class. A local field count
        // of 0 means nothing is ever registered for change tracking.
        super(bindingComponent, roots[0], 0
                , (com.garrorix.garrorix.ui.widget.preview.BagTagSideView) bindings[0], (com.garrorix.garrorix.ui.widget.preview.BagTagSideView) bindings[1]
        );
        this.frontSide.setTag(null);
        this.backSide.setTag(null);
        // Associates the binding with every root view, not only the first.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only id 3. Any other id returns false.
        if (3 == variableId) {
            setTagPreview((com.garrorix.garrorix.ui.widget.preview.mug.TwoSidedPreview) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTagPreview(@Nullable com.garrorix.garrorix.ui.widget.preview.mug.TwoSidedPreview TagPreview) {
        // Stores the preview without setting a dirty bit, notifying or requesting a rebind. No
        // bound view depends on it.
        this.tagPreview = TagPreview;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Requests a pass, but that pass only clears the bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields, no change can cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits makes hasPendingBindings report false after the pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

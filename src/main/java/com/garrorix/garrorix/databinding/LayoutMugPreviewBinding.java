/*
 * Binds a layout with two top-level views, the front and back MugSideView, which it maps from an
 * array of roots and passes to the superclass. No bound values are applied: executeBindings only
 * clears the dirty flags, so hasPendingBindings turns false after the first pass.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutMugPreviewBinding extends MugPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * The View[] form covers a layout whose top level holds more than one view. mapBindings
     * searches all of them and fills two slots, front 0 and back 1.
     */
    public LayoutMugPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private LayoutMugPreviewBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] is passed as the binding's root for the superclass, while setRootTag below tags
        // every root in the array.
        super(bindingComponent, roots[0], 0
            , (com.garrorix.garrorix.ui.widget.preview.MugSideView) bindings[0]
            , (com.garrorix.garrorix.ui.widget.preview.MugSideView) bindings[1]
            );
        this.frontView.setTag(null);
        this.backView.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The init bit only marks a pass as pending; executeBindings has nothing to apply
                // for it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setState((com.garrorix.garrorix.ui.widget.preview.MugPreview) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable com.garrorix.garrorix.ui.widget.preview.MugPreview state) {
        this.mState = state;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}

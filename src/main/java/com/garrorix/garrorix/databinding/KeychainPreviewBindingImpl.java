/*
 * Binding for a layout with more than one root view, holding a front and a back
 * BaseKeychainSideView. It stores a DoublePagePreview variable but binds no expressions: no
 * observable is registered, and executeBindings only clears the dirty flags.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.ui.widget.preview.BaseKeychainSideView;
import com.garrorix.garrorix.ui.widget.preview.DoublePagePreview;

public class KeychainPreviewBindingImpl extends KeychainPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // bit flags of the bindings that still need to be refreshed
    private long dirtyFlags = -1L;

    public KeychainPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Maps two slots across all root views: the front side at index 0 and the back side at
        // index 1.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }

    private KeychainPreviewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, roots[0], 0
                , (BaseKeychainSideView) bindings[0]
                , (BaseKeychainSideView) bindings[1]
        );
        this.frontSideView.setTag(null);
        this.backSideView.setTag(null);
        // Tags every root view, not just the first.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, a pass only clears the pending flags, so hasPendingBindings
            // returns false afterwards.
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted; other ids return false.
        if (3 == variableId) {
            setPreview((DoublePagePreview) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPreview(@Nullable DoublePagePreview Preview) {
        // Stores the preview without setting a dirty bit or requesting a rebind, because no view
        // in this binding reads it.
        this.mPreview = Preview;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

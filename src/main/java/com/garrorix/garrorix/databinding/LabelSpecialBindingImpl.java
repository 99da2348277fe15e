/*
 * Binds a layout whose roots may be several top-level views, with a single bound TextView and no
 * variables. The constructor clears the TextView tag and schedules one pass, but executeBindings
 * only clears the dirty flags, so this class writes nothing to the TextView.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LabelSpecialBindingImpl extends LabelSpecialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LabelSpecialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Takes an array of roots because the layout can have several top-level views; mapBindings
        // scans all of them for the 1 bound view.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
    }

    private LabelSpecialBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The first root becomes the binding's main root view, while setRootTag below attaches the
        // binding to every root in the array.
        super(bindingComponent, roots[0], 0
                , (TextView) bindings[0]);
        this.labelText.setTag(null);
        this.setRootTag(roots);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing, since this binding holds no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}

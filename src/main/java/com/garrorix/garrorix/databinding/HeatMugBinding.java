/*
 * Holds a binding over a layout with several root views whose two tagged views are the left and
 * right BirthDayHeatMugSideView. It accepts a HeatMugPreviewView under variable id 3 and only
 * stores it. No field is observed, and setViewModel neither marks a flag nor requests a rebind.
 * executeBindings writes nothing to the views and only clears the pending flags.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.ui.widget.preview.heat_mugs.HeatMugPreviewView;

public  class HeatMugBinding extends HeatMugPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * mapBindings scans every root view into two slots filled from tagged views.
     */
    public HeatMugBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(
                bindingComponent
                , roots
                , ViewDataBinding.mapBindings(
                        bindingComponent
                        , roots
                        , 2
                        , sIncludes
                        , sViewsWithIds));
    }

    private HeatMugBinding(
            DataBindingComponent bindingComponent
            , View[] roots
            , Object[] bindings) {
        // Passes roots[0] as the root and 0 local fields, since this binding observes nothing.
        super(
                bindingComponent
                , roots[0]
                , 0
                , (com.garrorix.garrorix.ui.widget.preview.heat_mugs.BirthDayHeatMugSideView)bindings[0]
                , (com.garrorix.garrorix.ui.widget.preview.heat_mugs.BirthDayHeatMugSideView)bindings[1]);
        this.leftSideView.setTag(null);
        this.rightSideView.setTag(null);
        // Tags each of the roots with this binding, not just the first.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only effect of this bit is that hasPendingBindings reports true until
                // executeBindings clears it.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted, cast to HeatMugPreviewView; any other id returns false.
        if (3 == variableId) {
            setViewModel((HeatMugPreviewView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable HeatMugPreviewView viewModel) {
        // Stores the view without marking a bit, notifying observers or requesting a rebind;
        // nothing here reads the stored value.
        this.mViewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound here; only the pending flags are cleared
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}

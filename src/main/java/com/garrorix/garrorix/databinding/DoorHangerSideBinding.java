/*
 * Binds a layout with two root views, both DoorHangerSideView instances stored as leftSide and
 * rightSide, and holds a SideBySidePreview view model without binding any expression to it, so
 * executeBindings only clears its flags.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.ui.widget.preview.DoorHangerSideView;
import com.garrorix.garrorix.ui.widget.preview.SideBySidePreview;

public class DoorHangerSideBinding extends LayoutDoorHangerPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdIndexes = null;
    private long dirtyFlags = -1L;

    /**
     * Takes the array of root views; mapBindings finds the 2 bound views across them.
     */
    public DoorHangerSideBinding(@Nullable DataBindingComponent component, @NonNull View[] views) {
        this(component, views, mapBindings(component, views, 2, includedLayouts, viewIdIndexes));
    }

    private DoorHangerSideBinding(DataBindingComponent component, View[] views, Object[] bindings) {
        // The first view acts as the base root, and 0 observable slots are declared, which matches
        // the onFieldChange that always returns false.
        super(component, views[0], 0
                , (DoorHangerSideView) bindings[0]
                , (DoorHangerSideView) bindings[1]
        );
        this.leftSide.setTag(null);
        this.rightSide.setTag(null);
        setRootTag(views);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only flag, and it marks a full refresh.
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
        // 3 is the id of the view-model variable; any other id returns false.
        if (3 == variableId) {
            setViewModel((SideBySidePreview) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The model is only stored: no dirty bit is set and no rebind is requested, since no view here
     * reads it.
     */
    @Override
    public void setViewModel(@Nullable SideBySidePreview viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // the layout binds no expressions, so only the dirty flags are cleared
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}

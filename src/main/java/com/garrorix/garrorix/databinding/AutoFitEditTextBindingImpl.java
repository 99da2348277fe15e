/*
 * Binds a layout whose root is a FrameLayout holding one AutoFitEditText. The layout has no
 * variables and no observed fields, so each binding pass only clears a pending flag. The public
 * constructor maps the root's views into a two-slot array, and the private one casts the slots and
 * schedules the first pass through invalidateAll.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.ui.widget.autofit_edittext.AutoFitEditText;

public class AutoFitEditTextBindingImpl extends AutoFitEditTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the themeTextView id to slot 1 of the bindings array, which the private constructor
     * casts to AutoFitEditText; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.themeTextView, 1);
    }

    @NonNull
    private final FrameLayout rootLayout;
    /**
     * After construction this is only ever 1 or 0: invalidateAll sets 1, executeBindings resets it
     * to 0, and hasPendingBindings reports whether it is nonzero.
     */
    private long dirtyFlags = -1;

    public AutoFitEditTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds));
    }

    private AutoFitEditTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AutoFitEditText) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}

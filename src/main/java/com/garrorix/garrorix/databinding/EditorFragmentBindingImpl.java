/*
 * Binds a layout whose root is a LinearLayout holding a SmartTabLayout and a LockableViewPager,
 * hands those two views to the superclass, and accepts a BaseEditorViewModel under variable id 24.
 * The public constructor maps the view tree into a three-slot array, and the private constructor
 * takes the views from it and marks the binding dirty. executeBindings only clears the dirty
 * flags, so a rebind changes no view.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.editor.BaseEditorViewModel;

public class EditorFragmentBindingImpl extends EditorFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The tabs go to slot 1 and the pager to slot 2, the same slots the private constructor
        // casts; slot 0 is the root, which gives the array size of 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.editor_tabs, 1);
        sViewsWithIds.put(R.id.editor_view_pager, 2);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout root;

    public EditorFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private EditorFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.garrorix.garrorix.ui.widget.smart_tab_layout.SmartTabLayout) bindings[1], (com.garrorix.garrorix.ui.widget.LockableViewPager) bindings[2]
        );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Field initializers run right after super returns, so the all-ones default has already
        // been replaced here by 0x2 before the first rebind is requested.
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
        // Any other id returns false and leaves the model alone; a value of another type fails the
        // cast with a ClassCastException.
        if (24 == variableId) {
            setEditor((BaseEditorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEditor(@Nullable BaseEditorViewModel Editor) {
        this.editor = Editor;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

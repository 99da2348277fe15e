/*
 * Binds a toast layout, a RelativeLayout holding an AutoResizeTextView, and applies a bold font to
 * the text through ViewBindingAdapters.setAutoResizeFont. It has no variables or observed fields.
 * Its single dirty bit, 0x1, therefore comes only from invalidateAll, and executeBindings applies
 * the font once per full invalidation.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ToastGreyBindingImpl extends ToastGreyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewIds = null;
    // dirty flag
    private  long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot-and-clear under the lock mirrors the other bindings, so a concurrent
        // invalidateAll schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
    
            com.garrorix.garrorix.binding.ViewBindingAdapters.setAutoResizeFont(this.text, "Montserrat-Bold.otf");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (zero slots), so there is never a change to react to.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variableId as accepted without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    public ToastGreyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Two views are mapped: index 0 is the root layout and 1 the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewIds));
    }
    private ToastGreyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.garrorix.garrorix.ui.widget.AutoResizeTextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // Sets the flag so that the first executeBindings pass applies the font.
        invalidateAll();
    }

}

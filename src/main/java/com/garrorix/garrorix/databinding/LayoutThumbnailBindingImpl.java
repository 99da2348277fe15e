/*
 * Binds a thumbnail layout that has no variables: a FrameLayout root and a SimpleDraweeView found
 * through its id. Construction maps both views, clears the root's tag and schedules one binding
 * pass. That pass only resets the dirty flag, since nothing is bound.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garrorix.garrorix.R;

public class LayoutThumbnailBindingImpl extends LayoutThumbnailBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // R.id.sdv_image is put at slot 1 so mapBindings finds the image by id; slot 0 is the root
        // frame.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sdv_image, 1);
    }

    @NonNull
    private final FrameLayout frame;

    private long dirtyFlags = -1L;

    public LayoutThumbnailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutThumbnailBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Zero local fields, because the layout observes nothing; the image from slot 1 is passed
        // to the superclass.
        super(bindingComponent, root, 0,
                (SimpleDraweeView) bindings[1]);
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit 0x1 marks a pending pass; no other bit is ever used.
            dirtyFlags = 0x1L;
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

    /**
     * Accepts any id and returns true without storing anything, since the layout declares no
     * variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; hasPendingBindings then reports false until
        // invalidateAll sets the flag again.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}

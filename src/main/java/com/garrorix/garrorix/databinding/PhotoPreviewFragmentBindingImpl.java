/*
 * Binds the photo preview layout, whose root frame layout container dismisses the preview when
 * tapped. setPhoto stores the dialog fragment and sets a dirty bit. executeBindings clears the
 * flags under a lock and attaches the click listener only when the full-invalidation bit is set.
 * The click callback reads the current photo at click time, so replacing the fragment takes effect
 * without attaching the listener again.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;

public class PhotoPreviewFragmentBindingImpl extends PhotoPreviewFragmentBinding implements com.garrorix.garrorix.listeners.ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_photo, 1);
    }

    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Bit 0x1 marks a changed photo and bit 0x2 marks a full invalidation. Starting at -1 sets
     * every bit until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public PhotoPreviewFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two binding slots: index 0 is the root container, and index 1 is the photo image view,
        // found by its id through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PhotoPreviewFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
        );
        // Clearing the tag removes the binding marker that mapBindings used to find the container.
        this.container.setTag(null);
        setRootTag(root);
        mCallback1 = new com.garrorix.garrorix.listeners.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
        // Variable id 3 is the photo; any other id is rejected by returning false.
        if (3 == variableId) {
            setPhoto((com.garrorix.garrorix.dialog.PhotoPreviewDialogFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPhoto(@Nullable com.garrorix.garrorix.dialog.PhotoPreviewDialogFragment Photo) {
        this.photo = Photo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClicked(int sourceId, android.view.View callbackArg_0) {
        com.garrorix.garrorix.dialog.PhotoPreviewDialogFragment photo = this.photo;
        // A click before any photo is set, or after it is set to null, does nothing.
        if (photo != null) {
            photo.requestDismiss();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, so the first pass attaches the listener.
        // A later setPhoto leaves only 0x1, so this branch is skipped, and the listener that is
        // already attached picks up the new photo.
        if ((dirtyFlags & 0x2L) != 0) {
            this.container.setOnClickListener(mCallback1);
        }
    }
}

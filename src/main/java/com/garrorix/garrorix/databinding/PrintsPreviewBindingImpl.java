/*
 * Binds a single CustomCardStack to a PrintsEditorViewModel: the model's hasMultiplePages field
 * controls whether cards can be swiped, and its pages list goes to
 * PrintsPreviewTabFragment.bindPrints. The two observables sit in slots 0 and 1, and their changes
 * set bits 0x1 and 0x2; setPrintsState sets 0x4 and a full invalidation 0x8. executeBindings reads
 * and applies only what those bits require, and sets the card layout resource only on a full
 * refresh.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;
import com.garrorix.garrorix.presentation.editor.prints.CustomCardStack;
import com.garrorix.garrorix.presentation.editor.prints.PrintsPreviewTabFragment;
import com.garrorix.garrorix.presentation.editor.prints.PrintsEditorViewModel;

public class PrintsPreviewBindingImpl extends PrintsPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 swipe flag, 0x2 pages, 0x4 view model, 0x8 full refresh; -1 keeps
     * hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PrintsPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private PrintsPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 for the swipe flag and 1 for the pages list.
        super(bindingComponent, root, 2
                , (CustomCardStack) bindings[0]);
        this.cardStack.setTag(null);
        this.setRootTag(root);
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
            this.mDirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 24 is the only accepted variable; any other id returns false.
        if (24 == variableId) {
            this.setPrintsState((PrintsEditorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onCanSwipeChanged((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onPagesChanged((ObservableList<AlbumPage>) object, fieldId);
        }
        return false;
    }

    private boolean onCanSwipeChanged(ObservableField<Boolean> printsState, int fieldId) {
        // fieldId 0 means the whole value changed; other ids return false so no rebind is
        // scheduled for them.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onPagesChanged(ObservableList<AlbumPage> printsState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPrintsState(@Nullable PrintsEditorViewModel printsState) {
        this.printsState = printsState;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PrintsEditorViewModel printsState = this.printsState;
        boolean AndroidCommonsKtsafeUnboxCanSwipeGet = false;
        androidx.databinding.ObservableList<AlbumPage> printsStatePages = null;
        androidx.databinding.ObservableField<java.lang.Boolean> printsStateCanSwipe = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8, 0x4 or 0x1. Example: after setPrintsState the flags are 0x4, so this
            // block and the pages block (0xe) both run; when only the swipe flag changes (0x1) the
            // pages are left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                // read printsState.canSwipe
                printsStateCanSwipe = (printsState != null) ? printsState.hasMultiplePages : null;

                // With no view model the slot is updated with null and safeUnbox yields false,
                // which turns swiping off.
                this.updateRegistration(0, printsStateCanSwipe);


                // read safeUnbox(printsState.canSwipe.get())
                AndroidCommonsKtsafeUnboxCanSwipeGet = ViewDataBinding.safeUnbox(printsStateCanSwipe != null ? printsStateCanSwipe.get() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                // read printsState.pages
                printsStatePages = (printsState != null) ? printsState.pages : null;

                // Slot 1 follows the list object itself, so replacing the view model moves the
                // registration to the new model's list.
                this.updateRegistration(1, printsStatePages);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.cardStack.setCanSwipe(AndroidCommonsKtsafeUnboxCanSwipeGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The card layout resource is constant, so it is set once per full refresh.
            this.cardStack.setContentResource(R.layout.layout_print);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // bindPrints receives null when there is no view model or no pages list.
            PrintsPreviewTabFragment.bindPrints(this.cardStack, printsStatePages);
        }
    }
}

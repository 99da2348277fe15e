/*
 * Binds a layout whose only tracked view is a ViewPager to an AlbumPagesViewModel. setViewModel
 * and changes to the model's observable pages list set bits in mDirtyFlags and request a rebind.
 * executeBindings then registers on the current list and hands the list and the model to
 * BindingAdapters.setPagesWithDelegate for the pager. Three bits are in use: 0x1 for the list, 0x2
 * for the model and 0x4 for a full invalidate.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutCanvasPreviewTabBindingImpl extends LayoutCanvasPreviewTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public LayoutCanvasPreviewTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One tagged view is collected; bindings[0] is the ViewPager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutCanvasPreviewTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the 1 is the number of observable slots; slot 0 is the pages list.
        super(bindingComponent, root, 1
            , (androidx.viewpager.widget.ViewPager) bindings[0]
            );
        this.pager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside the 0x7 mask in executeBindings, so a full invalidate
                // always reaches setPagesWithDelegate.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 24 is taken; other ids return false.
        if (24 == variableId) {
            setViewModel((com.garrorix.garrorix.album.pager.AlbumPagesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrorix.garrorix.album.pager.AlbumPagesViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read pages from the new model; a null model yields a
            // null list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAlbumPagesChanged((androidx.databinding.ObservableList<com.garrorix.garrorix.presentation.editor.album.model.AlbumPage>) object, fieldId);
        }
        return false;
    }
    private boolean onAlbumPagesChanged(androidx.databinding.ObservableList<com.garrorix.garrorix.presentation.editor.album.model.AlbumPage> AlbumPages, int fieldId) {
        // Only field id 0 marks the list dirty; other ids return false and no rebind follows.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so changes during the pass set new bits for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<com.garrorix.garrorix.presentation.editor.album.model.AlbumPage> pagesViewModelAlbumPages = null;
        com.garrorix.garrorix.album.pager.AlbumPagesViewModel pagesViewModel = viewModel;

        // 0x7 covers all three bits, so any change (list, model or full invalidate) re-reads pages
        // and rebinds the pager; both blocks test the same mask.
        if ((dirtyFlags & 0x7L) != 0) {
                if (pagesViewModel != null) {
                    // read pagesViewModel.pages
                    pagesViewModelAlbumPages = pagesViewModel.pages;
                }
                // Moves the list listener to the current model's pages; with a null model, null is
                // passed.
                updateRegistration(0, pagesViewModelAlbumPages);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Called even when the list and the model are both null.
            com.garrorix.garrorix.editor.BindingAdapters.setPagesWithDelegate(this.pager, pagesViewModelAlbumPages, pagesViewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pages
        flag 1 (0x2L): viewModel
        flag 2 (0x3L): null
    flag mapping end*/
}

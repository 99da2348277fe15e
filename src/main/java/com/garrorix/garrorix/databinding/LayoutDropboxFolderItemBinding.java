/*
 * Binds one folder row: a TextView shows the observable folder name of a GalleryFolderViewModel,
 * and a click on the root layout calls that view model's openFolderClick. setViewModel and changes
 * to the name set bits in mDirtyFlags and request a rebind. executeBindings snapshots the bits,
 * re-reads and re-observes the name, and applies the text. The click listener and font are applied
 * only on a full invalidation.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.binding.ViewBindingAdapters;
import com.garrorix.garrorix.listeners.ClickListener;
import com.garrorix.garrorix.presentation.dropbox.gallery.GalleryFolderViewModel;

public class LayoutDropboxFolderItemBinding extends ImageTextBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // iv_icon is found by id into slot 2; the root (slot 0) and the label (slot 1) come from
        // their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 2);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFolderName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFolderName(androidx.databinding.ObservableField<java.lang.String> ViewModelFolderName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public LayoutDropboxFolderItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutDropboxFolderItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Click source id 1 is passed back to onItemClicked, which does not use it.
        mCallback1 = new com.garrorix.garrorix.listeners.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 selects both the one-time setup block and, through mask 0x7, the text
                // update.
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
        // Only id 24 is accepted; a value that is not a GalleryFolderViewModel throws
        // ClassCastException.
        if (24 == variableId) {
            setViewModel((GalleryFolderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable GalleryFolderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in mask 0x7 but not in 0x4, so a new view model re-reads the name without
            // re-attaching the listener or font.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFolderNameGet = null;
        com.garrorix.garrorix.presentation.dropbox.gallery.GalleryFolderViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelFolderName = null;

        // Mask 0x7 covers a name change (0x1), a new view model (0x2) and invalidateAll (0x4).
        // With a null view model or a null field, the registration is dropped and the label text
        // is set to null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.folderName
                    viewModelFolderName = viewModel.folderName;
                }
                // Observing the field means its later set() calls reach onFieldChange as local
                // field 0 and schedule another pass; registering null stops observing the old
                // field.
                updateRegistration(0, viewModelFolderName);


                if (viewModelFolderName != null) {
                    // read viewModel.folderName.get()
                    viewModelFolderNameGet = viewModelFolderName.get();
                }
        }
        // Set once per full invalidation; the same listener object is reused across passes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
            ViewBindingAdapters.setTextFont(this.label, "Montserrat-Medium.otf");
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewModelFolderNameGet);
        }
    }
    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.garrorix.garrorix.presentation.dropbox.gallery.GalleryFolderViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is copied to a local first so a concurrent setViewModel(null) cannot
        // clear it between the null check and the call; a click with no view model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.openFolderClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.folderName
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

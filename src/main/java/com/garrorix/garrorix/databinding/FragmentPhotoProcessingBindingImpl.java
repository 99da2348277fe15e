/*
 * Shows photo-processing progress, with a ProgressBar and a TextView reading the processed and
 * total counts of a GalleryPhotosViewModel. setViewModel and changes to either count OR bits into
 * mDirtyFlags and schedule a rebind. executeBindings reads both counts, unboxes them and applies
 * only the updates whose masks match the collected bits.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrorix.garrorix.R;

public class FragmentPhotoProcessingBindingImpl extends FragmentPhotoProcessingBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout progressContainer;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    @NonNull
    private final android.widget.TextView progressText;
    private long mDirtyFlags = -1L;

    public FragmentPhotoProcessingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentPhotoProcessingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots are used: slot 0 for the processed count and slot 1 for the total.
        super(bindingComponent, root, 2
            );
        this.progressContainer = (android.widget.LinearLayout) bindings[0];
        this.progressContainer.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.progressText = (android.widget.TextView) bindings[2];
        this.progressText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is set in every mask used by executeBindings (0xf, 0xd and 0xe), so this
                // forces a full rebind.
                mDirtyFlags = 0x8L;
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
        // Only id 24 is accepted; any other id returns false.
        if (24 == variableId) {
            setViewModel((com.garrorix.garrorix.gallery.processing.GalleryPhotosViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(  int localFieldId, @Nullable Object object,   int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelMax((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.databinding.ObservableField<java.lang.Integer> ViewModelProgress, int fieldId) {
        // fieldId 0 means the whole field changed; other ids return false and trigger no rebind.
        // The max handler below follows the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMax(androidx.databinding.ObservableField<java.lang.Integer> ViewModelMax, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.garrorix.garrorix.gallery.processing.GalleryPhotosViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in all three update masks, so a new view model refreshes progress, max and
            // the text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelMax = null;
        java.lang.Integer viewModelProgressGet = null;
        int viewModelProgressGet2 = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelProgress = null;
        com.garrorix.garrorix.gallery.processing.GalleryPhotosViewModel viewModel = mViewModel;
        java.lang.Integer viewModelMaxGet = null;
        int viewModelMaxGet2 = 0;

        // The flags are snapshotted and cleared under the lock, so a change arriving mid-pass sets
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xf covers every flag, so both counts are read on any pass, even when only one changed,
        // because the text needs both.
        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.getProcessedCount();
                    // read viewModel.max
                    viewModelMax = viewModel.getTotalCount();
                }
                updateRegistration(0, viewModelProgress);
                updateRegistration(1, viewModelMax);


                // A missing view model or an empty field leaves the Integer null, and safeUnbox
                // turns that null into 0.
                if (viewModelProgress != null) {
                    // read viewModel.progress.get()
                    viewModelProgressGet = viewModelProgress.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progress.get())
                viewModelProgressGet2 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressGet);


                if (viewModelMax != null) {
                    // read viewModel.max.get()
                    viewModelMaxGet = viewModelMax.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.max.get())
                viewModelMaxGet2 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMaxGet);
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Mask 0xd (0x8|0x4|0x1). Example: progress goes from 4 to 5 with max 10, leaving
            // flags at 0x1. setProgress(5) runs, setMax is skipped because 0xe & 0x1 is 0, and the
            // text gets 5 and 10.
            this.progressBar.setProgress(viewModelProgressGet2);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Mask 0xe (0x8|0x4|0x2) limits setMax to changes of max, of the view model, or a full
            // refresh.
            this.progressBar.setMax(viewModelMaxGet2);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Runs on any flag and fills R.string.photos_processed with the processed and total
            // counts.
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTemplateText(this.progressText, R.string.photos_processed, viewModelProgressGet2, viewModelMaxGet2);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.progress
        flag 1 (0x2L): viewModel.max
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

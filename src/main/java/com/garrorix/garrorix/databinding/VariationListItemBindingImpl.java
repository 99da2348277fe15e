/*
 * Binds a VariationItemViewModel to a row made of a title text, an image and a clickable root
 * layout. Setting the view model, or a change to one of its two observable fields, sets a bit in
 * mDirtyFlags. executeBindings then reads only the affected fields again, switches the image
 * between VISIBLE and GONE, and sets the title. On a full invalidation it also attaches the click
 * listener and the font. The ClickListener built with this binding as its callback is put on the
 * root, and onItemClicked calls select on the current view model when there is one.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VariationListItemBindingImpl extends VariationListItemBinding implements com.garrorix.garrorix.listeners.ClickListener.ClickCallback {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The parent class exposes no field for these views, so they are kept here. In the mapped
     * array, index 0 is the root and index 1 is the title.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleText;
    /**
     * Built once in the constructor with this binding as callback and id 1, so every bind attaches
     * the same listener instance.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public VariationListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 3 views, indexed 0 to 2: root, title and image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VariationListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable field slots: slot 0 for the field read as
        // viewModel.checked and slot 1 for the title.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]);
        this.image.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.garrorix.garrorix.listeners.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 3, but every mask in executeBindings (0xdL, 0xeL, 0x8L) includes
                // it, so all views are bound.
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
        // Id 24 is the only one accepted. Any other id returns false.
        if (24 == variableId) {
            setViewModel((com.garrorix.garrorix.presentation.dialog.gallery.VariationItemViewModel) variable);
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
                // Slot numbers match the updateRegistration calls in executeBindings: 0 sets flag
                // 0x1L and 1 sets flag 0x2L.
                return onChangeViewModelVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.garrorix.garrorix.presentation.dialog.gallery.VariationItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4L is part of 0xdL and 0xeL but not 0x8L. A new view model therefore updates
            // image visibility and title without attaching the listener or font again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean viewModelVisibleGet = false;
        int viewModelVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelVisible = null;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        com.garrorix.garrorix.presentation.dialog.gallery.VariationItemViewModel viewModel = mViewModel;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xdL covers the visibility field, the view model and full invalidation. A change to
            // the title alone (0x2L) skips this block and leaves visibility as it was.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.visible
                    viewModelVisible = viewModel.checked;
                }
                // Registers slot 0 on the field read just above, so its later changes reach
                // onChangeViewModelVisible.
                updateRegistration(0, viewModelVisible);


                if (viewModelVisible != null) {
                    // read viewModel.visible.get()
                    viewModelVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisible.get());
                }


                // read viewModel.visible.get() ? View.VISIBLE : View.GONE
                viewModelVisibleViewVISIBLEViewGONE = ((viewModelVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xeL covers the title field, the view model and full invalidation.
            if ((dirtyFlags & 0xeL) != 0) {

        if (viewModel != null) {
            // read viewModel.title
            viewModelTitle = viewModel.title;
        }
        // With no view model, null is passed here, which drops any title registration made
        // earlier.
        updateRegistration(1, viewModelTitle);


        // If the view model or the field is missing, the title stays null, and setText below
        // applies that null.
        if (viewModelTitle != null) {
            // read viewModel.title.get()
            viewModelTitleGet = viewModelTitle.get();
        }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            this.image.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
        // The listener and font are applied only under flag 0x8L, that is after invalidateAll,
        // because neither depends on the view model.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(mCallback1);
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.titleText, "Montserrat-Medium.otf");
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
    }
    /**
     * Called through mCallback1 when the root is clicked. It reads mViewModel at click time, so it
     * acts on the latest view model and does nothing when none is set.
     */
    @Override
    public final void onItemClicked(int callbackArg_0, android.view.View callbackArg_1) {
        // viewModel
        com.garrorix.garrorix.presentation.dialog.gallery.VariationItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.select();
        }
        else {
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.visible
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

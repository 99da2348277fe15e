/*
 * Binds a BannerViewModel to a banner item: the field returned by getImageUrl is loaded into photo
 * through ImageBindingAdapters.setImage, and a click on the root layout calls the model's onClick.
 * Setting the model sets 0x2, a change in the observed field sets 0x1, and invalidateAll sets 0x4.
 * executeBindings clears these flags under the lock, re-reads the field when any of them is set,
 * and installs the click listener only on a full pass.
 */
package com.garrorix.garrorix.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemBannerBindingImpl extends ItemBannerBinding implements com.garrorix.garrorix.listeners.ClickListener.ClickCallback  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 is the observed image field, 0x2 the view model, 0x4 a full pass. All bits start
     * set until the constructor's invalidateAll sets 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Two slots: 0 is the root layout and 1 the photo; there are no included layouts and no
        // views mapped by id only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 1 is the number of observed local fields; only id 0 is used.
        super(bindingComponent, root, 1, (com.facebook.drawee.view.SimpleDraweeView) bindings[1]);
        this.photo.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.garrorix.garrorix.listeners.ClickListener(this, 1);

        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 24 is accepted, as the view model; any other id returns false.
        if (24 == variableId) {
            setViewModel((com.garrorix.garrorix.presentation.main.items.BannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, flags 0x2, notifies property 24 and schedules a pass; with a null model
     * the image is set with a null URL.
     */
    public void setViewModel(@Nullable com.garrorix.garrorix.presentation.main.items.BannerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLabelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Handles local id 0, which executeBindings registers on the getImageUrl field; only BR._all
     * sets 0x1 and returns true.
     */
    private boolean onChangeLabelText(androidx.databinding.ObservableField<java.lang.String> LabelText, int fieldId) {
        switch (fieldId) {
            case com.garrorix.garrorix.BR._all: {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String labelTextGet = null;
        com.garrorix.garrorix.presentation.main.items.BannerViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> labelText = null;

        // Mask 0x7 matches any of the three bits, so every pass re-reads the field; with no model,
        // null is registered in place of the previous field.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        labelText = viewModel.getImageUrl();
                    }
                    updateRegistration(0, labelText);

                    if (labelText != null) {
                        // read viewModel.imageUrl.get()
                        labelTextGet = labelText.get();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.garrorix.garrorix.binding.ImageBindingAdapters.setImage(this.photo, labelTextGet, null, null, null, false);
        }
        // The click listener never changes, so it is installed only on full passes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(mCallback1);
        }
    }
    /**
     * Called on a root-layout click. It forwards to onClick of the model bound at click time and
     * does nothing when that model is null.
     */
    @Override
    public final void onItemClicked(int position, android.view.View view) {
        // localize variables for thread safety
        // viewModel
        com.garrorix.garrorix.presentation.main.items.BannerViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.imageUrl
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    // Listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
}

/*
 * Binds a category tile to a CategoryItem: a ConstraintLayout that holds a SimpleDraweeView avatar
 * and a title TextView. The item's imageUrl and title ObservableFields are observed in slots 0 and
 * 1. A change to either one sets its own dirty bit, so executeBindings refreshes just that view.
 * The root layout's click listener is a ClickListener built with this object as its ClickCallback,
 * and onItemClicked calls openCategory on the current item when one is set. The bits are 0x1 for
 * the image, 0x2 for the title, 0x4 for a new model and 0x8 for a full invalidation.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.BR;

public class SelfFullCategoryBindingImpl extends SelfFullCategoryBinding implements com.garrorix.garrorix.listeners.ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Created once in the constructor and attached to the root layout only on a full invalidation.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits under the lock and zeroing them lets field changes during this pass
        // queue a new rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrorix.garrorix.presentation.main.category.sections.CategoryItem viewModel = mViewModel;
    
        String titleGetValue = null;
        java.lang.String imageUrlViewModelGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelImageUrl = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
    
        // 0xf is the union of all four bits, so the field reads are skipped when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {
            // read viewModel.imageUrl.get()
            if ((dirtyFlags & 0xdL) != 0) {
    
                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        viewModelImageUrl = viewModel.imageUrl;
                    }
                    // Re-points slot 0 at the current imageUrl field, or clears it when there is
                    // none, so later changes arrive as localFieldId 0.
                    updateRegistration(0, viewModelImageUrl);
    
                    if (viewModelImageUrl != null) {
                        // read viewModel.imageUrl.get()
                        imageUrlViewModelGetValue = viewModelImageUrl.get();
                    }
            }
            // read viewModel.title.get()
            if ((dirtyFlags & 0xeL) != 0) {
    
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(1, viewModelTitle);
    
                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        titleGetValue = viewModelTitle.get();
                    }
            }
        }
        // Only invalidateAll sets 0x8, so the click listener and bold font are applied once rather
        // than on each data change.
        if ((dirtyFlags & 0x8L) != 0) {
    
            this.rootLayout.setOnClickListener(mCallback2);
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.title, "Montserrat-Bold.otf");
        }
        if ((dirtyFlags & 0xdL) != 0) {
    
            // The URL is null here when the item or its field is missing; the remaining adapter
            // arguments are fixed.
            com.garrorix.garrorix.binding.ImageBindingAdapters.setImage(this.avatar, imageUrlViewModelGetValue, null, null, null, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {
    
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleGetValue);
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
            // Overwrites any pending bits with 0x8, which both 0xd and 0xe include, so one pass
            // rebinds everything.
            mDirtyFlags = 0x8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        // Only this id marks the title dirty; any other field id is reported as unhandled.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageUrl(androidx.databinding.ObservableField<java.lang.String> ImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClicked(int viewId, android.view.View callbackArg_0) {
        // Reading the field once into a local means the null check and the call use the same item.
        com.garrorix.garrorix.presentation.main.category.sections.CategoryItem viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
    
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no item set, the click does nothing; viewId and the view argument are not used.
        if (viewModelJavaLangObjectNull) {
    
    
            viewModel.openCategory();
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * Marks bit 0x4, so both observable fields are re-read and re-registered against the new item
     * on the next pass. 24 is the same property id that setVariable accepts.
     */
    public void setViewModel(@Nullable com.garrorix.garrorix.presentation.main.category.sections.CategoryItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((com.garrorix.garrorix.presentation.main.category.sections.CategoryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public SelfFullCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Three views are mapped: index 0 is the root layout, 1 the avatar and 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewIds));
    }
    private SelfFullCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Two observable slots, one for imageUrl and one for title.
        super(bindingComponent, root, 2
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatar.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.garrorix.garrorix.listeners.ClickListener(this, 1);
        invalidateAll();
    }

}

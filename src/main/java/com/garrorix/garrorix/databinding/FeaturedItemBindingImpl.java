/*
 * Binds a featured banner item to a FeaturedBannerViewModel held in the item field: an observable
 * string returned by getImageUrl is loaded into the avatar SimpleDraweeView, and a click on the
 * root calls the view model's onClick. Changes set dirty bits and request a rebind: 0x1 for the
 * observed string, 0x2 for a new view model and 0x4 for a full rebind. executeBindings clears the
 * bits and reapplies the image whenever any of them is set.
 */
package com.garrorix.garrorix.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrorix.garrorix.listeners.ClickListener;

public class FeaturedItemBindingImpl extends FeaturedItemBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    private long mDirtyFlags = -1L;

    public FeaturedItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Two slots are mapped: the root layout at 0 and the avatar at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FeaturedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One observed local field, the string watched under id 0.
        super(bindingComponent, root, 1
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.avatar.setTag(null);
        setRootTag(root);
        mCallback = new com.garrorix.garrorix.listeners.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only a full rebind sets 0x4, the one bit that attaches the click listener.
            mDirtyFlags = 0x4L;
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
        if (24 == variableId) {
            setViewModel((com.garrorix.garrorix.presentation.main.items.FeaturedBannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garrorix.garrorix.presentation.main.items.FeaturedBannerViewModel ViewModel) {
        this.item = ViewModel;
        synchronized(this) {
            // Each of the three bits falls inside 0x7, so setting a new view model reloads the
            // image from it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Only field id 0 marks the string as changed. Other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        com.garrorix.garrorix.presentation.main.items.FeaturedBannerViewModel ViewModel = this.item;

        // Example: a new value in the observed field gives 0x1, so the field is registered again,
        // its current value is read and passed to setImage. Since 0x1 & 0x4 is zero, the listener
        // is not set again.
        if ((dirtyFlags & 0x7L) != 0) {

                if (ViewModel != null) {
                    viewModelTitle = ViewModel.getImageUrl();
                }
                // Registering on each pass moves the watch to whatever field the current view
                // model returns, or to null when there is no view model.
                updateRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mRootLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no view model, no field or an empty field, the image source passed is null.
            com.garrorix.garrorix.binding.ImageBindingAdapters.setImage(this.avatar, viewModelTitleGet, null, null, null, false);
        }
    }

    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        com.garrorix.garrorix.presentation.main.items.FeaturedBannerViewModel ViewModel = this.item;
        boolean ViewModelJavaLangObjectNull = false;

        // The view model is read at click time, and a null view model makes the click do nothing.
        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {
            ViewModel.onClick();
        }
    }
}

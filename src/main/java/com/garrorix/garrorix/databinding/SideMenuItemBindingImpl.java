/*
 * Binds a side menu row to a MenuItemViewModel: its observable count becomes the title text and
 * sets its visibility, its observable limit supplies the subtitle, and a click on the root calls
 * the view model's onItemClicked. setViewModel and field changes set dirty bits under the lock and
 * request a rebind. executeBindings takes and clears them and updates only the views the bits
 * cover. Bit 0x1 marks count, 0x2 limit, 0x4 a new view model and 0x8 a full rebind that also sets
 * the fonts and the click listener.
 */
package com.garrorix.garrorix.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrorix.garrorix.listeners.ClickListener;

public class SideMenuItemBindingImpl extends SideMenuItemBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    private long mDirtyFlags = -1L;

    public SideMenuItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Three slots are mapped: the root at 0, the title at 1 and the subtitle at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SideMenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Two observed local fields: count under id 0 and limit under id 1.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        mCallback = new com.garrorix.garrorix.listeners.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The constructor ends with this call, so the first pass always applies the listener
            // and fonts, the only work gated on 0x8 alone.
            mDirtyFlags = 0x8L;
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
        // Accepts only id 24, the id setViewModel reports. Other ids return false.
        if (24 == variableId) {
            setViewModel((com.garrorix.garrorix.presentation.sidemenu.MenuItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garrorix.garrorix.presentation.sidemenu.MenuItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is covered by both 0xd and 0xe, so a new view model refreshes both count and
            // limit.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelLimit((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCount(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCount, int fieldId) {
        // Only field id 0 marks count as dirty. Any other id returns false, and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLimit(androidx.databinding.ObservableField<java.lang.Integer> ViewModelLimit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // The flags are taken and cleared under the lock, so a change during the pass sets a
            // new bit and is picked up by the next pass.
            mDirtyFlags = 0;
        }
        int viewModelLimitGet = 0;
        int viewModelCountGet2VISIBLEViewModelCountGet20 = 0;
        java.lang.String countString = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelLimit = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCount = null;
        boolean countMoreThanZero = false;
        com.garrorix.garrorix.presentation.sidemenu.MenuItemViewModel ViewModel = this.viewModel;
        int viewModelCountGet = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {
                if (ViewModel != null) {
                    // read viewModel.count
                    viewModelCount = ViewModel.count;
                }
                // Registers the current count field, or null when there is no view model, so later
                // changes reach onFieldChange as local field 0.
                updateRegistration(0, viewModelCount);

                // read safeUnbox(viewModel.count.get())
                viewModelCountGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCount != null ? viewModelCount.get() : null);

                // read viewModel.count.get() > 0
                countMoreThanZero = (viewModelCountGet) > (0);
                // A missing view model, a missing field or a null value all unbox to 0 above, so
                // the text then becomes "0".
                countString = java.lang.String.valueOf(viewModelCountGet);
                if((dirtyFlags & 0xdL) != 0) {
                    if(countMoreThanZero) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read viewModel.count.get() > 0 ? View.VISIBLE : View.INVISIBLE
                viewModelCountGet2VISIBLEViewModelCountGet20 = ((countMoreThanZero) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (ViewModel != null) {
                    // read viewModel.limit
                    viewModelLimit = ViewModel.limit;
                }
                // Registers the current limit field, so its changes reach onFieldChange as local
                // field 1.
                updateRegistration(1, viewModelLimit);

                // read safeUnbox(viewModel.limit.get())
                viewModelLimitGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLimit != null ? viewModelLimit.get() : null);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mRootLayout.setOnClickListener(mCallback);
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.titleText, "Montserrat-Medium.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.subtitleText, "Montserrat-Medium.otf");
        }
        // Example: a change to count alone leaves 0x1. Since 0x1 & 0xd is nonzero and 0x1 & 0xe is
        // zero, only the title text and its visibility are updated.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, countString);
            // Example: count 3 gives the text "3" and VISIBLE. Count 0 or null gives "0" and
            // INVISIBLE, which hides the number but keeps its space in the layout.
            this.titleText.setVisibility(viewModelCountGet2VISIBLEViewModelCountGet20);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // the limit value is a string resource id
            this.subtitleText.setText(viewModelLimitGet);
        }
    }

    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        com.garrorix.garrorix.presentation.sidemenu.MenuItemViewModel ViewModel = this.viewModel;
        boolean ViewModelJavaLangObjectNull = false;

        // The view model is read at click time, and if none is set the click is ignored.
        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {
            ViewModel.onItemClicked();
        }
    }
}

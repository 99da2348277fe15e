package com.garrorix.garrorix.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.support.ContactUsItemViewModel;
import com.garrorix.garrorix.support.SupportViewModel;
import com.garrorix.garrorix.listeners.ClickListener;

/**
 * Label and value rows for contact support. Clicking the value view calls requestSupportEmail on
 * the SupportViewModel.
 */
public class ContactUsBindingImpl extends ContactUsBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();

        // The dividers are id-only views at slots 3 and 4, after the root and the two TextViews.
        sViewsWithIds.put(R.id.divider2, 3);

        sViewsWithIds.put(R.id.divider3, 4);

    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    /**
     * Dirty bits: 0x2 SupportViewModel replaced, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;

    public ContactUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ContactUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.labelView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        mCallback = new com.garrorix.garrorix.listeners.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (23 == variableId) {
            setContactItemViewModel((ContactUsItemViewModel) variable);
        }
        else if (24 == variableId) {
            setContactUsViewModel((SupportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContactItemViewModel(@Nullable ContactUsItemViewModel ContactItemViewModel) {
        // Only stores the value. It marks nothing dirty and schedules no rebind, since no bound
        // view reads it.
        this.mContactItemViewModel = ContactItemViewModel;
    }
    @Override
    public void setContactUsViewModel(@Nullable SupportViewModel ContactUsViewModel) {
        this.contactUsBindable = ContactUsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit does work. Swapping the SupportViewModel needs no view update
        // because the click callback reads the field at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.labelView, "Montserrat-Medium.otf");
            // The listener goes on the value view, not the root, so only that text is clickable.
            this.valueView.setOnClickListener(mCallback);
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.valueView, "Montserrat-Medium.otf");
        }
    }

    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        SupportViewModel contactUsBindable = this.contactUsBindable;
        boolean contactUsBindableJavaLangObjectNull = false;

        // A click before a SupportViewModel is set does nothing.
        contactUsBindableJavaLangObjectNull = (contactUsBindable) != (null);
        if (contactUsBindableJavaLangObjectNull) {
            contactUsBindable.requestSupportEmail();
        }
    }
}

package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrorix.garrorix.R;

/**
 * Binds the password-recovery form: two-way email text, a submit button enabled from
 * formState.canSubmit, and the button click routed to formModel. Dirty bits: 0x1 email field, 0x2
 * canSubmit field, 0x4 formModel, 0x8 formState, 0x10 full rebind.
 */
public class PasswordRecoveryBindingImpl extends com.garrorix.garrorix.databinding.PasswordRecoveryBinding implements com.garrorix.garrorix.listeners.ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven view slots, 0 to 6. Slot 5 holds the included toolbar binding and slot 6 the view
        // found by its id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {5},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.email_section, 6);
    }
    // views
    @Nullable
    private final com.garrorix.garrorix.databinding.ToolbarBinding mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // listeners
    private androidx.databinding.InverseBindingListener emailInputandroidTextAttrAndroidInputTypeAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Two-way path that copies the typed text into formState.email. With no formState or no
        // email field the text is dropped.
        @Override
        public void onChange() {
            // Inverse of formState.email.get()
            //         is formState.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            com.garrorix.garrorix.auth.ForgotPasswordPresenter formState = mformState;
            // formState != null
            boolean formStateJavaLangObjectNull = (formState) != (null);
            if (formStateJavaLangObjectNull) {
                // formState.email
                androidx.databinding.ObservableField<java.lang.String> formStateEmail = formState.email;
                // formState.email != null
                boolean formStateEmailJavaLangObjectNull = (formStateEmail) != (null);
                if (formStateEmailJavaLangObjectNull) {
                    // Setting the field raises dirty bit 0x1, which runs setText on emailInput
                    // again. setText skips the write when the text is unchanged, so the round trip
                    // stops there.
                    formStateEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;
    public PasswordRecoveryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PasswordRecoveryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed fields. Slot 0 is formState.email and slot 1 is
        // formState.canSubmit, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Tags were only needed to find these views while mapping, so they are cleared here.
        this.emailInput.setTag(null);
        this.mboundView01 = (com.garrorix.garrorix.databinding.ToolbarBinding) bindings[5];
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.garrorix.garrorix.listeners.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x10 is in every mask read by executeBindings, so
                // it alone forces a full pass.
                mDirtyFlags = 0x10L;
        }
        // The included toolbar is invalidated too, so it rebinds in the same pass through
        // executeBindingsOn.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending work for this binding.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids must match the ids the setters pass to notifyPropertyChanged. Any other id
        // returns false and changes nothing.
        if (23 == variableId) {
            setFormModel((com.garrorix.garrorix.auth.ForgotPasswordFragment2) variable);
        }
        else if (24 == variableId) {
            setFormState((com.garrorix.garrorix.auth.ForgotPasswordPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFormModel(@Nullable com.garrorix.garrorix.auth.ForgotPasswordFragment2 FormModel) {
        this.mformModel = FormModel;
        synchronized(this) {
            // formModel feeds no view, only the click handler, so bit 0x4 appears in no rebind
            // mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setFormState(@Nullable com.garrorix.garrorix.auth.ForgotPasswordPresenter FormState) {
        this.mformState = FormState;
        synchronized(this) {
            // Bit 0x8 is in both 0x19 and 0x1a, so a new formState refreshes both the email text
            // and the button state.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeformStateEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeformStateCanSubmit((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeformStateEmail(androidx.databinding.ObservableField<java.lang.String> FormStateEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeformStateCanSubmit(androidx.databinding.ObservableField<java.lang.Boolean> FormStateCanSubmit, int fieldId) {
        // Only fieldId 0 (the whole value changed) marks the binding dirty. Other ids return
        // false.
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
            // The flags are snapshotted and cleared under the lock, so changes that arrive during
            // this pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // formState
        com.garrorix.garrorix.auth.ForgotPasswordPresenter formState = mformState;
        // androidx.databinding.ViewDataBinding.safeUnbox(formState.canSubmit.get())
        boolean formStateCanSubmitGetBoolean = false;
        // formState.email.get()
        java.lang.String formStateEmailGet = null;

        // 0x1b = 0x10|0x8|0x2|0x1, which is every change that affects the email text or the button
        // state.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                // formState.email
                androidx.databinding.ObservableField<java.lang.String> formStateEmail = null;
                if (formState != null) {
                    // read formState.email
                    formStateEmail = formState.email;
                }
                // This moves the listener onto the current email field, or drops it when the field
                // is null. A replaced formState then stops triggering rebinds.
                updateRegistration(0, formStateEmail);

                if (formStateEmail != null) {
                    // read formState.email.get()
                    formStateEmailGet = formStateEmail.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // formState.canSubmit
                androidx.databinding.ObservableField<java.lang.Boolean> formStateCanSubmit = null;
                if (formState != null) {
                    // read formState.canSubmit
                    formStateCanSubmit = formState.canSubmit;
                }
                updateRegistration(1, formStateCanSubmit);

                // read androidx.databinding.ViewDataBinding.safeUnbox(formState.canSubmit.get())
                formStateCanSubmitGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(formStateCanSubmit != null ? formStateCanSubmit.get() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, formStateEmailGet);
        }
        // Fonts, the text watcher and the click listener depend on no variable, so they are set
        // only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            com.garrorix.garrorix.binding.ViewBindingAdapters.setEditTextFont(this.emailInput, "Montserrat-SemiBold.otf");
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailInputandroidTextAttrAndroidInputTypeAttrChanged);
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.mboundView3, "Montserrat-Regular.otf");
            this.mboundView4.setOnClickListener(mCallback1);
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.mboundView4, "Montserrat-SemiBold.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.statusView, "Montserrat-Medium.otf");
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // A missing formState or a null canSubmit unboxes to false, which keeps the button
            // disabled.
            this.mboundView4.setEnabled(formStateCanSubmitGetBoolean);
        }
        // The included toolbar applies its own pending bindings after this binding's.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void onItemClicked(int index, android.view.View view) {
        // localize variables for thread safety
        // formModel
        com.garrorix.garrorix.auth.ForgotPasswordFragment2 formModel = mformModel;
        // formModel != null
        boolean formModelJavaLangObjectNull = (formModel) != (null);
        // The index is ignored because the submit button is the only callback. The click does
        // nothing while no formModel is set.
        if (formModelJavaLangObjectNull) {
            formModel.requestPasswordReset();
        }
    }
}

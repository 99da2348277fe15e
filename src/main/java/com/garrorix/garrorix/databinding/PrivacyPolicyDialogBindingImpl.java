/*
 * Binds the privacy-policy dialog layout to a PrivacyPolicyViewModel. The model's message
 * observable supplies the positive button's text, and clicks on the negative button, positive
 * button and body text are forwarded to the model. setViewModel and message changes only set bits
 * in dirtyFlags and request a rebind. executeBindings later snapshots the bits, re-registers the
 * message observable and updates the text. It installs listeners and fonts only on the full rebind
 * marked by 0x4.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.listeners.ClickListener;

/**
 * One callback serves all three ClickListener instances, which are told apart by source id.
 */
public class PrivacyPolicyDialogBindingImpl extends PrivacyPolicyDialogBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Puts the view with id iv_warning at index 6 of the bindings array, where the super
        // constructor takes it as the ImageView.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_warning, 6);
    }

    /**
     * Bit 0x1 marks a message change, 0x2 a new view model and 0x4 a full rebind; -1 makes
     * bindings pending from the start.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener retryClickListener;
    @Nullable
    private final View.OnClickListener actionClickListener;
    @Nullable
    private final View.OnClickListener dismissClickListener;

    public PrivacyPolicyDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 view slots, indices 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                includedLayouts, viewIdMap));
    }

    private PrivacyPolicyDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, used only for the message field.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[5]
                , (android.widget.Button) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.negativeButton.setTag(null);
        this.positiveButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        this.linkText.setTag(null);
        setRootTag(root);
        // listeners
        this.dismissClickListener = new ClickListener(this, 3);
        this.actionClickListener = new ClickListener(this, 1);
        this.retryClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x4, which lies within mask 0x7, so a full rebind also re-reads the
            // message.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
          // Only id 24 is accepted; others return false.
          if (24 == variableId) {
            setViewModel((com.garrorix.garrorix.presentation.dialog.privacy.PrivacyPolicyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrorix.garrorix.presentation.dialog.privacy.PrivacyPolicyViewModel ViewModel) {
        // Sets 0x2 so the next pass reads the new model's message and moves slot 0's registration
        // to it.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is viewModel.getMessage(); other slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onMessageChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onMessageChanged(ObservableField<String> viewModel_message, int fieldId) {
        // fieldId 0 is what an ObservableField reports when set; this marks 0x1.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the mask under the lock so later changes set fresh bits for the
        // next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.garrorix.garrorix.presentation.dialog.privacy.PrivacyPolicyViewModel viewModel = this.viewModel;
        java.lang.String viewModelMessageJavaLangObjectNull = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMessage = null;

        // Any bit in 0x7 re-reads the message; with no model or no observable the text becomes
        // null.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                }
                // Registering null clears slot 0, so an old model's message no longer triggers
                // rebinds.
                updateRegistration(0, viewModelMessage);


                if (viewModelMessage != null) {
                    // read viewModel.message.get()
                    viewModelMessageJavaLangObjectNull = viewModelMessage.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full rebind, which the constructor's invalidateAll triggers; later
            // model changes keep these listeners and fonts.
            this.negativeButton.setOnClickListener(this.dismissClickListener);
            this.positiveButton.setOnClickListener(this.retryClickListener);
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.titleText, "Montserrat-Medium.otf");
            this.bodyText.setOnClickListener(this.actionClickListener);
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.bodyText, "Montserrat-Medium.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.linkText, "Montserrat-Medium.otf");
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The message becomes the positive button's text, not the body text's.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positiveButton, viewModelMessageJavaLangObjectNull);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onItemClicked(int sourceId, android.view.View view) {
        // viewModel
        com.garrorix.garrorix.presentation.dialog.privacy.PrivacyPolicyViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Looks up this.viewModel at click time, so clicks with no model do nothing.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.showContent();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.showAccept();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.showError();
                }
                break;
            }
        }
    }
}

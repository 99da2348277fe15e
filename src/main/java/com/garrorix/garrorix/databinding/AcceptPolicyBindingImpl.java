/*
 * Binds the accept-policy layout to a PolicyViewModel. The back and next buttons report clicks
 * through ClickListener ids to onItemClicked, which calls the view model. The view model's
 * observable policy text is handed to ImageBindingAdapters.loadWebUrl for the web view. The dirty
 * flags carry the state between setters and executeBindings: 0x1 means the text field changed, 0x2
 * means a new view model was set, and 0x4 means everything must be redone. executeBindings
 * consumes these flags.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.binding.ImageBindingAdapters;
import com.garrorix.garrorix.binding.ViewBindingAdapters;
import com.garrorix.garrorix.listeners.ClickListener;
import com.garrorix.garrorix.privacy.PolicyViewModel;

public class AcceptPolicyBindingImpl extends AcceptPolicyBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.Button backButton;
    @NonNull
    private final android.widget.Button nextButton;
    @Nullable
    private final android.view.View.OnClickListener nextClickCallback;
    @Nullable
    private final android.view.View.OnClickListener backClickCallback;
    private long mDirtyFlags = -1;
    static {
        sIncludes = null;
        // Views with ids but no binding tag take slots 4 to 6 of the seven-slot bindings array.
        // Slots 0 to 3 hold the tagged root, web view, back button and next button, as the
        // constructor reads them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 4);
        sViewsWithIds.put(R.id.buttons_container, 5);
        sViewsWithIds.put(R.id.view, 6);
    }

    public AcceptPolicyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AcceptPolicyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding can watch: local field 0, the
        // policy text.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.ScrollView) bindings[4]
                , (android.view.View) bindings[6]
                , (android.webkit.WebView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.Button) bindings[2];
        this.backButton.setTag(null);
        this.nextButton = (android.widget.Button) bindings[3];
        this.nextButton.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // listeners
        nextClickCallback = new ClickListener(this, 2);
        // The numbers are the cases onItemClicked switches on: 1 for back, which calls
        // refreshPolicyView, and 2 for next, which calls acceptPolicy.
        backClickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 alone is enough, since both checks in executeBindings test it,
                // through the masks 0x7 and 0x4.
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
        // 24 is BR.viewModel; any other id returns false, which tells the caller this layout has
        // no such variable.
        if (24 == variableId) {
            setViewModel((PolicyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PolicyViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes executeBindings read the text again and re-register it, but it leaves the
            // listeners and fonts alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int position, View view) {
        switch(position) {
            case 1: {
                PolicyViewModel vm = viewModel;
                // With no view model set, a click does nothing.
                if (vm != null) {
                    vm.refreshPolicyView();
                }
                break;
            }
            case 2: {
                PolicyViewModel vm = viewModel;
                if (vm != null) {
                    vm.acceptPolicy();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelText(androidx.databinding.ObservableField<java.lang.String> ViewModelText, int fieldId) {
        // Field id 0 is BR._all and reports a change to the field as a whole; other ids are
        // ignored and return false.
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
            // The flags are read and cleared under the same lock the setters use. A change that
            // arrives during binding then sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelText = null;
        java.lang.String viewModelTextGet = null;
        com.garrorix.garrorix.privacy.PolicyViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getPolicyText();
                }
                // This moves the watch on local field 0 to the current view model's text field, or
                // drops it when that field is null.
                updateRegistration(0, viewModelText);


                if (viewModelText != null) {
                    // read viewModel.text.get()
                    viewModelTextGet = viewModelText.get();
                }
        }
        // Only a full invalidation sets listeners and fonts; a dirtyFlags of 0x1 or 0x2 skips this
        // block.
        if ((dirtyFlags & 0x4L) != 0) {

            this.backButton.setOnClickListener(backClickCallback);
            ViewBindingAdapters.setTextFont(this.backButton, "Montserrat-Regular.otf");
            this.nextButton.setOnClickListener(nextClickCallback);
            ViewBindingAdapters.setTextFont(this.nextButton, "Montserrat-Regular.otf");
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // When there is no view model or no text, null is passed.
            ImageBindingAdapters.loadWebUrl(this.webView, viewModelTextGet);
        }
    }
}

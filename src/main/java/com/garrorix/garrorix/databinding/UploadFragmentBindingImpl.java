/*
 * Binds an upload progress layout to two variables: a CheckoutUploadViewModel set through
 * setUploadState and an UploadDialogFragment set through setViewModel. Setters and
 * observable-field callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and refreshes only the views whose masks they hit. Seven
 * ObservableFields of the upload state are registered under local ids 0 to 6, so a change in any
 * of them returns through onFieldChange and sets its own bit. The button's click reaches
 * onItemClicked, which calls setFinished on the current upload state.
 */
package com.garrorix.garrorix.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrorix.garrorix.R;

/**
 * Implements ClickCallback so the ClickListener built in the constructor can route actionButton
 * clicks back to onItemClicked.
 */
public class UploadFragmentBindingImpl extends UploadFragmentBinding implements com.garrorix.garrorix.listeners.ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only fl_progress is located by id, and it lands at index 6 of the bindings array.
        // mapBindings fills the other indices that the private constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_progress, 6);
    }

    /**
     * Taken from index 0 of the bindings and passed as the target view to bindDialogState.
     */
    @NonNull
    private final android.widget.FrameLayout progressContainer;
    /**
     * Taken from index 5 of the bindings; it receives the click listener and a font on the first
     * full bind.
     */
    @NonNull
    private final android.widget.Button actionButton;
    /**
     * Created once in the constructor and attached to actionButton only when bit 0x200 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    /**
     * Bits 0x1 to 0x40 are the seven observed fields in registration order, 0x80 is the fragment
     * variable, 0x100 is the upload state variable and 0x200 is a full invalidation. Starting at
     * -1 keeps hasPendingBindings true until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public UploadFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 7 is the size of the bindings array, indices 0 to 6, that the private constructor
        // reads.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private UploadFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The second 7 is the number of local observable slots, matching registration ids 0 to 6
        // in executeBindings and the cases of onFieldChange. Each cast throws ClassCastException
        // if the view at that index has another type.
        super(bindingComponent, root, 7
                , (android.widget.FrameLayout) bindings[6], (android.widget.ProgressBar) bindings[1], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]);
        this.progressContainer = (android.widget.FrameLayout) bindings[0];
        // Tags are reset to null once the views are held in fields.
        this.progressContainer.setTag(null);
        this.actionButton = (android.widget.Button) bindings[5];
        this.actionButton.setTag(null);
        this.progressBar.setTag(null);
        this.statusText.setTag(null);
        this.uploadedText.setTag(null);
        this.processingText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.garrorix.garrorix.listeners.ClickListener(this, 1);
        // Sets only bit 0x200, which every mask in executeBindings includes, so the first pass
        // binds every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so a bit set on another thread is seen here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x200 alone already selects every block in
            // executeBindings.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 23 and 24 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false so the caller knows the variable is not part of this layout. A value of
        // the wrong class throws ClassCastException from the cast.
        if (23 == variableId) {
            setViewModel((com.garrorix.garrorix.ui.checkout.upload.UploadDialogFragment) variable);
        } else if (24 == variableId) {
            setUploadState((com.garrorix.garrorix.ui.checkout.upload.CheckoutUploadViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrorix.garrorix.ui.checkout.upload.UploadDialogFragment ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x80 appears only in the progressContainer mask 0x3b8, so setting the fragment
            // reruns bindDialogState and leaves the text and progress views alone.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setUploadState(@Nullable com.garrorix.garrorix.ui.checkout.upload.CheckoutUploadViewModel UploadState) {
        this.uploadState = UploadState;
        synchronized (this) {
            // 0x100 is in every mask, so a new upload state re-reads all seven fields and moves
            // their registrations to the new object's fields.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so case n must
        // stay in step with the field registered under id n.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6:
                return onChangeViewModelProgress((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // A change is marked dirty only when reported with field id 0. Returning true lets the
        // base class schedule a rebind, while false leaves the views untouched. The six handlers
        // below follow the same rule, each with its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHint(androidx.databinding.ObservableField<java.lang.String> ViewModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x40 is the bit that the progress mask 0x340 watches.
     */
    private boolean onChangeViewModelProgress(androidx.databinding.ObservableField<java.lang.Integer> ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being set writes fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied to locals so a setter on another thread cannot swap them
        // partway through the pass.
        com.garrorix.garrorix.ui.checkout.upload.UploadDialogFragment viewModel = this.viewModel;
        com.garrorix.garrorix.ui.checkout.upload.CheckoutUploadViewModel uploadState = this.uploadState;
        // 0x3b8 is 0x200, 0x100, 0x80, 0x20, 0x10 and 0x08, meaning a full rebind, either
        // variable, or the hint, loading or enabled field.
        long progressContainerFlags = dirtyFlags & 0x3b8L;
        java.lang.Boolean uploadStateEnabled = null;
        java.lang.String uploadStateHint = null;
        int uploadStateProgress = 0;
        java.lang.String uploadStateLabel = null;
        java.lang.Boolean uploadStateLoading = null;
        java.lang.String uploadStateTitle = null;
        java.lang.String uploadStateSubtitle = null;
        // 0x3ff covers all ten bits, so this test fails only for a pass with nothing dirty.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> uploadStateTitleField = null;
                // read uploadState.title
                if (uploadState != null) {
                    uploadStateTitleField = uploadState.getProcessingText();
                }
                // When uploadState is null, registering null drops the listener on the previously
                // registered field, so an old state object stops triggering rebinds.
                updateRegistration(0, uploadStateTitleField);
                // read uploadState.title.get()
                uploadStateTitle = uploadStateTitleField != null ? uploadStateTitleField.get() : null;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> uploadStateSubtitleField = null;
                // read uploadState.subtitle
                if (uploadState != null) {
                    uploadStateSubtitleField = uploadState.getUploadedText();
                }
                updateRegistration(1, uploadStateSubtitleField);
                // read uploadState.subtitle.get()
                uploadStateSubtitle = uploadStateSubtitleField != null ? uploadStateSubtitleField.get() : null;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> uploadStateLabelField = null;
                // read uploadState.label
                if (uploadState != null) {
                    uploadStateLabelField = uploadState.getStatusText();
                }
                updateRegistration(2, uploadStateLabelField);
                // read uploadState.label.get()
                uploadStateLabel = uploadStateLabelField != null ? uploadStateLabelField.get() : null;
            }
            if (progressContainerFlags != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> uploadStateEnabledField;
                androidx.databinding.ObservableField<java.lang.Boolean> uploadStateLoadingField;
                androidx.databinding.ObservableField<java.lang.String> uploadStateHintField;
                if (uploadState != null) {
                    uploadStateEnabledField = uploadState.getCompleted();
                    uploadStateLoadingField = uploadState.getFinished();
                    uploadStateHintField = uploadState.getErrorMessage();
                } else {
                    uploadStateLoadingField = null;
                    uploadStateHintField = null;
                    uploadStateEnabledField = null;
                }
                updateRegistration(3, uploadStateEnabledField);
                updateRegistration(4, uploadStateLoadingField);
                updateRegistration(5, uploadStateHintField);
                uploadStateEnabled = uploadStateEnabledField != null ? uploadStateEnabledField.get() : null;
                uploadStateLoading = uploadStateLoadingField != null ? uploadStateLoadingField.get() : null;
                uploadStateHint = uploadStateHintField != null ? uploadStateHintField.get() : null;
            }
            // Example: if only the uploaded count changes, dirtyFlags is 0x40. Then 0x340 matches
            // here and at setProgress, while 0x301, 0x302, 0x304 and 0x3b8 do not, so only the
            // progress bar is touched.
            if ((dirtyFlags & 0x340L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> uploadStateProgressField = null;
                // read uploadState.progress
                if (uploadState != null) {
                    uploadStateProgressField = uploadState.getUploadedCount();
                }
                updateRegistration(6, uploadStateProgressField);
                // read uploadState.progress.get()
                uploadStateProgress = androidx.databinding.ViewDataBinding.safeUnbox(uploadStateProgressField != null ? uploadStateProgressField.get() : null);
            }
        }
        if (progressContainerFlags != 0) {
            // The Boolean and String values are null when uploadState or its fields are null.
            // viewModel is passed as it stands and may also be null.
            com.garrorix.garrorix.ui.checkout.upload.UploadDialogFragment.bindDialogState(progressContainer, uploadStateLoading, uploadStateEnabled, uploadStateHint, viewModel);
        }
        // The listener and the fonts depend on no variable, so they are applied only on a full
        // invalidation such as the constructor's first pass.
        if ((dirtyFlags & 0x200L) != 0) {
            actionButton.setOnClickListener(mCallback);
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(actionButton, "Montserrat-Regular.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(statusText, "Montserrat-Medium.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(uploadedText, "Montserrat-Medium.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(processingText, "Montserrat-SemiBold.otf");
        }
        if ((dirtyFlags & 0x340L) != 0) {
            progressBar.setProgress(uploadStateProgress);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, uploadStateLabel);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(uploadedText, uploadStateSubtitle);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(processingText, uploadStateTitle);
        }
    }

    // callback impls
    @Override
    public final void onItemClicked(int position, android.view.View view) {
        // localize variables for thread safety
        com.garrorix.garrorix.ui.checkout.upload.CheckoutUploadViewModel uploadState = this.uploadState;

        // uploadState != null
        boolean uploadStateJavaLangObjectNull = false;
        // If no upload state is set, a click does nothing. The position and view arguments are not
        // used.
        uploadStateJavaLangObjectNull = (uploadState) != (null);
        // uploadState != null ? uploadState.setFinished() : null
        if (uploadStateJavaLangObjectNull) {
            uploadState.setFinished();
        }
    }
}

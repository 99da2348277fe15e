/*
 * Binds an address-form view model to a frame holding an auto-complete text field and a label,
 * keeping the widgets in step with seven observable fields of that model. Each field change or
 * model swap sets a bit in a shared dirty mask and asks for a rebind. executeBindings then
 * snapshots and clears the mask, re-reads only the fields whose bits are set, and pushes the
 * values into the views. Touch, click, focus and text-change events on the field are forwarded to
 * the current model, and an inverse listener copies typed text back into the model's text field.
 * The mask is read and written only while synchronized on the binding.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;

/**
 * One object implements all three listener callback interfaces, so every widget event reaches this
 * binding first and is forwarded to whichever model is set at that moment.
 */
public class ShippingAutoCompleteBindingImpl extends ShippingAutoCompleteBinding  implements com.garrorix.garrorix.listeners.TouchListener.TouchCallback, com.garrorix.garrorix.listeners.ClickListener.ClickCallback, com.garrorix.garrorix.listeners.FocusChangeListener.FocusCallback {

    /**
     * Both lookup tables are null because the layout has no included layouts and no views
     * collected by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Captured from bindings[0] in the constructor, and its tag is cleared there.
     */
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    /**
     * Captured from bindings[2]; it shows the hint string and is only visible while the field
     * holds text.
     */
    @NonNull
    private final android.widget.TextView labelView;
    /**
     * Each listener is built once in the constructor but attached to the field only on a full pass
     * (bit 0x100).
     */
    @Nullable
    private final android.view.View.OnTouchListener touchListener;
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    @Nullable
    private final android.view.View.OnFocusChangeListener focusChangeListener;
    /**
     * Cached across passes so a model swap rebinds the same watcher instead of allocating a new
     * one.
     */
    private FieldTextWatcher mOldAutoCompleteModelTextWatcher;
    /**
     * Starts with every bit set so the binding counts as pending before the constructor replaces
     * it with 0x100.
     */
    private long mDirtyFlags = -1L;

    public ShippingAutoCompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views, in order: root frame, auto-complete field, label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    private ShippingAutoCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, ids 0 to 6, shared by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 7, (com.garrorix.garrorix.ui.widget.BackgroundAutoCompleteTextView) bindings[1]
        );
        this.autoCompleteView.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView = (android.widget.TextView) bindings[2];
        this.labelView.setTag(null);
        // Links the root view to this binding.
        setRootTag(root);
        // listeners
        touchListener = new com.garrorix.garrorix.listeners.TouchListener(this, 3);
        clickListener = new com.garrorix.garrorix.listeners.ClickListener(this, 1);
        focusChangeListener = new com.garrorix.garrorix.listeners.FocusChangeListener(this, 2);
        // Runs last so the first pass sees every view and listener field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any pending field bits, which costs nothing because every
            // section mask in executeBindings includes 0x100.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is owed; executeBindings resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 24 is the model's variable id, the same id sent to notifyPropertyChanged. Any other id
        // returns false so the caller knows this binding does not own it.
        if (24 == variableId) {
            setAutoCompleteModel((com.garrorix.garrorix.presentation.shipping.AddressFormViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAutoCompleteModel(@Nullable com.garrorix.garrorix.presentation.shipping.AddressFormViewModel AutoCompleteModel) {
        // Bit 0x80 appears in every section mask, so the next pass re-reads every field from the
        // new model and moves every registration onto it.
        this.mAutoCompleteModel = AutoCompleteModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 items, 1 inputType, 2 text, 3 hint, 4 maxLines,
        // 5 value, 6 enabled. Slot n sets dirty bit 1<<n.
        switch (localFieldId) {
            case 0:
                return onChangeAutoCompleteModelItems((androidx.databinding.ObservableField<java.lang.String[]>) object, fieldId);
            case 1:
                return onChangeAutoCompleteModelInputType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2:
                return onChangeAutoCompleteModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeAutoCompleteModelHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeAutoCompleteModelMaxLines((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5:
                return onChangeAutoCompleteModelLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6:
                return onChangeAutoCompleteModelEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot returns false, so no rebind is requested.
        return false;
    }

    private boolean onChangeAutoCompleteModelItems(androidx.databinding.ObservableField<java.lang.String[]> AutoCompleteModelItems, int fieldId) {
        // Only fieldId 0, the id ObservableField uses for a whole-value change, counts. Returning
        // true tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAutoCompleteModelInputType(androidx.databinding.ObservableField<java.lang.Integer> AutoCompleteModelInputType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAutoCompleteModelText(androidx.databinding.ObservableField<java.lang.String> AutoCompleteModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x4 drives both the field text and the label visibility.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAutoCompleteModelHint(androidx.databinding.ObservableField<java.lang.String> AutoCompleteModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x8 feeds both the field hint and the label text.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAutoCompleteModelMaxLines(androidx.databinding.ObservableField<java.lang.Integer> AutoCompleteModelMaxLines, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAutoCompleteModelLabel(androidx.databinding.ObservableField<java.lang.String> AutoCompleteModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x20 tracks the model's value field, which drives setAutocompleteItem.
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAutoCompleteModelEnabled(androidx.databinding.ObservableField<java.lang.Boolean> AutoCompleteModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x40 drives the field's enabled state.
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen together under the lock, so a change that arrives mid-pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String[] autoCompleteModelItemsGet = null;
        java.lang.Integer autoCompleteModelInputTypeGet = null;
        androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected autoCompleteModelSelectionMade = null;
        java.lang.Boolean autoCompleteModelEnabledGet = null;
        java.lang.String autoCompleteModelTextGet = null;
        int autoCompleteModelInputTypeGetUnboxed = 0;
        androidx.databinding.ObservableField<java.lang.String> autoCompleteModelText = null;
        int autoCompleteModelTextLength = 0;
        boolean autoCompleteModelTextNotEmpty = false;
        int labelVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String[]> autoCompleteModelItems = null;
        boolean autoCompleteModelEnabledGetBoolean = false;
        androidx.databinding.ObservableField<java.lang.String> autoCompleteModelHint = null;
        java.lang.String autoCompleteModelLabelGet = null;
        java.lang.Integer autoCompleteModelMaxLinesGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> autoCompleteModelEnabled = null;
        int autoCompleteModelMaxLinesGetUnboxed = 0;
        androidx.databinding.ObservableField<java.lang.Integer> autoCompleteModelInputType = null;
        androidx.databinding.ObservableField<java.lang.Integer> autoCompleteModelMaxLines = null;
        java.lang.String autoCompleteModelHintGet = null;
        // The model is read once, so the whole pass works against a single instance even if it is
        // swapped concurrently.
        com.garrorix.garrorix.presentation.shipping.AddressFormViewModel autoCompleteModel = mAutoCompleteModel;
        androidx.databinding.ObservableField<java.lang.String> autoCompleteModelLabel = null;
        FieldTextWatcher autoCompleteModelTextWatcherValue = null;

        // 0x1ff covers bits 0 to 8. Bits 0x200 and 0x400 are only ever set on the local copy,
        // never in mDirtyFlags.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each section mask is its own field bit plus 0x80 plus 0x100. For example, a
            // text-only change gives 0x4, so only the 0x184 sections run.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (autoCompleteModel != null) {
                        // read AutoCompleteModel.items
                        autoCompleteModelItems = autoCompleteModel.items;
                    }
                    // Registering null when there is no model drops the observer from the previous
                    // model's field, so stale fields stop triggering rebinds.
                    updateRegistration(0, autoCompleteModelItems);


                    if (autoCompleteModelItems != null) {
                        // read AutoCompleteModel.items.get()
                        autoCompleteModelItemsGet = autoCompleteModelItems.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (autoCompleteModel != null) {
                        // read AutoCompleteModel.inputType
                        autoCompleteModelInputType = autoCompleteModel.inputType;
                    }
                    updateRegistration(1, autoCompleteModelInputType);


                    if (autoCompleteModelInputType != null) {
                        // read AutoCompleteModel.inputType.get()
                        autoCompleteModelInputTypeGet = autoCompleteModelInputType.get();
                    }


                // When the value is null, the default 0 is kept.
                if (autoCompleteModelInputTypeGet != null) {
                    // read safeUnbox(AutoCompleteModel.inputType.get())
                    autoCompleteModelInputTypeGetUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(autoCompleteModelInputTypeGet);
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (autoCompleteModel != null) {
                        // read AutoCompleteModel.text
                        autoCompleteModelText = autoCompleteModel.text;
                    }
                    updateRegistration(2, autoCompleteModelText);


                    if (autoCompleteModelText != null) {
                        // read AutoCompleteModel.text.get()
                        autoCompleteModelTextGet = autoCompleteModelText.get();
                    }


                    // Null text leaves the length at 0, so it is treated as empty.
                    if (autoCompleteModelTextGet != null) {
                        // read AutoCompleteModel.text.get().length()
                        autoCompleteModelTextLength = autoCompleteModelTextGet.length();
                    }


                // read AutoCompleteModel.text.get().length() > 0
                autoCompleteModelTextNotEmpty = (autoCompleteModelTextLength) > (0);
                // Records the branch in the local flags. For example, "ab" has length 2 and gives
                // 0x400 and VISIBLE, while null or "" gives 0x200 and GONE.
                dirtyFlags |= autoCompleteModelTextNotEmpty ? 0x400L : 0x200L;
                // read AutoCompleteModel.text.get().length() > 0 ? View.VISIBLE : View.GONE
                labelVisibility = ((autoCompleteModelTextNotEmpty) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (autoCompleteModel != null) {
                        // read AutoCompleteModel.hint
                        autoCompleteModelHint = autoCompleteModel.hint;
                    }
                    updateRegistration(3, autoCompleteModelHint);


                    if (autoCompleteModelHint != null) {
                        // read AutoCompleteModel.hint.get()
                        autoCompleteModelHintGet = autoCompleteModelHint.get();
                    }
            }
            // Runs only on a model swap or a full pass, because the watcher and the item listener
            // depend on which model is set, not on an observable field.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (autoCompleteModel != null) {
                        // read AutoCompleteModel::onTextChanged
                        autoCompleteModelTextWatcherValue = (((mOldAutoCompleteModelTextWatcher == null) ? (mOldAutoCompleteModelTextWatcher = new FieldTextWatcher()) : mOldAutoCompleteModelTextWatcher)).bind(autoCompleteModel);
                        // read AutoCompleteModel.selectionMade
                        autoCompleteModelSelectionMade = autoCompleteModel.itemSelectedListener;
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (autoCompleteModel != null) {
                        // read AutoCompleteModel.maxLines
                        autoCompleteModelMaxLines = autoCompleteModel.maxLines;
                    }
                    updateRegistration(4, autoCompleteModelMaxLines);


                    if (autoCompleteModelMaxLines != null) {
                        // read AutoCompleteModel.maxLines.get()
                        autoCompleteModelMaxLinesGet = autoCompleteModelMaxLines.get();
                    }


                // A null maxLines leaves 0, and that unboxed value is later passed to
                // setImeOptions.
                if (autoCompleteModelMaxLinesGet != null) {
                    // read safeUnbox(AutoCompleteModel.maxLines.get())
                    autoCompleteModelMaxLinesGetUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(autoCompleteModelMaxLinesGet);
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (autoCompleteModel != null) {
                        // read AutoCompleteModel.value (the picked item; label is the title)
                        autoCompleteModelLabel = autoCompleteModel.value;
                    }
                    // Slot 5 observes the model's value field; its string goes to
                    // setAutocompleteItem below.
                    updateRegistration(5, autoCompleteModelLabel);


                    if (autoCompleteModelLabel != null) {
                        // read AutoCompleteModel.label.get()
                        autoCompleteModelLabelGet = autoCompleteModelLabel.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (autoCompleteModel != null) {
                        // read AutoCompleteModel.enabled
                        autoCompleteModelEnabled = autoCompleteModel.enabled;
                    }
                    updateRegistration(6, autoCompleteModelEnabled);


                    if (autoCompleteModelEnabled != null) {
                        // read AutoCompleteModel.enabled.get()
                        autoCompleteModelEnabledGet = autoCompleteModelEnabled.get();
                    }


                // A null value, or no model at all, leaves false, so the field ends up disabled.
                if (autoCompleteModelEnabledGet != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(AutoCompleteModel.enabled.get())
                    autoCompleteModelEnabledGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(autoCompleteModelEnabledGet);
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1c0L) != 0) {

            // View writes start only after every read above, each gated by the same mask as its
            // read.
            this.autoCompleteView.setEnabled(autoCompleteModelEnabledGetBoolean);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The same hint string becomes the field hint and the label text, so the label keeps
            // showing the hint after the user starts typing.
            this.autoCompleteView.setHint(autoCompleteModelHintGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, autoCompleteModelHintGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // setImeOptions runs only when the build SDK check reports at least 3.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 3) {
                this.autoCompleteView.setImeOptions(autoCompleteModelMaxLinesGetUnboxed);
            }
        }
        if ((dirtyFlags & 0x182L) != 0) {

            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 3) {
                this.autoCompleteView.setInputType(autoCompleteModelInputTypeGetUnboxed);
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Listeners, fonts and background drawables are applied only on a full pass, when bit
            // 0x100 is set. A model swap alone (0x80) does not reapply them.
            this.autoCompleteView.setOnClickListener(clickListener);
            com.garrorix.garrorix.binding.ViewBindingAdapters.setEditTextFont(this.autoCompleteView, "Montserrat-Regular.otf");
            this.autoCompleteView.setOnFocusChangeListener(focusChangeListener);
            this.autoCompleteView.setOnTouchListener(touchListener);
            // The widget's static helper receives three drawable resources in a fixed argument
            // order.
            com.garrorix.garrorix.ui.widget.BackgroundAutoCompleteTextView.setBackgroundDrawables(this.autoCompleteView,R.drawable.bg_sign_up_edit_focus,R.drawable.bg_sign_up_edit,R.drawable.bg_sign_up_edit_dropdown);
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.labelView, "Montserrat-Regular.otf");
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Text and label visibility come from the same read of model.text, so they always
            // change together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.autoCompleteView, autoCompleteModelTextGet);
            this.labelView.setVisibility(labelVisibility);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            com.garrorix.garrorix.presentation.shipping.ShippingBindingAdapters.setAutocompleteItem(this.autoCompleteView, autoCompleteModelLabelGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The items array may be null when the model or its items field is missing.
            com.garrorix.garrorix.presentation.shipping.ShippingBindingAdapters.setAutocompleteItems(this.autoCompleteView, autoCompleteModelItemsGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            com.garrorix.garrorix.presentation.shipping.ShippingBindingAdapters.setOnItemSelected(this.autoCompleteView, autoCompleteModelSelectionMade);
            // Installs the model's watcher, or null when there is no model, plus textListener for
            // the inverse direction. The before and after hooks are left null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.autoCompleteView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)autoCompleteModelTextWatcherValue, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)textListener);
        }
    }
    // Listener Stub Implementations
    @Override
    @SuppressWarnings("RedundantCast")
    public final boolean onItemTouched(int childIndex, android.view.View view, android.view.MotionEvent event) {
        // localize variables for thread safety
        // autoCompleteModel
        com.garrorix.garrorix.presentation.shipping.AddressFormViewModel autoCompleteModel = mAutoCompleteModel;
        // autoCompleteModel != null
        boolean autoCompleteModelNotNull = false;



        // A local copy means a concurrent setAutoCompleteModel cannot change the model between the
        // null check and the call.
        autoCompleteModelNotNull = (autoCompleteModel) != (null);
        if (autoCompleteModelNotNull) {


            return (autoCompleteModel).onTouch(view, event);
        }
        else {
            // With no model the touch event is not consumed.
            return false;
        }
    }
    @Override
    @SuppressWarnings("RedundantCast")
    public final void onItemFocusChanged(int childIndex, android.view.View view, boolean hasFocus) {
        // localize variables for thread safety
        // autoCompleteModel != null
        boolean autoCompleteModelNotNull = false;
        // autoCompleteModel
        com.garrorix.garrorix.presentation.shipping.AddressFormViewModel autoCompleteModel = mAutoCompleteModel;



        autoCompleteModelNotNull = (autoCompleteModel) != (null);
        // The focus change is forwarded only when a model is present; otherwise it is dropped.
        if (autoCompleteModelNotNull) {


            (autoCompleteModel).onFocusChanged(view, hasFocus);
        }
    }
    @Override
    @SuppressWarnings("RedundantCast")
    public final void onItemClicked(int childIndex, android.view.View view) {
        // localize variables for thread safety
        // autoCompleteModel
        com.garrorix.garrorix.presentation.shipping.AddressFormViewModel autoCompleteModel = mAutoCompleteModel;
        // autoCompleteModel != null
        boolean autoCompleteModelNotNull = false;



        autoCompleteModelNotNull = (autoCompleteModel) != (null);
        // Without a model the click is ignored.
        if (autoCompleteModelNotNull) {

            (autoCompleteModel).onEditorClicked(view);
        }
    }
    /**
     * Inverse direction: a view edit is read back as a string and stored in model.text. That set
     * fires slot 2, sets bit 0x4, and the next pass writes the text into the field again.
     */
    private InverseBindingListener textListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of AutoCompleteModel.text.get()
            //         is AutoCompleteModel.text.set(text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(autoCompleteView);
            // localize variables for thread safety
            // autoCompleteModel != null
            boolean autoCompleteModelNotNull = false;
            // autoCompleteModel.text != null
            boolean autoCompleteModelTextNotNull = false;
            // autoCompleteModel
            com.garrorix.garrorix.presentation.shipping.AddressFormViewModel autoCompleteModel = mAutoCompleteModel;
            // autoCompleteModel.text
            androidx.databinding.ObservableField<java.lang.String> autoCompleteModelText = null;

            autoCompleteModelNotNull = (autoCompleteModel) != (null);
            if (autoCompleteModelNotNull) {



                autoCompleteModelText = autoCompleteModel.text;

                autoCompleteModelTextNotNull = (autoCompleteModelText) != (null);
                if (autoCompleteModelTextNotNull) {




                    // The write is skipped when either the model or its text field is null, so the
                    // edit is not stored anywhere.
                    autoCompleteModelText.set(((java.lang.String) (text)));
                }
            }
        }
    };
    /**
     * Adapts the library's OnTextChanged callback to the model's onTextChanged, using the model
     * stored by bind.
     */
    public static class FieldTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.garrorix.garrorix.presentation.shipping.AddressFormViewModel value;
        public FieldTextWatcher bind(com.garrorix.garrorix.presentation.shipping.AddressFormViewModel value) {
            this.value = value;
            // Returning null for a null model means setTextWatcher receives no watcher, so
            // onTextChanged is never reached with an unset value from this binding.
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            // Relies on bind having stored a non-null model before this watcher was installed.
            this.value.onTextChanged(s,start,before,count);
        }
    }
    /* flag mapping
        flag 0 (0x1L): autoCompleteModel.items
        flag 1 (0x2L): autoCompleteModel.inputType
        flag 2 (0x4L): autoCompleteModel.text
        flag 3 (0x8L): autoCompleteModel.hint
        flag 4 (0x10L): autoCompleteModel.maxLines
        flag 5 (0x20L): autoCompleteModel.value
        flag 6 (0x40L): autoCompleteModel.enabled
        flag 7 (0x80L): autoCompleteModel
        flag 8 (0x100L): null
        flag 9 (0x200L): autoCompleteModel.text empty
        flag 10 (0x400L): autoCompleteModel.text not empty
    flag mapping end*/
}

/*
 * Binds a LocaleViewModel onto a screen with an included toolbar: three of the model's observable
 * string fields drive the subtitle text, the flag image and the hint text, and two views send
 * clicks back to the model. setModel or setVariable(24) stores the model and marks bit 0x10. Each
 * field registered in executeBindings reports changes through onFieldChange, which marks that
 * field's own bit. executeBindings snapshots the bits, re-reads and re-registers only the fields
 * whose masks match, writes the matching views, and finally runs the toolbar binding. Clicks
 * arrive at onItemClicked carrying the id given to each ClickListener.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class FragmentLocaleBindingImpl extends FragmentLocaleBinding implements com.garrorix.garrorix.listeners.ClickListener.ClickCallback {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has 12 binding slots. The toolbar layout included under the root takes slot
        // 10, and the view with id v_flag_bg, which has no binding expression, is mapped to slot
        // 11 so it can be handed to the base constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[]{"layout_toolbar"},
            new int[]{10},
            new int[]{com.garrorix.garrorix.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrorix.garrorix.R.id.v_flag_bg, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final com.haipq.android.flagkit.FlagImageView countryFlag;
    @NonNull
    private final android.widget.TextView detailText;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public FragmentLocaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentLocaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable slots, matching ids 0 to 3 handled in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (com.garrorix.garrorix.databinding.ToolbarBinding) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[11]
            );
        // Registers the toolbar as a child binding, so its changes come back through onFieldChange
        // slot 1.
        setContainedBinding(this.toolbar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[4];
        this.nameText.setTag(null);
        this.countryFlag = (com.haipq.android.flagkit.FlagImageView) bindings[6];
        this.countryFlag.setTag(null);
        this.detailText = (android.widget.TextView) bindings[8];
        this.detailText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.hintText.setTag(null);
        this.actionText.setTag(null);
        this.divider.setTag(null);
        this.separator.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.garrorix.garrorix.listeners.ClickListener(this, 2);
        mCallback1 = new com.garrorix.garrorix.listeners.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every view mask in executeBindings, so this bit alone redoes all
                // texts, the flag, the fonts and the click listeners. The toolbar is invalidated
                // separately because it keeps its own flags.
                mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here, because executeBindings
        // ends by running it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setModel((com.garrorix.garrorix.countryregion.LocaleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(  int localFieldId, @Nullable Object object,   int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each cast relies on the slot having been registered with that type: slots 0, 2
                // and 3 with a String ObservableField in executeBindings, and slot 1 with the
                // toolbar.
                return onChangeModelLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeToolbar((com.garrorix.garrorix.databinding.ToolbarBinding) object, fieldId);
            case 2 :
                return onChangeModelCountry((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelDetail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLabel(androidx.databinding.ObservableField<java.lang.String> ModelLabel, int fieldId) {
        // Only fieldId 0 marks a bit and returns true; any other property id is ignored and
        // triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.garrorix.garrorix.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCountry(androidx.databinding.ObservableField<java.lang.String> ModelCountry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDetail(androidx.databinding.ObservableField<java.lang.String> ModelDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable com.garrorix.garrorix.countryregion.LocaleViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The old field registrations are not touched here. executeBindings swaps them,
            // because 0x10 is part of all three field masks.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String modelLabelGet = null;
        com.garrorix.garrorix.countryregion.LocaleViewModel model = mModel;
        androidx.databinding.ObservableField<java.lang.String> modelDetail = null;
        androidx.databinding.ObservableField<java.lang.String> Model = null;
        androidx.databinding.ObservableField<java.lang.String> modelCountry = null;
        java.lang.String modelDetailGet = null;
        java.lang.String modelCountryGet = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x31 is 0x20 | 0x10 | 0x1, so the country name is re-read after a full invalidation,
        // after a new model is set, or when that field itself changes.
        if ((dirtyFlags & 0x31L) != 0) {


                if (model != null) {
                    // read model.label
                    Model = model.getCountryName();
                }
                // updateRegistration points slot 0 at the current field and drops the previous
                // one. With a null model it is given null, so no field stays observed in that
                // slot.
                updateRegistration(0, Model);


                if (Model != null) {
                    // read model.label.get()
                    modelLabelGet = Model.get();
                }
        }
        // Example: if only the country code field changes, onChangeModelCountry sets 0x4. Since
        // 0x4 & 0x34 is nonzero, only this block and the flag update below run, while 0x4 & 0x31
        // and 0x4 & 0x38 are zero.
        if ((dirtyFlags & 0x34L) != 0) {


                if (model != null) {
                    // read model.country
                    modelCountry = model.getCountryCode();
                }
                updateRegistration(2, modelCountry);


                if (modelCountry != null) {
                    // read model.country.get()
                    modelCountryGet = modelCountry.get();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {


                if (model != null) {
                    // read model.detail
                    modelDetail = model.getLanguageName();
                }
                updateRegistration(3, modelDetail);


                if (modelDetail != null) {
                    // read model.detail.get()
                    modelDetailGet = modelDetail.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // With a null model or a null field, modelLabelGet stays null and the subtitle text is
            // set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, modelLabelGet);
        }
        // Fonts and click listeners never depend on the model, so they are applied only on the
        // 0x20 pass and not on each model change.
        if ((dirtyFlags & 0x20L) != 0) {

            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.nameText, "Montserrat-SemiBold.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.detailText, "Montserrat-SemiBold.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.titleText, "Montserrat-Medium.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.subtitleText, "Montserrat-Medium.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.hintText, "Montserrat-Medium.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.actionText, "Montserrat-Medium.otf");
            this.divider.setOnClickListener(mCallback2);
            this.separator.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.countryFlag.setCountryCode(modelCountryGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, modelDetailGet);
        }
        // Runs after this layout's own views, so the included toolbar applies its pending bindings
        // in the same pass.
        executeBindingsOn(toolbar);
    }
    @Override
    public final void onItemClicked(int callbackArg_0, android.view.View callbackArg_1) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.garrorix.garrorix.countryregion.LocaleViewModel model = mModel;



        // Both cases do nothing when no model is set, and an id other than 1 or 2 is ignored.
        switch(callbackArg_0) {
            case 2: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    // Reached from clicks on divider, which was given the listener with id 2.
                    model.openLanguageSettings();
                }
                break;
            }
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    // Reached from clicks on separator, which was given the listener with id 1.
                    model.openRegionSettings();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): model.label
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): model.country
        flag 3 (0x8L): model.detail
        flag 4 (0x10L): model
        flag 5 (0x20L): null
    flag mapping end*/
}

/*
 * Binds a shipping-address form: an AddressEditorLayout and a save Button inside a
 * NestedScrollView, driven by a ShippingAddressViewModel (addressModel) and a
 * ShippingAddressFragment (countryModel) that several adapters take as an extra argument. Ten
 * observable slots on addressModel (one LiveData, one list and eight fields) each set their own
 * bit in mDirtyFlags when they change. The two setters set 0x400 and 0x800, and invalidateAll sets
 * 0x1000. executeBindings snapshots the bits, re-reads only the slots whose masks match and calls
 * the matching adapters; a save-button click goes through onItemClicked to publishMapAddress.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements ClickCallback so the single ClickListener can route save clicks back into
 * onItemClicked.
 */
public class FragmentShippingAddressBindingImpl extends FragmentShippingAddressBinding implements com.garrorix.garrorix.listeners.ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    @Nullable
    private final android.view.View.OnClickListener saveClickListener;
    /**
     * Bits: 0x1 emptyListMessage, 0x2 networkStatus, 0x4 mapAllowed, 0x8 loading, 0x10 editable,
     * 0x20 addressFields, 0x40 pickerType, 0x80 actionsEnabled, 0x100 addressChanged, 0x200
     * errorText, 0x400 countryModel, 0x800 addressModel, 0x1000 full refresh. The -1 start value
     * is replaced by 0x1000 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public FragmentShippingAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped by tag: the scroll-view root at slot 0, the editor at 1 and the
        // save button at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    private FragmentShippingAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots, 0 to 9, that executeBindings registers and
        // onFieldChange dispatches on.
        super(bindingComponent, root, 10, (com.garrorix.garrorix.ui.widget.AddressEditorLayout) bindings[1]
                , (android.widget.Button) bindings[2]
        );
        this.addressEditor.setTag(null);
        this.saveButton.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        // listeners
        saveClickListener = new com.garrorix.garrorix.listeners.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 0x1000, so this rebinds all views and
            // re-attaches the listener and the font.
            mDirtyFlags = 0x1000L;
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
        // Id 23 takes the fragment as countryModel and id 24 takes the view model; any other id
        // returns false.
        if (23 == variableId) {
            setCountryModel((com.garrorix.garrorix.presentation.shipping.ShippingAddressFragment) variable);
        } else if (24 == variableId) {
            setAddressModel((com.garrorix.garrorix.presentation.shipping.ShippingAddressViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCountryModel(@Nullable com.garrorix.garrorix.presentation.shipping.ShippingAddressFragment CountryModel) {
        this.mCountryModel = CountryModel;
        synchronized (this) {
            // 0x400 appears only in the masks of adapters that take countryModel (0x1c01, 0x1c08,
            // 0x1c10, 0x1c40, 0x1c80 and 0x1e00), so a new fragment reapplies just those six.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setAddressModel(@Nullable com.garrorix.garrorix.presentation.shipping.ShippingAddressViewModel AddressModel) {
        this.mAddressModel = AddressModel;
        synchronized (this) {
            // 0x800 is in every read mask, so a new view model re-reads and re-registers all ten
            // slots.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks the handler and its bit; returning true schedules a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeAddressModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeAddressModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeAddressModelValid((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeAddressModelSelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeAddressModelVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5:
                return onChangeAddressModelItems((androidx.databinding.ObservableList<com.garrorix.garrorix.presentation.shipping.AddressField>) object, fieldId);
            case 6:
                return onChangeAddressModelOption((androidx.databinding.ObservableField<com.garrorix.garrorix.presentation.shipping.AddressFieldType>) object, fieldId);
            case 7:
                return onChangeAddressModelEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8:
                return onChangeAddressModelData((androidx.databinding.ObservableField<?>) object, fieldId);
            case 9:
                return onChangeAddressModelError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAddressModelName(androidx.databinding.ObservableField<java.lang.String> AddressModelName, int fieldId) {
        // Only fieldId 0, meaning the whole value changed, sets the bit; other property ids return
        // false. Every handler below follows the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddressModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AddressModelLoading, int fieldId) {
        // Slot 1 is registered through updateLiveDataRegistration, so this handler runs when the
        // LiveData's value changes.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddressModelValid(androidx.databinding.ObservableField<java.lang.Boolean> AddressModelValid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddressModelSelected(androidx.databinding.ObservableField<java.lang.Boolean> AddressModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddressModelVisible(androidx.databinding.ObservableField<java.lang.Boolean> AddressModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddressModelItems(androidx.databinding.ObservableList<com.garrorix.garrorix.presentation.shipping.AddressField> AddressModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddressModelOption(androidx.databinding.ObservableField<com.garrorix.garrorix.presentation.shipping.AddressFieldType> AddressModelOption, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddressModelEnabled(androidx.databinding.ObservableField<java.lang.Boolean> AddressModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddressModelData(androidx.databinding.ObservableField<?> AddressModelData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddressModelError(androidx.databinding.ObservableField<java.lang.String> AddressModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so a change arriving during this pass sets
        // bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String addressModelNameGet = null;
        androidx.databinding.ObservableList<com.garrorix.garrorix.presentation.shipping.AddressField> addressModelItems = null;
        boolean addressModelEnabledGetBoolean = false;
        com.garrorix.garrorix.presentation.shipping.ShippingAddressFragment countryModel = mCountryModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> addressModelLoading = null;
        java.lang.Boolean addressModelLoadingGet = null;
        boolean addressModelLoadingGetBoolean = false;
        androidx.databinding.ObservableField<java.lang.Boolean> addressModelValid = null;
        java.lang.Boolean addressModelValidGet = null;
        boolean addressModelValidGetBoolean = false;
        androidx.databinding.ObservableField<java.lang.Boolean> addressModelSelected = null;
        java.lang.Boolean addressModelSelectedGet = null;
        java.lang.Object addressModelDataGet = null;
        com.garrorix.garrorix.presentation.shipping.AddressFieldType addressModelOptionGet = null;
        java.lang.Boolean addressModelVisibleGet = null;
        boolean addressModelVisibleGetBoolean = false;
        androidx.databinding.ObservableField<java.lang.Boolean> addressModelVisible = null;
        com.garrorix.garrorix.presentation.shipping.ShippingAddressViewModel addressModel = mAddressModel;
        androidx.databinding.ObservableField<com.garrorix.garrorix.presentation.shipping.AddressFieldType> addressModelOption = null;
        androidx.databinding.ObservableField<java.lang.String> addressModelError = null;
        androidx.databinding.ObservableField<java.lang.String> addressModelName = null;
        androidx.databinding.ObservableField<?> addressModelData = null;
        java.lang.Boolean addressModelEnabledGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> addressModelEnabled = null;
        java.lang.String addressModelErrorGet = null;

        // 0x1fff covers all thirteen bits. Each inner block reads its slot only when that slot's
        // own bit, 0x800 or 0x1000 is set, or 0x400 for values passed to adapters that also take
        // countryModel.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Example: setCountryModel leaves only 0x400. This block runs because 0x1c01 & 0x400
            // is nonzero, so emptyListMessage is re-read and bindMessage gets both values; blocks
            // such as 0x1802 are skipped.
            if ((dirtyFlags & 0x1c01L) != 0) {

                    if (addressModel != null) {
                        // read AddressModel.name
                        addressModelName = addressModel.emptyListMessage;
                    }
                    updateRegistration(0, addressModelName);


                    if (addressModelName != null) {
                        // read AddressModel.name.get()
                        addressModelNameGet = addressModelName.get();
                    }
            }
            // Example: networkStatus gets a new value, which sets only 0x2, so just this read and
            // setFieldsEnabled run.
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (addressModel != null) {
                        // read AddressModel.loading
                        addressModelLoading = addressModel.networkStatus;
                    }
                    // The LiveData takes the lifecycle-aware registration path instead of
                    // updateRegistration. Its value is read with getValue and is null until a
                    // value has been set.
                    updateLiveDataRegistration(1, addressModelLoading);


                    if (addressModelLoading != null) {
                        // read AddressModel.loading.getValue()
                        addressModelLoadingGet = addressModelLoading.getValue();
                    }


                // A null Boolean leaves the primitive false instead of unboxing null; the same
                // guard is used for mapAllowed, editable and actionsEnabled.
                if (addressModelLoadingGet != null) {
                    // read addressModelLoading.getValue() ? true : false
                    addressModelLoadingGetBoolean = addressModelLoadingGet;
                }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (addressModel != null) {
                        // read AddressModel.valid
                        addressModelValid = addressModel.mapAllowed;
                    }
                    updateRegistration(2, addressModelValid);


                    if (addressModelValid != null) {
                        // read AddressModel.valid.get()
                        addressModelValidGet = addressModelValid.get();
                    }


                if (addressModelValidGet != null) {
                    // read addressModelValid.get() ? true : false
                    addressModelValidGetBoolean = addressModelValidGet;
                }
            }
            if ((dirtyFlags & 0x1c08L) != 0) {

                    if (addressModel != null) {
                        // read AddressModel.selected
                        addressModelSelected = addressModel.loading;
                    }
                    updateRegistration(3, addressModelSelected);


                    // loading's value stays boxed, so it can reach setProgressVisible as null.
                    if (addressModelSelected != null) {
                        // read AddressModel.selected.get()
                        addressModelSelectedGet = addressModelSelected.get();
                    }
            }
            if ((dirtyFlags & 0x1c10L) != 0) {

                    if (addressModel != null) {
                        // read AddressModel.visible
                        addressModelVisible = addressModel.editable;
                    }
                    updateRegistration(4, addressModelVisible);


                    if (addressModelVisible != null) {
                        // read AddressModel.visible.get()
                        addressModelVisibleGet = addressModelVisible.get();
                    }


                if (addressModelVisibleGet != null) {
                    // read addressModelVisible.get() ? true : false
                    addressModelVisibleGetBoolean = addressModelVisibleGet;
                }
            }
            // The list itself, not a value taken from it, is handed to setFields.
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (addressModel != null) {
                        // read AddressModel.addressFields
                        addressModelItems = addressModel.addressFields;
                    }
                    updateRegistration(5, addressModelItems);
            }
            if ((dirtyFlags & 0x1c40L) != 0) {

                    if (addressModel != null) {
                        // read AddressModel.pickerType
                        addressModelOption = addressModel.pickerType;
                    }
                    updateRegistration(6, addressModelOption);


                    if (addressModelOption != null) {
                        // read AddressModel.pickerType.get()
                        addressModelOptionGet = addressModelOption.get();
                    }
            }
            if ((dirtyFlags & 0x1c80L) != 0) {

                    if (addressModel != null) {
                        // read AddressModel.actionsEnabled
                        addressModelEnabled = addressModel.actionsEnabled;
                    }
                    updateRegistration(7, addressModelEnabled);


                    if (addressModelEnabled != null) {
                        // read AddressModel.actionsEnabled.get()
                        addressModelEnabledGet = addressModelEnabled.get();
                    }


                if (addressModelEnabledGet != null) {
                    // read addressModelEnabled.get() ? true : false
                    addressModelEnabledGetBoolean = addressModelEnabledGet;
                }
            }
            // addressChanged is read as a plain Object and handed to refreshAddressEditor, whose
            // mask 0x1900 ignores countryModel.
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (addressModel != null) {
                        // read AddressModel.addressChanged
                        addressModelData = addressModel.addressChanged;
                    }
                    updateRegistration(8, addressModelData);


                    if (addressModelData != null) {
                        // read AddressModel.addressChanged.get()
                        addressModelDataGet = addressModelData.get();
                    }
            }
            if ((dirtyFlags & 0x1e00L) != 0) {

                    if (addressModel != null) {
                        // read AddressModel.errorText
                        addressModelError = addressModel.errorText;
                    }
                    updateRegistration(9, addressModelError);


                    if (addressModelError != null) {
                        // read AddressModel.errorText.get()
                        addressModelErrorGet = addressModelError.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1820L) != 0) {

            // The adapters run in this fixed order after all reads; those that take countryModel
            // receive it even when it is null.
            com.garrorix.garrorix.presentation.shipping.ShippingBindingAdapters.setFields(this.addressEditor, addressModelItems);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            // Mask 0x1802 has no 0x400 bit, so this call depends only on networkStatus and
            // addressModel.
            com.garrorix.garrorix.presentation.shipping.ShippingBindingAdapters.setFieldsEnabled(this.addressEditor, addressModelLoadingGetBoolean);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            com.garrorix.garrorix.binding.CommonBindingAdapters.refreshAddressEditor(this.addressEditor, addressModelDataGet);
        }
        if ((dirtyFlags & 0x1c40L) != 0) {

            com.garrorix.garrorix.presentation.shipping.ShippingBindingAdapters.bindFieldClickAction(this.addressEditor, addressModelOptionGet, countryModel);
        }
        if ((dirtyFlags & 0x1c10L) != 0) {

            com.garrorix.garrorix.presentation.shipping.ShippingBindingAdapters.bindAddressInvalid(this.addressEditor, addressModelVisibleGetBoolean, countryModel);
        }
        if ((dirtyFlags & 0x1c80L) != 0) {

            com.garrorix.garrorix.presentation.shipping.ShippingBindingAdapters.bindAddressUpdateSuccess(this.addressEditor, addressModelEnabledGetBoolean, countryModel);
        }
        // bindError gets the errorText string, which is null when the field is empty or
        // addressModel is absent.
        if ((dirtyFlags & 0x1e00L) != 0) {

            com.garrorix.garrorix.presentation.shipping.ShippingBindingAdapters.bindError(this.addressEditor, addressModelErrorGet, countryModel);
        }
        if ((dirtyFlags & 0x1c01L) != 0) {

            com.garrorix.garrorix.presentation.shipping.ShippingBindingAdapters.bindMessage(this.addressEditor, addressModelNameGet, countryModel);
        }
        if ((dirtyFlags & 0x1c08L) != 0) {

            com.garrorix.garrorix.binding.CommonBindingAdapters.setProgressVisible(this.addressEditor, addressModelSelectedGet, countryModel);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            // The save button's visibility follows mapAllowed, and a null value counts as false.
            com.garrorix.garrorix.binding.CommonBindingAdapters.setVisibleElseGone(this.saveButton, addressModelValidGetBoolean);
        }
        // The font and the click listener are attached only on a full refresh; replacing either
        // model does not touch them.
        if ((dirtyFlags & 0x1000L) != 0) {

            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.saveButton, "Montserrat-SemiBold.otf");
            this.saveButton.setOnClickListener(saveClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    @SuppressWarnings("RedundantCast")
    public final void onItemClicked(int childIndex, android.view.View view) {
        // localize variables for thread safety
        // addressModel
        com.garrorix.garrorix.presentation.shipping.ShippingAddressViewModel addressModel = mAddressModel;
        // addressModel != null
        boolean addressModelNotNull = false;



        // With no addressModel the click does nothing; childIndex is ignored because only one
        // listener exists.
        addressModelNotNull = (addressModel) != (null);
        if (addressModelNotNull) {

            (addressModel).publishMapAddress();
        }
    }
    /* flag mapping
        flag 0 (0x1L): addressModel.name
        flag 1 (0x2L): addressModel.loading
        flag 2 (0x4L): addressModel.valid
        flag 3 (0x8L): addressModel.selected
        flag 4 (0x10L): addressModel.visible
        flag 5 (0x20L): addressModel.addressFields
        flag 6 (0x40L): addressModel.pickerType
        flag 7 (0x80L): addressModel.actionsEnabled
        flag 8 (0x100L): addressModel.addressChanged
        flag 9 (0x200L): addressModel.errorText
        flag 10 (0x400L): countryModel
        flag 11 (0x800L): addressModel
        flag 12 (0x1000L): null
    flag mapping end*/
}

/*
 * Binds a country search screen to a CountryViewModel. Its filtered country list and selected
 * country code are watched, and when either of them or the view model changes, both are passed
 * with the view model to CountryBindings.bindCountryList for the recycler. Changes set bits in
 * mDirtyFlags, which executeBindings clears and acts on. The included toolbar binding is
 * invalidated, checked and executed together with this one.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.data.model.address.Country;
import com.garrorix.garrorix.countryregion.country.CountryBindings;
import com.garrorix.garrorix.countryregion.country.CountryViewModel;

public class FragmentCountrySearchBindingImpl extends FragmentCountrySearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView1;

    // bit flags of the bindings that still need to be refreshed
    private long mDirtyFlags = -1L;

    static {
        // Three binding slots; the root in slot 0 includes layout_toolbar, whose binding fills
        // slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = null;
    }

    public FragmentCountrySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 is the root, slot 1 the recycler and slot 2 the toolbar binding passed to super. The
     * 3 is the number of observable ids, cases 0 to 2 in onFieldChange.
     */
    private FragmentCountrySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (com.garrorix.garrorix.databinding.ToolbarBinding) bindings[2]
        );
        setContainedBinding(this.toolbar);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is inside the 0x1b mask, so a full refresh rereads both sources.
            mDirtyFlags = 0x10L;
        }
        // The toolbar is invalidated too, so a full refresh covers both bindings.
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or the included toolbar still has marked work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 24 is accepted; any other id returns false.
        if (24 == variableId) {
            setViewModel((CountryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CountryViewModel AddressViewModel) {
        this.addressViewModel = AddressViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Index 0 is the filtered list (bit 0x1), 1 the selected-code field (0x2) and 2 the toolbar
     * (0x4). Each handler marks its bit only for fieldId 0, a whole-object change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCountryList((ObservableList<Country>) object, fieldId);
            case 1 :
                return onChangeTitleField((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeItemState((com.garrorix.garrorix.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCountryList(ObservableList<Country> countryList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleField(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is outside the 0x1b mask, so this mark alone opens no block in executeBindings; the
     * toolbar is still executed at the end of every pass.
     */
    private boolean onChangeItemState(com.garrorix.garrorix.databinding.ToolbarBinding ItemState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the bits under the lock, so a change that arrives during the run marks a
     * new pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> addressViewModelSelectedCountryCode = null;
        ObservableList<Country> addressViewModelFilteredCountries = null;
        CountryViewModel addressViewModel = this.addressViewModel;
        String addressViewModelSelectedCountryCodeGetValue = null;

        // 0x1b is list 0x1 plus code 0x2 plus view model 0x8 plus full refresh 0x10. Any of these
        // rereads both sources, because the adapter call below needs them together.
        if ((dirtyFlags & 0x1bL) != 0) {

                if (addressViewModel != null) {
                    // read addressViewModel.filteredCountries
                    addressViewModelFilteredCountries = addressViewModel.getFilteredCountries();
                    // read addressViewModel.selectedCountryCode
                    addressViewModelSelectedCountryCode = addressViewModel.getSelectedCountryCode();
                }
            // With no view model both registrations receive null, so no listener stays on the
            // previous model's list or field.
            updateRegistration(0, addressViewModelFilteredCountries);
            updateRegistration(1, addressViewModelSelectedCountryCode);

                if (addressViewModelSelectedCountryCode != null) {
                    // read addressViewModel.selectedCountryCode.get()
                    addressViewModelSelectedCountryCodeGetValue = addressViewModelSelectedCountryCode.get();
                }
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // A change to the code alone still rebinds with the current list; the view model is
            // passed as well, and may be null.
            CountryBindings.bindCountryList(this.mboundView1, addressViewModelFilteredCountries, addressViewModel, addressViewModelSelectedCountryCodeGetValue);
        }
        // The toolbar's bindings run on every pass, after the recycler.
        executeBindingsOn(toolbar);
    }
}

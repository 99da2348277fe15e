/*
 * Binds a variation list screen to a DataListViewModel: the view model's query field fills the
 * header text, and its data list feeds the recycler through VariationBindingAdapters.setData.
 * Changes to the field or list, or a new view model, set bits in mDirtyFlags and request a rebind.
 * executeBindings clears the bits and updates only the views whose bits were marked. A
 * VariationListDialog can also be set, but it is only stored.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentChooseVariationBindingImpl extends FragmentChooseVariationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentChooseVariationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root layout, slot 1 the header text view and slot 2 the recycler passed to the
     * superclass. The 2 is the number of observable ids, matching registrations 0 and 1.
     */
    private FragmentChooseVariationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.variationList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone opens every block in executeBindings, including the one-time font
                // setup.
                mDirtyFlags = 0x10L;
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
        // Id 3 takes the dialog and id 24 the view model; any other id returns false.
        if (3 == variableId) {
            setVariationItem((com.garrorix.garrorix.presentation.dialog.gallery.VariationListDialog) variable);
        }
        else if (24 == variableId) {
            setVariationGroup((com.garrorix.garrorix.presentation.dialog.gallery.DataListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVariationItem(@Nullable com.garrorix.garrorix.presentation.dialog.gallery.VariationListDialog VariationItem) {
        this.mVariationItem = VariationItem;
    }
    @Override
    public void setVariationGroup(@Nullable com.garrorix.garrorix.presentation.dialog.gallery.DataListViewModel VariationGroup) {
        this.mVariationGroup = VariationGroup;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Index 0 is the query field and index 1 the data list, as registered in executeBindings;
     * other ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVariationGroupTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVariationGroupData((androidx.databinding.ObservableList<com.garrorix.garrorix.data.model.common.Data>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (fieldId 0) sets the bit; the data list handler below
     * follows the same rule with 0x2.
     */
    private boolean onChangeVariationGroupTitle(androidx.databinding.ObservableField<java.lang.String> VariationGroupTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVariationGroupData(androidx.databinding.ObservableList<com.garrorix.garrorix.data.model.common.Data> VariationGroupData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the bits under the lock, so a change that arrives during the run schedules
     * another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableList<com.garrorix.garrorix.data.model.common.Data> viewModelData = null;
        com.garrorix.garrorix.presentation.dialog.gallery.DataListViewModel viewModel = mVariationGroup;

        // 0x1b is 0x1 | 0x2 | 0x8 | 0x10, the union of both source masks.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 is title 0x1 plus view model 0x8 plus full refresh 0x10, so a data-only change
            // (0x2) skips this read.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getQuery();
                    }
                    // Index 0 sends later changes of this field to onChangeVariationGroupTitle;
                    // with no view model, null is registered and the old listener is dropped.
                    updateRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.data
                        viewModelData = viewModel.getDataList();
                    }
                    // Index 1 sends list changes to onChangeVariationGroupData, which sets 0x2.
                    updateRegistration(1, viewModelData);
            }
        }
        // The font has no observable input, so it is set only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.mboundView1, "Montserrat-Medium.otf");
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // With no view model or no query field, the text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // 0x1a is data 0x2 plus view model 0x8 plus full refresh 0x10.
            com.garrorix.garrorix.presentation.dialog.gallery.VariationBindingAdapters.setData(this.variationList, viewModelData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.data
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}

/*
 * Binds the items list of a CategoryItemsViewModel to the subcategoryList RecyclerView.
 * setViewModel, or setVariable with the matching id, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then reads the items, registers an observer on them and hands them to
 * ItemBindingAdapters.bindItems. Changes inside the observed ObservableList come back through
 * onFieldChange and set their own bit, so the next pass binds the list again. After construction,
 * every read or write of the mask happens under the instance lock.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSubcategoryListBindingImpl extends FragmentSubcategoryListBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Bit mask of pending changes, laid out as in the flag mapping at the end of the class. It
     * starts as -1L (all bits set), and invalidateAll in the constructor replaces it with 0x4L.
     */
    private long mDirtyFlags = -1L;

    public FragmentSubcategoryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the views of this layout as an array; the 1 asks for one view, the
        // RecyclerView at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentSubcategoryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 given to the base class is the number of observable field slots. Only slot 0 is
        // used, for the items list.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.subcategoryList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 2, which still passes the 0x7L test in executeBindings, so a full
                // bind follows.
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
        // Id 24 is the only one accepted. Any other id returns false so the caller knows the
        // variable was ignored.
        if (24 == variableId) {
            setViewModel((com.garrorix.garrorix.presentation.category.CategoryItemsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(  int localFieldId, @Nullable Object object,   int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the slot registered by updateRegistration(0, ...) in executeBindings.
                return onChangeViewModelItems((androidx.databinding.ObservableList<com.garrorix.garrorix.data.model.common.Item>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableList<com.garrorix.garrorix.data.model.common.Item> ViewModelItems, int fieldId) {
        // Only fieldId 0 marks the list dirty. Any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.garrorix.garrorix.presentation.category.CategoryItemsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Flag 0x2L makes the next executeBindings call read viewModel.getItems() again, even if
        // the list object did not change.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        androidx.databinding.ObservableList<com.garrorix.garrorix.data.model.common.Item> viewModelItems = null;
        com.garrorix.garrorix.presentation.category.CategoryItemsViewModel viewModel = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            viewModel = mViewModel;
        }
        // All three flags lead to the same work. For example, a list change (0x1L) and a new view
        // model (0x2L) both read the items again.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Moves the observer to the current list, or removes it when the view model or its
                // list is null. Changes to a list bound earlier then stop marking this binding
                // dirty.
                updateRegistration(0, viewModelItems);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // viewModelItems stays null when no view model is set, and in that case bindItems
            // receives null.
            com.garrorix.garrorix.presentation.category.ItemBindingAdapters.bindItems(this.subcategoryList, viewModelItems);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

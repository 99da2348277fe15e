/*
 * Binds a layout with a title TextView and a RecyclerView list to an ItemListViewModel, and pushes
 * the model's observable item list into the RecyclerView through ItemBindingAdapters.bindItems.
 * Setting the model, or any change to the observed list, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits, then re-applies only the affected
 * views. The bits are 0x1 for a list change, 0x2 for a new view model and 0x4 for a full
 * invalidation.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.BR;

public class FragmentEmptyBannerItemListBindingImpl extends FragmentEmptyBannerItemListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout listContainer;
    @NonNull
    private final android.widget.TextView titleView;

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means changes that arrive while binding
        // runs set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrorix.garrorix.presentation.items.ItemListViewModel viewModel = mViewModel;
        androidx.databinding.ObservableList<com.garrorix.garrorix.data.model.common.Item> viewModelItems = null;
    
        if ((dirtyFlags & 0x7L) != 0) {
    
    
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Moves the listener in slot 0 to the current list, or drops it when the model or
                // its list is null, so later onFieldChange calls with id 0 come from this list.
                updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {
    
            // A null list is still passed on: after setItemListViewModel(null) the flags are 0x2,
            // 0x2 & 0x7 is nonzero, and bindItems receives null.
            com.garrorix.garrorix.presentation.category.ItemBindingAdapters.bindItems(this.list, viewModelItems);
        }
        // Only a full invalidation sets 0x4, so the font is applied at construction and not on
        // list or model updates.
        if ((dirtyFlags & 0x4L) != 0) {
    
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.titleView, "Montserrat-Regular.otf");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced rather than ORed, and 0x4 passes both masks, so every section
            // of executeBindings runs on the next pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItems((androidx.databinding.ObservableList<com.garrorix.garrorix.data.model.common.Item>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItems(androidx.databinding.ObservableList<com.garrorix.garrorix.data.model.common.Item> Items, int fieldId) {
        // Other field ids return false and flag no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * Stores the model, marks bit 0x2 and notifies listeners of property 24 before scheduling the
     * rebind. The model's list is read later in executeBindings, not here.
     */
    public void setItemListViewModel(@Nullable com.garrorix.garrorix.presentation.items.ItemListViewModel ItemListViewModel) {
        this.mViewModel = ItemListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setItemListViewModel((com.garrorix.garrorix.presentation.items.ItemListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public FragmentEmptyBannerItemListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings collects the layout's three views into an array: index 0 is the container, 1
        // the title and 2 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewIds));
    }
    private FragmentEmptyBannerItemListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the number of observable slots, which matches the single list registration in
        // slot 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.list.setTag(null);
        this.listContainer = (android.widget.LinearLayout) bindings[0];
        this.listContainer.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x4, so the first pass applies the font and binds a null list until a
        // model is set.
        invalidateAll();
    }

}

/*
 * Binds an ItemListViewModel to the single RecyclerView of its layout. Setting the model, or a
 * change to its observable items list, sets a dirty bit and requests a rebind. executeBindings
 * then reads the model's items, moves the list observer in slot 0 to that list and hands the list
 * to ItemBindingAdapters.bindItems. Bit 0x1 marks a list change, 0x2 a new model and 0x4 a full
 * invalidation.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.presentation.category.ItemBindingAdapters;
import com.garrorix.garrorix.presentation.items.ItemListViewModel;

public class ItemListBinding extends FragmentItemListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with all bits set, so work counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemListBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
      // One local field slot: slot 0 watches the model's items list.
      super(bindingComponent, root, 1
          , (RecyclerView) bindings[0]
          );
      this.itemList.setTag(null);
      setRootTag(root);
      invalidateAll();
    }

    @Override
    public void invalidateAll() {
      synchronized(this) {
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
        if (24 == variableId) {
            setItemListViewModel((ItemListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemListViewModel(@Nullable ItemListViewModel ItemListViewModel) {
        this.itemListViewModel = ItemListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 24 is the variable id that setVariable also routes to this setter.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemsChange((ObservableList<Item>) object, fieldId);
        }
        return false;
    }
    private boolean onItemsChange(ObservableList<Item> itemListViewModelItems, int fieldId) {
        // Only fieldId 0 marks the list dirty and returns true; any other id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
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
            dirtyFlags = mDirtyFlags;
            // Copying and then clearing under the lock means bits set while this binding pass runs
            // stay for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        ItemListViewModel itemListViewModel = this.itemListViewModel;
        ObservableList<Item> itemListViewModelItems = null;

        // 0x7 covers all three bits, so any kind of change rereads the items; for example, a list
        // change gives 0x1 & 0x7 = 0x1.
        if ((dirtyFlags & 0x7L) != 0) {


                if (itemListViewModel != null) {
                    // read itemListViewModel.items
                    itemListViewModelItems = itemListViewModel.getItems();
                }
                // Points slot 0 at the current list, or clears it when the model or its list is
                // null, so later changes to a replaced list no longer mark this binding dirty.
                updateRegistration(0, itemListViewModelItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null list is passed on when no model is set.
            ItemBindingAdapters.bindItems(this.itemList, itemListViewModelItems);
        }
    }
}

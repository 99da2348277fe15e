/*
 * Binds a RecyclerView that is itself the layout root to a SubCategoryViewModel's subCategories
 * list through SubCategoryBindingAdapters.bindSubCategories. Four variables can be set, but only
 * listState marks a dirty bit and requests a rebind; category, loading and selection are only
 * stored. The observable list is registered under slot 0, so its mutations set 0x1 and cause the
 * list to be rebound.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SubcategoriesListBindingImpl extends SubcategoriesListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // dirty flag
    private long mDirtyFlags = -1L;

    public SubcategoriesListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single binding slot, since the root view is the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SubcategoriesListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the full-rebind bit 0x20, so the first pass
        // binds the list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Ids 10, 23, 24 and 14 map to the four setters; any other id returns false.
        if (10 == variableId) {
            setCategory((com.garrorix.garrorix.util.ContextHolder) variable);
        }
        else if (23 == variableId) {
            setLoading((com.garrorix.garrorix.category.detail.CategoryFragment) variable);
        }
        else if (24 == variableId) {
            setListState((com.garrorix.garrorix.category.detail.SubCategoryViewModel) variable);
        }
        else if (14 == variableId) {
            setSelection((com.garrorix.garrorix.util.AppContextHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable com.garrorix.garrorix.util.ContextHolder Category) {
        // Like setLoading and setSelection, this only stores the value: no dirty bit is set and no
        // rebind is requested, and executeBindings does not read it.
        this.mCategory = Category;
    }
    @Override
    public void setLoading(@Nullable com.garrorix.garrorix.category.detail.CategoryFragment Loading) {
        this.mLoading = Loading;
    }
    @Override
    public void setListState(@Nullable com.garrorix.garrorix.category.detail.SubCategoryViewModel ListState) {
        this.mListState = ListState;
        synchronized(this) {
            // 0x8 is the list-state bit that the 0x29 mask in executeBindings tests.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setSelection(@Nullable com.garrorix.garrorix.util.AppContextHolder Selection) {
        this.mSelection = Selection;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemsChanged((androidx.databinding.ObservableList<com.garrorix.garrorix.data.model.common.SubCategory>) object, fieldId);
        }
        return false;
    }
    private boolean onItemsChanged(androidx.databinding.ObservableList<com.garrorix.garrorix.data.model.common.SubCategory> Items, int fieldId) {
        // Only fieldId 0 counts as a change to the list.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrorix.garrorix.category.detail.SubCategoryViewModel listState = mListState;
        androidx.databinding.ObservableList<com.garrorix.garrorix.data.model.common.SubCategory> listStateSubCategories = null;

        // 0x29 covers list mutation 0x1, new list state 0x8 and full rebind 0x20; any one of them
        // re-reads the list.
        if ((dirtyFlags & 0x29L) != 0) {



                if (listState != null) {
                    // read listState.subCategories
                    listStateSubCategories = listState.getSubCategories();
                }
                // Moves the listener to the current list, or drops it when listState or its list
                // is null.
                updateRegistration(0, listStateSubCategories);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Example: adding one subcategory to the observed list sets 0x1, and the next pass
            // hands the same list here again; a null listState passes null.
            com.garrorix.garrorix.category.detail.SubCategoryBindingAdapters.bindSubCategories(this.recyclerView, listStateSubCategories);
        }
    }
}

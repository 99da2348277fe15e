/*
 * Binds a category-list screen: a RecyclerView fed with the MainViewModel's observable list of
 * MainPageDto layouts, plus an included toolbar binding. Setting the view model or changing that
 * list sets bits in mDirtyFlags and requests a rebind. executeBindings then snapshots and clears
 * the bits, re-reads and re-observes the list, and passes it to
 * MainBindingAdapters.bindMainLayouts. The toolbar is a contained child binding that shares
 * invalidation, pending checks and the lifecycle owner with this one.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.presentation.main.MainViewModel;

public class FragmentCategoryListBindingImpl extends com.garrorix.garrorix.databinding.FragmentCategoryListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three binding slots: 0 is the root, 1 the RecyclerView and 2 the included
        // layout_toolbar, which setIncludes attaches under slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = null;
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModelLayouts((androidx.databinding.ObservableList<com.garrorix.garrorix.data.model.common.MainPageDto>) object, fieldId);
            case 1 :
                return onChangeToolbar((com.garrorix.garrorix.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModelLayouts(androidx.databinding.ObservableList<com.garrorix.garrorix.data.model.common.MainPageDto> MainViewModelLayouts, int fieldId) {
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

    public FragmentCategoryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once, filling a three-slot array from the view tags and
        // the include table; the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCategoryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.garrorix.garrorix.databinding.ToolbarBinding) bindings[2]
            );
        this.recyclerView.setTag(null);
        setContainedBinding(this.toolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with bit 0x40 and requests a rebind, so the first
        // executeBindings refreshes everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is within mask 0x51, so it alone forces a full refresh; the toolbar is
                // invalidated too so both rebind together.
                mDirtyFlags = 0x40L;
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 10, 23, 24 and 14 pick the four setters; a value of the wrong type under a matched
        // id throws ClassCastException, and other ids return false.
        boolean variableSet = true;
        if (10 == variableId) {
            setCategoryViewModel((com.garrorix.garrorix.util.ContextHolder) variable);
        }
        else if (23 == variableId) {
            setFilterViewModel((com.garrorix.garrorix.presentation.main.MainFragment) variable);
        }
        else if (24 == variableId) {
            setMainViewModel((MainViewModel) variable);
        }
        else if (14 == variableId) {
            setProductListViewModel((com.garrorix.garrorix.util.AppContextHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategoryViewModel(@Nullable com.garrorix.garrorix.util.ContextHolder CategoryViewModel) {

        this.mCategoryViewModel = CategoryViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setProductListViewModel(@Nullable com.garrorix.garrorix.util.AppContextHolder ProductListViewModel) {

        this.mProductListViewModel = ProductListViewModel;
    }

    @Override
    public void setFilterViewModel(@Nullable com.garrorix.garrorix.presentation.main.MainFragment FilterViewModel) {

        this.mFilterViewModel = FilterViewModel;
    }

    @Override
    public void setMainViewModel(@Nullable MainViewModel MainViewModel) {
        // Bit 0x10 is in mask 0x51, so the next executeBindings reads layouts from the new view
        // model; notifyPropertyChanged(24) tells this binding's listeners.
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so bits set by changes arriving during the pass are
            // kept for the next pass instead of lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<com.garrorix.garrorix.data.model.common.MainPageDto> mainViewModelLayouts = null;
        com.garrorix.garrorix.presentation.main.MainViewModel mainViewModel = mMainViewModel;

        // Mask 0x51 covers bits 0x1 (list changed), 0x10 (view model set) and 0x40
        // (invalidateAll). Example: setMainViewModel sets 0x10, and 0x10 & 0x51 is nonzero, so the
        // list is read again.
        if ((dirtyFlags & 0x51L) != 0) {



                if (mainViewModel != null) {
                    // read mainViewModel.layouts
                    mainViewModelLayouts = mainViewModel.getLayouts();
                }
                // Registers on the current list, dropping any earlier one; with a null view model
                // it registers null, which stops observing and passes null to the adapter call.
                updateRegistration(0, mainViewModelLayouts);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            com.garrorix.garrorix.presentation.main.MainBindingAdapters.bindMainLayouts(this.recyclerView, mainViewModelLayouts);
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainViewModel.layouts
        flag 1 (0x2L): toolbar
        flag 4 (0x10L): mainViewModel
        flag 6 (0x40L): null
    flag mapping end*/
}

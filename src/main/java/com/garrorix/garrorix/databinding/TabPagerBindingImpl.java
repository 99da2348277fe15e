/*
 * Binds a tab pager screen: an included toolbar, a ViewPager and a SmartTabLayout, driven by an
 * ItemListViewModel and a separately set tab layout. The view model's category and
 * selected-subcategory fields are observed on slots 0 and 1; their callbacks and both setters only
 * set dirty bits and request a rebind. executeBindings then re-reads both fields on any bit and
 * hands category, selected index and tab layout together to ItemBindings.bindCategoryPages, after
 * which the toolbar's own bindings run.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.data.model.common.Category;
import com.garrorix.garrorix.presentation.items.ItemBindings;
import com.garrorix.garrorix.presentation.items.ItemListViewModel;
import com.garrorix.garrorix.ui.widget.smart_tab_layout.SmartTabLayout;

public  class TabPagerBindingImpl extends TabPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final ToolbarBinding toolbarBinding;
    // Dirty bits: 0x1 category, 0x2 selected subcategory, 0x4 item, 0x8 tab layout, 0x10 full rebind
    private long dirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Four binding slots: the root in slot 0 includes layout_toolbar, whose binding goes to
        // slot 2.
        sIncludes.setIncludes(
                0
                , new String[]{"layout_toolbar"}
                , new int[]{2}
                , new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The tab strip has no expression of its own; mapping its id puts it in slot 3 for the
        // base constructor.
        sViewsWithIds.put(R.id.subcategories_tabs, 3);
    }

    public TabPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent
                , root
                , ViewDataBinding.mapBindings(
                        bindingComponent
                        , root
                        , 4
                        , sIncludes
                        , sViewsWithIds));
    }

    private TabPagerBindingImpl(
            DataBindingComponent bindingComponent
            , View root
            , Object[] bindings) {
        // The 2 is the number of observable slots, category and selected subcategory, handled in
        // onFieldChange.
        super(
                bindingComponent
                , root
                , 2
                , (com.garrorix.garrorix.ui.widget.smart_tab_layout.SmartTabLayout)bindings[3]
                , (androidx.viewpager.widget.ViewPager)bindings[1]);
        this.toolbarBinding = (ToolbarBinding) bindings[2];
        // Links the included toolbar binding to this one as its container.
        this.setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewPager.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 16 outright instead of or-ing drops any partial bits, since a full rebind
            // re-reads everything anyway.
            this.dirtyFlags = 16L;
        }
        // The toolbar is invalidated too, so its bindings also rerun on the next pass.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts as pending here.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 24 sets the view model and 16 the tab layout; other ids return false.
        if (24 == variableId) {
            setItem((ItemListViewModel) variable);
        }
        else if (16 == variableId) {
            setTabLayout((SmartTabLayout) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included toolbar on the same lifecycle owner.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCategoryFieldChange((ObservableField<Category>) object, fieldId);
            case 1 :
                return onPositionFieldChange((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onCategoryFieldChange(ObservableField<Category> mViewModelCategory, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onPositionFieldChange(ObservableField<Integer> mViewModelSelectedSubCategory, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setItem(@Nullable ItemListViewModel item) {
        // The 0x4 bit set here is inside the 0x1f mask, so the next pass re-reads both observables
        // from the new model.
        this.mTabItem = item;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }


    public void setTabLayout(@Nullable SmartTabLayout tabLayout) {
        // The tab layout is stored in mSmartTabLayout and reaches the views only as the last
        // argument of bindCategoryPages.
        this.mSmartTabLayout = tabLayout;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the flags under the lock lets a change flagged during this pass
            // schedule another pass.
            this.dirtyFlags = 0;
        }
        ItemListViewModel tabItemViewModel = mTabItem;
        com.garrorix.garrorix.data.model.common.Category category = null;
        androidx.databinding.ObservableField<com.garrorix.garrorix.data.model.common.Category> tabItemViewModelCategory = null;
        androidx.databinding.ObservableField<java.lang.Integer> tabItemViewModelSelectedSubCategory = null;
        SmartTabLayout tabTabLayout = mSmartTabLayout;
        java.lang.Integer tabItemViewModelSelectedSubCategoryGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            if (tabItemViewModel != null) {
                // read tabItem.category
                tabItemViewModelCategory = tabItemViewModel.getCategory();
                // read tabItem.selectedSubCategory
                tabItemViewModelSelectedSubCategory = tabItemViewModel.getSelectedSubCategory();
            }
            // Both registrations are refreshed together; with a null view model they are removed
            // and the adapter gets a null category and selection.
            updateRegistration(0, tabItemViewModelCategory);
            updateRegistration(1, tabItemViewModelSelectedSubCategory);


            if (tabItemViewModelCategory != null) {
                // read tabItem.category.get()
                category = tabItemViewModelCategory.get();
            }
            // The selection stays an Integer, so an unset field passes null rather than 0.
            if (tabItemViewModelSelectedSubCategory != null) {
                // read tabItem.selectedSubCategory.get()
                tabItemViewModelSelectedSubCategoryGet = tabItemViewModelSelectedSubCategory.get();
            }
        }
        // Example: the selected subcategory changing to 2 sets only 0x2, yet the whole pager is
        // rebound with the current category, index 2 and the tab layout, since every bit falls
        // inside 0x1f.
        if ((dirtyFlags & 0x1fL) != 0) {

            ItemBindings.bindCategoryPages(this.viewPager, category, tabItemViewModelSelectedSubCategoryGet, tabTabLayout);
        }
        // Runs the toolbar's pending bindings as the final step.
        executeBindingsOn(toolbarBinding);
    }
}

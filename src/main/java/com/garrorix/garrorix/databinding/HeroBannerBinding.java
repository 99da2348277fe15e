/*
 * Binds a hero-banner section item to a layout whose only bound view is a RecyclerView.
 * setViewModel, or a change to the item's observable banner list, sets bits in mDirtyFlags;
 * executeBindings takes and clears them, then rebinds the view pool and the banner list as the
 * bits require. The banner list goes to bindBanners together with the item's main view model.
 * Bits: 0x1 is a banner list change, 0x2 a replaced view model, 0x4 a full invalidate.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HeroBannerBinding extends RecyclerListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // bits of the bindings waiting to be executed
    private long mDirtyFlags = -1L;

    public HeroBannerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the root ConstraintLayout and index 1 the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private HeroBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the banner list, registered in slot 0.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.list.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is set alone. Both masks used in executeBindings (0x7 and 0x6) contain it, so
            // the first pass binds both the pool and the banners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelHeroes((androidx.databinding.ObservableList<com.garrorix.garrorix.data.model.common.HeroBanner>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelHeroes(androidx.databinding.ObservableList<com.garrorix.garrorix.data.model.common.HeroBanner> ViewModelHeroes, int fieldId) {
        // A list change sets 0x1, which is only inside mask 0x7, so it rebinds the banners but not
        // the view pool.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 24 is accepted; any other id returns false.
        if (24 == variableId) {
            setViewModel((com.garrorix.garrorix.presentation.main.category.sections.HeroBannerCategoryItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.garrorix.garrorix.presentation.main.category.sections.HeroBannerCategoryItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.RecycledViewPool viewModelViewPool = null;
        androidx.databinding.ObservableList<com.garrorix.garrorix.data.model.common.HeroBanner> viewModelHeroes = null;
        com.garrorix.garrorix.presentation.main.category.sections.HeroBannerCategoryItem viewModel = this.viewModel;
        com.garrorix.garrorix.presentation.main.MainViewModel viewModelMainViewModel = null;

        // For example, a list change gives dirtyFlags 0x1. Then 0x1 & 0x7 is nonzero, so the
        // heroes and the main view model are re-read and re-registered, while 0x1 & 0x6 is 0, so
        // the pool is untouched. The fields are read directly, not through getters.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.mainViewModel
                viewModelMainViewModel = viewModel.mainViewModel;
                // read viewModel.heroes
                viewModelHeroes = viewModel.banners;
            }
            // Registering null when there is no view model drops the listener on the previous
            // banner list.
            updateRegistration(0, viewModelHeroes);
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.viewPool
                    viewModelViewPool = viewModel.viewPool;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.garrorix.garrorix.presentation.main.MainBindingAdapters.bindViewPool(this.list, viewModelViewPool);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null view model, bindBanners receives a null list and a null main view model.
            com.garrorix.garrorix.presentation.main.MainBindingAdapters.bindBanners(this.list, viewModelHeroes, viewModelMainViewModel);
        }
    }
}

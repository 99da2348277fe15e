/*
 * Binds a section view model to a layout holding a title, a clickable subtitle and a RecyclerView.
 * Replacing the view model, or a change to its observable title, flag or item list, sets a bit in
 * mDirtyFlags, and requestRebind schedules executeBindings. That pass takes and clears the bits,
 * re-reads only the values whose bits are set, and pushes them to the views. Subtitle clicks come
 * back through onItemClicked, which forwards them to the view model's section click handler. Fonts
 * and the subtitle listener are applied only on the full pass that invalidateAll triggers from the
 * constructor.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.listeners.ClickListener;

public class CarouselMainPageCategoryBindingImpl extends CarouselMainPageCategoryBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Single listener with source id 1, built once in the constructor. It is attached to the
     * subtitle only on the full-invalidate pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    // bits of the bindings waiting to be executed
    private long mDirtyFlags = -1L;

    public CarouselMainPageCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: index 0 is the root, 1 the title, 2 the subtitle and 3 the list,
        // matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CarouselMainPageCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields match the observable slots 0 to 2 used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 3
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.list.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new ClickListener(this, 1);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the invalidate-only bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Every mask tested in executeBindings (0x1f, 0x19,
            // 0x1a, 0x1c, 0x18, 0x10) contains 0x10, so this one bit forces every branch to run.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the title, 1 for the hasMore
        // flag, 2 for the items; any other slot is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.garrorix.garrorix.data.model.common.Item>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Only fieldId 0 (the value as a whole) marks the title dirty. Other ids return false, so
        // no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFlag(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.garrorix.garrorix.data.model.common.Item> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 24 is accepted; any other id returns false to tell the caller the variable was
        // not consumed. A null passed with id 24 still clears viewModel.
        if (24 == variableId) {
            setViewModel((com.garrorix.garrorix.presentation.main.category.sections.SectionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.garrorix.garrorix.presentation.main.category.sections.SectionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Every section mask includes 0x8, so a new view model re-reads all values and
            // re-registers all three observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means changes that arrive while bindings run set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        com.garrorix.garrorix.presentation.main.OnItemClickListener viewModelItemClickListener = null;
        com.garrorix.garrorix.util.PriceFormatter viewModelCurrencyHelper = null;
        androidx.recyclerview.widget.RecyclerView.RecycledViewPool viewModelViewPool = null;
        boolean viewModelHasMoreGetValue = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        com.garrorix.garrorix.presentation.main.category.sections.SectionViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasMore = null;
        androidx.databinding.ObservableArrayList<com.garrorix.garrorix.data.model.common.Item> viewModelItems = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 means the title changed, the view model was replaced, or a full invalidate. For
            // example, a title change sets only 0x1; 0x1 & 0x1a and 0x1 & 0x1c are 0, so the flag
            // and the list are left untouched.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // With a null view model this registers null, which drops the listener on the
                // previous title observable. Registering a new one routes its changes to
                // onFieldChange slot 0.
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasMore
                    viewModelHasMore = viewModel.getHasMore();
                }
                updateRegistration(1, viewModelHasMore);


                if (viewModelHasMore != null) {
                    // read viewModel.hasMore.get()
                    viewModelHasMoreGetValue = ViewDataBinding.safeUnbox(viewModelHasMore.get());
                }
            }
            // The click listener and the currency helper are read in the list branch, so they
            // refresh only on an item change, a new view model or a full invalidate.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemClickListener
                    viewModelItemClickListener = viewModel.getOnItemClickListener();
                    // read viewModel.currencyHelper
                    viewModelCurrencyHelper = viewModel.getCurrencyHelper();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Only the item list is observed; the listener and helper are plain reads.
                updateRegistration(2, viewModelItems);
            }
            // The view pool has no observable bit of its own, so it is re-read only for a new view
            // model or a full invalidate (0x18).
            if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.viewPool
                    viewModelViewPool = viewModel.getViewPool();
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            com.garrorix.garrorix.presentation.main.MainBindingAdapters.bindViewPool(this.list, viewModelViewPool);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            com.garrorix.garrorix.presentation.main.MainBindingAdapters.bindItems(this.list, viewModelItems, viewModelCurrencyHelper, viewModelItemClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleGet);
        }
        // Runs only on the full-invalidate pass. setViewModel does not re-apply the fonts or the
        // listener.
        if ((dirtyFlags & 0x10L) != 0) {
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.title, "Montserrat-Black.otf");
            this.subtitle.setOnClickListener(mCallback21);
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.subtitle, "Montserrat-ExtraBold.otf");
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // When viewModel is null the value stays false, so the subtitle is hidden.
            com.garrorix.garrorix.binding.CommonBindingAdapters.setVisibleElseGone(this.subtitle, viewModelHasMoreGetValue);
        }
    }

    @Override
    public final void onItemClicked(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.garrorix.garrorix.presentation.main.category.sections.SectionViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onSectionClick();
        }
    }

}

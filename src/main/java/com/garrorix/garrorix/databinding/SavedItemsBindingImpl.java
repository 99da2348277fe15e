/*
 * Binds a saved-items screen: an included toolbar, an item RecyclerView with an empty-state frame,
 * a container tied to loading, a message button and an action button, all driven by a
 * SavedViewModel. The view model's message, loading, items and products observables each register
 * under their own slot, and their callbacks, like setSavedState, only set bits in mDirtyFlags.
 * executeBindings takes those bits, reads only the values whose inputs changed, updates
 * visibility, text and list data, and finally runs the toolbar's own bindings. Both click
 * listeners route back through onItemClicked, which calls into the view model.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrorix.garrorix.R;

public class SavedItemsBindingImpl extends com.garrorix.garrorix.databinding.SavedItemsBinding implements com.garrorix.garrorix.listeners.ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots; the root in slot 0 includes layout_toolbar, whose binding lands in
        // slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {8},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // v_divider has no binding expression, but mapping its id puts it in slot 9, which is
        // handed to the base constructor.
        sViewsWithIds.put(R.id.v_divider, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.Button mboundView7;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    private long mDirtyFlags = -1L;
    public SavedItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SavedItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots handled in onFieldChange, cases 0 to 4.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (com.garrorix.garrorix.databinding.ToolbarBinding) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[9]
            );
        this.actionButton.setTag(null);
        this.container.setTag(null);
        // Links the included toolbar binding to this one as its container.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.itemList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.garrorix.garrorix.listeners.ClickListener(this, 2);
        // These numbers are the indexes onItemClicked switches on: 1 for the action button, 2 for
        // the button in slot 7, as attached in executeBindings.
        mCallback1 = new com.garrorix.garrorix.listeners.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The toolbar is invalidated too, since its pending work only runs when executeBindings
        // calls executeBindingsOn(toolbar).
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
        // Pending work in the included toolbar also counts, even when this binding's own flags are
        // clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 24 is the only variable accepted; other ids return false.
        if (24 == variableId) {
            setSavedState((com.garrorix.garrorix.saved.SavedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSavedState(@Nullable com.garrorix.garrorix.saved.SavedViewModel SavedState) {
        this.mSavedState = SavedState;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar uses the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to its own dirty bit: 0 items 0x1, 1 message 0x2, 2 loading 0x4, 3
        // toolbar 0x8, 4 products 0x10; setSavedState uses 0x20 and invalidateAll 0x40.
        switch (localFieldId) {
            case 0 :
                return onChangeSavedStateItems((androidx.databinding.ObservableList<com.garrorix.garrorix.data.model.editor.Product>) object, fieldId);
            case 1 :
                return onChangeSavedStateMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSavedStateLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeToolbar((com.garrorix.garrorix.databinding.ToolbarBinding) object, fieldId);
            case 4 :
                return onChangeSavedStateProducts((androidx.databinding.ObservableList<com.garrorix.garrorix.data.model.editor.Product>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSavedStateItems(androidx.databinding.ObservableList<com.garrorix.garrorix.data.model.editor.Product> SavedStateItems, int fieldId) {
        // Only fieldId 0 marks the slot dirty; any other field id is ignored and returns false,
        // and the same holds for the other four handlers.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSavedStateMessage(androidx.databinding.ObservableField<java.lang.String> SavedStateMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSavedStateLoading(androidx.databinding.ObservableField<java.lang.Boolean> SavedStateLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.garrorix.garrorix.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSavedStateProducts(androidx.databinding.ObservableList<com.garrorix.garrorix.data.model.editor.Product> SavedStateProducts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
        // savedState
        com.garrorix.garrorix.saved.SavedViewModel savedState = mSavedState;
        // savedState.message.get()
        java.lang.String savedStateMessageGet = null;
        // androidx.databinding.ViewDataBinding.safeUnbox(savedState.loading.get())
        boolean savedStateLoadingGetBoolean = false;
        // savedState.products
        androidx.databinding.ObservableList<com.garrorix.garrorix.data.model.editor.Product> savedStateProducts = null;
        // savedState.products.size() == 0
        boolean savedStateProductsSizeGetInt0 = false;
        // savedState.products.size() != 0
        boolean savedStateProductsSizeGetInt1 = false;
        // !savedState.getItems().isEmpty()
        boolean savedStateItemsNotEmpty = false;
        // androidx.databinding.ViewDataBinding.safeUnbox(savedState.loading.get()) && !savedState.getItems().isEmpty()
        boolean savedStateLoadingAndItemsNotEmpty = false;

        // 0x77 is the union of the three blocks below; each block reads its value only when one of
        // its inputs changed, a new view model arrived (0x20) or a full rebind is due (0x40).
        if ((dirtyFlags & 0x77L) != 0) {
            // 0x62 covers message 0x2, view model 0x20 and full rebind 0x40.
            if ((dirtyFlags & 0x62L) != 0) {
                // savedState.message
                androidx.databinding.ObservableField<java.lang.String> savedStateMessage = null;
                if (savedState != null) {
                    // read savedState.message
                    savedStateMessage = savedState.getMessage();
                }
                updateRegistration(1, savedStateMessage);

                if (savedStateMessage != null) {
                    // read savedState.message.get()
                    savedStateMessageGet = savedStateMessage.get();
                }
            }
            // 0x65 covers items 0x1, loading 0x4, view model and full rebind; the items bit is
            // included because the container visibility built from loading also depends on the
            // items.
            if ((dirtyFlags & 0x65L) != 0) {
                // savedState.loading
                androidx.databinding.ObservableField<java.lang.Boolean> savedStateLoading = null;
                if (savedState != null) {
                    // read savedState.loading
                    savedStateLoading = savedState.getLoading();
                }
                updateRegistration(2, savedStateLoading);

                // read androidx.databinding.ViewDataBinding.safeUnbox(savedState.loading.get())
                savedStateLoadingGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(savedStateLoading != null ? savedStateLoading.get() : null);
                // safeUnbox above turns a null field or null value into false, so a missing
                // loading value behaves like false.
                if ((dirtyFlags & 0x65L) != 0) {
                    // the items are only read while loading
                    if (savedStateLoadingGetBoolean) {
                            // 0x100 and 0x80 are set only on the local copy and never stored in
                            // mDirtyFlags; they record whether loading was true or false for the
                            // checks below.
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            // 0x70 covers products 0x10, view model and full rebind.
            if ((dirtyFlags & 0x70L) != 0) {
                if (savedState != null) {
                    // read savedState.products
                    savedStateProducts = savedState.products;
                }
                updateRegistration(4, savedStateProducts);

                // Example: products holding 3 entries give false for the empty check and true for
                // the non-empty one; a null view model or null list counts as size 0, giving true
                // and false.
                int savedStateProductsGetSize = 0;
                if (savedStateProducts != null) {
                    // read savedState.products.size()
                    savedStateProductsGetSize = savedStateProducts.size();
                }

                // read savedState.products.size() == 0
                savedStateProductsSizeGetInt0 = (savedStateProductsGetSize) == (0);
                // read savedState.products.size() != 0
                savedStateProductsSizeGetInt1 = (savedStateProductsGetSize) != (0);
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // savedState.getItems()
            androidx.databinding.ObservableList<?> savedStateGetItems = savedState != null ? savedState.getItems() : null;
            // Registers the items list on slot 0, so adding or removing items sets 0x1 and re-runs
            // the loading block.
            updateRegistration(0, savedStateGetItems);

            // read !savedState.getItems().isEmpty()
            savedStateItemsNotEmpty = !(savedStateGetItems != null ? savedStateGetItems.isEmpty() : false);
        }
        // Example: loading true with a two-entry items list yields true; loading false leaves the
        // result false, so the container is hidden.
        if ((dirtyFlags & 0x65L) != 0 && savedStateLoadingGetBoolean) {
            savedStateLoadingAndItemsNotEmpty = savedStateItemsNotEmpty;
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            // Listeners and fonts depend only on the full-rebind bit, so they are set after
            // invalidateAll and not on later data changes.
            this.actionButton.setOnClickListener(mCallback1);
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.actionButton, "Montserrat-Regular.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.mboundView3, "Montserrat-Medium.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.mboundView4, "Montserrat-Medium.otf");
            this.mboundView7.setOnClickListener(mCallback2);
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.mboundView7, "Montserrat-Regular.otf");
        }
        if ((dirtyFlags & 0x65L) != 0) {
            com.garrorix.garrorix.presentation.ordering.cart.CartBindingAdapters.setVisibleOrGone(this.container, savedStateLoadingAndItemsNotEmpty);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The empty-state frame and the list are shown in opposite cases: the frame when
            // products is empty, the list when it is not.
            com.garrorix.garrorix.binding.CommonBindingAdapters.setVisibleElseGone(this.mboundView2, savedStateProductsSizeGetInt0);
            com.garrorix.garrorix.saved.SavedFragment.setData(this.itemList, savedStateProducts);
            com.garrorix.garrorix.binding.CommonBindingAdapters.setVisibleElseGone(this.itemList, savedStateProductsSizeGetInt1);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The message text goes onto the button in slot 7, the one wired to resetItems.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, savedStateMessageGet);
        }
        // Runs the toolbar's own pending bindings as the last step of this pass.
        executeBindingsOn(toolbar);
    }
    // callback impls
    @Override
    public final void onItemClicked(int index, android.view.View view) {
        // Index 1 comes from the action button and calls goHome; index 2 comes from the slot-7
        // button and calls resetItems.
        switch(index) {
            case 1: {
                // localize variables for thread safety
                // savedState
                com.garrorix.garrorix.saved.SavedViewModel savedState = mSavedState;
                // savedState != null
                boolean savedStateJavaLangObjectNull = (savedState) != (null);
                // Reading the field once into a local means the null check and the call use the
                // same reference even if setSavedState runs in between.
                if (savedStateJavaLangObjectNull) {
                    savedState.goHome();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // savedState
                com.garrorix.garrorix.viewmodel.BaseListViewModel savedState_1 = mSavedState;
                // savedState != null
                boolean savedStateJavaLangObjectNull_1 = (savedState_1) != (null);
                if (savedStateJavaLangObjectNull_1) {
                    savedState_1.resetItems();
                }
                break;
            }
        }
    }
}

/*
 * Binds a context-menu dialog whose item views are laid out in a FlexboxLayout from the fragment's
 * observable items list. executeBindings reads the list from the current
 * ContextMenuDialogFragment, registers it as observed field 0, and hands the container, the list
 * and the fragment to ContextMenuDialogFragment.bindItems. Any later change the list reports sets
 * a dirty bit through onFieldChange, so the next pass rebinds. Clicking the root layout calls the
 * fragment's onCloseClicked when one is set.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.garrorix.garrorix.R;
import com.garrorix.garrorix.listeners.ClickListener;
import com.garrorix.garrorix.actionmenu.ActionMenuItem;
import com.garrorix.garrorix.dialog.ContextMenuDialogFragment;

public class ContextMenuBindingImpl extends ContextMenuBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // root_container is located by id, placing it in slot 2 of the three-slot array; slot 0 is
        // the root layout and slot 1 the tag container.
        sViewsWithIds.put(R.id.root_container, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickListener;

    public ContextMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ContextMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot in the base class, the one used for the items
        // list.
        super(bindingComponent, root, 1
            , (FlexboxLayout) bindings[1]
            , (FrameLayout) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tagContainer.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // Sets only the static bit; the dirty field's all-ones initializer runs before this body,
        // so this assignment is the value that stands.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContextMenuDialogFragment viewModel = mViewModel;
        ObservableList<ActionMenuItem> viewModelItems = null;

        // Mask 0x7 covers a list change, a fragment change and a full rebind; re-registering on
        // each pass moves the observer off any previously held list onto the current one, or onto
        // nothing when the fragment is null.
        if ((dirtyFlags & 0x7L) != 0) {


                // read viewModel.items
                viewModelItems = (viewModel != null) ? viewModel.items : null;
                updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // bindItems receives null items whenever no fragment is set.
            ContextMenuDialogFragment.bindItems(this.tagContainer, viewModelItems, viewModel);
        }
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
        if (4 == variableId) {
            setViewModel((ContextMenuDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ContextMenuDialogFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast holds only because slot 0 is registered solely with viewModel.items.
                return onChangeViewModelItems((ObservableList<ActionMenuItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList<ActionMenuItem> ViewModelItems, int fieldId) {
        // List notifications arrive with field id 0, so any change to the items sets bit 0x1, and
        // returning true asks the base class to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClicked(int eventId, View view) {
        // A local copy keeps the null check and the onCloseClicked call on one reference.
        ContextMenuDialogFragment viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onCloseClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): static bindings
    flag mapping end*/
}

/*
 * Binds one country row to a CountryItem, filling a flag view, a title text, an initial text with
 * its visibility, and an icon whose visibility follows the item's selection. setItem and the
 * callbacks from the item's observable fields only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes those bits, re-reads only the marked fields, re-registers on them
 * and pushes their values into the views. A click on the container reaches onItemClicked through
 * mCallback2, which forwards it to the current item.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FlagItemBindingImpl extends FlagItemBinding  implements com.garrorix.garrorix.listeners.ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mContainer;
    @NonNull
    private final android.widget.TextView mTitleView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FlagItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of tagged views mapBindings collects; indices 0 to 4 are cast to
        // concrete view types in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FlagItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable slots this binding tracks, matching local field ids 0
        // to 3 in onFieldChange; bindings[2], [1] and [4] become the superclass's flag, name and
        // icon views.
        super(bindingComponent, root, 4
            , (com.haipq.android.flagkit.FlagImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the tag that mapBindings used to find this view; the same is done for every bound
        // view below.
        this.flag.setTag(null);
        this.mContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[3];
        this.mTitleView.setTag(null);
        this.name.setTag(null);
        this.icon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.garrorix.garrorix.listeners.ClickListener(this, 1);
        // Runs last, after every view and the listener exist, because the rebind it requests
        // touches them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x20, which every mask in executeBindings includes, so the next
                // pass re-reads all four item fields and also attaches the click listener, the one
                // step no other bit triggers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit is still waiting for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 24 is taken; any other id returns false and leaves the binding
        // unchanged.
        if (24 == variableId) {
            setItem((com.garrorix.garrorix.countryregion.country.CountryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.garrorix.garrorix.countryregion.country.CountryItem Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x10 is in masks 0x31, 0x32, 0x34 and 0x38, so a new item, or null, makes the
            // next pass re-read and re-register all four fields, but the click listener is not set
            // again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is
        // item.selected, 1 item.initial, 2 item.code and 3 item.name. An unknown slot returns
        // false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeSelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCountryCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelected(androidx.databinding.ObservableField<java.lang.Boolean> Selected, int fieldId) {
        // Only property id 0 sets the bit; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeName(androidx.databinding.ObservableField<java.lang.String> Name, int fieldId) {
        // Slot 1 is registered on item.initial, so bit 0x2 refreshes the name text and its
        // visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountryCode(androidx.databinding.ObservableField<java.lang.String> CountryCode, int fieldId) {
        // Slot 2 is registered on item.code; bit 0x4 refreshes the flag view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabel(androidx.databinding.ObservableField<java.lang.String> Label, int fieldId) {
        // Slot 3 is registered on item.name; bit 0x8 refreshes the title view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a change that arrives while the views are
        // being set marks a fresh bit for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean itemSelectedGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemName = null;
        boolean javaLangStringItemInitialLength0 = false;
        java.lang.String itemCode = null;
        java.lang.String itemInitialGet = null;
        java.lang.String itemNameGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> itemSelected = null;
        com.garrorix.garrorix.countryregion.country.CountryItem item = this.item;
        androidx.databinding.ObservableField<java.lang.String> itemInitial = null;
        int javaLangStringItemInitialGetLength0 = 0;
        androidx.databinding.ObservableField<java.lang.String> itemCountryCode = null;

        // 0x3f is the union of all six bits; each inner block tests its own field bit plus 0x10
        // (item replaced) and 0x20 (full invalidate).
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: item.selected.set(true) sets only 0x1, so of all the blocks only this one
            // and the icon update at the end run.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (item != null) {
                        // read item.selected
                        itemSelected = item.selected;
                    }
                    // Moves the slot 0 listener to the current item's selected field; with a null
                    // item, null is passed here.
                    updateRegistration(0, itemSelected);


                    if (itemSelected != null) {
                        // read item.selected.get()
                        itemSelectedGet = itemSelected.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (item != null) {
                        // read item.initial
                        itemInitial = item.initial;
                    }
                    updateRegistration(1, itemInitial);


                    if (itemInitial != null) {
                        // read item.initial.get()
                        itemInitialGet = itemInitial.get();
                    }


                    // A null initial leaves the length at 0, so the flag below is false for both
                    // null and "", while "A" gives length 1 and true.
                    if (itemInitialGet != null) {
                        // read item.initial.get().length()
                        javaLangStringItemInitialGetLength0 = itemInitialGet.length();
                    }


                    // read item.initial.get().length() > 0
                    javaLangStringItemInitialLength0 = (javaLangStringItemInitialGetLength0) > (0);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (item != null) {
                        // read item.code
                        itemCountryCode = item.code;
                    }
                    updateRegistration(2, itemCountryCode);


                    if (itemCountryCode != null) {
                        // read item.code.get()
                        itemCode = itemCountryCode.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (item != null) {
                        // read item.name
                        itemName = item.name;
                    }
                    updateRegistration(3, itemName);


                    if (itemName != null) {
                        // read item.name.get()
                        itemNameGet = itemName.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            // Receives null when the item, its code field or that field's value is null.
            this.flag.setCountryCode(itemCode);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Only the 0x20 bit from invalidateAll gets here, so the listener is not set again on
            // item or field changes.
            this.mContainer.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, itemNameGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemInitialGet);
            // Passes false when the initial is null or empty.
            com.garrorix.garrorix.binding.CommonBindingAdapters.setVisibleElseInvisible(this.name, javaLangStringItemInitialLength0);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // safeUnbox turns a null Boolean, from a null item, field or value, into false.
            com.garrorix.garrorix.binding.CommonBindingAdapters.setVisibleElseInvisible(this.icon, androidx.databinding.ViewDataBinding.safeUnbox(itemSelectedGet));
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClicked(int position, android.view.View view) {
        // item
        com.garrorix.garrorix.countryregion.country.CountryItem item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // The item is read once into a local, so the null check and the call use the same object;
        // position and view go unused.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            item.onItemClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.selected
        flag 1 (0x2L): item.initial
        flag 2 (0x3L): item.code
        flag 3 (0x4L): item.name
        flag 4 (0x5L): item
        flag 5 (0x6L): null
    flag mapping end*/
}

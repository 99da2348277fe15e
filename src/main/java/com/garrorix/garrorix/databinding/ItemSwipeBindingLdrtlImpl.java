/*
 * Binds one swipeable saved-item row to a SavedItemViewModel. The item's observable fields drive
 * the checkbox state and visibility, the thumbnail, two text views, the swipe offset and whether
 * swiping is enabled; clicks and checkbox changes go back to the item. All pending work lives in
 * one dirtyFlags bit mask guarded by synchronized(this). setViewModel, invalidateAll and the
 * change handlers only set bits and request a rebind. executeBindings later takes and clears the
 * mask, re-registers the observables it reads and updates only the views whose bits are set.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garrorix.garrorix.listeners.CheckedChangeListener;
import com.garrorix.garrorix.listeners.ClickListener;
import com.garrorix.garrorix.saved.SavedItemViewModel;

/**
 * Serves as the callback for all three listener objects built in the constructor, which carry only
 * a source id and this binding.
 */
public class ItemSwipeBindingLdrtlImpl extends ItemSwipeBinding implements ClickListener.ClickCallback, CheckedChangeListener.CheckedCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Runs when the checkbox toggles and writes its state back into item.isSelected, keeping the
     * model in step with the view. If item or item.isSelected is null, the change is dropped.
     */
    private InverseBindingListener checkedInverseListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of item.isSelected.get()
            boolean checkedValue = checkBox.isChecked();
            // item.isSelected != null
            boolean itemIsSelected2 = false;
            // item
            SavedItemViewModel item1 = item;
            // item.isSelected
            ObservableField<Boolean> itemIsSelected = null;
            // item != null
            boolean itemJavaLangObjectNull = false;
            itemJavaLangObjectNull = (item1) != (null);
            if (itemJavaLangObjectNull) {
                itemIsSelected = item1.isSelected;
                itemIsSelected2 = (itemIsSelected) != (null);
                if (itemIsSelected2) {
                    // set notifies observers only when the value differs. Through slot 0 that sets
                    // bit 0x1, and the later setChecked is skipped because the box already shows
                    // that state.
                    itemIsSelected.set(((boolean) (checkedValue)));
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x40 mark a change in slots 0 to 6 (isSelected, showCheckboxes, previewUrl,
     * selectionMode, position3, fullName, categoryName); 0x80 marks a new item and 0x100 a full
     * rebind. 0x200 and 0x400 are set inside executeBindings to record which swipe-enabled branch
     * applies. The start value of -1 makes hasPendingBindings true before the constructor's
     * invalidateAll.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final SimpleDraweeView thumbnail;
    /**
     * The three listeners are installed once, on a full rebind, and read this.item when they fire,
     * so a later setViewModel needs no reinstall.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener checkedChangeListener;
    @Nullable
    private final android.view.View.OnClickListener deleteListener;

    static {
        // Both are null: no included layouts and no id-to-index map, so mapBindings finds every
        // view by its binding tag.
        includedLayouts = null;
        viewIdMap = null;
    }

    public ItemSwipeBindingLdrtlImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 8 views; the private constructor casts each
        // slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
                includedLayouts, viewIdMap));
    }

    private ItemSwipeBindingLdrtlImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 observable slots match the local field ids 0 to 6 used by updateRegistration and
        // onFieldChange. Slots 1 and 3 of the array are views kept only in this subclass.
        super(bindingComponent, root, 7
                , (android.widget.CheckBox) bindings[4]
                , (android.widget.FrameLayout) bindings[2]
                , (com.garrorix.garrorix.ui.widget.CustomSwipeLayout) bindings[0]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
        );
        // Each found view has its tag cleared, and setRootTag tags root with this binding.
        this.checkBox.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.thumbnail = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.thumbnail.setTag(null);
        this.swipeLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        this.checkedChangeListener = new CheckedChangeListener(this, 2);
        this.deleteListener = new ClickListener(this, 3);
        // Sets 0x100 so the first executeBindings reads every field and installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x100 is in every mask executeBindings tests, so this bit
            // alone refreshes every view.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the start value -1, means executeBindings still has work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
          // Only variable id 24 is accepted and sent to setViewModel; any other id returns false.
          if (24 == variableId) {
            setViewModel((com.garrorix.garrorix.saved.SavedItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garrorix.garrorix.saved.SavedItemViewModel ViewModel) {
        // Stores the model in the inherited item field and sets 0x80. That bit is in every field
        // mask, so the next pass re-reads all seven observables of the new item and moves each
        // slot's registration off the old one.
        this.item = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The framework calls this when an observable registered by updateRegistration changes;
        // localFieldId is the slot given there. Returning true makes the framework request a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onCheckedValueChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onSelectedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onEnabledChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onOffsetChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onPriceChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 1 is item.showCheckboxes and sets 0x2. fieldId 0 is what an ObservableField reports
     * when its value is set; other ids are ignored.
     */
    private boolean onSelectedChanged(ObservableField<Boolean> item_showCheckboxes, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 is item.previewUrl and sets 0x4.
     */
    private boolean onTitleChanged(ObservableField<String> item_previewUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 is item.selectionMode and sets 0x8.
     */
    private boolean onEnabledChanged(ObservableField<Boolean> item_selectionMode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0 is item.isSelected and sets 0x1.
     */
    private boolean onCheckedValueChanged(ObservableField<Boolean> item_isSelected, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6 is item.categoryName and sets 0x40.
     */
    private boolean onPriceChanged(ObservableField<String> item_category, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4 is item.position3 and sets 0x10.
     */
    private boolean onOffsetChanged(ObservableField<Integer> item_position, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5 is item.fullName and sets 0x20.
     */
    private boolean onSubtitleChanged(ObservableField<String> item_fullName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the mask under the lock, so changes that arrive while views update
        // set fresh bits for the next pass. Each field is read when its own bit, 0x80 or 0x100 is
        // set. A null item or field unwraps to false, 0 or null. A second phase then pushes only
        // the affected values into views.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.garrorix.garrorix.saved.SavedItemViewModel item = this.item;
        java.lang.String itemFullName = null;
        java.lang.String itemCategory = null;
        java.lang.Boolean itemIsSelected = null;
        boolean safeUnboxItemEnabled = false;
        java.lang.Boolean safeUnboxItemEnabled1 = null;
        boolean safeUnboxItemIsSelected = false;
        java.lang.String itemPreviewUrl = null;
        androidx.databinding.ObservableField<java.lang.Boolean> itemSelectionMode = null;
        boolean safeUnboxItemSelectionMode1 = false;
        boolean safeUnboxItemSelectionMode = false;
        java.lang.Boolean itemSelectionModeGet = null;
        java.lang.Integer itemOffsetJavaLangObjectNull = null;
        int itemCheckedValue = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> itemIsSelected1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> itemEnabled = null;
        androidx.databinding.ObservableField<java.lang.Integer> itemPosition3 = null;
        androidx.databinding.ObservableField<java.lang.String> itemFullName1 = null;
        androidx.databinding.ObservableField<java.lang.String> itemPreviewUrl1 = null;
        androidx.databinding.ObservableField<java.lang.String> itemCategory1 = null;

        // 0x1ff covers bits 0x1 through 0x100; if none is set, no observable needs reading.
        if ((dirtyFlags & 0x1ffL) != 0) {


                // 0x181 means isSelected changed, a new item, or a full rebind.
                if ((dirtyFlags & 0x181L) != 0) {

                        if (item != null) {
                            // read item.isSelected
                            itemIsSelected1 = item.isSelected;
                        }
                        // Registering even a null observable clears slot 0, so an earlier item's
                        // isSelected stops triggering rebinds.
                        updateRegistration(0, itemIsSelected1);


                        if (itemIsSelected1 != null) {
                            // read item.isSelected.get()
                            itemIsSelected = itemIsSelected1.get();
                        }
                    // read safe unbox item.isSelected.get()
                    safeUnboxItemIsSelected = androidx.databinding.ViewDataBinding.safeUnbox(itemIsSelected);
                }
                // 0x18a includes 0x8 as well as 0x2 because swipe-enabled depends on both
                // showCheckboxes and selectionMode.
                if ((dirtyFlags & 0x18aL) != 0) {

                        if (item != null) {
                            // read item.showCheckboxes
                            itemEnabled = item.showCheckboxes;
                        }
                        updateRegistration(1, itemEnabled);


                        if (itemEnabled != null) {
                            // read item.showCheckboxes.get()
                            safeUnboxItemEnabled1 = itemEnabled.get();
                        }
                    // read safe unbox item.showCheckboxes.get()
                    safeUnboxItemEnabled = androidx.databinding.ViewDataBinding.safeUnbox(safeUnboxItemEnabled1);
                // Records the branch of showCheckboxes ? true : selectionMode. For example, if
                // only showCheckboxes changed to false (mask 0x2), the 0x188 block is skipped, so
                // 0x200 makes the later block read selectionMode.
                if((dirtyFlags & 0x18aL) != 0) {
                    if(safeUnboxItemEnabled) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                }
                // The url is not unwrapped, so a null url reaches setImage as null.
                if ((dirtyFlags & 0x184L) != 0) {

                        if (item != null) {
                            // read item.previewUrl
                            itemPreviewUrl1 = item.previewUrl;
                        }
                        updateRegistration(2, itemPreviewUrl1);


                        if (itemPreviewUrl1 != null) {
                            // read item.previewUrl.get()
                            itemPreviewUrl = itemPreviewUrl1.get();
                        }
                }
                // Keeps both selectionMode and its negation: the first drives checkbox visibility,
                // the second what closeSwipedItem receives.
                if ((dirtyFlags & 0x188L) != 0) {

                        if (item != null) {
                            // read item.selectionMode
                            itemSelectionMode = item.selectionMode;
                        }
                        updateRegistration(3, itemSelectionMode);


                        if (itemSelectionMode != null) {
                            // read item.selectionMode.get()
                            itemSelectionModeGet = itemSelectionMode.get();
                        }
                    // read safe unbox item.selectionMode.get()
                    safeUnboxItemSelectionMode1 = androidx.databinding.ViewDataBinding.safeUnbox(itemSelectionModeGet);
                    // read !item.selectionMode.get()
                    boolean itemSelectionMode2 = !(safeUnboxItemSelectionMode1);
                    // read safe unbox !item.selectionMode.get()
                    safeUnboxItemSelectionMode = androidx.databinding.ViewDataBinding.safeUnbox(itemSelectionMode2);
                }
                // position3 unwraps to 0 when item or the field is null, so the offset becomes 0.
                if ((dirtyFlags & 0x190L) != 0) {

                        if (item != null) {
                            // read item.position3
                            itemPosition3 = item.position3;
                        }
                        updateRegistration(4, itemPosition3);


                        if (itemPosition3 != null) {
                            // read item.position3.get()
                            itemOffsetJavaLangObjectNull = itemPosition3.get();
                        }
                    // read safe unbox item.position3.get()
                    itemCheckedValue = androidx.databinding.ViewDataBinding.safeUnbox(itemOffsetJavaLangObjectNull);
                }
                // fullName stays null when missing and reaches setText as null.
                if ((dirtyFlags & 0x1a0L) != 0) {

                        if (item != null) {
                            // read item.fullName
                            itemFullName1 = item.fullName;
                        }
                        updateRegistration(5, itemFullName1);


                        if (itemFullName1 != null) {
                            // read item.fullName.get()
                            itemFullName = itemFullName1.get();
                        }
                }
                // categoryName stays null when missing and reaches setText as null.
                if ((dirtyFlags & 0x1c0L) != 0) {

                        if (item != null) {
                            // read item.categoryName
                            itemCategory1 = item.categoryName;
                        }
                        updateRegistration(6, itemCategory1);


                        if (itemCategory1 != null) {
                            // read item.categoryName.get()
                            itemCategory = itemCategory1.get();
                        }
                }
        }
        // batch finished

        if ((dirtyFlags & 0x200L) != 0) {

                // Runs when showCheckboxes is false, even if selectionMode did not change, so
                // itemEnabledBool is not taken from the default false. Registering slot 3 again
                // with the same observable keeps the existing subscription.
                if (item != null) {
                    // read item.selectionMode
                    itemSelectionMode = item.selectionMode;
                }
                updateRegistration(3, itemSelectionMode);


                if (itemSelectionMode != null) {
                    // read item.selectionMode.get()
                    itemSelectionModeGet = itemSelectionMode.get();
                }
            // read safe unbox item.selectionMode.get()
            safeUnboxItemSelectionMode1 = androidx.databinding.ViewDataBinding.safeUnbox(itemSelectionModeGet);
        }

        boolean itemEnabledBool = false;
        // For example, showCheckboxes false with selectionMode true gives enabled, and both false
        // gives disabled.
        if ((dirtyFlags & 0x18aL) != 0) {
            // item.showCheckboxes.get() ? true : item.selectionMode.get()
            itemEnabledBool = (safeUnboxItemEnabled) ? (true) : (safeUnboxItemSelectionMode1);
        }

        if ((dirtyFlags & 0x181L) != 0) {

            // setChecked skips the call when the box already shows that state.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, safeUnboxItemIsSelected);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The checkbox shows only in selection mode; closeSwipedItem receives the negated
            // value.
            com.garrorix.garrorix.presentation.ordering.cart.CartBindingAdapters.setVisibleOrGone(this.checkBox, safeUnboxItemSelectionMode1);
            com.garrorix.garrorix.presentation.ordering.cart.CartBindingAdapters.closeSwipedItem(this.swipeLayout, safeUnboxItemSelectionMode);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Wires the user callback (source 2) together with the inverse listener that writes
            // item.isSelected.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, this.checkedChangeListener, checkedInverseListener);
            this.rootLayout.setOnClickListener(this.clickListener);
            this.subtitleView.setOnClickListener(this.deleteListener);
            // Applies a font asset by name to timeView, on full rebinds only.
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.timeView, "Montserrat-Bold.otf");
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Only the url varies; the remaining adapter arguments are fixed.
            com.garrorix.garrorix.binding.ImageBindingAdapters.setImage(this.thumbnail, itemPreviewUrl, null, null, null, false);
        }
        if ((dirtyFlags & 0x18aL) != 0) {

            com.garrorix.garrorix.presentation.ordering.cart.CartBindingAdapters.setSwipeEnabled(this.swipeLayout, itemEnabledBool);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Offset from position3, which is 0 when absent.
            this.swipeLayout.setOffset(itemCheckedValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // titleView shows categoryName, and timeView below shows fullName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemCategory);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, itemFullName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onItemClicked(int sourceId, android.view.View view) {
        // item
        com.garrorix.garrorix.saved.SavedItemViewModel item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // Reads this.item at click time. Source 1 (row layout) calls loadCategories, source 3
        // (subtitleView) calls removeSavedItem, and with no item a click does nothing.
        switch(sourceId) {
            case 1: {
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.loadCategories();
                }
                break;
            }
            case 3: {
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.removeSavedItem();
                }
                break;
            }
        }
    }
    /**
     * Forwards every checked change to item.onSelectionChanged whatever the sourceId;
     * item.isSelected is written separately by checkedInverseListener.
     */
    @Override
    public final void onItemChecked(int sourceId, android.widget.CompoundButton button, boolean checked) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.garrorix.garrorix.saved.SavedItemViewModel item = this.item;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            item.onSelectionChanged(button);
        }
    }
}

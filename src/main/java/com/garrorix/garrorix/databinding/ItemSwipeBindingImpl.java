/*
 * Binds one saved-item row inside a swipe layout to a SavedItemViewModel and tracks which
 * observable fields changed in the bit mask mDirtyFlags. Setting the view model, or a change in
 * any registered ObservableField, ORs a bit into that mask and requests a rebind. executeBindings
 * then takes and clears the mask, re-reads only the fields whose bits are set and pushes them to
 * the views. The checkbox is two-way: checkedListener writes its state back to isSelected. Clicks
 * and check changes reach onItemClicked and onItemChecked through listener objects built with the
 * ids 1, 2 and 3.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garrorix.garrorix.binding.ImageBindingAdapters;
import com.garrorix.garrorix.binding.ViewBindingAdapters;
import com.garrorix.garrorix.listeners.CheckedChangeListener;
import com.garrorix.garrorix.listeners.ClickListener;
import com.garrorix.garrorix.presentation.ordering.cart.CartBindingAdapters;
import com.garrorix.garrorix.saved.SavedItemViewModel;
import com.garrorix.garrorix.ui.widget.CustomSwipeLayout;

public class ItemSwipeBindingImpl extends ItemSwipeBinding implements ClickListener.ClickCallback, CheckedChangeListener.CheckedCallback {

    /**
     * Both are null when passed to mapBindings, so the layout declares no included layouts and no
     * views that are mapped by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * This is the inverse half of the checkbox's two-way binding: a user toggle copies the box
     * state into item.isSelected. It does nothing when no view model is bound or the model has no
     * isSelected field.
     */
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isChecked = checkBox.isChecked();
            // Set it to the viewModel
            SavedItemViewModel viewModelValue = item;
            boolean viewModelNonNull0 = viewModelValue != null;
            if (viewModelNonNull0) {
                ObservableField<Boolean> isSelectedValue = viewModelValue.isSelected;
                boolean viewmodelNonNull1 = isSelectedValue != null;
                if (viewmodelNonNull1) {
                    isSelectedValue.set(isChecked);
                }
            }
        }
    };
    /**
     * Bits 1, 2, 4, 8, 16, 32 and 64 mark the seven registered fields in local-field order. Bit
     * 128 marks a new view model and bit 256 a full invalidation. Bits 512 and 1024 are only set
     * inside executeBindings. The mask starts all-set, but the constructor's invalidateAll
     * replaces it with 256.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    private final SimpleDraweeView photo;
    @Nullable
    private final View.OnClickListener removeClickListener;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener checkedChangeListener;
    @Nullable
    private final View.OnClickListener swipeClickListener;

    public ItemSwipeBindingImpl(
        @Nullable DataBindingComponent bindingComponent,
        @NonNull View root
    ) {
        this(
            bindingComponent,
            root,
            mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds)
        );
    }

    private ItemSwipeBindingImpl(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // The value 7 is the number of observable fields this binding can register, matching local
        // ids 0 to 6 in onFieldChange. Slots 1 and 3 of the array are kept in this class as root
        // and photo.
        super(
            bindingComponent,
            root,
            7,
            (CheckBox) bindings[4],
            (FrameLayout) bindings[2],
            (CustomSwipeLayout) bindings[0],
            (TextView) bindings[6],
            (TextView) bindings[7],
            (TextView) bindings[5]
        );
        checkBox.setTag(null);
        container.setTag(null);
        this.root = (ConstraintLayout) bindings[1];
        this.root.setTag(null);
        photo = (SimpleDraweeView) bindings[3];
        photo.setTag(null);
        swipeLayout.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        timeView.setTag(null);
        setRootTag(root);
        // The listeners are built before invalidateAll because the pass with bit 256 installs
        // them. Their ids 1 and 3 match the cases in onItemClicked.
        removeClickListener = new ClickListener(this, 3);
        swipeClickListener = new ClickListener(this, 1);
        checkedChangeListener = new CheckedChangeListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings includes 256, so this single bit makes the next
            // pass re-read every field and reinstall the listeners and the font.
            mDirtyFlags = 256L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(
        int variableId,
        @Nullable Object variable
    ) {
        boolean variableSet = true;
        // The view model is the only variable, under id 24. Any other id is refused with false and
        // changes nothing.
        if (24 == variableId) {
            setViewModel((SavedItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId,
        Object object,
        int fieldId
    ) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 isSelected, 1
        // showCheckboxes, 2 previewUrl, 3 selectionMode, 4 position3, 5 fullName, 6 categoryName.
        switch (localFieldId) {
            case 0:
                return onCheckedChanged4((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onSelectedChanged((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onEditableChanged((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onOffsetChanged((ObservableField<Integer>) object, fieldId);
            case 5:
                return onPriceChanged((ObservableField<String>) object, fieldId);
            case 6:
                return onDescriptionChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onCheckedChanged4(
        ObservableField<Boolean> checked,
        int fieldId
    ) {
        // Only fieldId 0, a change of the whole field, sets the bit and returns true so a rebind
        // is scheduled. Every other id returns false, and the handlers below follow the same rule.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSelectedChanged(
        ObservableField<Boolean> selected,
        int fieldId
    ) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onTitleChanged(
        ObservableField<String> title,
        int fieldId
    ) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onEditableChanged(
        ObservableField<Boolean> editable,
        int fieldId
    ) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onOffsetChanged(
        ObservableField<Integer> offset,
        int fieldId
    ) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 16L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onPriceChanged(
        ObservableField<String> price,
        int fieldId
    ) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 32L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onDescriptionChanged(
        ObservableField<String> description,
        int fieldId
    ) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 64L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 128 is part of every field mask. A new model therefore makes the next pass re-register
     * all seven fields against that model instead of the old one.
     */
    public void setViewModel(@Nullable SavedItemViewModel viewModel) {
        this.item = viewModel;
        synchronized (this) {
            mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // The mask is read and reset under the lock. A field change that arrives while the
            // views are being updated sets a fresh bit and is bound in a later pass.
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SavedItemViewModel viewModel = this.item;
        boolean checked;
        boolean selected;
        ObservableField<Boolean> editableField;
        Boolean editableValue;
        boolean notEditable;
        String imageUrl;
        String description;
        boolean editable;
        int offset;
        String price;
        if ((flags & 511) != 0) {
            // Each mask is 256 + 128 plus the field's own bit, for example 385 = 256 + 128 + 1. A
            // field is re-read on full invalidation, on a new model or when it alone changed.
            // updateRegistration runs before the read so the binding observes the field the
            // current model holds.
            if ((flags & 385) != 0) {
                ObservableField<Boolean> isSelected = null;
                if (viewModel != null) {
                    isSelected = viewModel.isSelected;
                }
                updateRegistration(0, isSelected);
                // safeUnbox turns a null Boolean into false, so a missing model or an empty field
                // leaves the box unchecked.
                checked = ViewDataBinding.safeUnbox(isSelected != null ? isSelected.get() : null);
            } else {
                checked = false;
            }
            // The mask 394 = 256 + 128 + 8 + 2 includes selectionMode's bit because swipeActive
            // below combines showCheckboxes with selectionMode.
            if ((flags & 394) != 0) {
                ObservableField<Boolean> imageEditable = null;
                if (viewModel != null) {
                    imageEditable = viewModel.showCheckboxes;
                }
                updateRegistration(1, imageEditable);
                selected = ViewDataBinding.safeUnbox(imageEditable != null ? imageEditable.get() : null);
                if ((flags & 394) != 0) {
                    // This step records the outcome in a derived bit: 1024 when showCheckboxes is
                    // true and 512 when it is false. In the false case selectionMode decides
                    // swipeActive, so it is fetched again below.
                    if (selected) {
                        flags |= 1024;
                    } else {
                        flags |= 512;
                    }
                }
            } else {
                selected = false;
            }
            if ((flags & 388) != 0) {
                ObservableField<String> imageTitle = null;
                if (viewModel != null) {
                    imageTitle = viewModel.previewUrl;
                }
                updateRegistration(2, imageTitle);
                imageUrl = imageTitle != null ? imageTitle.get() : null;
            } else {
                imageUrl = null;
            }
            // The mask 392 = 256 + 128 + 8. notEditable is the negation of selectionMode, with
            // null read as false, so a null field makes notEditable true.
            if ((flags & 392) != 0) {
                if (viewModel != null) {
                    editableField = viewModel.selectionMode;
                } else {
                    editableField = null;
                }
                updateRegistration(3, editableField);
                editableValue = editableField != null ? editableField.get() : null;
                editable = ViewDataBinding.safeUnbox(editableValue);
                notEditable = ViewDataBinding.safeUnbox(Boolean.valueOf(!editable));
            } else {
                editableField = null;
                editableValue = null;
                editable = false;
                notEditable = false;
            }
            if ((flags & 400) != 0) {
                ObservableField<Integer> imageOffset = null;
                if (viewModel != null) {
                    imageOffset = viewModel.position3;
                }
                updateRegistration(4, imageOffset);
                offset = ViewDataBinding.safeUnbox(imageOffset != null ? imageOffset.get() : null);
            } else {
                offset = 0;
            }
            if ((flags & 416) != 0) {
                ObservableField<String> imageDescription = null;
                if (viewModel != null) {
                    imageDescription = viewModel.fullName;
                }
                updateRegistration(5, imageDescription);
                price = imageDescription != null ? imageDescription.get() : null;
            } else {
                price = null;
            }
            if ((flags & 448) != 0) {
                ObservableField<String> imagePriceLabel = null;
                if (viewModel != null) {
                    imagePriceLabel = viewModel.categoryName;
                }
                updateRegistration(6, imagePriceLabel);
                description = imagePriceLabel != null ? imagePriceLabel.get() : null;
            } else {
                description = null;
            }
        } else {
            checked = false;
            description = null;
            selected = false;
            editableField = null;
            notEditable = false;
            imageUrl = null;
            offset = 0;
            price = null;
            editableValue = null;
            editable = false;
        }
        // This branch runs when showCheckboxes was false, and selectionMode must be read even if
        // its own bit is clear. Example: flags = 2 skips the 392 branch and leaves editable false.
        // This block then re-registers selectionMode and reads its current value.
        if ((flags & 512) != 0) {
            if (viewModel != null) {
                editableField = viewModel.selectionMode;
            }
            updateRegistration(3, editableField);
            editable = ViewDataBinding.safeUnbox(editableField != null ? editableField.get() : editableValue);
        }
        long swipeFlags = flags & 394;
        // When either input changed, swipeActive is showCheckboxes OR selectionMode, and otherwise
        // it is false. Example: showCheckboxes false and selectionMode true give true.
        boolean swipeActive = swipeFlags != 0 ? selected ? true : editable : false;
        if ((flags & 385) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
        }
        if ((flags & 392) != 0) {
            // When selectionMode is true, the checkbox is made visible and swiping is disabled;
            // when it is false, the opposite happens.
            CartBindingAdapters.setVisibleOrGone(this.checkBox, editable);
            CartBindingAdapters.setSwipeEnabled(this.swipeLayout, notEditable);
        }
        // This runs only on full invalidation, so the listeners and timeView's font are installed
        // once. Both check listeners are set together so a toggle reaches the callback and the
        // write-back to isSelected.
        if ((flags & 256) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.checkBox, checkedChangeListener, checkedListener);
            this.root.setOnClickListener(swipeClickListener);
            subtitleView.setOnClickListener(removeClickListener);
            ViewBindingAdapters.setTextFont(this.timeView, "Montserrat-Bold.otf");
        }
        if ((flags & 388) != 0) {
            ImageBindingAdapters.setImage(photo, imageUrl, null, null, null, false);
        }
        if (swipeFlags != 0) {
            CartBindingAdapters.closeSwipedItem(swipeLayout, swipeActive);
        }
        if ((flags & 400) != 0) {
            swipeLayout.setOffset(offset);
        }
        // titleView shows categoryName and timeView shows fullName, read into description and
        // price above.
        if ((flags & 448) != 0) {
            TextViewBindingAdapter.setText(titleView, description);
        }
        if ((flags & 416) != 0) {
            TextViewBindingAdapter.setText(this.timeView, price);
        }
    }

    @Override
    public final void onItemChecked(
        int position,
        CompoundButton view,
        boolean checked
    ) {
        // Every check change is forwarded to the view model with the checkbox view. The position
        // is not used.
        boolean hasViewModel = item != null;
        if (hasViewModel) {
            item.onSelectionChanged(view);
        }
    }

    @Override
    public final void onItemClicked(
        int position,
        View view
    ) {
        boolean hasViewModel = false;
        // Id 1 comes from a click on root and id 3 from a click on subtitleView. With no view
        // model bound, the click is ignored.
        switch (position) {
            case 1: {
                hasViewModel = item != null;
                if (hasViewModel) {
                    item.loadCategories();
                }
                break;
            }
            case 3:
                hasViewModel = item != null;
                if (hasViewModel) {
                    item.removeSavedItem();
                }
                break;
        }
    }
}

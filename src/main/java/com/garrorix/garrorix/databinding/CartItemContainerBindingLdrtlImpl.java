/*
 * Binds a CartItemViewModel to one cart row: a CustomSwipeLayout, a content layout with a preview
 * image, four texts and a checkbox, and two included bindings for gift wrapping and swipe buttons.
 * Setting the item, or a change in any observed field, ORs a bit into mDirtyFlags and schedules a
 * rebind. executeBindings then takes and clears those bits under the lock, reads only the fields
 * whose masks match, re-registers listeners on them and pushes the values into the views and the
 * included bindings. Content-layout clicks and checkbox changes come back through onItemClicked
 * and onItemChecked, and checkedListener copies the checkbox state into inCart.
 */
package com.garrorix.garrorix.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.rambler.libs.swipe_layout.SwipeLayout;

public class CartItemContainerBindingLdrtlImpl extends CartItemContainerBinding implements com.garrorix.garrorix.listeners.ClickListener.ClickCallback, com.garrorix.garrorix.listeners.CheckedChangeListener.CheckedCallback  {

    /**
     * Lists the included layouts for mapBindings: slot 0, the swipe layout, hosts the
     * swipe-buttons layout in slot 9, and slot 1, the content layout, hosts gift wrapping in slot
     * 8; the size 12 matches the slot count passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no expressions, mapped to slots 10 and 11 so the constructor can
     * pass them to the superclass as the constraint layout and the arrow image.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_cart_item_swipe_buttons"},
            new int[] {9},
            new int[] {com.garrorix.garrorix.R.layout.layout_cart_item_swipe_buttons});
        sIncludes.setIncludes(1, 
            new String[] {"layout_gift_wrapping"},
            new int[] {8},
            new int[] {com.garrorix.garrorix.R.layout.layout_gift_wrapping});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrorix.garrorix.R.id.constraintLayout, 10);
        sViewsWithIds.put(com.garrorix.garrorix.R.id.iv_arrow, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    private final com.garrorix.garrorix.ui.widget.CustomSwipeLayout swipeLayout;
    @Nullable
    private final com.garrorix.garrorix.databinding.CartItemSwipeButtonsBinding swipeButtonsBinding;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener checkedListener = new androidx.databinding.InverseBindingListener() {
        // Two-way half of the checkbox binding: the checkbox state is copied into cartItem.inCart,
        // and nothing is written when the item or its inCart field is null.
        @Override
        public void onChange() {
            // writes the checkbox state back to cartItem.inCart
            boolean callbackArg0 = checkBox.isChecked();
            // viewModel
            com.garrorix.garrorix.presentation.ordering.cart.CartItemViewModel viewModel = CartItemContainerBindingLdrtlImpl.this.mCartItem;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inCart
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelInCart = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.inCart != null
            boolean viewModelInCartJavaLangObjectNull = false;
            if (viewModelJavaLangObjectNull) {

                viewModelInCart = viewModel.inCart;

                viewModelInCartJavaLangObjectNull = (viewModelInCart) != (null);
                if (viewModelInCartJavaLangObjectNull) {

                    // ObservableField.set notifies only when the value differs; that notification
                    // sets flag 0x1, so the next pass re-applies a value the checkbox already
                    // shows.
                    viewModelInCart.set(((boolean) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Built in the constructor with this binding as its ClickCallback and id 1, and installed on
     * contentLayout during the full pass.
     */
    @Nullable
    private final android.view.View.OnClickListener clickCallback;
    /**
     * Built with this binding as its CheckedCallback and id 2, and installed on the checkbox
     * together with checkedListener.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener checkedCallback;
    @NonNull
    private final android.widget.CheckBox checkBox;
    /**
     * Created on the first pass that has a non-null item and reused afterwards; it holds whichever
     * item was bound most recently.
     */
    private CartSwipeHandler swipeHandler;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x1000, which
     * every mask in executeBindings includes. Bits 0x2000 and 0x4000 are only ever set in the
     * local copy inside executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cartItem.inCart
        flag 1 (0x2L): cartItem.expanded
        flag 2 (0x4L): cartItem.image
        flag 3 (0x8L): cartItem.priceText
        flag 4 (0x10L): cartItem.editable
        flag 5 (0x20L): cartItem.quantity
        flag 6 (0x40L): cartItem.imageScaleType
        flag 7 (0x80L): cartItem.subCategoryName
        flag 8 (0x100L): cartItem.quantityValue
        flag 9 (0x200L): giftWrappingBinding
        flag 10 (0x400L): cartItem.productName
        flag 11 (0x800L): cartItem
        flag 12 (0x1000L): null
        flag 13 (0x2000L): !cartItem.expanded.get()
        flag 14 (0x4000L): cartItem.expanded.get()
    flag mapping end*/

    public CartItemContainerBindingLdrtlImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the root and fills a 12-slot array with the tagged views, the two
        // included bindings and the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private CartItemContainerBindingLdrtlImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot order for the superclass: 8 gift wrapping, 10 constraint layout, 11 arrow, 2
        // preview, then 3, 6, 5, 4 for the text views; 11 is the number of local field ids (0 to
        // 10) that updateRegistration may use.
        super(bindingComponent, root, 11, (com.garrorix.garrorix.databinding.GiftWrappingBinding) bindings[8],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[10],
            (android.widget.ImageView) bindings[11],
            (com.facebook.drawee.view.SimpleDraweeView) bindings[2],
            (android.widget.TextView) bindings[3],
            (android.widget.TextView) bindings[6],
            (android.widget.TextView) bindings[5],
            (android.widget.TextView) bindings[4]);
        // Makes gift wrapping a child of this binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.layoutGiftWrapping);
        // Binding tags are cleared once the views are mapped; only the root keeps a tag, which
        // setRootTag sets.
        this.ivPreview.setTag(null);
        this.swipeLayout = (com.garrorix.garrorix.ui.widget.CustomSwipeLayout) bindings[0];
        this.swipeLayout.setTag(null);
        this.swipeButtonsBinding = (com.garrorix.garrorix.databinding.CartItemSwipeButtonsBinding) bindings[9];
        setContainedBinding(this.swipeButtonsBinding);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.checkBox = (android.widget.CheckBox) bindings[7];
        this.checkBox.setTag(null);
        this.tvProductName.setTag(null);
        this.tvPrice.setTag(null);
        this.tvQuantity.setTag(null);
        this.tvSubCategory.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new com.garrorix.garrorix.listeners.ClickListener(this, 1);
        checkedCallback = new com.garrorix.garrorix.listeners.CheckedChangeListener(this, 2);

        // Sets the full-pass flag 0x1000 and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Adapts the clamp callback of CustomSwipeLayout to the current item; onSwipeClampReached
     * dereferences cartItem, so setValue must have received a non-null item before the layout
     * fires.
     */
    public static class CartSwipeHandler implements com.garrorix.garrorix.ui.widget.CustomSwipeLayout.OnSwipeClampReachedListener {
        private com.garrorix.garrorix.presentation.ordering.cart.CartItemViewModel cartItem;
        /**
         * Returns null for a null item so that the caller installs no listener; executeBindings
         * only calls it with a non-null item.
         */
        public CartSwipeHandler setValue(com.garrorix.garrorix.presentation.ordering.cart.CartItemViewModel value) {
            this.cartItem = value;
            return (value == null) ? null : this;
        }
        
        @Override
        public void onSwipeClampReached(SwipeLayout swipeView, boolean left) {
            this.cartItem.onSwipeClampReached(swipeView, left);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means dirty bits here or pending work in either included binding; the flags are
        // read under the same lock that writers use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutGiftWrapping.hasPendingBindings()) {
            return true;
        }
        if (swipeButtonsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1000 is in every mask checked by executeBindings, so the next pass reads every
            // field and re-installs listeners and fonts; the included bindings are invalidated as
            // well.
            mDirtyFlags = 0x1000L;
        }
        layoutGiftWrapping.invalidateAll();
        swipeButtonsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable java.lang.Object variable) {
        boolean variableSet = true;
        // Only variable id 24 is accepted, and it is treated as the cart item; any other id
        // returns false and changes nothing. A value of another type for id 24 throws
        // ClassCastException on the cast.
        if (24 == variableId) {
            setCartItem((com.garrorix.garrorix.presentation.ordering.cart.CartItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 0x800, which is in every field mask, so the next pass re-reads all fields of the
     * new item. With null, every field reads as null, 0 or false, and the registrations are given
     * null.
     */
    public void setCartItem(@Nullable com.garrorix.garrorix.presentation.ordering.cart.CartItemViewModel CartItem) {
        this.mCartItem = CartItem;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to both included bindings so that all three observe with the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutGiftWrapping.setLifecycleOwner(lifecycleOwner);
        swipeButtonsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateRegistration: 0 inCart, 1 expanded, 2
        // previewUrl, 3 priceText, 4 editable, 5 quantity, 6 imageScaleType, 7 subCategoryName, 8
        // quantityValue, 10 productName. Each handler sets that field's bit.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeCheckedField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeSubtitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeImageField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeGiftField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeQuantityField((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeScaleTypeField((androidx.databinding.ObservableField<com.facebook.drawee.drawable.ScalingUtils.ScaleType>) object, fieldId);
            case 7 :
                return onChangeNameField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeOffsetField((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeSwipeButtons((com.garrorix.garrorix.databinding.GiftWrappingBinding) object, fieldId);
            case 10 :
                return onChangePriceField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x200 for a change reported under id 9. As in every handler, true is returned only for
     * BR._all, and a true result makes the library schedule a rebind.
     */
    private boolean onChangeSwipeButtons(com.garrorix.garrorix.databinding.GiftWrappingBinding SwipeButtons, int fieldId) {
        switch (fieldId) {
            case com.garrorix.garrorix.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x100 for quantityValue (id 8), which selects the block that rewrites tvQuantity.
     */
    private boolean onChangeOffsetField(androidx.databinding.ObservableField<java.lang.Integer> OffsetField, int fieldId) {
        switch (fieldId) {
            case com.garrorix.garrorix.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x80 for subCategoryName (id 7), which drives tvSubCategory.
     */
    private boolean onChangeNameField(androidx.databinding.ObservableField<java.lang.String> NameField, int fieldId) {
        switch (fieldId) {
            case com.garrorix.garrorix.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x1 for inCart (id 0), which drives the checked state of the checkbox.
     */
    private boolean onChangeSelectedField(androidx.databinding.ObservableField<java.lang.Boolean> SelectedField, int fieldId) {
        switch (fieldId) {
            case com.garrorix.garrorix.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x10 for editable (id 4). This bit feeds three outputs: the swipe-enabled state,
     * checkbox visibility and, through mask 0x1812, closeSwipedItem.
     */
    private boolean onChangeGiftField(androidx.databinding.ObservableField<java.lang.Boolean> GiftField, int fieldId) {
        switch (fieldId) {
            case com.garrorix.garrorix.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x20 for quantity (id 5), which becomes the swipe layout offset.
     */
    private boolean onChangeQuantityField(androidx.databinding.ObservableField<java.lang.Integer> QuantityField, int fieldId) {
        switch (fieldId) {
            case com.garrorix.garrorix.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x40 for imageScaleType (id 6). It shares the preview block with previewUrl, so a
     * change in either reloads the image.
     */
    private boolean onChangeScaleTypeField(androidx.databinding.ObservableField<com.facebook.drawee.drawable.ScalingUtils.ScaleType> ScaleTypeField, int fieldId) {
        switch (fieldId) {
            case com.garrorix.garrorix.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x400 for productName (id 10), which drives tvProductName.
     */
    private boolean onChangePriceField(androidx.databinding.ObservableField<java.lang.String> PriceField, int fieldId) {
        switch (fieldId) {
            case com.garrorix.garrorix.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x8 for priceText (id 3), which drives tvPrice.
     */
    private boolean onChangeImageField(androidx.databinding.ObservableField<java.lang.String> ImageField, int fieldId) {
        switch (fieldId) {
            case com.garrorix.garrorix.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x2 for expanded (id 1), which feeds the closeSwipedItem decision.
     */
    private boolean onChangeCheckedField(androidx.databinding.ObservableField<java.lang.Boolean> CheckedField, int fieldId) {
        switch (fieldId) {
            case com.garrorix.garrorix.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x4 for previewUrl (id 2), which drives the preview image.
     */
    private boolean onChangeSubtitleField(androidx.databinding.ObservableField<java.lang.String> SubtitleField, int fieldId) {
        switch (fieldId) {
            case com.garrorix.garrorix.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works in two phases: first it reads each field whose mask matches and registers a
        // listener on it, then it writes to the views under the same masks. Each mask is the
        // field's own bit plus 0x800 (new item) and 0x1000 (full pass); for example, 0x1808 is
        // priceText.
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change during the pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int quantityFieldGet = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> editableField = null;
        java.lang.String imageFieldGet = null;
        com.garrorix.garrorix.presentation.ordering.cart.CartItemViewModel cartItem = this.mCartItem;
        java.lang.String nameFieldGet = null;
        java.lang.String quantityFieldGetStringValueOf = null;
        boolean editableFieldGet = false;
        java.lang.String priceFieldGet1 = null;
        java.lang.Boolean editableFieldGet1 = null;
        boolean checkedFieldGet = false;
        java.lang.String subCategoryNameFieldGet = null;
        com.facebook.drawee.drawable.ScalingUtils.ScaleType scaleTypeFieldGet = null;
        boolean editableFieldGetBooleanNotEditableFieldGet = false;
        boolean editableFieldGetEditableFieldGetBooleanNot = false;
        androidx.databinding.ObservableField<java.lang.String> imageField = null;
        androidx.databinding.ObservableField<java.lang.String> nameField = null;
        androidx.databinding.ObservableField<java.lang.String> subCategoryNameField = null;
        androidx.databinding.ObservableField<java.lang.String> priceField = null;
        androidx.databinding.ObservableField<java.lang.Boolean> expandedField = null;
        androidx.databinding.ObservableField<java.lang.Integer> quantityValueField = null;
        androidx.databinding.ObservableField<java.lang.Integer> quantityField = null;
        CartSwipeHandler cartItemEditablecartItemSwipeHandler = null;
        boolean cartItemExpandedFieldGet = false;
        androidx.databinding.ObservableField<com.facebook.drawee.drawable.ScalingUtils.ScaleType> scaleTypeField = null;
        androidx.databinding.ObservableField<java.lang.Boolean> checkedField = null;

        // 0x1dff is every field bit plus 0x800 and 0x1000; 0x200 is not part of it.
        if ((dirtyFlags & 0x1dffL) != 0) {

            // The handler is refreshed only for a new item or a full pass; with a null item the
            // variable stays null and the swipe layout later receives a null listener.
            if (((dirtyFlags & 0x1800L) != 0) && cartItem != null) {
                // the swipe handler is created once and reused on later rebinds
                CartSwipeHandler swipeHandler = this.swipeHandler;
                if (swipeHandler == null) {
                    swipeHandler = new CartSwipeHandler();
                    this.swipeHandler = swipeHandler;
                }
                cartItemEditablecartItemSwipeHandler = swipeHandler.setValue(cartItem);
            }
            if (((dirtyFlags & 0x1801L) != 0)) {

                    if (cartItem != null) {
                        // read cartItem.inCart
                        checkedField = cartItem.inCart;
                    }
                    // Registering under id 0 links later inCart changes to flag 0x1; safeUnbox
                    // turns a null Boolean into false.
                    updateRegistration(0, checkedField);

                    // read ViewDataBinding.safeUnbox(cartItem.inCart.get())
                    checkedFieldGet = androidx.databinding.ViewDataBinding.safeUnbox(checkedField != null ? checkedField.get() : null);
            }
            // 0x1812 also contains 0x10 (editable), because the closing decision below combines
            // expanded and editable.
            if (((dirtyFlags & 0x1812L) != 0)) {

                    if (cartItem != null) {
                        // read cartItem.expanded
                        expandedField = cartItem.expanded;
                    }
                    updateRegistration(1, expandedField);

                    // read ViewDataBinding.safeUnbox(cartItem.expanded.get())
                    cartItemExpandedFieldGet = androidx.databinding.ViewDataBinding.safeUnbox(expandedField != null ? expandedField.get() : null);
                // Records the branch in the local flags only: collapsed sets 0x2000 so that
                // editable is read again below, and expanded sets 0x4000, for which the result is
                // already true.
                if ((dirtyFlags & 0x1812L) != 0) {
                    if (cartItemExpandedFieldGet) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            }
            // URL and scale type are read together because setImage needs both.
            if (((dirtyFlags & 0x1844L) != 0)) {

                    if (cartItem != null) {
                        // read cartItem.image
                        imageField = cartItem.previewUrl;
                        // read cartItem.imageScaleType
                        scaleTypeField = cartItem.imageScaleType;
                    }
                    updateRegistration(2, imageField);
                    updateRegistration(6, scaleTypeField);

                    if (imageField != null) {
                        // read cartItem.image.get()
                        imageFieldGet = imageField.get();
                    }
                    if (scaleTypeField != null) {
                        // read cartItem.imageScaleType.get()
                        scaleTypeFieldGet = scaleTypeField.get();
                    }
            }
            if (((dirtyFlags & 0x1808L) != 0)) {

                    if (cartItem != null) {
                        // read cartItem.priceText
                        priceField = cartItem.priceText;
                    }
                    updateRegistration(3, priceField);

                    if (priceField != null) {
                        // read cartItem.priceText.get()
                        priceFieldGet1 = priceField.get();
                    }
            }
            // editable yields two values: editableFieldGet, which sets checkbox visibility, and
            // its negation, which goes to setSwipeEnabled. A null field or a null value unboxes to
            // false, so the negation is true.
            if (((dirtyFlags & 0x1810L) != 0)) {

                    if (cartItem != null) {
                        // read cartItem.editable
                        editableField = cartItem.editable;
                    }
                    updateRegistration(4, editableField);

                    if (editableField != null) {
                        // read cartItem.editable.get()
                        editableFieldGet1 = editableField.get();
                    }

                    // read ViewDataBinding.safeUnbox(cartItem.editable.get())
                    editableFieldGet = androidx.databinding.ViewDataBinding.safeUnbox(editableFieldGet1);
                    // read !ViewDataBinding.safeUnbox(cartItem.editable.get())
                    editableFieldGetEditableFieldGetBooleanNot = androidx.databinding.ViewDataBinding.safeUnbox(!editableFieldGet);
            }
            // quantity, not quantityValue, is what goes to the swipe layout offset; null unboxes
            // to 0.
            if (((dirtyFlags & 0x1820L) != 0)) {

                    if (cartItem != null) {
                        // read cartItem.quantity
                        quantityField = cartItem.quantity;
                    }
                    updateRegistration(5, quantityField);

                    // read ViewDataBinding.safeUnbox(cartItem.quantity.get())
                    quantityFieldGet = androidx.databinding.ViewDataBinding.safeUnbox(quantityField != null ? quantityField.get() : null);
            }
            if (((dirtyFlags & 0x1880L) != 0)) {

                    if (cartItem != null) {
                        // read cartItem.subCategoryName
                        subCategoryNameField = cartItem.subCategoryName;
                    }
                    updateRegistration(7, subCategoryNameField);

                    if (subCategoryNameField != null) {
                        // read cartItem.subCategoryName.get()
                        subCategoryNameFieldGet = subCategoryNameField.get();
                    }
            }
            // For example, quantityValue holding 3 gives "3", and a null value gives "0" because
            // safeUnbox maps it to 0 before String.valueOf.
            if (((dirtyFlags & 0x1900L) != 0)) {

                    if (cartItem != null) {
                        // read cartItem.quantityValue
                        quantityValueField = cartItem.quantityValue;
                    }
                    updateRegistration(8, quantityValueField);

                    // read String.valueOf(ViewDataBinding.safeUnbox(cartItem.quantityValue.get()))
                    quantityFieldGetStringValueOf = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(quantityValueField != null ? quantityValueField.get() : null));
            }
            if (((dirtyFlags & 0x1c00L) != 0)) {

                    if (cartItem != null) {
                        // read cartItem.productName
                        nameField = cartItem.productName;
                    }
                    updateRegistration(10, nameField);

                    if (nameField != null) {
                        // read cartItem.productName.get()
                        nameFieldGet = nameField.get();
                    }
            }
        }

        // Reached only when expanded was false. It reads editable again, falling back to the value
        // read above when the field is null, so the closing flag below equals editable.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (cartItem != null) {
                // read cartItem.editable
                editableField = cartItem.editable;
                }
                updateRegistration(4, editableField);

                // read ViewDataBinding.safeUnbox(cartItem.editable.get())
                editableFieldGet = androidx.databinding.ViewDataBinding.safeUnbox(editableField != null ? editableField.get() : editableFieldGet1);
        }
        // For example, expanded true gives true whatever editable holds; expanded false with
        // editable false gives false. The result goes to closeSwipedItem.
        if ((dirtyFlags & 0x1812L) != 0) {

                    // read cartItem.expanded.get() ? true : cartItem.editable.get()
                    editableFieldGetBooleanNotEditableFieldGet = cartItemExpandedFieldGet ? true : editableFieldGet;
        }
        // Wiring at item level runs only for a new item or a full pass: both included bindings get
        // the same item, and the swipe layout gets the handler or null.
        if ((dirtyFlags & 0x1800L) != 0) {

            this.layoutGiftWrapping.setCartItem(cartItem);
            this.swipeLayout.setOnSwipeClampReachedListener(cartItemEditablecartItemSwipeHandler);
            this.swipeButtonsBinding.setCart(cartItem);
        }
        // The preview is reloaded whenever the URL, the scale type or the item changes.
        if ((dirtyFlags & 0x1844L) != 0) {

            com.garrorix.garrorix.binding.ImageBindingAdapters.setImage(this.ivPreview, imageFieldGet, scaleTypeFieldGet, null, null, false);
        }
        if ((dirtyFlags & 0x1812L) != 0) {

            com.garrorix.garrorix.presentation.ordering.cart.CartBindingAdapters.closeSwipedItem(this.swipeLayout, editableFieldGetBooleanNotEditableFieldGet);
        }
        // The offset comes from quantity and is refreshed when that field, the item or a full pass
        // flags it.
        if ((dirtyFlags & 0x1820L) != 0) {

            this.swipeLayout.setOffset(quantityFieldGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            com.garrorix.garrorix.presentation.ordering.cart.CartBindingAdapters.setSwipeEnabled(this.swipeLayout, editableFieldGetEditableFieldGetBooleanNot);
            com.garrorix.garrorix.binding.CommonBindingAdapters.setVisibleElseGone(this.checkBox, editableFieldGet);
        }
        // Runs only on a full pass: it installs the click, checked and inverse listeners and the
        // fixed fonts, none of which depend on the item.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.contentLayout.setOnClickListener(clickCallback);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)checkedCallback, (androidx.databinding.InverseBindingListener)checkedListener);
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.tvProductName, "Montserrat-SemiBold.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.tvPrice, "Montserrat-Regular.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.tvQuantity, "Montserrat-Medium.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.tvSubCategory, "Montserrat-Medium.otf");
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            // The checked state is pushed on inCart, item or full-pass changes.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, checkedFieldGet);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductName, nameFieldGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, priceFieldGet1);
        }
        // The quantity text is set directly on the view, not through TextViewBindingAdapter like
        // the other texts.
        if ((dirtyFlags & 0x1900L) != 0) {

            this.tvQuantity.setText(quantityFieldGetStringValueOf);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubCategory, subCategoryNameFieldGet);
        }
        // The included bindings run their own pending work last, after receiving the item above.
        androidx.databinding.ViewDataBinding.executeBindingsOn(layoutGiftWrapping);
        androidx.databinding.ViewDataBinding.executeBindingsOn(swipeButtonsBinding);
    }
    /**
     * Called on a content-layout click. It forwards to onEditClicked of the item bound at click
     * time; position and view are ignored, and a null item makes it a no-op.
     */
    @Override
    public final void onItemClicked(int position, android.view.View view) {
        // localize variables for thread safety
        // cartItem
        com.garrorix.garrorix.presentation.ordering.cart.CartItemViewModel cartItem = this.mCartItem;
        // cartItem != null
        boolean cartItemJavaLangObjectNull = false;

        cartItemJavaLangObjectNull = (cartItem) != (null);
        if (cartItemJavaLangObjectNull) {

            cartItem.onEditClicked();
        }
    }
    /**
     * Called on a checkbox change. It passes the button to the item's onCheckedChanged; the write
     * to inCart is done by checkedListener, which setListeners installed alongside this callback.
     */
    @Override
    public final void onItemChecked(int position, android.widget.CompoundButton view, boolean selected) {
        // localize variables for thread safety
        // cartItem
        com.garrorix.garrorix.presentation.ordering.cart.CartItemViewModel cartItem = this.mCartItem;
        // cartItem != null
        boolean cartItemJavaLangObjectNull = false;

        cartItemJavaLangObjectNull = (cartItem) != (null);
        if (cartItemJavaLangObjectNull) {

            cartItem.onCheckedChanged(view);
        }
    }
}

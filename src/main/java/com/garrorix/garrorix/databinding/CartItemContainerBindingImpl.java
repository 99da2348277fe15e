/*
 * Binds one cart item view model to a swipeable row with a preview image, name, sub-category,
 * price, quantity and a check box, plus two included layouts for gift wrapping and swipe buttons.
 * Each observable field of the item is registered under a local id from 0 to 10. A change to it,
 * routed through onFieldChange, sets that field's bit in mDirtyFlags and asks for a rebind.
 * executeBindings takes and clears the flags, reads only the fields whose bits are set, pushes
 * their values into the views and then flushes both included bindings. Row clicks, check box
 * changes and swipe-clamp events go back to the item.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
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
import androidx.lifecycle.LifecycleOwner;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garrorix.garrorix.BR;
import com.garrorix.garrorix.R;
import com.garrorix.garrorix.binding.CommonBindingAdapters;
import com.garrorix.garrorix.binding.ViewBindingAdapters;
import com.garrorix.garrorix.binding.ImageBindingAdapters;
import com.garrorix.garrorix.listeners.CheckedChangeListener;
import com.garrorix.garrorix.listeners.ClickListener;
import com.garrorix.garrorix.presentation.ordering.cart.CartBindingAdapters;
import com.garrorix.garrorix.presentation.ordering.cart.CartItemViewModel;
import com.garrorix.garrorix.ui.widget.CustomSwipeLayout;

public class CartItemContainerBindingImpl extends CartItemContainerBinding implements ClickListener.ClickCallback, CheckedChangeListener.CheckedCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots, matching the count passed to mapBindings; slots 8 and 9 receive the
        // included bindings instead of plain views.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The swipe-buttons layout is included under view 0 and lands in slot 9, which the
        // constructor casts to CartItemSwipeButtonsBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_cart_item_swipe_buttons"},
            new int[] {9},
            new int[] {R.layout.layout_cart_item_swipe_buttons});
        // The gift-wrapping layout is included under view 1 and lands in slot 8, which the
        // constructor casts to GiftWrappingBinding.
        sIncludes.setIncludes(1, 
            new String[] {"layout_gift_wrapping"},
            new int[] {8},
            new int[] {R.layout.layout_gift_wrapping});
        // Views that have an id but no binding expression still get slots (10 and 11), so the
        // superclass constructor can expose them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 10);
        sViewsWithIds.put(R.id.iv_arrow, 11);
    }
    // views
    @NonNull
    private final CustomSwipeLayout swipeLayout;
    @Nullable
    private final CartItemSwipeButtonsBinding swipeButtonsBinding;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final CheckBox checkBox;
    // variables
    @Nullable
    private CartSwipeListener swipeListener;
    // listeners
    @Nullable
    private final View.OnClickListener clickListener;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener checkedChangeListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener checkedInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Two-way path for the check box: its current state is written into inCart, and
            // nothing is written when no item or no inCart field is bound. Setting inCart fires
            // that field's change, sets bit 0x1 and leads to another setChecked with the same
            // value.
            boolean isCheckedCheckBoxAndroidChecked = checkBox.isChecked();
            CartItemViewModel cartItem = mCartItem;
            if (cartItem != null) {
                ObservableField<Boolean> viewModelInCart = cartItem.inCart;
                if (viewModelInCart != null) {
                    viewModelInCart.set(isCheckedCheckBoxAndroidChecked);
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x1000. Bit
     * map: 0x1 inCart, 0x2 expanded, 0x4 previewUrl, 0x8 priceText, 0x10 editable, 0x20 quantity,
     * 0x40 imageScaleType, 0x80 subCategoryName, 0x100 quantityValue, 0x200 gift-wrapping binding,
     * 0x400 productName, 0x800 the cartItem variable, 0x1000 full rebind. The bits 0x2000 and
     * 0x4000 are set only on the local copy during executeBindings.
     */
    private long mDirtyFlags = -1;
    @Override
    public void invalidateAll() {
        // Field-change callbacks and setCartItem write the flags and executeBindings reads them,
        // so every access takes this lock.
        synchronized (this) {
            // Only the full-rebind bit is set, which is enough because every section mask in
            // executeBindings includes 0x1000.
            mDirtyFlags = 4096;
        }
        // The included bindings are invalidated too, so a full rebind reaches their views.
        layoutGiftWrapping.invalidateAll();
        swipeButtonsBinding.invalidateAll();
        requestRebind();
    }
    
    /**
     * Reports pending work if this binding has dirty bits or if either included binding still has
     * pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    
    /**
     * The field handlers share one pattern. Only a BR._all notification, which ObservableField.set
     * sends, marks the field's bit and returns true to ask for a rebind; any other field id
     * returns false. This handler sets 0x80, which mask 0x1880 tests to refresh the sub-category
     * text.
     */
    private boolean onChangeSubCategoryName(ObservableField<String> subCategoryName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is tested by mask 0x1820, which re-applies the swipe layout offset.
     */
    private boolean onChangeQuantity(ObservableField<Integer> quantity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 shares mask 0x1844 with the scale type, so a change to either reloads the preview
     * image with both values.
     */
    private boolean onChangePreviewUrl(ObservableField<String> previewUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 belongs to the gift-wrapping binding, handled under local id 9.
     */
    private boolean onChangeIncludedBinding(GiftWrappingBinding giftWrappingBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives mask 0x1812, which recomputes whether the swiped item is closed.
     */
    private boolean onChangeExpanded(ObservableField<Boolean> expanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives mask 0x1810, which updates swipe enablement and check box visibility.
     */
    private boolean onChangeEditable(ObservableField<Boolean> editable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1 drives mask 0x1801, which re-applies the check box state.
     */
    private boolean onChangeInCart(ObservableField<Boolean> inCart, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 drives mask 0x1c00, which refreshes the product name text.
     */
    private boolean onChangeProductName(ObservableField<String> product, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives mask 0x1808 for the price text.
     */
    private boolean onChangePriceText(ObservableField<String> priceText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives mask 0x1900 for the quantity label.
     */
    private boolean onChangeQuantityValue(ObservableField<Integer> quantityValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 shares mask 0x1844 with previewUrl; see onChangePreviewUrl.
     */
    private boolean onChangeImageScaleType(ObservableField<ScalingUtils.ScaleType> imageScaleType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Public entry point: mapBindings walks the inflated tree and fills the 12 slots using the
     * include and id tables above.
     */
    public CartItemContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CartItemContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of local observable ids, 0 to 10, that onFieldChange dispatches.
        super(bindingComponent, root, 11
            , (GiftWrappingBinding) bindings[8]
            , (ConstraintLayout) bindings[10]
            , (ImageView) bindings[11]
            , (SimpleDraweeView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // Marks the included binding as contained by this one, so its rebinds run through this
        // binding.
        setContainedBinding(this.layoutGiftWrapping);
        this.swipeLayout = (CustomSwipeLayout) bindings[0];
        // The tag on each view was only needed by mapBindings to find it, so it is cleared.
        this.swipeLayout.setTag(null);
        this.swipeButtonsBinding = (CartItemSwipeButtonsBinding) bindings[9];
        setContainedBinding(this.swipeButtonsBinding);
        this.ivPreview.setTag(null);
        this.tvProductName.setTag(null);
        this.tvPrice.setTag(null);
        this.tvQuantity.setTag(null);
        this.tvSubCategory.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.checkBox = (CheckBox) bindings[7];
        this.checkBox.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        this.checkedChangeListener = new CheckedChangeListener(this, 2);
        // Schedules the first full bind, which also installs the listeners and fonts.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock. A change that arrives later sets fresh
        // bits and leads to another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One local read keeps the whole pass on the same item even if setCartItem runs meanwhile.
        CartItemViewModel cartItem = mCartItem;
        CartSwipeListener boundSwipeListener = null;
        boolean inCartSafeUnboxInCartGet = false;
        boolean expanded = false;
        String previewUrlGet = null;
        ScalingUtils.ScaleType imageScaleTypeGet = null;
        String priceTextGet = null;
        ObservableField<Boolean> editable = null;
        Boolean editableGet = null;
        boolean editableSafeUnboxEditableGet = false;
        boolean notEditable = false;
        int quantityGet = 0;
        String subCategoryNameGet = null;
        String quantityValueGetStringValueOf = null;
        String productNameGet = null;

        // All value reads are skipped when only bits outside this mask are set, such as the
        // gift-wrapping bit 0x200.
        if ((dirtyFlags & 0x1dffL) != 0) {
            // The swipe listener is reused across passes and is rebound only when the item changes
            // or on a full rebind. With no item, boundSwipeListener stays null and the swipe
            // layout gets no listener.
            if ((dirtyFlags & 0x1800L) != 0 && cartItem != null) {
                CartSwipeListener listener = this.swipeListener;
                if (listener == null) {
                    listener = new CartSwipeListener();
                    this.swipeListener = listener;
                }
                boundSwipeListener = listener.bind(cartItem);
            }
            if ((dirtyFlags & 0x1801L) != 0) {
                ObservableField<Boolean> inCart = null;
                if (cartItem != null) {
                    inCart = cartItem.inCart;
                }
                // Registers inCart under local id 0, matching case 0 in onFieldChange; a null
                // field leaves nothing observed under that id.
                updateRegistration(0, inCart);
                // safeUnbox turns a missing field or a null value into false.
                inCartSafeUnboxInCartGet = safeUnbox(inCart != null ? inCart.get() : null);
            }
            if ((dirtyFlags & 0x1812L) != 0) {
                ObservableField<Boolean> expandedField = null;
                if (cartItem != null) {
                    expandedField = cartItem.expanded;
                }
                updateRegistration(1, expandedField);
                expanded = safeUnbox(expandedField != null ? expandedField.get() : null);
                // These derived bits apply to this pass only: 0x4000 when expanded and 0x2000 when
                // not. The 0x2000 bit makes the block below read editable as well.
                if (expanded) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // The preview URL and the scale type share a mask because both feed the same image
            // call.
            if ((dirtyFlags & 0x1844L) != 0) {
                ObservableField<String> previewUrl = null;
                ObservableField<ScalingUtils.ScaleType> imageScaleType = null;
                if (cartItem != null) {
                    previewUrl = cartItem.previewUrl;
                    imageScaleType = cartItem.imageScaleType;
                }
                updateRegistration(2, previewUrl);
                updateRegistration(6, imageScaleType);
                if (previewUrl != null) {
                    previewUrlGet = previewUrl.get();
                }
                if (imageScaleType != null) {
                    imageScaleTypeGet = imageScaleType.get();
                }
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                ObservableField<String> priceText = null;
                if (cartItem != null) {
                    priceText = cartItem.priceText;
                }
                updateRegistration(3, priceText);
                if (priceText != null) {
                    priceTextGet = priceText.get();
                }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                if (cartItem != null) {
                    editable = cartItem.editable;
                }
                // The field is registered under id 4; the not-expanded block below registers the
                // same field again under that id.
                updateRegistration(4, editable);
                if (editable != null) {
                    editableGet = editable.get();
                }
                // A null editable counts as false, so notEditable becomes true. For example, with
                // editable null the swipe is enabled and the check box is gone.
                editableSafeUnboxEditableGet = safeUnbox(editableGet);
                notEditable = safeUnbox(Boolean.valueOf(!editableSafeUnboxEditableGet));
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                ObservableField<Integer> quantity = null;
                if (cartItem != null) {
                    quantity = cartItem.quantity;
                }
                updateRegistration(5, quantity);
                // A missing quantity becomes 0, which is then used as the swipe offset.
                quantityGet = safeUnbox(quantity != null ? quantity.get() : null);
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                ObservableField<String> subCategoryName = null;
                if (cartItem != null) {
                    subCategoryName = cartItem.subCategoryName;
                }
                updateRegistration(7, subCategoryName);
                if (subCategoryName != null) {
                    subCategoryNameGet = subCategoryName.get();
                }
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                ObservableField<Integer> quantityValue = null;
                if (cartItem != null) {
                    quantityValue = cartItem.quantityValue;
                }
                updateRegistration(8, quantityValue);
                // A missing value shows as "0"; otherwise the integer is turned into text.
                quantityValueGetStringValueOf = String.valueOf(safeUnbox(quantityValue != null ? quantityValue.get() : null));
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                ObservableField<String> product = null;
                if (cartItem != null) {
                    product = cartItem.productName;
                }
                updateRegistration(10, product);
                if (product != null) {
                    productNameGet = product.get();
                }
            }
        }
        // Not expanded: the editable state decides the swipe lock, so it is read here as well.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (cartItem != null) {
                editable = cartItem.editable;
            }
            updateRegistration(4, editable);
            editableSafeUnboxEditableGet = safeUnbox(editable != null ? editable.get() : editableGet);
        }
        // Expanded wins; otherwise editable decides. With expanded false and editable true the
        // result is true, and with expanded true it is true regardless of editable. When none of
        // the bits in 0x1812 are set the value stays false and is not applied.
        boolean expandedOrEditable = (dirtyFlags & 0x1812L) != 0 ? (expanded ? true : editableSafeUnboxEditableGet) : false;
        if ((dirtyFlags & 0x1800L) != 0) {
            // An item change goes to both included bindings, and the swipe layout gets the rebound
            // listener, or null when no item is bound.
            this.layoutGiftWrapping.setCartItem(cartItem);
            this.swipeLayout.setOnSwipeClampReachedListener(boundSwipeListener);
            this.swipeButtonsBinding.setCart(cartItem);
        }
        if ((dirtyFlags & 0x1844L) != 0) {
            ImageBindingAdapters.setImage(this.ivPreview, previewUrlGet, imageScaleTypeGet, null, null, false);
        }
        if ((dirtyFlags & 0x1812L) != 0) {
            CartBindingAdapters.closeSwipedItem(this.swipeLayout, expandedOrEditable);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            // The offset comes from quantity, not quantityValue; quantityValue feeds the quantity
            // label further down.
            this.swipeLayout.setOffset(quantityGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            // Swiping is enabled only while the item is not editable, and the check box is visible
            // only while the item is editable.
            CartBindingAdapters.setSwipeEnabled(this.swipeLayout, notEditable);
            CommonBindingAdapters.setVisibleElseGone(this.checkBox, editableSafeUnboxEditableGet);
        }
        // These steps do not depend on item data, so they run only on a full rebind, which the
        // constructor triggers once.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
            // Passing the inverse listener makes the check box two-way: a user change calls
            // onItemChecked and also writes into inCart.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, this.checkedChangeListener, checkedInverseListener);
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.tvProductName, "Montserrat-SemiBold.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.tvPrice, "Montserrat-Regular.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.tvQuantity, "Montserrat-Medium.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.tvSubCategory, "Montserrat-Medium.otf");
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, inCartSafeUnboxInCartGet);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            TextViewBindingAdapter.setText(this.tvProductName, productNameGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            TextViewBindingAdapter.setText(this.tvPrice, priceTextGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            this.tvQuantity.setText(quantityValueGetStringValueOf);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            TextViewBindingAdapter.setText(this.tvSubCategory, subCategoryNameGet);
        }
        // The included bindings are flushed last, so they see the item passed to them earlier in
        // this same pass.
        executeBindingsOn(this.layoutGiftWrapping);
        executeBindingsOn(this.swipeButtonsBinding);
    }
    // callback impls
    @Override
    public final void onItemClicked(int index, View callbackArg_0) {
        // A local copy keeps the null check and the call on the same item; a click with no item
        // bound does nothing.
        CartItemViewModel cartItem = mCartItem;
        if (cartItem != null) {
            cartItem.onEditClicked();
        }
    }
    @Override
    public final void onItemChecked(int index, CompoundButton callbackArg_0, boolean callbackArg_1) {
        // Only the button is forwarded; the new checked state reaches the item through inCart, via
        // the inverse listener.
        CartItemViewModel cartItem = mCartItem;
        if (cartItem != null) {
            cartItem.onCheckedChanged(callbackArg_0);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the updateRegistration calls in executeBindings; an unknown id
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeInCart(((ObservableField<Boolean>) object), fieldId);
            case 1 :
                return onChangeExpanded(((ObservableField<Boolean>) object), fieldId);
            case 2 :
                return onChangePreviewUrl(((ObservableField<String>) object), fieldId);
            case 3 :
                return onChangePriceText(((ObservableField<String>) object), fieldId);
            case 4 :
                return onChangeEditable(((ObservableField<Boolean>) object), fieldId);
            case 5 :
                return onChangeQuantity(((ObservableField<Integer>) object), fieldId);
            case 6 :
                return onChangeImageScaleType(((ObservableField<ScalingUtils.ScaleType>) object), fieldId);
            case 7 :
                return onChangeSubCategoryName(((ObservableField<String>) object), fieldId);
            case 8 :
                return onChangeQuantityValue(((ObservableField<Integer>) object), fieldId);
            case 9 :
                return onChangeIncludedBinding(((GiftWrappingBinding) object), fieldId);
            case 10 :
                return onChangeProductName(((ObservableField<String>) object), fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutGiftWrapping.setLifecycleOwner(lifecycleOwner);
        swipeButtonsBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit 0x800 is in every section mask, so a new item refreshes every view. 24 is the variable
     * id that setVariable also checks.
     */
    public void setCartItem(@Nullable CartItemViewModel CartItem) {
        mCartItem = CartItem;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setCartItem((CartItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Adapts swipe-clamp events to the item. Each binding keeps one instance in swipeListener and
     * rebinds it on each item change.
     */
    public static class CartSwipeListener implements CustomSwipeLayout.OnSwipeClampReachedListener {

        private CartItemViewModel cartItem;

        /**
         * Returns null for a null item, so the swipe layout gets no listener rather than one with
         * no target.
         */
        public CartSwipeListener bind(CartItemViewModel cartItem) {
            this.cartItem = cartItem;
            return cartItem == null ? null : this;
        }

        @Override
        public void onSwipeClampReached(ru.rambler.libs.swipe_layout.SwipeLayout item, boolean reached) {
            cartItem.onSwipeClampReached(item, reached);
        }
    }
}

/*
 * Binds one cart row to a CartItemViewModel, filling the product name, price, subcategory name,
 * preview image, quantity counter, check box and swipe state from the model's observable fields,
 * and passing the same model to two included layouts (gift wrapping as priceLayout, and the swipe
 * buttons). Each observable field is registered in a numbered slot. When a slot reports a change,
 * onFieldChange sets that slot's dirty bit, and the next executeBindings refreshes only the views
 * whose mask covers the bit. User input returns to the model through three listener objects whose
 * callbacks forward to it, plus an inverse listener that writes the check box state into inCart.
 * The constructor ends with invalidateAll so that the first pass sets every view, listener and
 * font.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.garrorix.garrorix.R;
import com.garrorix.garrorix.binding.CommonBindingAdapters;
import com.garrorix.garrorix.binding.ImageBindingAdapters;
import com.garrorix.garrorix.binding.ViewBindingAdapters;
import com.garrorix.garrorix.listeners.CheckedChangeListener;
import com.garrorix.garrorix.listeners.ClickListener;
import com.garrorix.garrorix.listeners.CounterChangeListener;
import com.garrorix.garrorix.presentation.ordering.cart.CartBindingAdapters;
import com.garrorix.garrorix.presentation.ordering.cart.CartItemViewModel;
import com.garrorix.garrorix.ui.widget.CounterView;
import com.garrorix.garrorix.ui.widget.CustomSwipeLayout;

public class CartItemBinding extends LayoutCartItemBinding implements CheckedChangeListener.CheckedCallback,
        ClickListener.ClickCallback,
        CounterChangeListener.CounterCallback {

    /**
     * Describes the includes within the 10 binding slots: the view in slot 0 holds the
     * swipe-buttons layout, whose binding is stored in slot 9, and the view in slot 1 holds the
     * gift-wrapping layout, stored in slot 8; mapBindings uses this to build those child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(10);
    @Nullable
    private static final SparseIntArray viewIdIndexes = null;

    static {
        includedLayouts.setIncludes(
                0,
                new String[]{"layout_cart_item_swipe_buttons"},
                new int[]{9},
                new int[]{R.layout.layout_cart_item_swipe_buttons});
        includedLayouts.setIncludes(
                1,
                new String[]{"layout_gift_wrapping"},
                new int[]{8},
                new int[]{R.layout.layout_gift_wrapping});
    }

    @NonNull
    private final CustomSwipeLayout swipeLayout;
    @Nullable
    private final CartItemSwipeButtonsBinding swipeButtonsInclude;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final CheckBox checkBox;
    /**
     * These three callback objects are created once in the constructor with ids 3, 1 and 2; the
     * callback methods below ignore the id because there is only one listener of each kind.
     */
    @Nullable
    private final CompoundButton.OnCheckedChangeListener checkedListener;
    @Nullable
    private final View.OnClickListener clickListener;
    @Nullable
    private final CounterView.CounterListener counterListener;
    // writes the check box state back to cartItem.inCart
    private InverseBindingListener checkedChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The model is read from the field at change time, so a model set after the listener
            // was attached still receives the write.
            boolean callbackArg_0 = checkBox.isChecked();
            CartItemViewModel cartItem = CartItemBinding.this.cartItem;
            // Nothing is written when no model, or no inCart field, is bound.
            if (cartItem != null) {
                ObservableField<Boolean> cartItemInCart = cartItem.inCart;
                if (cartItemInCart != null) {
                    cartItemInCart.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bit set of pending updates: 0x1 through 0x400 follow observable slots 0 through 10, 0x800
     * marks a new view model and 0x1000 a full refresh; it starts at -1 until the constructor's
     * invalidateAll replaces it.
     */
    private long dirtyFlags = -1L;

    public CartItemBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // mapBindings collects the 10 slots from the view tree before the private constructor
        // casts each one to its view type.
        this(component, view, mapBindings(component, view, 10, includedLayouts, viewIdIndexes));
    }

    private CartItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        // 11 is the number of observable slots, numbered 0 to 10 in onFieldChange; the slot 8
        // include is passed up as priceLayout.
        super(component, view, 11
                , (GiftWrappingBinding) bindings[8]
                , (CounterView) bindings[6]
                , (SimpleDraweeView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );
        // Makes this binding the container of the included binding, as is done for the
        // swipe-buttons include below.
        this.setContainedBinding(this.priceLayout);
        // The binding tags were needed only by mapBindings to locate the views, so they are
        // cleared here.
        this.counter.setTag(null);
        this.image.setTag(null);
        this.swipeLayout = (CustomSwipeLayout) bindings[0];
        this.swipeLayout.setTag(null);
        this.swipeButtonsInclude = (CartItemSwipeButtonsBinding) bindings[9];
        this.setContainedBinding(this.swipeButtonsInclude);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.checkBox = (CheckBox) bindings[7];
        this.checkBox.setTag(null);
        this.name.setTag(null);
        this.price.setTag(null);
        this.total.setTag(null);
        // Stores this binding on the root view so that it can be looked up from that view later.
        setRootTag(view);
        // The listeners are built after all views are assigned and before invalidateAll, so the
        // first executeBindings can attach them in its 0x1000 branch.
        checkedListener = new CheckedChangeListener(this, 3);
        clickListener = new ClickListener(this, 1);
        counterListener = new CounterChangeListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced, not ORed: 0x1000 alone is enough to run every section of
        // executeBindings, because each section mask includes it.
        synchronized (this) {
            dirtyFlags = 0x1000L;
        }
        // Both includes are invalidated as well, so the whole row is redrawn on the next pass.
        priceLayout.invalidateAll();
        swipeButtonsInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Work counts as pending if it is waiting here or in either include.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (priceLayout.hasPendingBindings()) {
            return true;
        }
        if (swipeButtonsInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 24 is the id of the view-model variable; any other id returns false, so the caller can
        // tell the variable was not set here.
        if (24 == variableId) {
            setViewModel((CartItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CartItemViewModel cartItem) {
        this.cartItem = cartItem;
        synchronized (this) {
            // 0x800 is part of every section mask in executeBindings, so a new model refreshes all
            // views, while the listeners and fonts, guarded by 0x1000 alone, are not applied
            // again.
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed to both includes so they observe under the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        priceLayout.setLifecycleOwner(lifecycleOwner);
        swipeButtonsInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings, whatever
        // the handler is called: for example, slot 1 holds subCategoryName, slot 2 expanded, slot
        // 3 previewUrl and slot 8 quantityValue.
        switch (localFieldId) {
            case 0 :
                return onInCartChanged((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onSelectedChanged((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onDescriptionChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onLabelChanged((ObservableField<String>) object, fieldId);
            case 5 :
                return onEditableChanged((ObservableField<Boolean>) object, fieldId);
            case 6 :
                return onQuantityChanged((ObservableField<Integer>) object, fieldId);
            case 7 :
                return onImageScaleChanged((ObservableField<ScalingUtils.ScaleType>) object, fieldId);
            case 8 :
                return onCountChanged((ObservableField<Integer>) object, fieldId);
            case 9 :
                return onSwipeButtonsChanged((GiftWrappingBinding) object, fieldId);
            case 10 :
                return onProductNameChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler marks its slot's bit only for fieldId 0, which is the whole-value change an
     * ObservableField reports; any other id returns false and schedules no rebind.
     */
    private boolean onInCartChanged(ObservableField<Boolean> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onNameChanged(ObservableField<String> name, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectedChanged(ObservableField<Boolean> selected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescriptionChanged(ObservableField<String> description, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onLabelChanged(ObservableField<String> label, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onEditableChanged(ObservableField<Boolean> editable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onQuantityChanged(ObservableField<Integer> quantity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onImageScaleChanged(ObservableField<ScalingUtils.ScaleType> imageScale, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChanged(ObservableField<Integer> count, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onSwipeButtonsChanged(GiftWrappingBinding swipeButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onProductNameChanged(ObservableField<String> productName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onValueChanged(int elementIndex, int value) {
        // The field is read once so that the null check and the call see the same model; value is
        // the counter's new number, passed on unchanged.
        CartItemViewModel viewModel = cartItem;
        if (viewModel != null) {
            viewModel.onQuantityChanged(value);
        }
    }

    @Override
    public final void onItemClicked(int elementIndex, View view) {
        // This listener is attached to the row's root layout, so a tap anywhere on the row calls
        // onEditClicked.
        CartItemViewModel viewModel = cartItem;
        if (viewModel != null) {
            viewModel.onEditClicked();
        }
    }

    @Override
    public final void onItemChecked(int position, CompoundButton buttonView, boolean isChecked) {
        // The model receives the button, not isChecked; the inverse listener separately writes the
        // state into inCart on the same toggle.
        CartItemViewModel viewModel = cartItem;
        if (viewModel != null) {
            viewModel.onCheckedChanged(buttonView);
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for a later pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CartItemViewModel cartItem = this.cartItem;
        String cartItemProductNameGet = null;
        ObservableField<Boolean> cartItemEditable = null;
        boolean cartItemInCartGet;
        String cartItemNameGet;
        boolean cartItemExpandedGet;
        String cartItemPriceGet;
        Boolean cartItemEditableValue;
        int cartItemQuantityGet;
        int cartItemQuantityValueGet;
        String cartItemPreviewUrlGet;
        ScalingUtils.ScaleType cartItemImageScaleTypeGet;
        boolean cartItemNotEditable;
        boolean cartItemEditableGet;

        // 0x1dff covers slots 0 to 8 and 10, the model bit and the full-refresh bit; when none of
        // these is set, every value keeps its default and each view section below is skipped.
        if ((dirtyFlags & 0x1dffL) != 0) {
            // Each section's mask is 0x1800 plus its own slot bits; for example, 0x1801 runs on a
            // full refresh, on a new model or on an inCart change. A null model registers null,
            // which detaches the old field, and safeUnbox turns a missing value into false.
            if ((dirtyFlags & 0x1801L) != 0) {
                ObservableField<Boolean> cartItemInCart = null;
                if (cartItem != null) {
                    cartItemInCart = cartItem.inCart;
                }
                updateRegistration(0, cartItemInCart);
                cartItemInCartGet = ViewDataBinding.safeUnbox(cartItemInCart != null ? cartItemInCart.get() : null);
            } else {
                cartItemInCartGet = false;
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                ObservableField<String> cartItemName = null;
                if (cartItem != null) {
                    cartItemName = cartItem.subCategoryName;
                }
                updateRegistration(1, cartItemName);
                if (cartItemName != null) {
                    cartItemNameGet = cartItemName.get();
                } else {
                    cartItemNameGet = null;
                }
            } else {
                cartItemNameGet = null;
            }
            // Mask 0x1824 also includes editable's bit 0x20, because the swipe-close value below
            // combines expanded and editable.
            if ((dirtyFlags & 0x1824L) != 0) {
                ObservableField<Boolean> cartItemExpanded = null;
                if (cartItem != null) {
                    cartItemExpanded = cartItem.expanded;
                }
                updateRegistration(2, cartItemExpanded);
                cartItemExpandedGet = ViewDataBinding.safeUnbox(cartItemExpanded != null ? cartItemExpanded.get() : null);
                // when not expanded, the editable flag is read again below
                if (cartItemExpandedGet) {
                    // These two bits are set only on the local copy, so the choice they make lasts
                    // for this pass alone.
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            } else {
                cartItemExpandedGet = false;
            }
            // Preview URL and scale type share one section because both go into a single setImage
            // call; a change to either reloads the image with both values.
            if ((dirtyFlags & 0x1888L) != 0) {
                ObservableField<String> cartItemPreviewUrl = null;
                ObservableField<ScalingUtils.ScaleType> cartItemImageScaleType = null;
                if (cartItem != null) {
                    cartItemPreviewUrl = cartItem.previewUrl;
                    cartItemImageScaleType = cartItem.imageScaleType;
                }
                updateRegistration(3, cartItemPreviewUrl);
                updateRegistration(7, cartItemImageScaleType);
                cartItemPreviewUrlGet = cartItemPreviewUrl != null ? cartItemPreviewUrl.get() : null;
                cartItemImageScaleTypeGet = cartItemImageScaleType != null ? cartItemImageScaleType.get() : null;
            } else {
                cartItemPreviewUrlGet = null;
                cartItemImageScaleTypeGet = null;
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                ObservableField<String> cartItemPrice = null;
                if (cartItem != null) {
                    cartItemPrice = cartItem.priceText;
                }
                updateRegistration(4, cartItemPrice);
                if (cartItemPrice != null) {
                    cartItemPriceGet = cartItemPrice.get();
                } else {
                    cartItemPriceGet = null;
                }
            } else {
                cartItemPriceGet = null;
            }
            // cartItemEditable is declared outside this block so the 0x2000 step can reuse it. For
            // example, a null editable value gives editableGet false and notEditable true, so
            // swiping is enabled and the check box is hidden.
            if ((dirtyFlags & 0x1820L) != 0) {
                if (cartItem != null) {
                    cartItemEditable = cartItem.editable;
                } else {
                    cartItemEditable = null;
                }
                updateRegistration(5, cartItemEditable);
                if (cartItemEditable != null) {
                    cartItemEditableValue = cartItemEditable.get();
                } else {
                    cartItemEditableValue = null;
                }
                cartItemEditableGet = ViewDataBinding.safeUnbox(cartItemEditableValue);
                cartItemNotEditable = ViewDataBinding.safeUnbox(Boolean.valueOf(!cartItemEditableGet));
            } else {
                cartItemEditable = null;
                cartItemEditableValue = null;
                cartItemEditableGet = false;
                cartItemNotEditable = false;
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                ObservableField<Integer> cartItemQuantity = null;
                if (cartItem != null) {
                    cartItemQuantity = cartItem.quantity;
                }
                updateRegistration(6, cartItemQuantity);
                cartItemQuantityGet = ViewDataBinding.safeUnbox(cartItemQuantity != null ? cartItemQuantity.get() : null);
            } else {
                cartItemQuantityGet = 0;
            }
            // Slot 8 holds quantityValue, which sets the counter; slot 6 (quantity, above) sets
            // the swipe offset instead.
            if ((dirtyFlags & 0x1900L) != 0) {
                ObservableField<Integer> cartItemCount = null;
                if (cartItem != null) {
                    cartItemCount = cartItem.quantityValue;
                }
                updateRegistration(8, cartItemCount);
                cartItemQuantityValueGet = ViewDataBinding.safeUnbox(cartItemCount != null ? cartItemCount.get() : null);
            } else {
                cartItemQuantityValueGet = 0;
            }
            // 0x1c00 is the product-name bit 0x400 together with the model and refresh bits; the
            // name stays null if the model or its field is missing.
            if ((dirtyFlags & 0x1c00L) != 0) {
                ObservableField<String> cartItemProductName = null;
                if (cartItem != null) {
                    cartItemProductName = cartItem.productName;
                }
                updateRegistration(10, cartItemProductName);
                if (cartItemProductName != null) {
                    cartItemProductNameGet = cartItemProductName.get();
                }
            }
        } else {
            cartItemProductNameGet = null;
            cartItemPriceGet = null;
            cartItemEditableValue = null;
            cartItemNameGet = null;
            cartItemPreviewUrlGet = null;
            cartItemImageScaleTypeGet = null;
            cartItemQuantityValueGet = 0;
            cartItemInCartGet = false;
            cartItemNotEditable = false;
            cartItemExpandedGet = false;
            cartItemQuantityGet = 0;
            cartItemEditableGet = false;
        }
        // Example: if only expanded changed (0x4) and it is now false, the 0x1820 section was
        // skipped, so editable is read here, and editable true makes the OR below true; if the
        // editable field is null, the value from the earlier section is used.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (cartItem != null) {
                cartItemEditable = cartItem.editable;
            }
            updateRegistration(5, cartItemEditable);
            cartItemEditableGet = ViewDataBinding.safeUnbox(cartItemEditable != null ? cartItemEditable.get() : cartItemEditableValue);
        }
        // Expanded short-circuits the result: true when expanded, otherwise the editable value; it
        // is false when neither input section ran, but then the view that uses it is skipped as
        // well.
        boolean cartItemExpandedOrEditable = (dirtyFlags & 0x1824L) != 0 ? cartItemExpandedGet ? true : cartItemEditableGet : false;
        // The includes receive the model only when the model itself changes or on a full refresh,
        // not when a single field changes.
        if ((dirtyFlags & 0x1800L) != 0) {
            this.priceLayout.setCartItem(cartItem);
            this.swipeButtonsInclude.setCart(cartItem);
        }
        // Listeners and fonts are applied only on a full refresh; a new model can keep the same
        // listeners because each callback reads cartItem when it is called.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.counter.setCounterListener(counterListener);
            this.rootLayout.setOnClickListener(clickListener);
            // The check box gets both the forward callback and the inverse listener that writes
            // inCart.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, checkedListener, checkedChangeListener);
            ViewBindingAdapters.setTextFont(this.name, "Montserrat-SemiBold.otf");
            ViewBindingAdapters.setTextFont(this.price, "Montserrat-Regular.otf");
            ViewBindingAdapters.setTextFont(this.total, "Montserrat-Medium.otf");
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            this.counter.setValue(cartItemQuantityValueGet);
        }
        if ((dirtyFlags & 0x1888L) != 0) {
            ImageBindingAdapters.setImage(this.image, cartItemPreviewUrlGet, cartItemImageScaleTypeGet, null, null, false);
        }
        // closeSwipedItem receives the expanded-or-editable result, so this runs after a change to
        // either value.
        if ((dirtyFlags & 0x1824L) != 0) {
            CartBindingAdapters.closeSwipedItem(this.swipeLayout, cartItemExpandedOrEditable);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            // The swipe offset comes from quantity (slot 6), not from the counter's quantityValue.
            this.swipeLayout.setOffset(cartItemQuantityGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            // Swiping is allowed only when the item is not editable, while the check box is
            // visible only when it is.
            CartBindingAdapters.setSwipeEnabled(this.swipeLayout, cartItemNotEditable);
            com.garrorix.garrorix.binding.CommonBindingAdapters.setVisibleElseGone(this.checkBox, cartItemEditableGet);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, cartItemInCartGet);
        }
        // name shows productName, price shows priceText, and total shows subCategoryName.
        if ((dirtyFlags & 0x1c00L) != 0) {
            TextViewBindingAdapter.setText(this.name, cartItemProductNameGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            TextViewBindingAdapter.setText(this.price, cartItemPriceGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            TextViewBindingAdapter.setText(this.total, cartItemNameGet);
        }
        // The includes run after this binding's own views, so setCartItem and setCart above take
        // effect in the same pass.
        executeBindingsOn(priceLayout);
        executeBindingsOn(swipeButtonsInclude);
    }
}

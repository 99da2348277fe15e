/*
 * Keeps one cart row in step with a CartItemViewModel. Each observable cart field sits in a
 * numbered slot; a change in slot n sets one dirty bit, setCart sets 0x800 and invalidateAll
 * 0x1000, and executeBindings reads only fields whose bits are set before writing the swipe
 * layout, image, texts, counter and check box. The included gift-wrapping (priceLayout) and
 * swipe-button bindings get the same cart and are flushed at the end of each pass. Input flows
 * back: the check box writes cart.inCart and calls cart.onCheckedChanged, the counter calls
 * cart.onQuantityChanged and inner-layout clicks call cart.onEditClicked.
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
import com.garrorix.garrorix.binding.ViewBindingAdapters;
import com.garrorix.garrorix.binding.ImageBindingAdapters;
import com.garrorix.garrorix.listeners.CheckedChangeListener;
import com.garrorix.garrorix.listeners.ClickListener;
import com.garrorix.garrorix.listeners.CounterChangeListener;
import com.garrorix.garrorix.presentation.ordering.cart.CartBindingAdapters;
import com.garrorix.garrorix.presentation.ordering.cart.CartItemViewModel;
import com.garrorix.garrorix.ui.widget.CounterView;
import com.garrorix.garrorix.ui.widget.CustomSwipeLayout;

/**
 * Implements the three callback interfaces so the listener objects built in the constructor can
 * call back into this binding, which forwards each event to whatever cart is current at that
 * moment.
 */
public class LayoutCartItemBindingLdrtlImpl extends LayoutCartItemBinding implements CounterChangeListener.CounterCallback, CheckedChangeListener.CheckedCallback, ClickListener.ClickCallback {
    /**
     * Ten slots, the same count passed to mapBindings; slots 8 and 9 are filled by the included
     * layouts declared below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Runs when the check box changes: copies isChecked into cart.inCart, doing nothing if the
     * cart or that field is null. The write then notifies slot 0, which sets bit 0x1 and makes the
     * next pass push the value back into the check box.
     */
    private InverseBindingListener checkedInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of cart.inCart.get()
            //         is cart.inCart.set((boolean) value)
            boolean value = mboundView7.isChecked();
            CartItemViewModel cart = cartItem;
            boolean cartJavaLangObjectNull = false;
            ObservableField<Boolean> cartInCart = null;
            boolean cartInCartJavaLangObjectNull = false;

            cartJavaLangObjectNull = (cart) != (null);
            if (cartJavaLangObjectNull) {
                cartInCart = cart.inCart;

                cartInCartJavaLangObjectNull = (cartInCart) != (null);
                if (cartInCartJavaLangObjectNull) {
                    cartInCart.set(((boolean) (value)));
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1000 before
     * the first pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final CustomSwipeLayout mboundView0;
    /**
     * Binding of the included swipe-buttons layout from slot 9; it receives the cart alongside
     * priceLayout.
     */
    @Nullable
    private final CartItemSwipeButtonsBinding mboundView01;
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final CheckBox mboundView7;
    /**
     * Listener objects created once in the constructor and attached only on a full refresh, so the
     * same instances stay on the views across carts.
     */
    @Nullable
    private final CounterView.CounterListener mCallback15;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback16;
    @Nullable
    private final View.OnClickListener mCallback14;

    static {
        // The root view, index 0, includes layout_cart_item_swipe_buttons, whose binding lands in
        // slot 9.
        sIncludes.setIncludes(0, 
            new String[] {"layout_cart_item_swipe_buttons"},
            new int[] {9},
            new int[] {R.layout.layout_cart_item_swipe_buttons});
        // View index 1 includes layout_gift_wrapping into slot 8, which the constructor casts to
        // GiftWrappingBinding as priceLayout.
        sIncludes.setIncludes(1, 
            new String[] {"layout_gift_wrapping"},
            new int[] {8},
            new int[] {R.layout.layout_gift_wrapping});
        // No views are mapped by id; slots come only from tagged views and the includes above.
        sViewsWithIds = null;
    }
    
    /**
     * mapBindings walks the inflated tree and fills a ten-entry array by slot, which the private
     * constructor then casts into fields.
     */
    public LayoutCartItemBindingLdrtlImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 1 handler, the field shown as total text. fieldId 0 is the whole-value notice an
     * ObservableField sends when set; any other id returns false so no rebind is asked for. A true
     * result sets 0x2, which only the total-text check reads.
     */
    private boolean onQuantityChanged(ObservableField<String> cartTotalText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Slot 6 handler: bit 0x40 refreshes only the swipe layout's offset.
     */
    private boolean onOffsetChanged(ObservableField<Integer> cartOffset, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 handler: bit 0x8 reloads the image together with the scale type from slot 7.
     */
    private boolean onPriceChanged(ObservableField<String> cartPreviewUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Slot 9 handler: bit 0x200 lies outside the 0x1dff mask, so it reads no cart field; it only
     * makes hasPendingBindings true and leads to a pass that flushes the included bindings.
     */
    private boolean onSwipeButtonsChanged(GiftWrappingBinding priceLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 handler: bit 0x4 recomputes the swipe lock from expanded and, when collapsed, from
     * editable.
     */
    private boolean onSelectedChanged(ObservableField<Boolean> cartExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Slot 5 handler: bit 0x20 updates swipe enabling, check box visibility and the swipe lock.
     */
    private boolean onEnabledChanged(ObservableField<Boolean> cartEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Slot 0 handler: bit 0x1 re-sets the check box from cart.inCart.
     */
    private boolean onCheckedChanged(ObservableField<Boolean> cartInCart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Slot 10 handler: bit 0x400 rewrites the name text.
     */
    private boolean onTitleChanged(ObservableField<String> cartTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Slot 4 handler: bit 0x10 rewrites the price text.
     */
    private boolean onNameChanged(ObservableField<String> cartPriceText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Slot 8 handler: bit 0x100 pushes the new quantity into the counter.
     */
    private boolean onCounterChanged(ObservableField<Integer> cartQuantityValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Slot 7 handler: bit 0x80 reloads the image with the current URL from slot 3.
     */
    private boolean onScaleTypeChanged(ObservableField<ScalingUtils.ScaleType> cartImageScaleType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x800 is part of every field mask, so a new cart makes the next pass reread each cart
     * field and re-register each slot on the new cart's fields, which drops the listeners on the
     * old cart's fields. A null cart resets every view to its default value.
     */
    public void setCart(@Nullable CartItemViewModel cart) {
        this.cartItem = cart;
        synchronized(this) {
                mDirtyFlags |= 0x800L;
        }
        // Tells observers of this binding that property 24, the id setVariable maps to setCart,
        // changed, before the rebind is scheduled.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Counter callback: ignores position and passes the new value to cart.onQuantityChanged; no-op
     * when no cart is set.
     */
    @Override
    public final void onValueChanged(int position, int value) {
        CartItemViewModel cart = cartItem;
        boolean cartJavaLangObjectNull = false;

        cartJavaLangObjectNull = (cart) != (null);
        if (cartJavaLangObjectNull) {
            cart.onQuantityChanged(value);
        }
    }

    /**
     * One pass: reads only the cart fields whose bits are set, re-registers their slots, then
     * writes views in a fixed order and finally runs the two included bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes the bits and clears them under the lock, so a field change during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CartItemViewModel cart = cartItem;
        String cartTitle = null;
        ObservableField<Boolean> cartEditable = null;
        boolean cartInCartGet;
        String cartTotalText;
        boolean cartExpandedGet;
        String cartPriceText;
        Boolean cartEditableGet1;
        int cartOffset;
        int cartQuantityValueGet;
        String cartPreviewUrl;
        ScalingUtils.ScaleType cartImageScaleType;
        boolean cartEditableNot;
        boolean cartEditableGet;
        // 0x1dff covers every field bit except 0x200, plus the cart and full-refresh bits; with
        // none set every value keeps its default and only the included bindings are flushed.
        if ((dirtyFlags & 0x1dffL) != 0L) {
            // Example: toggling inCart gives flags 0x1, and 0x1 & 0x1801 is nonzero, so only this
            // block and the check box write run. A null cart or field registers null in slot 0 and
            // unboxes to false.
            if ((dirtyFlags & 0x1801L) != 0L) {
                ObservableField<Boolean> cartInCart;
                if (cart != null) {
                    // read cart.inCart
                    cartInCart = cart.inCart;
                } else {
                    cartInCart = null;
                }
                updateRegistration(0, cartInCart);
                cartInCartGet = ViewDataBinding.safeUnbox(cartInCart != null ? cartInCart.get() : null);
            } else {
                cartInCartGet = false;
            }
            // Slot 1 holds cart.subCategoryName, whose value goes to the total text view.
            if ((dirtyFlags & 0x1802L) != 0L) {
                ObservableField<String> cartTotal;
                if (cart != null) {
                    // read cart.totalText
                    cartTotal = cart.subCategoryName;
                } else {
                    cartTotal = null;
                }
                updateRegistration(1, cartTotal);
                if (cartTotal != null) {
                    cartTotalText = cartTotal.get();
                } else {
                    cartTotalText = null;
                }
            } else {
                cartTotalText = null;
            }
            // Computed once and reused for the swipe lock below; a match on 0x1824 means the cart,
            // a full refresh, expanded or editable changed.
            long expandedFlags = dirtyFlags & 0x1824L;
            if (expandedFlags != 0L) {
                ObservableField<Boolean> cartExpanded;
                if (cart != null) {
                    // read cart.expanded
                    cartExpanded = cart.expanded;
                } else {
                    cartExpanded = null;
                }
                updateRegistration(2, cartExpanded);
                cartExpandedGet = ViewDataBinding.safeUnbox(cartExpanded != null ? cartExpanded.get() : null);
                if (expandedFlags != 0L) {
                    // a collapsed item also needs cart.editable
                    if (cartExpandedGet) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                cartExpandedGet = false;
            }
            // URL and scale type share one mask, so a change to either reloads the image with both
            // current values.
            if ((dirtyFlags & 0x1888L) != 0L) {
                ObservableField<String> cartPreviewUrlField;
                ObservableField<ScalingUtils.ScaleType> cartImageScaleTypeField;
                if (cart != null) {
                    // read cart.previewUrl
                    cartPreviewUrlField = cart.previewUrl;
                    // read cart.imageScaleType
                    cartImageScaleTypeField = cart.imageScaleType;
                } else {
                    cartPreviewUrlField = null;
                    cartImageScaleTypeField = null;
                }
                updateRegistration(3, cartPreviewUrlField);
                updateRegistration(7, cartImageScaleTypeField);
                cartPreviewUrl = cartPreviewUrlField != null ? cartPreviewUrlField.get() : null;
                cartImageScaleType = cartImageScaleTypeField != null ? cartImageScaleTypeField.get() : null;
            } else {
                cartPreviewUrl = null;
                cartImageScaleType = null;
            }
            if ((dirtyFlags & 0x1810L) != 0L) {
                ObservableField<String> cartPriceTextField;
                if (cart != null) {
                    // read cart.priceText
                    cartPriceTextField = cart.priceText;
                } else {
                    cartPriceTextField = null;
                }
                updateRegistration(4, cartPriceTextField);
                if (cartPriceTextField != null) {
                    cartPriceText = cartPriceTextField.get();
                } else {
                    cartPriceText = null;
                }
            } else {
                cartPriceText = null;
            }
            // Example: editable true makes cartEditableNot false, so setSwipeEnabled gets false
            // and setVisibleElseGone gets true; a null editable unboxes to false and flips both.
            if ((dirtyFlags & 0x1820L) != 0L) {
                if (cart != null) {
                    // read cart.editable
                    cartEditable = cart.editable;
                } else {
                    cartEditable = null;
                }
                updateRegistration(5, cartEditable);
                if (cartEditable != null) {
                    cartEditableGet1 = cartEditable.get();
                } else {
                    cartEditableGet1 = null;
                }
                cartEditableGet = ViewDataBinding.safeUnbox(cartEditableGet1);
                cartEditableNot = ViewDataBinding.safeUnbox(Boolean.valueOf(!cartEditableGet));
            } else {
                cartEditable = null;
                cartEditableGet1 = null;
                cartEditableGet = false;
                cartEditableNot = false;
            }
            // Slot 6 holds cart.quantity; its Integer becomes the swipe layout offset, 0 when the
            // cart or value is null.
            if ((dirtyFlags & 0x1840L) != 0L) {
                ObservableField<Integer> cartOffsetField;
                if (cart != null) {
                    // read cart.offset
                    cartOffsetField = cart.quantity;
                } else {
                    cartOffsetField = null;
                }
                updateRegistration(6, cartOffsetField);
                cartOffset = ViewDataBinding.safeUnbox(cartOffsetField != null ? cartOffsetField.get() : null);
            } else {
                cartOffset = 0;
            }
            // Slot 8 holds cart.quantityValue, shown in the counter; null becomes 0.
            if ((dirtyFlags & 0x1900L) != 0L) {
                ObservableField<Integer> cartQuantityValue;
                if (cart != null) {
                    // read cart.quantityValue
                    cartQuantityValue = cart.quantityValue;
                } else {
                    cartQuantityValue = null;
                }
                updateRegistration(8, cartQuantityValue);
                cartQuantityValueGet = ViewDataBinding.safeUnbox(cartQuantityValue != null ? cartQuantityValue.get() : null);
            } else {
                cartQuantityValueGet = 0;
            }
            // Slot 10 holds cart.productName for the name view; cartTitle keeps its null start
            // when the field is missing.
            if ((dirtyFlags & 0x1c00L) != 0L) {
                ObservableField<String> cartTitleField;
                if (cart != null) {
                    // read cart.title
                    cartTitleField = cart.productName;
                } else {
                    cartTitleField = null;
                }
                updateRegistration(10, cartTitleField);
                if (cartTitleField != null) {
                    cartTitle = cartTitleField.get();
                }
            }
        } else {
            cartTitle = null;
            cartPriceText = null;
            cartEditableGet1 = null;
            cartTotalText = null;
            cartPreviewUrl = null;
            cartImageScaleType = null;
            cartQuantityValueGet = 0;
            cartInCartGet = false;
            cartEditableNot = false;
            cartExpandedGet = false;
            cartOffset = 0;
            cartEditableGet = false;
        }

        // Example: only expanded changed, to false (flags 0x4), so the 0x1820 block was skipped
        // and cartEditable is still null; this reads cart.editable, registers slot 5 and unboxes
        // it. With no cart it falls back to cartEditableGet1, which unboxes to false.
        if ((dirtyFlags & 0x2000L) != 0L) {
            if (cart != null) {
                // read cart.editable
                cartEditable = cart.editable;
            }
            updateRegistration(5, cartEditable);
            cartEditableGet = ViewDataBinding.safeUnbox(cartEditable != null ? cartEditable.get() : cartEditableGet1);
        }

        // Example: expanded false and editable true give swipeLocked true; both false give false;
        // expanded true gives true whatever editable holds.
        long swipeFlags = dirtyFlags & 0x1824L;
        // read cart.expanded.get() ? true : cart.editable.get()
        boolean swipeLocked = swipeFlags != 0L ? cartExpandedGet ? true : cartEditableGet : false;
        // The included bindings get the cart only when the cart changed or on a full refresh.
        if ((dirtyFlags & 0x1800L) != 0L) {
            this.priceLayout.setCartItem(cart);
            this.mboundView01.setCart(cart);
        }
        // Listeners and fonts never depend on the cart, so they are set only on a full refresh
        // such as the constructor's first pass.
        if ((dirtyFlags & 0x1000L) != 0L) {
            this.counter.setCounterListener(mCallback15);
            this.mboundView1.setOnClickListener(mCallback14);
            // Attaches both the checked callback and the inverse listener that writes back to
            // cart.inCart.
            CompoundButtonBindingAdapter.setListeners(this.mboundView7, mCallback16, checkedInverseListener);
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.name, "Montserrat-SemiBold.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.price, "Montserrat-Regular.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.total, "Montserrat-Medium.otf");
        }
        if ((dirtyFlags & 0x1900L) != 0L) {
            this.counter.setValue(cartQuantityValueGet);
        }
        if ((dirtyFlags & 0x1888L) != 0L) {
            ImageBindingAdapters.setImage(this.image, cartPreviewUrl, cartImageScaleType, null, null, false);
        }
        // Uses the mask saved in swipeFlags, so it runs exactly when swipeLocked was computed from
        // real values.
        if (swipeFlags != 0L) {
            CartBindingAdapters.closeSwipedItem(this.mboundView0, swipeLocked);
        }
        if ((dirtyFlags & 0x1840L) != 0L) {
            this.mboundView0.setOffset(cartOffset);
        }
        if ((dirtyFlags & 0x1820L) != 0L) {
            CartBindingAdapters.setSwipeEnabled(this.mboundView0, cartEditableNot);
            CommonBindingAdapters.setVisibleElseGone(this.mboundView7, cartEditableGet);
        }
        if ((dirtyFlags & 0x1801L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView7, cartInCartGet);
        }
        if ((dirtyFlags & 0x1c00L) != 0L) {
            TextViewBindingAdapter.setText(this.name, cartTitle);
        }
        if ((dirtyFlags & 0x1810L) != 0L) {
            TextViewBindingAdapter.setText(this.price, cartPriceText);
        }
        if ((dirtyFlags & 0x1802L) != 0L) {
            TextViewBindingAdapter.setText(this.total, cartTotalText);
        }
        // Flushed last, after setCartItem and setCart above, so the included views show the new
        // cart within this same pass.
        executeBindingsOn(priceLayout);
        executeBindingsOn(mboundView01);
    }

    /**
     * True if this binding or either included binding has unapplied changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (priceLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns rather than ORs 0x1000, since that bit alone satisfies every mask; the included
     * bindings are invalidated too before one rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        priceLayout.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * Click callback from the inner layout: ignores position and view and calls cart.onEditClicked
     * when a cart is set.
     */
    @Override
    public final void onItemClicked(int position, View view) {
        CartItemViewModel cart = cartItem;
        boolean cartJavaLangObjectNull = false;

        cartJavaLangObjectNull = (cart) != (null);
        if (cartJavaLangObjectNull) {
            cart.onEditClicked();
        }
    }

    /**
     * Routes a change notice by slot; the slot numbers here must stay equal to those passed to
     * updateRegistration, or a field would set another field's bit.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCheckedChanged(((ObservableField<Boolean>) object), fieldId);
            case 1 :
                return onQuantityChanged(((ObservableField<String>) object), fieldId);
            case 2 :
                return onSelectedChanged(((ObservableField<Boolean>) object), fieldId);
            case 3 :
                return onPriceChanged(((ObservableField<String>) object), fieldId);
            case 4 :
                return onNameChanged(((ObservableField<String>) object), fieldId);
            case 5 :
                return onEnabledChanged(((ObservableField<Boolean>) object), fieldId);
            case 6 :
                return onOffsetChanged(((ObservableField<Integer>) object), fieldId);
            case 7 :
                return onScaleTypeChanged(((ObservableField<ScalingUtils.ScaleType>) object), fieldId);
            case 8 :
                return onCounterChanged(((ObservableField<Integer>) object), fieldId);
            case 9 :
                return onSwipeButtonsChanged(((GiftWrappingBinding) object), fieldId);
            case 10 :
                return onTitleChanged(((ObservableField<String>) object), fieldId);
            default :
                return false;
        }
    }

    /**
     * Passes the button itself, not isChecked, to cart.onCheckedChanged; skipped when there is no
     * cart.
     */
    @Override
    public final void onItemChecked(int position, CompoundButton button, boolean isChecked) {
        CartItemViewModel cart = cartItem;
        boolean cartJavaLangObjectNull = false;

        cartJavaLangObjectNull = (cart) != (null);
        if (cartJavaLangObjectNull) {
            cart.onCheckedChanged(button);
        }
    }

    /**
     * Hands the same lifecycle owner to both included bindings.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        priceLayout.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only id 24 is accepted and goes to setCart; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setCart((CartItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Eleven local fields give slots 0 to 10, matching the cases in onFieldChange; bindings[8],
     * [6] and [2] supply the gift-wrapping binding, the counter view and the image view.
     */
    private LayoutCartItemBindingLdrtlImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (GiftWrappingBinding) bindings[8]
            , (CounterView) bindings[6]
            , (SimpleDraweeView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // Registers each included binding as a child of this one.
        setContainedBinding(this.priceLayout);
        // Clears the lookup tags left from mapping; the root gets its binding tag through
        // setRootTag instead.
        this.counter.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (CustomSwipeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (CartItemSwipeButtonsBinding) bindings[9];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (CheckBox) bindings[7];
        this.mboundView7.setTag(null);
        this.name.setTag(null);
        this.price.setTag(null);
        this.total.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new CounterChangeListener(this, 2);
        mCallback16 = new CheckedChangeListener(this, 3);
        mCallback14 = new ClickListener(this, 1);
        // Sets 0x1000 so the first pass binds every value, listener and font.
        invalidateAll();
    }
}

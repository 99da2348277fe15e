/*
 * Binds one gift-wrapping option of a cart item: thumbnail from giftIcon, background from
 * giftBackground, and the price shown only while giftWrapped is true. The whole row is visible
 * only when editable is false, checkable is true and giftWrapAvailable is true. Six
 * ObservableFields of the CartItemViewModel are watched under local ids 0 to 5, each with its own
 * dirty bit; 0x40 marks a new item and 0x80 a full refresh. executeBindings uses temporary bits
 * 0x100 to 0x800 to decide whether checkable and giftWrapAvailable need reading at all. A click on
 * the row calls loadCategories on the item.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrorix.garrorix.R;

public class GiftWrappingBindingImpl extends GiftWrappingBinding implements com.garrorix.garrorix.listeners.ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // linearLayout has an id but no binding expression; slot 4 exists only to hand it to the
        // superclass.
        sViewsWithIds.put(R.id.linearLayout, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    // dirty flag
    private long mDirtyFlags = -1L;

    public GiftWrappingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root layout, 1 thumbnail, 4 linearLayout, and the two text views in slots
        // 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GiftWrappingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable fields tracked, matching cases 0 to 5 of
        // onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.thumbnail.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.price.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.garrorix.garrorix.listeners.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every mask of executeBindings, so the first pass sets every view and
                // registers each field it reads.
                mDirtyFlags = 0x80L;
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
        if (24 == variableId) {
            setCartItem((com.garrorix.garrorix.presentation.ordering.cart.CartItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCartItem(@Nullable com.garrorix.garrorix.presentation.ordering.cart.CartItemViewModel CartItem) {
        this.mCartItem = CartItem;
        synchronized(this) {
            // 0x40 is also in every input mask, so a new item has all its fields re-read and its
            // registrations moved to them.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids map to dirty bits: 0 checkable 0x1, 1 giftBackground 0x2, 2 giftWrapAvailable
        // 0x4, 3 editable 0x8, 4 giftWrapped 0x10, 5 giftIcon 0x20.
        switch (localFieldId) {
            case 0 :
                return onSelectedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onBackgroundChanged((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onFavoriteChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onVisibleChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onEnabledChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onImageChanged((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onSelectedChanged(androidx.databinding.ObservableField<java.lang.Boolean> Selected, int fieldId) {
        // Only field id 0, which ObservableField.set uses, marks a bit; each handler below follows
        // the same rule with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onBackgroundChanged(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> Background, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibleChanged(androidx.databinding.ObservableField<java.lang.Boolean> Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(androidx.databinding.ObservableField<java.lang.Boolean> Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onFavoriteChanged(androidx.databinding.ObservableField<java.lang.Boolean> Favorite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onImageChanged(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> Image, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets changes that arrive during this pass set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrorix.garrorix.presentation.ordering.cart.CartItemViewModel cartItem = mCartItem;
        boolean mboundView0Visible = false;
        android.graphics.drawable.Drawable cartItemBackgroundGet = null;
        boolean cartItemVisibleGetNot = false;
        boolean cartItemEnabledGet = false;
        android.graphics.drawable.Drawable cartItemImageGet = null;

        // 0xff covers every input bit; the temporary bits 0x100 to 0x800 are set only further down
        // within this pass.
        if ((dirtyFlags & 0xffL) != 0) {

            if ((dirtyFlags & 0xc2L) != 0) {
                    androidx.databinding.ObservableField<android.graphics.drawable.Drawable> cartItemBackground = null;

                    if (cartItem != null) {
                        // read cartItem.background
                        cartItemBackground = cartItem.giftBackground;
                    }
                    updateRegistration(1, cartItemBackground);


                    if (cartItemBackground != null) {
                        // read cartItem.background.get()
                        cartItemBackgroundGet = cartItemBackground.get();
                    }
            }
            // 0xcd gathers every input of the row's visibility: editable 0x8, checkable 0x1,
            // giftWrapAvailable 0x4, item 0x40 and refresh 0x80. A change to any of them
            // recomputes the whole chain, starting from editable.
            if ((dirtyFlags & 0xcdL) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> cartItemVisible = null;

                    if (cartItem != null) {
                        // read cartItem.visible
                        cartItemVisible = cartItem.editable;
                    }
                    updateRegistration(3, cartItemVisible);


                    // read !cartItem.visible.get()
                    cartItemVisibleGetNot = !androidx.databinding.ViewDataBinding.safeUnbox(cartItemVisible != null ? cartItemVisible.get() : null);
                // 0x800 records that editable is false, so checkable must be read next. 0x400
                // records that it is true, and then checkable is not read in this pass.
                if((dirtyFlags & 0xcdL) != 0) {
                    if(cartItemVisibleGetNot) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            // giftWrapped decides whether the price shows; a missing item or null value unboxes to
            // false.
            if ((dirtyFlags & 0xd0L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> cartItemEnabled = null;

                    if (cartItem != null) {
                        // read cartItem.enabled
                        cartItemEnabled = cartItem.giftWrapped;
                    }
                    updateRegistration(4, cartItemEnabled);


                    // read cartItem.enabled.get()
                    cartItemEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(cartItemEnabled != null ? cartItemEnabled.get() : null);
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    androidx.databinding.ObservableField<android.graphics.drawable.Drawable> cartItemImage = null;

                    if (cartItem != null) {
                        // read cartItem.image
                        cartItemImage = cartItem.giftIcon;
                    }
                    updateRegistration(5, cartItemImage);


                    if (cartItemImage != null) {
                        // read cartItem.image.get()
                        cartItemImageGet = cartItemImage.get();
                    }
            }
        }

        boolean cartItemSelectedGet = false;
        // Example: editable false sets 0x800, so checkable is read and registered. With editable
        // true this block is skipped and cartItemSelectedGet stays false.
        if ((dirtyFlags & 0x800L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> cartItemSelected = null;

                if (cartItem != null) {
                    // read cartItem.selected
                    cartItemSelected = cartItem.checkable;
                }
                updateRegistration(0, cartItemSelected);


                // read cartItem.selected.get()
                cartItemSelectedGet = androidx.databinding.ViewDataBinding.safeUnbox(cartItemSelected != null ? cartItemSelected.get() : null);
        }

        boolean cartItemVisibleGetNotCartItemSelectedGet = false;
        if ((dirtyFlags & 0xcdL) != 0) {

                // read !cartItem.visible.get() ? cartItem.selected.get() : false
                cartItemVisibleGetNotCartItemSelectedGet = ((cartItemVisibleGetNot) ? (cartItemSelectedGet) : (false));
            if((dirtyFlags & 0xcdL) != 0) {
                // 0x200 means editable is false and checkable is true, the only case where
                // giftWrapAvailable can change the result; 0x100 marks every other case.
                if(cartItemVisibleGetNotCartItemSelectedGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        boolean cartItemFavoriteGet = false;
        // Example: editable false, checkable true and giftWrapAvailable true set 0x800 then 0x200,
        // so the row is visible. With checkable false, 0x100 is set instead, giftWrapAvailable is
        // not read and the row is hidden.
        if ((dirtyFlags & 0x200L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> cartItemFavorite = null;

                if (cartItem != null) {
                    // read cartItem.favorite
                    cartItemFavorite = cartItem.giftWrapAvailable;
                }
                updateRegistration(2, cartItemFavorite);


                // read cartItem.favorite.get()
                cartItemFavoriteGet = androidx.databinding.ViewDataBinding.safeUnbox(cartItemFavorite != null ? cartItemFavorite.get() : null);
        }

        if ((dirtyFlags & 0xcdL) != 0) {

                // visible only when not hidden, selected and marked as favorite
                mboundView0Visible = ((cartItemVisibleGetNotCartItemSelectedGet) ? (cartItemFavoriteGet) : (false));
        }

        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.thumbnail, cartItemImageGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The background comes from giftBackground; a null drawable is passed to the adapter
            // as is.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, cartItemBackgroundGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Runs only on a full refresh: the row's click listener and the fonts of title and
            // price.
            this.mboundView0.setOnClickListener(mCallback9);
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.title, "Montserrat-Medium.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.price, "Montserrat-Medium.otf");
        }
        if ((dirtyFlags & 0xcdL) != 0) {

            // The computed flag switches the root layout itself, so the thumbnail, texts and
            // linearLayout are shown or hidden together.
            com.garrorix.garrorix.binding.CommonBindingAdapters.setVisibleElseInvisible(this.mboundView0, mboundView0Visible);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            com.garrorix.garrorix.binding.CommonBindingAdapters.setVisibleElseGone(this.price, cartItemEnabledGet);
        }
    }
    // callback impls
    @Override
    public final void onItemClicked(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // cartItem
        com.garrorix.garrorix.presentation.ordering.cart.CartItemViewModel cartItem = mCartItem;
        // cartItem != null
        boolean cartItemJavaLangObjectNull = false;



        cartItemJavaLangObjectNull = (cartItem) != (null);
        // With no cart item bound the click is ignored; otherwise it only calls loadCategories.
        if (cartItemJavaLangObjectNull) {


            cartItem.loadCategories();
        }
    }
}

/*
 * Binds a gift wrap design tile to a GiftWrapDesignItem: the item's background drawable goes on
 * the root layout and its image URL is loaded into the image view. The item's two observable
 * fields are watched in slots 0 and 1, each with its own dirty bit, so a change to one rebinds
 * only the view that uses it. The item is supplied through setCartItemViewModel or setVariable,
 * and a tap anywhere on the root calls the item's onSelect.
 */
package com.garrorix.garrorix.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garrorix.garrorix.binding.ImageBindingAdapters;
import com.garrorix.garrorix.listeners.ClickListener;
import com.garrorix.garrorix.presentation.ordering.cart.GiftWrapDesignItem;

public class GiftWrapDesignBindingImpl extends GiftWrapDesignBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final SimpleDraweeView imageView;
    /**
     * Listener on the root layout that calls onItemClicked with source id 1.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    // bit flags of the bindings that still need to be refreshed
    private long dirtyFlags = -1L;

    public GiftWrapDesignBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: index 0 is the root layout and index 1 the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private GiftWrapDesignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the background field and 1 for the image URL field.
        super(bindingComponent, root, 2
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (SimpleDraweeView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is the full refresh. It lies in both the 0xd and 0xe masks, so the first
            // pass sets the background, the image and the click listener.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            // Only variable id 24 is taken; other ids return false.
            setCartItemViewModel((GiftWrapDesignItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCartItemViewModel(@Nullable GiftWrapDesignItem CartItemViewModel) {
        this.cartItemViewModel = CartItemViewModel;
        synchronized (this) {
            // Bit 0x4 marks a new item. It lies in both masks, so both fields are re-read and both
            // registrations move to the new item.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers match the updateRegistration calls in executeBindings: 0 for the
                // background, 1 for the URL.
                return onChangeBackgroundField((ObservableField<Drawable>) object, fieldId);
            case 1 :
                return onChangeUrlField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBackgroundField(ObservableField<Drawable> BackgroundField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x1 belongs to the background field alone, and only fieldId 0 sets it.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUrlField(ObservableField<String> UrlField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x2 belongs to the URL field alone, and only fieldId 0 sets it.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes that arrive during binding start a new
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Drawable cartItemViewModelBackgroundGetValue = null;
        ObservableField<Drawable> cartItemViewModelBackground = null;
        GiftWrapDesignItem cartItemViewModel = this.cartItemViewModel;
        String cartItemViewModelUrlGetValue = null;
        ObservableField<String> cartItemViewModelUrl = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd combines 0x8, 0x4 and 0x1. Example: a URL change sets only 0x2, and 0x2 &
            // 0xd is 0, so the background is neither re-read nor re-applied.
            if ((dirtyFlags & 0xdL) != 0) {

                if (cartItemViewModel != null) {
                    // read cartItemViewModel.background
                    cartItemViewModelBackground = cartItemViewModel.background;
                }
                // Runs even with a null field, which removes any listener from a previous item's
                // field.
                updateRegistration(0, cartItemViewModelBackground);

                if (cartItemViewModelBackground != null) {
                    // read cartItemViewModel.background.get()
                    cartItemViewModelBackgroundGetValue = cartItemViewModelBackground.get();
                }
            }
            // Mask 0xe combines 0x8, 0x4 and 0x2: a full refresh, a new item or a URL change.
            if ((dirtyFlags & 0xeL) != 0) {

                if (cartItemViewModel != null) {
                    // read cartItemViewModel.url
                    cartItemViewModelUrl = cartItemViewModel.imageUrl;
                }
                updateRegistration(1, cartItemViewModelUrl);

                if (cartItemViewModelUrl != null) {
                    // read cartItemViewModel.url.get()
                    cartItemViewModelUrlGetValue = cartItemViewModelUrl.get();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null item or an empty field passes a null drawable here.
            ViewBindingAdapter.setBackground(this.rootLayout, cartItemViewModelBackgroundGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Only the URL is supplied; the remaining setImage arguments are fixed at null and
            // false.
            ImageBindingAdapters.setImage(this.imageView, cartItemViewModelUrlGetValue, null, null, null, false);
        }
    }

    @Override
    public final void onItemClicked(int sourceId, View callbackArg) {

        GiftWrapDesignItem cartItemViewModel = this.cartItemViewModel;
        boolean cartItemViewModelJavaLangObjectNull = false;

        // sourceId is not checked because the root listener is the only source; without an item
        // the tap does nothing.
        cartItemViewModelJavaLangObjectNull = (cartItemViewModel) != (null);
        if (cartItemViewModelJavaLangObjectNull) {

            cartItemViewModel.onSelect();
        }
    }
}

/*
 * Binds a cart item's two swipe action buttons to a CartItemViewModel, showing the first action
 * only while the model's quantityEnabled observable holds true. The model is supplied through
 * setCart or setVariable. Every change sets a bit in dirtyFlags under the object lock and asks for
 * a rebind, and executeBindings then uses those bits to update only the affected views. Taps on
 * either button come back through onItemClicked with source id 1 or 2 and go to the model's add or
 * remove handler.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.binding.CommonBindingAdapters;
import com.garrorix.garrorix.binding.ViewBindingAdapters;
import com.garrorix.garrorix.listeners.ClickListener;
import com.garrorix.garrorix.presentation.ordering.cart.CartItemViewModel;

public class CartItemSwipeButtonsBindingImpl extends CartItemSwipeButtonsBinding implements ClickListener.ClickCallback {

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
    // bit flags of the bindings that still need to be refreshed
    private long dirtyFlags = -1L;
    /**
     * Click listeners that report to onItemClicked, with source id 2 for the second action and 1
     * for the first; they are created once and attached only on a full-refresh pass.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;

    public CartItemSwipeButtonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped, indexes 0 to 4, matching the root and the four views cast in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CartItemSwipeButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0, used for quantityEnabled, is the only
        // one.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        // Clearing each tag removes the marker mapBindings used to find the view.
        this.secondActionLayout.setTag(null);
        this.firstActionLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondActionText.setTag(null);
        this.firstActionText.setTag(null);
        setRootTag(root);
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        // Replaces the initial all-bits value with only the 0x4 full-refresh bit, which still
        // falls inside the 0x7 mask, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the full refresh: only it gates the listeners and fonts, and it also
            // passes the 0x7 checks, so visibility is recomputed too.
            dirtyFlags = 0x4L;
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
        // Only variable id 24 is accepted; any other id returns false, so the caller learns this
        // binding does not hold it.
        if (24 == variableId) {
            setCart((CartItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCart(@Nullable CartItemViewModel Cart) {
        this.cart = Cart;
        synchronized (this) {
            // Bit 0x2 marks a new view model, so the next pass re-reads quantityEnabled and moves
            // the slot 0 registration to the new object's field.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedField((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectedField(ObservableField<Boolean> SelectedField, int fieldId) {
        // Only fieldId 0, a change of the field's whole value, sets bit 0x1; any other id returns
        // false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being set raises a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CartItemViewModel cart = this.cart;
        boolean selectedGet = false;
        Boolean selectedGetValue = null;
        ObservableField<Boolean> selected = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (cart != null) {
                    // read cart.selected
                    selected = cart.quantityEnabled;
                }
            // The registration runs even when selected is null, so a listener left on the previous
            // model's field is dropped.
            updateRegistration(0, selected);

                if (selected != null) {
                    // read cart.selected.get()
                    selectedGetValue = selected.get();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(cart.selected.get())
                selectedGet = ViewDataBinding.safeUnbox(selectedGetValue);
        }
        // Example: after setCart alone the flags are 0x2, so this block is skipped and only the
        // visibility below changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.secondActionLayout.setOnClickListener(mCallback2);
            this.firstActionLayout.setOnClickListener(mCallback1);
            ViewBindingAdapters.setTextFont(this.secondActionText, "Montserrat-SemiBold.otf");
            ViewBindingAdapters.setTextFont(this.firstActionText, "Montserrat-SemiBold.otf");
        }
        if ((dirtyFlags & 0x7L) != 0) {
            CommonBindingAdapters.setVisibleElseGone(this.firstActionLayout, selectedGet);
        }
    }

    @Override
    public final void onItemClicked(int sourceId, View callbackArg) {

        CartItemViewModel cart = this.cart;
        boolean cartJavaLangObjectNull = false;

        switch (sourceId) {
            case 1: {

                // With no view model set, taps on either button do nothing.
                cartJavaLangObjectNull = (cart) != (null);
                if (cartJavaLangObjectNull) {

                    cart.onAddClicked();
                }
                break;
            }
            case 2: {

                cartJavaLangObjectNull = (cart) != (null);
                if (cartJavaLangObjectNull) {

                    cart.onRemoveClicked();
                }
                break;
            }
        }
    }
}

/*
 * Drives the payment method dialog from a PaymentMethodViewModel. The model's available-methods
 * list is watched on local slot 0, so any change to its contents sets bit 0x1 and schedules a
 * rebind. setPaymentMethod sets 0x2, and invalidateAll sets 0x4. executeBindings then fills the
 * list view through PaymentBindingAdapters and shows the empty-state text only when the list is
 * empty. Fonts are applied only on a full refresh.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.binding.ViewBindingAdapters;
import com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethod;
import com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethodViewModel;

public class PaymentMethodDialogBindingImpl extends PaymentMethodDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The divider has no binding tag, so it is found by its id and placed in slot 4 of the
        // bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_divider, 4);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    private final android.widget.TextView emptyView;

    public PaymentMethodDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 the root, 1 the title, 2 the method list, 3 the empty-state text, 4 the
        // divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PaymentMethodDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single watched list.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[2], (android.widget.TextView) bindings[1], (android.view.View) bindings[4]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // The empty-state text is kept private here because only this class changes its
        // visibility.
        this.emptyView = (android.widget.TextView) bindings[3];
        this.emptyView.setTag(null);
        this.methods.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * An observable list reports a content change with id 0. That id sets bit 0x1 and returns true
     * to request a rebind, and other ids return false.
     */
    private boolean markDirtyList(ObservableArrayList<PaymentMethod> isEmpty, int rebindVal) {
        if (rebindVal == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setPaymentMethod((PaymentMethodViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPaymentMethod(@Nullable PaymentMethodViewModel PaymentMethod) {
        this.paymentMethod = PaymentMethod;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 rather than ORing it in, so a full refresh replaces any pending bits.
            // Bit 0x4 still falls within the 0x7 mask.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists. Changes from any other slot are ignored.
        switch (localFieldId) {
            case 0:
                return markDirtyList((ObservableArrayList<PaymentMethod>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int emptyViewVISIBLEINVISIBLE = 0;
        com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethodViewModel paymentMethod = this.paymentMethod;
        androidx.databinding.ObservableArrayList<com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethod> paymentMethodList = null;
        boolean paymentMethodListIsEmpty = false;

        if ((dirtyFlags & 0x7L) != 0) {


            // With a null model, the list stays null and isEmpty stays false.
            if (paymentMethod != null) {
                // read paymentMethod.availableMethods
                paymentMethodList = paymentMethod.getAvailableMethods();
            }
            // Moves the slot 0 listener to the current list, so adding or removing methods later
            // sets bit 0x1.
            updateRegistration(0, paymentMethodList);


            if (paymentMethodList != null) {
                // read paymentMethodList.isEmpty()
                paymentMethodListIsEmpty = paymentMethodList.isEmpty();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (paymentMethodListIsEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read paymentMethodList.isEmpty() ? VISIBLE : INVISIBLE
            emptyViewVISIBLEINVISIBLE = ((paymentMethodListIsEmpty) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.emptyView.setVisibility(emptyViewVISIBLEINVISIBLE);
            // Receives the list, or null when there is no model.
            com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentBindingAdapters.setData(this.methods, paymentMethodList);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Fonts do not depend on the model, so they are set only on the full-refresh bit.
            ViewBindingAdapters.setTextFont(this.emptyView, "Montserrat-Medium.otf");
            ViewBindingAdapters.setTextFont(this.title, "Montserrat-Medium.otf");
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

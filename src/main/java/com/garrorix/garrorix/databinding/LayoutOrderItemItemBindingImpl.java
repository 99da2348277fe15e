/*
 * Keeps one order row in step with a BaseOrderItemViewModel. setOrder, the five observable fields
 * and invalidateAll each set bits in mDirtyFlags and request a rebind. executeBindings then
 * snapshots and clears those bits, re-reads only the fields whose bits are set, and writes them to
 * the thumbnail and four text views. The view model's five ObservableField values are watched
 * through local slots 0 to 4 via updateRegistration, so a later set on any of them triggers
 * onFieldChange. Clicks on the root go through the ClickCallback to the current order.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.garrorix.garrorix.binding.ImageBindingAdapters;
import com.garrorix.garrorix.binding.ViewBindingAdapters;
import com.garrorix.garrorix.listeners.ClickListener;
import com.garrorix.garrorix.presentation.ordering.orders.BaseOrderItemViewModel;

/**
 * Implements ClickCallback so the ClickListener built in the constructor can route root clicks
 * back to onItemClicked.
 */
public class LayoutOrderItemItemBindingImpl extends LayoutOrderItemItemBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No included layouts and no id-only views, so mapBindings finds every view through its
        // binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    /**
     * mapBindings collects the six tagged views into an array indexed by slot. Slot 0 is the root,
     * slots 1 to 5 are the thumbnail and four text views.
     */
    public LayoutOrderItemItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutOrderItemItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 as the local field count, one slot per observable field watched in
        // executeBindings.
        super(bindingComponent, root, 5
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[3]
        );
        // Clearing each view's tag removes the binding-time marker used by mapBindings, once the
        // view is captured.
        this.thumbnail.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.orderNumber.setTag(null);
        this.date.setTag(null);
        this.status.setTag(null);
        this.total.setTag(null);
        // Ties this binding to the root view so the base class can find the binding from that
        // view.
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // Sets the full-refresh bit so the first executeBindings fills every view and attaches the
        // click listener and fonts.
        invalidateAll();
    }

    /**
     * ObservableField reports a change with property id 0. Only that id marks slot 0 dirty, and
     * returning true tells the base class to schedule a rebind. Any other id is ignored.
     */
    private boolean markDirty0(ObservableField<String> instance, int rebindVal) {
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
        // Returns false for any id other than 24, so callers know this binding did not take the
        // variable.
        boolean variableSet = true;
        if (24 == variableId) {
            setOrder((BaseOrderItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x20, which every field mask in executeBindings includes. A new order therefore
     * re-reads and re-registers all five fields, but does not reapply the click listener or fonts.
     */
    public void setOrder(@Nullable BaseOrderItemViewModel Order) {
        this.order = Order;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // Uses the same id 24 that setVariable accepts, so observers of this binding learn the
        // order changed.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits with the single full-refresh bit
            // 0x40. That bit is included in every mask in executeBindings.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Each slot maps to its own dirty
        // bit, 0x1 through 0x10, and unknown slots return false so no rebind happens.
        switch (localFieldId) {
            case 0:
                return markDirty0((ObservableField<String>) object, fieldId);
            case 1:
                return markDirty1((ObservableField<String>) object, fieldId);
            case 2:
                return markDirty2((ObservableField<String>) object, fieldId);
            case 3:
                return markDirty3((ObservableField<String>) object, fieldId);
            case 4:
                return markDirty4((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Same rule as markDirty0, for slot 1, bit 0x2.
     */
    private boolean markDirty1(ObservableField<String> instance, int rebindVal) {
        if (rebindVal == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same rule for slot 2, bit 0x4.
     */
    private boolean markDirty2(ObservableField<String> instance, int rebindVal) {
        if (rebindVal == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same rule for slot 3, bit 0x8.
     */
    private boolean markDirty3(ObservableField<String> instance, int rebindVal) {
        if (rebindVal == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same rule for slot 4, bit 0x10.
     */
    private boolean markDirty4(ObservableField<String> instance, int rebindVal) {
        if (rebindVal == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock. A change that arrives while views are being
        // written sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once keeps every step of this pass on the same order, even if setOrder
        // runs meanwhile.
        com.garrorix.garrorix.presentation.ordering.orders.BaseOrderItemViewModel order = this.order;
        androidx.databinding.ObservableField<java.lang.String> orderOrderNumber = null;
        java.lang.String orderOrderNumberGet = null;
        androidx.databinding.ObservableField<java.lang.String> orderTotalPrice = null;
        java.lang.String orderTotalPriceGet = null;
        androidx.databinding.ObservableField<java.lang.String> orderStatus = null;
        java.lang.String orderStatusGet = null;
        androidx.databinding.ObservableField<java.lang.String> orderImageUrl = null;
        java.lang.String orderImageUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> orderDate = null;
        java.lang.String orderDateGet = null;

        // 0x7f covers all seven bits. Each inner mask joins one field's bit with 0x20 (new order)
        // and 0x40 (full refresh).
        if ((dirtyFlags & 0x7fL) != 0) {
            // Example: mask 0x61 is 0x40, 0x20 and 0x1. It passes after invalidateAll, after
            // setOrder, or when the number field itself changes. If only the status field fires,
            // the flags are 0x4, and only the 0x64 block below runs.
            if ((dirtyFlags & 0x61L) != 0) {

                if (order != null) {
                    // read order.orderNumber
                    orderOrderNumber = order.orderNumber;
                }
                // Registering on slot 0 moves the listener to the current field, or drops it when
                // the order is null. A change on a previous order's field can then no longer dirty
                // this row.
                updateRegistration(0, orderOrderNumber);

                if (orderOrderNumber != null) {
                    // read order.orderNumber.get()
                    orderOrderNumberGet = orderOrderNumber.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (order != null) {
                    // read order.totalPrice
                    orderTotalPrice = order.itemsSummary;
                }
                updateRegistration(1, orderTotalPrice);

                if (orderTotalPrice != null) {
                    // read order.totalPrice.get()
                    orderTotalPriceGet = orderTotalPrice.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (order != null) {
                    // read order.status
                    orderStatus = order.statusLabel;
                }
                updateRegistration(2, orderStatus);

                if (orderStatus != null) {
                    // read order.status.get()
                    orderStatusGet = orderStatus.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (order != null) {
                    // read order.imageUrl
                    orderImageUrl = order.thumbnailUrl;
                }
                updateRegistration(3, orderImageUrl);

                if (orderImageUrl != null) {
                    // read order.imageUrl.get()
                    orderImageUrlGet = orderImageUrl.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (order != null) {
                    // read order.date
                    orderDate = order.createdDate;
                }
                updateRegistration(4, orderDate);

                if (orderDate != null) {
                    // read order.date.get()
                    orderDateGet = orderDate.get();
                }
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Runs only for a new order, a full refresh or a URL change. With a null order, the
            // URL passed is null.
            ImageBindingAdapters.setImage(this.thumbnail, orderImageUrlGet, null, null, null, false);
        }
        // The listener and fonts are applied only on full refresh, because neither depends on the
        // order.
        if ((dirtyFlags & 0x40L) != 0) {
            this.root.setOnClickListener(clickListener);
            ViewBindingAdapters.setTextFont(this.orderNumber, "Montserrat-Medium.otf");
            ViewBindingAdapters.setTextFont(this.date, "Montserrat-Regular.otf");
            ViewBindingAdapters.setTextFont(this.status, "Montserrat-Medium.otf");
            ViewBindingAdapters.setTextFont(this.total, "Montserrat-SemiBold.otf");
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // With a null order or null field, the text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNumber, orderOrderNumberGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, orderDateGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, orderStatusGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.total, orderTotalPriceGet);
        }
    }

    @Override
    public final void onItemClicked(int position, View view) {
        // localize variables for thread safety
        // order != null
        boolean orderJavaLangObjectNull = false;
        // order
        BaseOrderItemViewModel order = this.order;


        orderJavaLangObjectNull = (order) != (null);
        // A click arriving while no order is bound does nothing.
        if (orderJavaLangObjectNull) {


            order.notifyClicked();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

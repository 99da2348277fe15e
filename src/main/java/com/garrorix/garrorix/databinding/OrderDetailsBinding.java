/*
 * Binds an order-details screen to the observable fields of an OrderDetailsViewModel, and forwards
 * one click back to it. Each observable the view model exposes is watched in its own local slot. A
 * change in a slot sets one bit in mDirtyFlags and asks for a rebind. executeBindings then reads
 * only the fields whose bits (or the view-model or all-bindings bits) are set, and pushes those
 * values into the matching views. The included toolbar binding is carried along: it is
 * invalidated, given the lifecycle owner and executed together with this one. Clicks on
 * cancelLabel reach onItemClicked, which calls the view model's openTrackingPage.
 */
package com.garrorix.garrorix.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.binding.CommonBindingAdapters;
import com.garrorix.garrorix.binding.ViewBindingAdapters;
import com.garrorix.garrorix.data.model.order.OrderItem;
import com.garrorix.garrorix.presentation.ordering.orders.OrderBindingAdapters;
import com.garrorix.garrorix.presentation.ordering.orders.OrderDetailsViewModel;

/**
 * Binding for the order-details layout that also acts as the ClickCallback for its own click
 * listener. The view fields (addressLabel, statusLabel and so on) belong to
 * FragmentOrderDetailsBinding and are filled through its constructor; mViewModel is held there as
 * well.
 */
public class OrderDetailsBinding extends FragmentOrderDetailsBinding implements com.garrorix.garrorix.listeners.ClickListener.ClickCallback {

    /**
     * Describes the single include in the layout: the toolbar, whose binding lands in slot 21 of
     * the 25-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings-array slots for views that have an id but no bound expression
     * (slots 22 to 24).
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size 25 matches the number of slots passed to mapBindings, so slots 0 to 24 are all
        // valid indices into the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // Index 0 is the root layout; its "layout_toolbar" include is bound into slot 21 and
        // inflated from R.layout.layout_toolbar.
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {21}, new int[] {R.layout.layout_toolbar});
        // These three header, address and payment containers are handed to the superclass
        // constructor as plain views; no value is ever bound to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_header, 22);
        sViewsWithIds.put(R.id.cl_address, 23);
        sViewsWithIds.put(R.id.cl_payment, 24);
    }

    /**
     * Click listener shared by every view that forwards clicks to onItemClicked; only cancelLabel
     * uses it. It is created with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Public entry point: walks the inflated view tree once to collect the 25 views and the
     * toolbar binding, then hands the resulting array to the private constructor.
     */
    public OrderDetailsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must see the same slot count (25) and the same include and id tables as the
        // static block, or the casts in the private constructor pick the wrong views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the slot array from mapBindings and casts each slot to the view type the superclass
     * expects. The order of the arguments must match the superclass constructor's parameter order,
     * not the slot numbers.
     */
    @SuppressWarnings("unchecked")
    private OrderDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 20 is the number of local observable slots, 0 to 19, which matches the cases handled in
        // onFieldChange and the ids passed to updateRegistration.
        super(bindingComponent, root, 20
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (com.garrorix.garrorix.databinding.ToolbarBinding) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[10]
            );
        // Clears the layout tags that mapBindings used to locate each bound view, so the tags no
        // longer mark these views as binding targets.
        this.addressLabel.setTag(null);
        this.cancelLabel.setTag(null);
        this.dateLabel.setTag(null);
        this.discountTitleLabel.setTag(null);
        this.divider.setTag(null);
        this.itemsCountLabel.setTag(null);
        this.itemsList.setTag(null);
        // Registers the toolbar as a child binding, so its own change notices are tied to this
        // binding.
        setContainedBinding(this.toolbar);
        this.nameLabel.setTag(null);
        this.notesLabel.setTag(null);
        this.orderIdLabel.setTag(null);
        this.paymentLabel.setTag(null);
        this.phoneLabel.setTag(null);
        this.placedLabel.setTag(null);
        this.reorderLabel.setTag(null);
        this.shippingLabel.setTag(null);
        this.statusLabel.setTag(null);
        this.subtotalLabel.setTag(null);
        this.totalLabel.setTag(null);
        this.trackingLabel.setTag(null);
        // The root ConstraintLayout sits in slot 0; it is kept only to clear its tag and has no
        // bound attributes.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.discountLabel.setTag(null);
        // Tags the root view with this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.garrorix.garrorix.listeners.ClickListener(this, 1);
        // Marks everything dirty and schedules the first binding pass. Without this call the
        // fonts, the click listener and the initial texts would never be applied.
        invalidateAll();
    }

    /**
     * Forces a full rebind of this layout and the toolbar, for example after a configuration
     * change or on first creation.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 21 (all bindings). Every mask tested in executeBindings includes
                // 0x200000, so each read and each view update runs on the next pass. The font and
                // listener block is gated on this bit alone.
                mDirtyFlags = 0x200000L;
        }
        // The included toolbar keeps its own dirty flags, so it must be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports whether a rebind is still owed, either here or in the toolbar, so callers can decide
     * whether to force executePendingBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that the change handlers and executeBindings use,
        // so a bit set on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic variable setter used by code that only knows the variable id. It returns false for
     * any id this layout does not declare.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the id under which viewModel is known; setViewModel passes the same number to
        // notifyPropertyChanged.
        if (24 == variableId) {
            setViewModel((com.garrorix.garrorix.presentation.ordering.orders.OrderDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the view model and marks bit 20, which sits in every field mask. The next pass
     * therefore re-reads every field from the new object and moves each slot's listener to the new
     * field objects.
     */
    @Override
    public void setViewModel(@Nullable com.garrorix.garrorix.presentation.ordering.orders.OrderDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps any bits that are already pending, so a field change that arrived just
            // before the swap is not lost.
            mDirtyFlags |= 0x100000L;
        }
        // Notifies observers of this binding that the viewModel variable changed, using the same
        // id 24 that setVariable accepts.
        notifyPropertyChanged(24);
        // Schedules executeBindings rather than running it at once, so several setter calls in a
        // row coalesce into one pass.
        super.requestRebind();
    }

    /**
     * Passes the lifecycle owner down to the toolbar too. Otherwise the toolbar's bindings would
     * not follow this screen's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observable registered in slot localFieldId reports a change. The slot number
     * picks the handler and casts the object back to the type it was registered with in
     * executeBindings. It returns true only if a dirty bit was set, which makes the binding
     * schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers here must match the first argument of each updateRegistration call. For
        // example, slot 16 is registered with statusColor, so a change there reaches
        // onChangeStatusColor and sets 0x10000.
        switch (localFieldId) {
            case 0 :
                return onChangeOnHoldDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTrackingTextField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDiscountText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeStatusIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 4 :
                return onChangeShippingPriceText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeTotalPriceText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeQuantityText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeItemsPriceText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeOrderItems((androidx.databinding.ObservableList<com.garrorix.garrorix.data.model.order.OrderItem>) object, fieldId);
            case 10 :
                return onChangeDiscount((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 11 :
                return onChangeToolbar((com.garrorix.garrorix.databinding.ToolbarBinding) object, fieldId);
            case 12 :
                return onChangeHasTracking((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeStatusSummary((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangePlacedText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeStatusText((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 16 :
                return onChangeStatusColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 17 :
                return onChangeIconDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 18 :
                return onChangeItemsCountText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeOnHold((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        // Unknown slot numbers are ignored and trigger no rebind.
        return false;
    }
    /**
     * Marks bit 0 (onHoldDescription). Only a whole-value notice (fieldId 0, as an ObservableField
     * sends on set) counts; any other property id is ignored and returns false.
     */
    private boolean onChangeOnHoldDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelOnHoldDescription, int fieldId) {
        // The same fieldId == 0 test appears in every handler below. Each handler differs only in
        // the bit it sets, and that bit must match the mask used for the same field in
        // executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrackingTextField(androidx.databinding.ObservableField<java.lang.String> ViewModelTrackingTextField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDiscountText(androidx.databinding.ObservableField<java.lang.String> ViewModelDiscountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelStatusIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShippingPriceText(androidx.databinding.ObservableField<java.lang.String> ViewModelShippingPriceText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotalPriceText(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalPriceText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuantityText(androidx.databinding.ObservableField<java.lang.String> ViewModelQuantityText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemsPriceText(androidx.databinding.ObservableField<java.lang.String> ViewModelItemsPriceText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * The order-items list registers in slot 9. Any list change that arrives with fieldId 0 sets
     * bit 0x200, so the whole list is handed to bindOrderItems again on the next pass.
     */
    private boolean onChangeOrderItems(androidx.databinding.ObservableList<com.garrorix.garrorix.data.model.order.OrderItem> ViewModelOrderItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDiscount(androidx.databinding.ObservableField<java.lang.Float> ViewModelDiscount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 11 for the toolbar binding. That bit is left out of every mask in executeBindings,
     * so the toolbar is refreshed only through executeBindingsOn at the end of each pass.
     */
    private boolean onChangeToolbar(com.garrorix.garrorix.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHasTracking(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasTracking, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusSummary(androidx.databinding.ObservableField<java.lang.String> ViewModelStatusSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlacedText(androidx.databinding.ObservableField<java.lang.String> ViewModelPlacedText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusText(androidx.databinding.ObservableField<android.text.SpannableString> ViewModelStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19 (onHold) maps to bit 0x80000. The handlers are listed out of slot order, but each
     * bit still equals 1 shifted left by its slot number.
     */
    private boolean onChangeOnHold(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelOnHold, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelStatusColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIconDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelIconDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemsCountText(androidx.databinding.ObservableField<java.lang.String> ViewModelItemsCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the UI thread when a rebind is due. It takes the pending bits, reads the view-model
     * fields whose bits are set, and registers listeners on them. Then it writes the values into
     * the views in a second phase. Values whose bits are clear stay at their defaults and are
     * never written, because each write is gated by the same mask as its read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mViewModel once into a local so that a concurrent setViewModel cannot change the
        // object halfway through the pass.
        OrderDetailsViewModel viewModel = mViewModel;
        String viewModelOnHoldDescription = null;
        String viewModelTrackingText = null;
        boolean viewModelTrackingTextNotNull = false;
        String viewModelDiscountText = null;
        Drawable viewModelStatusIcon = null;
        String viewModelShippingPriceText = null;
        String viewModelTotalPriceText = null;
        String viewModelQuantityText = null;
        String viewModelTitle = null;
        String viewModelItemsPriceText = null;
        ObservableList<OrderItem> viewModelOrderItems = null;
        boolean viewModelDiscountNotZero = false;
        boolean viewModelHasTracking = false;
        String viewModelStatusSummary = null;
        String viewModelPlacedText = null;
        SpannableString viewModelStatusText = null;
        int viewModelStatusColor = 0;
        Drawable viewModelIconDrawable = null;
        String viewModelItemsCountText = null;
        boolean viewModelOnHold = false;

        // 0x3ff7ff covers bits 0 to 21 except bit 11, so a toolbar-only change skips the whole
        // read phase and only reaches executeBindingsOn.
        if ((dirtyFlags & 0x3ff7ffL) != 0) {
            // Each mask is the field's own bit plus 0x300000 (bits 20 and 21). For example,
            // onHoldDescription is read when flags are 0x1, 0x100000 or 0x200000, that is, on its
            // own change, a new view model, or a full invalidation.
            if ((dirtyFlags & 0x300001L) != 0) {
                ObservableField<String> viewModelOnHoldDescriptionField = null;
                if (viewModel != null) {
                    // read viewModel.onHoldDescription
                    viewModelOnHoldDescriptionField = viewModel.getOnHoldDescription();
                }
                // Moves slot 0's listener to the current field object. With a null view model,
                // null is registered, which drops the old listener so the previous field can no
                // longer trigger rebinds.
                updateRegistration(0, viewModelOnHoldDescriptionField);
                if (viewModelOnHoldDescriptionField != null) {
                    viewModelOnHoldDescription = viewModelOnHoldDescriptionField.get();
                }
            }
            if ((dirtyFlags & 0x300002L) != 0) {
                ObservableField<String> viewModelTrackingTextField = null;
                if (viewModel != null) {
                    // read viewModel.trackingText
                    viewModelTrackingTextField = viewModel.getTrackingText();
                }
                // trackingText is read before its null test so that both the text and the
                // visibility flag come from the same value.
                updateRegistration(1, viewModelTrackingTextField);
                if (viewModelTrackingTextField != null) {
                    viewModelTrackingText = viewModelTrackingTextField.get();
                }
                // read viewModel.trackingText != null
                viewModelTrackingTextNotNull = viewModelTrackingText != null;
            }
            if ((dirtyFlags & 0x300004L) != 0) {
                ObservableField<String> viewModelDiscountTextField = null;
                if (viewModel != null) {
                    // read viewModel.discountText
                    viewModelDiscountTextField = viewModel.getDiscountText();
                }
                updateRegistration(2, viewModelDiscountTextField);
                if (viewModelDiscountTextField != null) {
                    viewModelDiscountText = viewModelDiscountTextField.get();
                }
            }
            if ((dirtyFlags & 0x300008L) != 0) {
                ObservableField<Drawable> viewModelStatusIconField = null;
                if (viewModel != null) {
                    // read viewModel.statusIcon
                    viewModelStatusIconField = viewModel.getStatusIcon();
                }
                updateRegistration(3, viewModelStatusIconField);
                if (viewModelStatusIconField != null) {
                    viewModelStatusIcon = viewModelStatusIconField.get();
                }
            }
            if ((dirtyFlags & 0x300010L) != 0) {
                ObservableField<String> viewModelShippingPriceTextField = null;
                if (viewModel != null) {
                    // read viewModel.shippingPriceText
                    viewModelShippingPriceTextField = viewModel.getShippingPriceText();
                }
                updateRegistration(4, viewModelShippingPriceTextField);
                if (viewModelShippingPriceTextField != null) {
                    viewModelShippingPriceText = viewModelShippingPriceTextField.get();
                }
            }
            if ((dirtyFlags & 0x300020L) != 0) {
                ObservableField<String> viewModelTotalPriceTextField = null;
                if (viewModel != null) {
                    // read viewModel.totalPriceText
                    viewModelTotalPriceTextField = viewModel.getTotalPriceText();
                }
                updateRegistration(5, viewModelTotalPriceTextField);
                if (viewModelTotalPriceTextField != null) {
                    viewModelTotalPriceText = viewModelTotalPriceTextField.get();
                }
            }
            if ((dirtyFlags & 0x300040L) != 0) {
                ObservableField<String> viewModelQuantityTextField = null;
                if (viewModel != null) {
                    // read viewModel.quantityText
                    viewModelQuantityTextField = viewModel.getQuantityText();
                }
                updateRegistration(6, viewModelQuantityTextField);
                if (viewModelQuantityTextField != null) {
                    viewModelQuantityText = viewModelQuantityTextField.get();
                }
            }
            if ((dirtyFlags & 0x300080L) != 0) {
                ObservableField<String> viewModelTitleField = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitleField = viewModel.getTitle();
                }
                updateRegistration(7, viewModelTitleField);
                if (viewModelTitleField != null) {
                    viewModelTitle = viewModelTitleField.get();
                }
            }
            if ((dirtyFlags & 0x300100L) != 0) {
                ObservableField<String> viewModelItemsPriceTextField = null;
                if (viewModel != null) {
                    // read viewModel.itemsPriceText
                    viewModelItemsPriceTextField = viewModel.getItemsPriceText();
                }
                updateRegistration(8, viewModelItemsPriceTextField);
                if (viewModelItemsPriceTextField != null) {
                    viewModelItemsPriceText = viewModelItemsPriceTextField.get();
                }
            }
            // The order list is kept as the observable itself rather than a snapshot, so
            // bindOrderItems receives the live list.
            if ((dirtyFlags & 0x300200L) != 0) {
                if (viewModel != null) {
                    // read viewModel.orderItems
                    viewModelOrderItems = viewModel.getOrderItems();
                }
                // Registering the list in slot 9 is what makes later insertions or removals reach
                // onChangeOrderItems.
                updateRegistration(9, viewModelOrderItems);
            }
            if ((dirtyFlags & 0x300400L) != 0) {
                ObservableField<Float> viewModelDiscountField = null;
                if (viewModel != null) {
                    // read viewModel.discount
                    viewModelDiscountField = viewModel.getDiscount();
                }
                // The discount field is registered even when the view model is null, which
                // releases the old field's listener.
                updateRegistration(10, viewModelDiscountField);
                // read viewModel.discount != 0.0f
                viewModelDiscountNotZero = ViewDataBinding.safeUnbox(viewModelDiscountField != null ? viewModelDiscountField.get() : null) != 0.0f;
            }
            if ((dirtyFlags & 0x301000L) != 0) {
                ObservableField<Boolean> viewModelHasTrackingField = null;
                if (viewModel != null) {
                    // read viewModel.hasTracking
                    viewModelHasTrackingField = viewModel.getHasTracking();
                }
                updateRegistration(12, viewModelHasTrackingField);
                // A null field or null Boolean unboxes to false, which hides cancelLabel further
                // down.
                viewModelHasTracking = ViewDataBinding.safeUnbox(viewModelHasTrackingField != null ? viewModelHasTrackingField.get() : null);
            }
            if ((dirtyFlags & 0x302000L) != 0) {
                ObservableField<String> viewModelStatusSummaryField = null;
                if (viewModel != null) {
                    // read viewModel.statusSummary
                    viewModelStatusSummaryField = viewModel.getStatusSummary();
                }
                updateRegistration(13, viewModelStatusSummaryField);
                if (viewModelStatusSummaryField != null) {
                    viewModelStatusSummary = viewModelStatusSummaryField.get();
                }
            }
            if ((dirtyFlags & 0x304000L) != 0) {
                ObservableField<String> viewModelPlacedTextField = null;
                if (viewModel != null) {
                    // read viewModel.placedText
                    viewModelPlacedTextField = viewModel.getPlacedText();
                }
                updateRegistration(14, viewModelPlacedTextField);
                if (viewModelPlacedTextField != null) {
                    viewModelPlacedText = viewModelPlacedTextField.get();
                }
            }
            if ((dirtyFlags & 0x308000L) != 0) {
                ObservableField<SpannableString> viewModelStatusTextField = null;
                if (viewModel != null) {
                    // read viewModel.statusText
                    viewModelStatusTextField = viewModel.getStatusText();
                }
                updateRegistration(15, viewModelStatusTextField);
                if (viewModelStatusTextField != null) {
                    viewModelStatusText = viewModelStatusTextField.get();
                }
            }
            if ((dirtyFlags & 0x310000L) != 0) {
                ObservableField<Integer> viewModelStatusColorField = null;
                if (viewModel != null) {
                    // read viewModel.statusColor
                    viewModelStatusColorField = viewModel.getStatusColor();
                }
                updateRegistration(16, viewModelStatusColorField);
                // A null Integer unboxes to 0, so a missing colour becomes colour value 0 for both
                // statusLabel and nameLabel.
                viewModelStatusColor = ViewDataBinding.safeUnbox(viewModelStatusColorField != null ? viewModelStatusColorField.get() : null);
            }
            if ((dirtyFlags & 0x320000L) != 0) {
                // This slot is tracked as iconDrawable in the flag mapping but is filled from
                // getStatusBadge. Its value becomes the start drawable of statusLabel.
                ObservableField<Drawable> viewModelIconDrawableField = null;
                if (viewModel != null) {
                    // read viewModel.iconDrawable
                    viewModelIconDrawableField = viewModel.getStatusBadge();
                }
                updateRegistration(17, viewModelIconDrawableField);
                if (viewModelIconDrawableField != null) {
                    viewModelIconDrawable = viewModelIconDrawableField.get();
                }
            }
            if ((dirtyFlags & 0x340000L) != 0) {
                ObservableField<String> viewModelItemsCountTextField = null;
                if (viewModel != null) {
                    // read viewModel.itemsCountText
                    viewModelItemsCountTextField = viewModel.getItemsCountText();
                }
                updateRegistration(18, viewModelItemsCountTextField);
                if (viewModelItemsCountTextField != null) {
                    viewModelItemsCountText = viewModelItemsCountTextField.get();
                }
            }
            // onHold drives only the visibility of nameLabel; nameLabel's text comes separately
            // from onHoldDescription (bit 0).
            if ((dirtyFlags & 0x380000L) != 0) {
                ObservableField<Boolean> viewModelOnHoldField = null;
                if (viewModel != null) {
                    // read viewModel.onHold
                    viewModelOnHoldField = viewModel.getOnHold();
                }
                updateRegistration(19, viewModelOnHoldField);
                viewModelOnHold = ViewDataBinding.safeUnbox(viewModelOnHoldField != null ? viewModelOnHoldField.get() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x300200L) != 0) {
            // The item list is re-bound whenever the list itself changes (bit 9) or the view model
            // is swapped or fully invalidated. It receives null when there is no view model.
            OrderBindingAdapters.bindOrderItems(this.itemsList, viewModelOrderItems);
        }
        if ((dirtyFlags & 0x302000L) != 0) {
            // addressLabel shows the statusSummary string; a null value from a missing field is
            // passed straight to setText.
            TextViewBindingAdapter.setText(this.addressLabel, viewModelStatusSummary);
        }
        // Runs only on a full invalidation, because 0x200000 is the sole bit in this mask. Fonts
        // and the click listener are set once per invalidateAll, not on each field change.
        if ((dirtyFlags & 0x200000L) != 0) {
            ViewBindingAdapters.setTextFont(this.addressLabel, "Montserrat-Medium.otf");
            ViewBindingAdapters.setTextFont(this.orderIdLabel, "Montserrat-Medium.otf");
            ViewBindingAdapters.setTextFont(this.dateLabel, "Montserrat-Medium.otf");
            ViewBindingAdapters.setTextFont(this.discountTitleLabel, "Montserrat-SemiBold.otf");
            ViewBindingAdapters.setTextFont(this.discountLabel, "Montserrat-Medium.otf");
            ViewBindingAdapters.setTextFont(this.phoneLabel, "Montserrat-SemiBold.otf");
            ViewBindingAdapters.setTextFont(this.reorderLabel, "Montserrat-Medium.otf");
            ViewBindingAdapters.setTextFont(this.subtotalLabel, "Montserrat-Medium.otf");
            ViewBindingAdapters.setTextFont(this.placedLabel, "Montserrat-SemiBold.otf");
            ViewBindingAdapters.setTextFont(this.itemsCountLabel, "Montserrat-Medium.otf");
            ViewBindingAdapters.setTextFont(this.shippingLabel, "Montserrat-SemiBold.otf");
            ViewBindingAdapters.setTextFont(this.notesLabel, "Montserrat-Medium.otf");
            ViewBindingAdapters.setTextFont(this.statusLabel, "Montserrat-SemiBold.otf");
            ViewBindingAdapters.setTextFont(this.nameLabel, "Montserrat-SemiBold.otf");
            ViewBindingAdapters.setTextFont(this.trackingLabel, "Montserrat-Medium.otf");
            ViewBindingAdapters.setTextFont(this.totalLabel, "Montserrat-SemiBold.otf");
            ViewBindingAdapters.setTextFont(this.paymentLabel, "Montserrat-Bold.otf");
            // Attaching the listener here means it is only in place after the first full pass; the
            // constructor's invalidateAll guarantees such a pass is scheduled.
            this.cancelLabel.setOnClickListener(mCallback1);
            ViewBindingAdapters.setTextFont(this.cancelLabel, "Montserrat-SemiBold.otf");
        }
        // Text and visibility share one mask because both come from the same trackingText value
        // read earlier.
        if ((dirtyFlags & 0x300002L) != 0) {
            TextViewBindingAdapter.setText(this.dateLabel, viewModelTrackingText);
            // The divider follows the same flag as dateLabel, so the two always appear or
            // disappear together.
            CommonBindingAdapters.setVisibleElseGone(this.dateLabel, viewModelTrackingTextNotNull);
            CommonBindingAdapters.setVisibleElseGone(this.divider, viewModelTrackingTextNotNull);
        }
        // The title row and the value row of the discount share one flag, so neither shows without
        // the other.
        if ((dirtyFlags & 0x300400L) != 0) {
            CommonBindingAdapters.setVisibleElseGone(this.discountTitleLabel, viewModelDiscountNotZero);
            CommonBindingAdapters.setVisibleElseGone(this.discountLabel, viewModelDiscountNotZero);
        }
        // The discount text is set independently of its visibility, so it may be filled even while
        // the label is gone.
        if ((dirtyFlags & 0x300004L) != 0) {
            TextViewBindingAdapter.setText(this.discountLabel, viewModelDiscountText);
        }
        if ((dirtyFlags & 0x300040L) != 0) {
            // phoneLabel shows quantityText, reorderLabel below shows itemsPriceText, and
            // notesLabel shows shippingPriceText; each is written only when its own bit or bit 20
            // or 21 is set.
            TextViewBindingAdapter.setText(this.phoneLabel, viewModelQuantityText);
        }
        if ((dirtyFlags & 0x300100L) != 0) {
            TextViewBindingAdapter.setText(this.reorderLabel, viewModelItemsPriceText);
        }
        if ((dirtyFlags & 0x304000L) != 0) {
            TextViewBindingAdapter.setText(this.placedLabel, viewModelPlacedText);
        }
        if ((dirtyFlags & 0x340000L) != 0) {
            TextViewBindingAdapter.setText(this.itemsCountLabel, viewModelItemsCountText);
        }
        if ((dirtyFlags & 0x300010L) != 0) {
            TextViewBindingAdapter.setText(this.notesLabel, viewModelShippingPriceText);
        }
        // statusLabel takes four separate inputs: background from statusIcon, start drawable from
        // the status badge field, text from statusText and colour from statusColor. Each is
        // updated only under its own bit.
        if ((dirtyFlags & 0x300008L) != 0) {
            ViewBindingAdapter.setBackground(this.statusLabel, viewModelStatusIcon);
        }
        if ((dirtyFlags & 0x320000L) != 0) {
            // A null drawable is passed through to setDrawableStart.
            TextViewBindingAdapter.setDrawableStart(this.statusLabel, viewModelIconDrawable);
        }
        if ((dirtyFlags & 0x308000L) != 0) {
            TextViewBindingAdapter.setText(this.statusLabel, viewModelStatusText);
        }
        // One colour value is applied to both statusLabel and nameLabel, so the two always share
        // the same text colour.
        if ((dirtyFlags & 0x310000L) != 0) {
            this.statusLabel.setTextColor(viewModelStatusColor);
            this.nameLabel.setTextColor(viewModelStatusColor);
        }
        // nameLabel's text and its visibility are driven by different fields and different bits (0
        // and 19), so either can change without touching the other.
        if ((dirtyFlags & 0x300001L) != 0) {
            TextViewBindingAdapter.setText(this.nameLabel, viewModelOnHoldDescription);
        }
        // A false or missing onHold hides nameLabel entirely.
        if ((dirtyFlags & 0x380000L) != 0) {
            CommonBindingAdapters.setVisibleElseGone(this.nameLabel, viewModelOnHold);
        }
        if ((dirtyFlags & 0x300080L) != 0) {
            TextViewBindingAdapter.setText(this.trackingLabel, viewModelTitle);
        }
        if ((dirtyFlags & 0x300020L) != 0) {
            TextViewBindingAdapter.setText(this.paymentLabel, viewModelTotalPriceText);
        }
        if ((dirtyFlags & 0x301000L) != 0) {
            // cancelLabel is shown only when hasTracking is true; its click leads to
            // openTrackingPage through mCallback1.
            CommonBindingAdapters.setVisibleElseGone(this.cancelLabel, viewModelHasTracking);
        }
        // Runs any pending bindings of the included toolbar after this layout's own updates,
        // whether or not a toolbar bit was set.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garrorix.garrorix.presentation.ordering.orders.OrderDetailsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The source id is not checked, so any click routed here, whichever id it carries, calls
        // the view model the same way.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model bound yet, the click is dropped silently instead of throwing.
        if (viewModelJavaLangObjectNull) {


            // Uses the local copy taken above, so a concurrent setViewModel cannot turn the call
            // into a null dereference.
            viewModel.openTrackingPage();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.onHoldDescription
        flag 1 (0x2L): viewModel.trackingText
        flag 2 (0x4L): viewModel.discountText
        flag 3 (0x8L): viewModel.statusIcon
        flag 4 (0x10L): viewModel.shippingPriceText
        flag 5 (0x20L): viewModel.totalPriceText
        flag 6 (0x40L): viewModel.quantityText
        flag 7 (0x80L): viewModel.title
        flag 8 (0x100L): viewModel.itemsPriceText
        flag 9 (0x200L): viewModel.orderItems
        flag 10 (0x400L): viewModel.discount
        flag 11 (0x800L): toolbar
        flag 12 (0x1000L): viewModel.hasTracking
        flag 13 (0x2000L): viewModel.statusSummary
        flag 14 (0x4000L): viewModel.placedText
        flag 15 (0x8000L): viewModel.statusText
        flag 16 (0x10000L): viewModel.statusColor
        flag 17 (0x20000L): viewModel.iconDrawable
        flag 18 (0x40000L): viewModel.itemsCountText
        flag 19 (0x80000L): viewModel.onHold
        flag 20 (0x100000L): viewModel
        flag 21 (0x200000L): all bindings
    flag mapping end*/
}

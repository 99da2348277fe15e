/*
 * Binds the checkout views to a CheckoutViewModel and a CheckoutFragment, and keeps one bit in
 * dirtyFlags for each observed field. Setters and field-change callbacks only set bits and request
 * a rebind. executeBindings later copies and clears the bits under a lock, then registers again
 * and reads only the view model fields whose bits are dirty. From those values it derives
 * visibility and enabled states and updates only the views whose masks match. Edits in couponInput
 * flow back into couponCode through an inverse listener. Six click listeners report taps to
 * onItemClicked, which forwards each one to the current view model. The included toolbar binding
 * is invalidated, given the lifecycle owner and rebound together with this one.
 */
package com.garrorix.garrorix.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garrorix.garrorix.binding.CommonBindingAdapters;
import com.garrorix.garrorix.binding.ViewBindingAdapters;
import com.garrorix.garrorix.cart.coupon.CheckoutFragment;
import com.garrorix.garrorix.cart.coupon.CheckoutViewModel;
import com.garrorix.garrorix.cart.coupon.CouponBindingAdapters;
import com.garrorix.garrorix.data.model.order.Coupon;
import com.garrorix.garrorix.data.model.order.Order;
import com.garrorix.garrorix.main.AccountViewModel;
import com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethod;
import com.garrorix.garrorix.util.Pair;

/**
 * Implements ClickCallback so that the ClickListeners built in the constructor can report each tap
 * back here with their source id.
 */
public class CheckoutBindingImpl extends CheckoutBinding implements com.garrorix.garrorix.listeners.ClickListener.ClickCallback {

    /**
     * Static and shared by every instance; filled once in the static block and handed to
     * mapBindings by the public constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Also static; lets mapBindings find the two views that have an id but no bound expression and
     * put them in fixed slots.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    /**
     * Slot 0. Passed as the first argument to CheckoutFragment.bindCheckoutState whenever a state
     * bit is dirty.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 1. Its visibility depends only on the size of the coupon list and is set when bit 15,
     * 29 or 30 is dirty.
     */
    @NonNull
    private final android.widget.ScrollView scrollView;
    /**
     * Slot 10. Shown only when the payment method is not PaymentMethod.None and checkout.loading
     * is false. It is evaluated again when bit 21, 26, 29 or 30 is dirty.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group group;
    /**
     * Slot 13. Enabled only while couponCode is non-empty. Its click listener (id 4) calls
     * onAddCouponClicked.
     */
    @NonNull
    private final android.widget.TextView applyCouponText;
    /**
     * Slot 17. Its text is checkout.itemCountText, set when bit 20 is dirty.
     */
    @NonNull
    private final android.widget.TextView priceLabel;
    /**
     * Slot 18. One of six progress bars that are VISIBLE while checkout.loading is true and GONE
     * otherwise.
     */
    @NonNull
    private final android.widget.ProgressBar priceProgress;
    /**
     * Slot 19. Shows checkout.subtotalText and is GONE while loading.
     */
    @NonNull
    private final android.widget.TextView shippingFeeText;
    /**
     * Slot 20. Its visibility follows checkout.promoEnabled, and a null value counts as GONE.
     */
    @NonNull
    private final android.widget.LinearLayout shippingRow;
    /**
     * Slot 21. Only gets a font during a full invalidate; no field drives this view.
     */
    @NonNull
    private final android.widget.TextView taxLabel;
    /**
     * Slot 22. VISIBLE while loading.
     */
    @NonNull
    private final android.widget.ProgressBar taxProgress;
    /**
     * Slot 23. Shows checkout.discountText and is GONE while loading.
     */
    @NonNull
    private final android.widget.TextView discountText;
    /**
     * Slot 24. Font only, like taxLabel.
     */
    @NonNull
    private final android.widget.TextView discountLabel;
    /**
     * Slot 25. VISIBLE while loading.
     */
    @NonNull
    private final android.widget.ProgressBar discountProgress;
    /**
     * Slot 26. Shows checkout.shippingText and is GONE while loading.
     */
    @NonNull
    private final android.widget.TextView totalText;
    /**
     * Slot 27. Its visibility follows checkout.taxVisible; null counts as false, which means GONE.
     */
    @NonNull
    private final android.widget.LinearLayout totalRow;
    /**
     * Slot 28. Font only.
     */
    @NonNull
    private final android.widget.TextView totalLabel2;
    /**
     * Slot 29. VISIBLE while loading.
     */
    @NonNull
    private final android.widget.ProgressBar totalProgress;
    /**
     * Slot 30. Shows checkout.taxText and is GONE while loading.
     */
    @NonNull
    private final android.widget.TextView couponText;
    /**
     * Slot 31. Its visibility follows checkout.giftWrapVisible.
     */
    @NonNull
    private final android.widget.LinearLayout couponRow;
    /**
     * Slot 32. Font only.
     */
    @NonNull
    private final android.widget.TextView couponLabel;
    /**
     * Slot 33. VISIBLE while loading.
     */
    @NonNull
    private final android.widget.ProgressBar couponProgress;
    /**
     * Slot 34. Shows checkout.totalText and is GONE while loading.
     */
    @NonNull
    private final android.widget.TextView discountValue;
    /**
     * Slot 35. Font only.
     */
    @NonNull
    private final android.widget.TextView grandTotalLabel;
    /**
     * Slot 36. VISIBLE while loading.
     */
    @NonNull
    private final android.widget.ProgressBar grandTotalProgress;
    /**
     * Slot 37. Shows checkout.giftWrapText and is GONE while loading.
     */
    @NonNull
    private final android.widget.TextView footerText;
    /**
     * Slot 38. VISIBLE when uploadPending is false or null. Enabled only with a payment, a
     * non-null order and loading false. A tap (id 5) calls placeOrder.
     */
    @NonNull
    private final android.widget.Button submitButton;
    /**
     * Slot 39. VISIBLE exactly when submitButton is GONE. A tap (id 6) also calls placeOrder.
     */
    @NonNull
    private final android.widget.FrameLayout submitContainer;
    /**
     * Slot 40. Its progress is checkout.uploadProgress, or 0 when that value is null.
     */
    @NonNull
    private final android.widget.ProgressBar submitProgress;
    /**
     * Slot 41. Its text is checkout.uploadStatusText.
     */
    @NonNull
    private final android.widget.TextView notesText;
    /**
     * Slot 6. Shares the address-selected visibility with fourthRow, subtotalLabel and totalLabel.
     */
    @NonNull
    private final android.view.View divider;
    /**
     * Slot 8. GONE while hasPayment is 1, which includes a null method. VISIBLE only for
     * PaymentMethod.None.
     */
    @NonNull
    private final android.widget.TextView paymentMethodText;
    /**
     * Slot 9. Shows the method's title string and is GONE for PaymentMethod.None.
     */
    @NonNull
    private final android.widget.TextView installmentText;
    /**
     * Source id 5. Created once in the constructor and attached to submitButton only in a pass
     * where bit 30 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener submitClickListener;
    /**
     * Source id 6. Attached to submitContainer during a full invalidate; a tap places the order,
     * as with id 5.
     */
    @Nullable
    private final android.view.View.OnClickListener containerClickListener;
    /**
     * Source id 3. Attached to fourthRow through setOnClick whenever bit 26, 29 or 30 is dirty. A
     * tap calls onPaymentInfoRequested on the view model.
     */
    @Nullable
    private final android.view.View.OnClickListener addressClickListener;
    /**
     * Source id 4. Attached to applyCouponText during a full invalidate; a tap calls
     * onAddCouponClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener couponClickListener;
    /**
     * Source id 1. Attached to subtotalLabel; a tap calls openShippingAddress on the view model's
     * payment flow.
     */
    @Nullable
    private final android.view.View.OnClickListener paymentClickListener;
    /**
     * Source id 2. Attached to subtotalValue and handled exactly like id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener checkoutClickListener;
    /**
     * Held in a field so that the same listener object is passed to setTextWatcher each time bit
     * 30 is set. onChange runs after each text change in couponInput.
     */
    private androidx.databinding.InverseBindingListener couponCodeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited coupon text back to viewModel.couponCode
            String enteredText = TextViewBindingAdapter.getTextString(couponInput);
            // The view model is read when the edit happens, so after setCheckout the next edit
            // goes into the new model's couponCode.
            CheckoutViewModel viewModel = CheckoutBindingImpl.this.checkout;
            // With no checkout, or no couponCode field, the edit stays only in the EditText.
            if (viewModel != null) {
                ObservableField<String> checkoutCouponCode = viewModel.couponCode;
                if (checkoutCouponCode != null) {
                    // set() fires field id 4, which rebinds couponInput. The text is now equal, so
                    // the view is left alone.
                    checkoutCouponCode.set(enteredText);
                }
            }
        }
    };
    /**
     * Bits 0 to 27 mark the observable fields with local ids 0 to 27 (bit n is 1L << n, so busy,
     * id 6, is 0x40). Bit 28 (0x10000000) marks a new summary, bit 29 (0x20000000) a new checkout,
     * and bit 30 (0x40000000) a full invalidate. Bits 31 and up are only ever set on the local
     * copy inside executeBindings, so they last for one pass. The starting value -1 only means
     * "pending" until the constructor's invalidateAll replaces it with bit 30.
     */
    private long dirtyFlags = -1;

    static {
        // The layout has 45 slots in all. The toolbar layout is included under the root view (slot
        // 0) and its binding is placed in slot 42.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(45);
        includedLayouts.setIncludes(0,
                new String[]{"layout_toolbar"},
                new int[]{42},
                new int[]{com.garrorix.garrorix.R.layout.layout_toolbar});
        // These views carry only an id and no expressions: ll_coupon goes to slot 43 and ll_bottom
        // to slot 44.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(com.garrorix.garrorix.R.id.ll_coupon, 43);
        viewIdMap.put(com.garrorix.garrorix.R.id.ll_bottom, 44);
    }

    /**
     * mapBindings walks root and fills 45 slots. The toolbar include lands in slot 42, and slots
     * 43 and 44 are filled from viewIdMap.
     */
    public CheckoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, includedLayouts, viewIdMap));
    }

    /**
     * Receives the slot array filled by mapBindings. Each cast must match the view placed in that
     * slot, or the constructor throws ClassCastException.
     */
    private CheckoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 28 is the number of observable slots, one for each local field id 0 to 27 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 28
                , (com.garrorix.garrorix.ui.widget.ListLayout) bindings[15]
                , (android.widget.EditText) bindings[12]
                , (com.garrorix.garrorix.databinding.ToolbarBinding) bindings[42]
                , (android.widget.LinearLayout) bindings[44]
                , (android.widget.LinearLayout) bindings[43]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
        );
        // The tags only served to locate views in mapBindings; clearing them frees the views'
        // tags.
        this.itemList.setTag(null);
        this.couponInput.setTag(null);
        // Ties the toolbar binding to this one, so it is managed and rebound together with it.
        setContainedBinding(this.includedSummary);
        this.thirdRow.setTag(null);
        this.fourthRow.setTag(null);
        // From here on, each private view field is assigned from its slot and has its tag cleared
        // in the same step.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.group = (androidx.constraintlayout.widget.Group) bindings[10];
        this.group.setTag(null);
        this.applyCouponText = (android.widget.TextView) bindings[13];
        this.applyCouponText.setTag(null);
        this.priceLabel = (android.widget.TextView) bindings[17];
        this.priceLabel.setTag(null);
        this.priceProgress = (android.widget.ProgressBar) bindings[18];
        this.priceProgress.setTag(null);
        this.shippingFeeText = (android.widget.TextView) bindings[19];
        this.shippingFeeText.setTag(null);
        this.shippingRow = (android.widget.LinearLayout) bindings[20];
        this.shippingRow.setTag(null);
        this.taxLabel = (android.widget.TextView) bindings[21];
        this.taxLabel.setTag(null);
        this.taxProgress = (android.widget.ProgressBar) bindings[22];
        this.taxProgress.setTag(null);
        this.discountText = (android.widget.TextView) bindings[23];
        this.discountText.setTag(null);
        this.discountLabel = (android.widget.TextView) bindings[24];
        this.discountLabel.setTag(null);
        this.discountProgress = (android.widget.ProgressBar) bindings[25];
        this.discountProgress.setTag(null);
        this.totalText = (android.widget.TextView) bindings[26];
        this.totalText.setTag(null);
        this.totalRow = (android.widget.LinearLayout) bindings[27];
        this.totalRow.setTag(null);
        this.totalLabel2 = (android.widget.TextView) bindings[28];
        this.totalLabel2.setTag(null);
        this.totalProgress = (android.widget.ProgressBar) bindings[29];
        this.totalProgress.setTag(null);
        this.couponText = (android.widget.TextView) bindings[30];
        this.couponText.setTag(null);
        this.couponRow = (android.widget.LinearLayout) bindings[31];
        this.couponRow.setTag(null);
        this.couponLabel = (android.widget.TextView) bindings[32];
        this.couponLabel.setTag(null);
        this.couponProgress = (android.widget.ProgressBar) bindings[33];
        this.couponProgress.setTag(null);
        this.discountValue = (android.widget.TextView) bindings[34];
        this.discountValue.setTag(null);
        this.grandTotalLabel = (android.widget.TextView) bindings[35];
        this.grandTotalLabel.setTag(null);
        this.grandTotalProgress = (android.widget.ProgressBar) bindings[36];
        this.grandTotalProgress.setTag(null);
        this.footerText = (android.widget.TextView) bindings[37];
        this.footerText.setTag(null);
        this.submitButton = (android.widget.Button) bindings[38];
        this.submitButton.setTag(null);
        this.submitContainer = (android.widget.FrameLayout) bindings[39];
        this.submitContainer.setTag(null);
        this.submitProgress = (android.widget.ProgressBar) bindings[40];
        this.submitProgress.setTag(null);
        this.notesText = (android.widget.TextView) bindings[41];
        this.notesText.setTag(null);
        this.divider = (android.view.View) bindings[6];
        this.divider.setTag(null);
        this.paymentMethodText = (android.widget.TextView) bindings[8];
        this.paymentMethodText.setTag(null);
        this.installmentText = (android.widget.TextView) bindings[9];
        this.installmentText.setTag(null);
        // These six views are fields inherited from CheckoutBinding and not declared in this
        // class; their tags are cleared here as well.
        this.subtotalLabel.setTag(null);
        this.subtotalValue.setTag(null);
        this.shippingLabel.setTag(null);
        this.shippingValue.setTag(null);
        this.totalLabel.setTag(null);
        this.totalValue.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        setRootTag(root);
        // listeners
        submitClickListener = new com.garrorix.garrorix.listeners.ClickListener(this, 5);
        // Each listener's source id must match a case in onItemClicked: 5 and 6 place the order, 3
        // requests payment info, 4 adds a coupon, and 1 and 2 open the shipping address.
        containerClickListener = new com.garrorix.garrorix.listeners.ClickListener(this, 6);
        addressClickListener = new com.garrorix.garrorix.listeners.ClickListener(this, 3);
        couponClickListener = new com.garrorix.garrorix.listeners.ClickListener(this, 4);
        paymentClickListener = new com.garrorix.garrorix.listeners.ClickListener(this, 1);
        checkoutClickListener = new com.garrorix.garrorix.listeners.ClickListener(this, 2);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced, not ORed. Bit 30 alone meets every mask, so the next pass
        // rebinds all views and also repeats the one-time setup.
        synchronized (this) {
                dirtyFlags = 0x40000000L;
        }
        // The toolbar is invalidated too, so it rebinds in the same pass.
        includedSummary.invalidateAll();
        // Schedules a pass instead of binding at once. Further invalidations before that pass only
        // set more bits.
        requestRebind();
    }

    /**
     * Pending if this binding has dirty bits or the included toolbar has its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The lock is released before the toolbar is asked, so the two bindings' locks are never
        // held at the same time.
        if (includedSummary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 23 and 24 are the only variables this layout accepts. Any other id returns false and
        // leaves state unchanged. An object of the wrong type for 23 or 24 fails at the cast with
        // ClassCastException.
        if (23 == variableId) {
            setSummary((CheckoutFragment) variable);
        }
        else if (24 == variableId) {
            setCheckout((CheckoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSummary(@Nullable CheckoutFragment Summary) {
        // Marks only bit 28, so of all the views only bindCheckoutState runs again.
        this.summary = Summary;
        synchronized(this) {
            dirtyFlags |= 0x10000000L;
        }
        // Lets callbacks registered on this binding learn of the new summary before the rebind is
        // requested.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setCheckout(@Nullable com.garrorix.garrorix.cart.coupon.CheckoutViewModel Checkout) {
        // Marks bit 29, which is in every mask. All views rebind, and every field is registered
        // again on the new model, or dropped if the model is null.
        this.checkout = Checkout;
        synchronized(this) {
            dirtyFlags |= 0x20000000L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner as this binding.
        includedSummary.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by the local id given to updateRegistration. Each case casts to the type
     * registered under that id, so registering a different type under an existing id would fail
     * here. Returning true makes the base class request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onAddressSelectedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onLoadingChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onNotesChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onCouponCodeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onToolbarChanged((com.garrorix.garrorix.databinding.ToolbarBinding) object, fieldId);
            case 6 :
                return onBusyChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onErrorChanged((androidx.databinding.ObservableField<com.garrorix.garrorix.util.Pair<java.lang.Integer, String>>) object, fieldId);
            case 8 :
                return onCouponTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onTaxRequiredChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onDiscountTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onGrandTotalChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onTotalLabelChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onDescriptionChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onLabelChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onCouponsChanged((androidx.databinding.ObservableList<com.garrorix.garrorix.data.model.order.Coupon>) object, fieldId);
            case 16 :
                return onEnabledChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onOrderChanged((androidx.databinding.ObservableField<com.garrorix.garrorix.data.model.order.Order>) object, fieldId);
            case 18 :
                return onAddressChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onProgressChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 20 :
                return onPaymentNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onPaymentMethodChanged((androidx.databinding.ObservableField<com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethod>) object, fieldId);
            case 22 :
                return onEditableChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 23 :
                return onSetupChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 24 :
                return onFlagChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 25 :
                return onSummaryChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 26 :
                return onLoadingFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 27 :
                return onTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An id with no case, such as any value above 27, is ignored and causes no rebind.
        return false;
    }
    /**
     * Only a whole-value change (BR._all, which ObservableField.set sends) marks the bit. Any
     * other property id returns false and causes no rebind. The handlers below follow the same
     * rule.
     */
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModel, int fieldId) {
        // Id 0 is registered on checkout.alertTitle. Bit 0x1 lies only in the state mask, so a new
        // title re-runs bindCheckoutState and nothing else.
        if (fieldId == com.garrorix.garrorix.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 1 watches the payment flow's getHasAddress() field. Bit 0x2 switches fourthRow, divider,
     * subtotalLabel and totalLabel between VISIBLE and GONE and swaps subtotalValue's text.
     */
    private boolean onAddressSelectedChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModel, int fieldId) {
        if (fieldId == com.garrorix.garrorix.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 2 watches checkout.promoEnabled; bit 0x4 only updates shippingRow's visibility.
     */
    private boolean onLoadingChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModel, int fieldId) {
        if (fieldId == com.garrorix.garrorix.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 3 watches checkout.uploadStatusText; bit 0x8 only resets notesText.
     */
    private boolean onNotesChanged(androidx.databinding.ObservableField<java.lang.String> ViewModel, int fieldId) {
        if (fieldId == com.garrorix.garrorix.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 4 watches checkout.couponCode, which couponCodeListener also writes. Bit 0x10 resets
     * couponInput's text and applyCouponText's enabled state.
     */
    private boolean onCouponCodeChanged(androidx.databinding.ObservableField<java.lang.String> ViewModel, int fieldId) {
        if (fieldId == com.garrorix.garrorix.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is left out of every view mask in executeBindings, since the toolbar rebinds
     * itself.
     */
    private boolean onToolbarChanged(com.garrorix.garrorix.databinding.ToolbarBinding ViewModel, int fieldId) {
        if (fieldId == com.garrorix.garrorix.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 6 watches checkout.uploadPending; a null value counts as not busy.
     */
    private boolean onBusyChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModel, int fieldId) {
        if (fieldId == com.garrorix.garrorix.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 7 watches checkout.errorMessage, whose Pair of Integer and String is passed whole to
     * bindCheckoutState.
     */
    private boolean onErrorChanged(androidx.databinding.ObservableField<com.garrorix.garrorix.util.Pair<java.lang.Integer, String>> ViewModel, int fieldId) {
        if (fieldId == com.garrorix.garrorix.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 8 watches checkout.taxText; bit 0x100 only resets couponText's text.
     */
    private boolean onCouponTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModel, int fieldId) {
        if (fieldId == com.garrorix.garrorix.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 9 watches checkout.discountVisible; bit 0x200 shows or hides itemList.
     */
    private boolean onTaxRequiredChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModel, int fieldId) {
        if (fieldId == com.garrorix.garrorix.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 10 watches checkout.discountText, which feeds the discountText view.
     */
    private boolean onDiscountTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModel, int fieldId) {
        if (fieldId == com.garrorix.garrorix.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 11 watches checkout.totalText, which feeds discountValue.
     */
    private boolean onGrandTotalChanged(androidx.databinding.ObservableField<java.lang.String> ViewModel, int fieldId) {
        if (fieldId == com.garrorix.garrorix.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 12 watches checkout.shippingText, which feeds the totalText view.
     */
    private boolean onTotalLabelChanged(androidx.databinding.ObservableField<java.lang.String> ViewModel, int fieldId) {
        if (fieldId == com.garrorix.garrorix.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 13 watches checkout.giftWrapText, which feeds footerText.
     */
    private boolean onDescriptionChanged(androidx.databinding.ObservableField<java.lang.String> ViewModel, int fieldId) {
        if (fieldId == com.garrorix.garrorix.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 14 watches checkout.authError, passed as the label argument of bindCheckoutState.
     */
    private boolean onLabelChanged(androidx.databinding.ObservableField<java.lang.String> ViewModel, int fieldId) {
        if (fieldId == com.garrorix.garrorix.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 15 watches the checkout.coupons list. Bit 0x8000 rebinds itemList's contents and
     * scrollView. It also appears in masks 0x64228000 and 0x60208000, so thirdRow is evaluated
     * again against the current payment method.
     */
    private boolean onCouponsChanged(androidx.databinding.ObservableList<com.garrorix.garrorix.data.model.order.Coupon> ViewModel, int fieldId) {
        if (fieldId == com.garrorix.garrorix.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 16 watches checkout.checkoutError, passed as the enabled argument of bindCheckoutState.
     */
    private boolean onEnabledChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModel, int fieldId) {
        if (fieldId == com.garrorix.garrorix.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 17 watches checkout.order. Bit 0x20000 lies only in the payment and enabling masks, so it
     * affects only whether couponInput and submitButton are enabled.
     */
    private boolean onOrderChanged(androidx.databinding.ObservableField<com.garrorix.garrorix.data.model.order.Order> ViewModel, int fieldId) {
        if (fieldId == com.garrorix.garrorix.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 18 watches the payment flow's getAddress() field, which becomes subtotalLabel's text.
     */
    private boolean onAddressChanged(androidx.databinding.ObservableField<java.lang.String> ViewModel, int fieldId) {
        if (fieldId == com.garrorix.garrorix.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 19 watches checkout.uploadProgress, which drives submitProgress.
     */
    private boolean onProgressChanged(androidx.databinding.ObservableField<java.lang.Integer> ViewModel, int fieldId) {
        if (fieldId == com.garrorix.garrorix.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 20 watches checkout.itemCountText, which feeds priceLabel.
     */
    private boolean onPaymentNameChanged(androidx.databinding.ObservableField<java.lang.String> ViewModel, int fieldId) {
        if (fieldId == com.garrorix.garrorix.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 21 watches checkout.paymentMethod. Bit 0x200000 reaches the most views: group, thirdRow,
     * paymentMethodText, installmentText, couponInput and submitButton.
     */
    private boolean onPaymentMethodChanged(androidx.databinding.ObservableField<com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethod> ViewModel, int fieldId) {
        if (fieldId == com.garrorix.garrorix.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 22 watches checkout.noUploadsError, passed as the editable argument of bindCheckoutState.
     */
    private boolean onEditableChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModel, int fieldId) {
        if (fieldId == com.garrorix.garrorix.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 23 watches checkout.giftWrapVisible, which sets couponRow's visibility.
     */
    private boolean onSetupChanged(androidx.databinding.ObservableField<java.lang.Boolean> Summary, int fieldId) {
        if (fieldId == com.garrorix.garrorix.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 24 watches checkout.taxVisible, which sets totalRow's visibility.
     */
    private boolean onFlagChanged(androidx.databinding.ObservableField<java.lang.Boolean> Summary, int fieldId) {
        if (fieldId == com.garrorix.garrorix.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 26 watches the ObservableBoolean checkout.loading. Bit 0x4000000 switches every progress
     * bar and amount text, the tap handling of fourthRow, subtotalLabel and subtotalValue, the
     * group, submit enabling and bindCheckoutState.
     */
    private boolean onLoadingFlagChanged(androidx.databinding.ObservableBoolean Summary, int fieldId) {
        if (fieldId == com.garrorix.garrorix.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 25 watches checkout.subtotalText, which feeds shippingFeeText.
     */
    private boolean onSummaryChanged(androidx.databinding.ObservableField<java.lang.String> Summary, int fieldId) {
        if (fieldId == com.garrorix.garrorix.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 27 watches the view model field read into text in executeBindings, which is passed to
     * bindCheckoutState.
     */
    private boolean onTextChanged(androidx.databinding.ObservableField<java.lang.String> Summary, int fieldId) {
        if (fieldId == com.garrorix.garrorix.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each view is rebound only when a bit in its mask is dirty. Every mask includes 0x60000000,
     * so a new checkout or a full invalidate rebinds everything. For example, busy.set() on field
     * 6 dirties 0x40, which meets only 0x60000040, so only submitButton and submitContainer
     * change.
     */
    @Override
    protected void executeBindings() {
        long flags;
        // The flags are copied and cleared under the lock. A field that changes while binding runs
        // therefore sets fresh bits and gets another pass, instead of being cleared unseen.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Both variables are read once into locals, so every view in this pass sees the same
        // summary and view model even if a setter runs meanwhile.
        CheckoutFragment summary = this.summary;
        CheckoutViewModel viewModel = checkout;
        // 0x7c414081 is bits 0, 7, 14, 16, 22, 26 and 27 (title, error, label, enabled, editable,
        // loadingFlag, text) plus bits 28 to 30. Any of these re-runs bindCheckoutState, which
        // takes all of them together.
        long stateFlags = flags & 0x7c414081L;
        // Each local below gets either a value read from the view model or a default of null,
        // false or 0 when its bits are clean; the views that use a default are then skipped as
        // well.
        int couponCount;
        String text;
        int paymentNotNone;
        int hasPayment;
        int paymentMethodTextVisibility;
        String couponCode;
        String notes;
        boolean submitVisible;
        boolean busy;
        boolean taxRequired;
        String description;
        int progress;
        int paymentTitleRes;
        int installmentVisibility;
        String address;
        String title;
        String label;
        Boolean enabled;
        int addressVisibility;
        String addressButtonText;
        Boolean editable;
        Pair<Integer, String> error;
        boolean hasCouponCode;
        boolean flag;
        ObservableList<Coupon> coupons;
        boolean hasCoupons;
        ObservableBoolean loadingFlag;
        boolean loading;
        boolean notLoading;
        String summaryText;
        String paymentName;
        String grandTotal;
        String discount;
        boolean setup;
        String couponTextValue;
        String totalLabelText;
        boolean loadingShown;
        // 0x7fffffdf is every bit from 0 to 30 except 0x20. A change of the included toolbar alone
        // reads nothing from the view model, because executeBindingsOn at the end rebinds the
        // toolbar.
        if ((0x7fffffdfL & flags) != 0L) {
            // For example, setSummary alone sets bit 28, which lies in both masks, so the seven
            // state fields are read and registered again only to feed bindCheckoutState.
            if (stateFlags != 0L) {
                ObservableField<String> titleField;
                ObservableField<Pair<Integer, String>> errorField;
                ObservableField<String> labelField;
                ObservableField<Boolean> enabledField;
                ObservableField<Boolean> editableField;
                ObservableField<String> textField;
                if (viewModel != null) {
                    titleField = viewModel.alertTitle;
                    errorField = viewModel.errorMessage;
                    labelField = viewModel.authError;
                    enabledField = viewModel.checkoutError;
                    editableField = viewModel.noUploadsError;
                    loadingFlag = viewModel.loading;
                    textField = viewModel.cybersourceAlert;
                } else {
                    textField = null;
                    titleField = null;
                    errorField = null;
                    enabledField = null;
                    editableField = null;
                    labelField = null;
                    loadingFlag = null;
                }
                // Registering each field under its local id routes its later set() to
                // onFieldChange with that id. A null field drops the earlier registration for that
                // id, which matters when checkout is replaced or cleared.
                updateRegistration(0, titleField);
                updateRegistration(7, errorField);
                updateRegistration(14, labelField);
                updateRegistration(16, enabledField);
                updateRegistration(22, editableField);
                updateRegistration(26, loadingFlag);
                updateRegistration(27, textField);
                // Any of these values can be null even when a model is present; bindCheckoutState
                // receives them unchanged.
                title = titleField != null ? titleField.get() : null;
                error = errorField != null ? errorField.get() : null;
                label = labelField != null ? labelField.get() : null;
                enabled = enabledField != null ? enabledField.get() : null;
                editable = editableField != null ? editableField.get() : null;
                loading = loadingFlag != null ? loadingFlag.get() : false;
                text = textField != null ? textField.get() : null;
                // notLoading is computed here only when loadingFlag, checkout or a full invalidate
                // is dirty. Otherwise it stays false unless the bit 44 or bit 32 branches below
                // fill it in.
                if ((flags & 0x64000000L) != 0L) {
                    notLoading = !loading;
                } else {
                    notLoading = false;
                }
            } else {
                text = null;
                title = null;
                error = null;
                label = null;
                enabled = null;
                editable = null;
                loading = false;
                loadingFlag = null;
                notLoading = false;
            }
            // Reads checkout.promoEnabled under id 2; this value alone decides shippingRow's
            // visibility.
            if ((flags & 0x60000004L) != 0L) {
                ObservableField<Boolean> loadingField = viewModel != null ? viewModel.promoEnabled : null;
                updateRegistration(2, loadingField);
                // safeUnbox turns a null Boolean into false, so an unset loading field hides
                // shippingRow.
                loadingShown = ViewDataBinding.safeUnbox(loadingField != null ? loadingField.get() : null);
            } else {
                loadingShown = false;
            }
            if ((flags & 0x60000008L) != 0L) {
                ObservableField<String> notesField = viewModel != null ? viewModel.uploadStatusText : null;
                updateRegistration(3, notesField);
                notes = notesField != null ? notesField.get() : null;
            } else {
                notes = null;
            }
            if ((flags & 0x60000010L) != 0L) {
                ObservableField<String> couponCodeField = viewModel != null ? viewModel.couponCode : null;
                updateRegistration(4, couponCodeField);
                couponCode = couponCodeField != null ? couponCodeField.get() : null;
                // TextUtils.isEmpty treats null and "" alike, so applyCouponText is disabled for
                // both.
                hasCouponCode = !TextUtils.isEmpty(couponCode);
            } else {
                couponCode = null;
                hasCouponCode = false;
            }
            if ((flags & 0x60000040L) != 0L) {
                ObservableField<Boolean> busyField = viewModel != null ? viewModel.uploadPending : null;
                updateRegistration(6, busyField);
                // A null uploadPending becomes false, so submitButton shows and submitContainer
                // hides.
                busy = ViewDataBinding.safeUnbox(busyField != null ? busyField.get() : null);
                // submitButton and submitContainer switch opposite ways: busy shows the container,
                // not busy shows the button.
                submitVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(!busy));
            } else {
                busy = false;
                submitVisible = false;
            }
            if ((flags & 0x60000100L) != 0L) {
                ObservableField<String> couponTextField = viewModel != null ? viewModel.taxText : null;
                updateRegistration(8, couponTextField);
                couponTextValue = couponTextField != null ? couponTextField.get() : null;
            } else {
                couponTextValue = null;
            }
            // Reads checkout.discountVisible under id 9; a null value hides itemList.
            if ((flags & 0x60000200L) != 0L) {
                ObservableField<Boolean> taxRequiredField = viewModel != null ? viewModel.discountVisible : null;
                updateRegistration(9, taxRequiredField);
                taxRequired = ViewDataBinding.safeUnbox(taxRequiredField != null ? taxRequiredField.get() : null);
            } else {
                taxRequired = false;
            }
            // Each string field from here to giftWrapText is read only when its own bit, 29 or 30
            // is set, and feeds one TextView: discountText goes to discountText, totalText to
            // discountValue, shippingText to totalText, and giftWrapText to footerText.
            if ((flags & 0x60000400L) != 0L) {
                ObservableField<String> discountField = viewModel != null ? viewModel.discountText : null;
                updateRegistration(10, discountField);
                discount = discountField != null ? discountField.get() : null;
            } else {
                discount = null;
            }
            if ((flags & 0x60000800L) != 0L) {
                ObservableField<String> grandTotalField = viewModel != null ? viewModel.totalText : null;
                updateRegistration(11, grandTotalField);
                grandTotal = grandTotalField != null ? grandTotalField.get() : null;
            } else {
                grandTotal = null;
            }
            if ((flags & 0x60001000L) != 0L) {
                ObservableField<String> totalLabelField = viewModel != null ? viewModel.shippingText : null;
                updateRegistration(12, totalLabelField);
                totalLabelText = totalLabelField != null ? totalLabelField.get() : null;
            } else {
                totalLabelText = null;
            }
            if ((flags & 0x60002000L) != 0L) {
                ObservableField<String> descriptionField = viewModel != null ? viewModel.giftWrapText : null;
                updateRegistration(13, descriptionField);
                description = descriptionField != null ? descriptionField.get() : null;
            } else {
                description = null;
            }
            if ((flags & 0x60008000L) != 0L) {
                coupons = viewModel != null ? viewModel.coupons : null;
                updateRegistration(15, coupons);
                // With no view model or no list the count is 0, which hides scrollView.
                couponCount = coupons != null ? coupons.size() : 0;
                hasCoupons = couponCount != 0;
            } else {
                couponCount = 0;
                coupons = null;
                hasCoupons = false;
            }
            // A null uploadProgress becomes 0, which sets submitProgress to 0.
            if ((flags & 0x60080000L) != 0L) {
                ObservableField<Integer> progressField = viewModel != null ? viewModel.uploadProgress : null;
                updateRegistration(19, progressField);
                progress = ViewDataBinding.safeUnbox(progressField != null ? progressField.get() : null);
            } else {
                progress = 0;
            }
            // Reads checkout.itemCountText under id 20 for priceLabel.
            if ((flags & 0x60100000L) != 0L) {
                ObservableField<String> paymentNameField = viewModel != null ? viewModel.itemCountText : null;
                updateRegistration(20, paymentNameField);
                paymentName = paymentNameField != null ? paymentNameField.get() : null;
            } else {
                paymentName = null;
            }
            // 0x64228000 covers every output that depends on paymentMethod: the installment line
            // (bit 21), the group (bits 21, 26), thirdRow (bits 15, 21) and submit enabling (bits
            // 17, 21, 26). The field is read once here for all of them.
            if ((flags & 0x64228000L) != 0L) {
                ObservableField<PaymentMethod> paymentMethodField = viewModel != null ? viewModel.paymentMethod : null;
                updateRegistration(21, paymentMethodField);
                PaymentMethod paymentMethod = paymentMethodField != null ? paymentMethodField.get() : null;
                // The title and the installment visibility depend on the method alone, so they are
                // computed only when bit 21, 29 or 30 is dirty.
                long methodFlags = flags & 0x60200000L;
                if (methodFlags != 0L) {
                    // For example, PaymentMethod.None gives its getTitleRes() value, noPayment 1
                    // and installmentVisibility 8, while a null method gives title 0, noPayment 0
                    // and visibility 0.
                    paymentTitleRes = paymentMethod != null ? paymentMethod.getTitleRes() : 0;
                    // noPayment is 1 only for PaymentMethod.None. A null method yields title 0 and
                    // noPayment 0.
                    int noPayment = paymentMethod == PaymentMethod.None ? 1 : 0;
                    if (methodFlags != 0L) {
                        flags |= noPayment != 0 ? 68719476736L : 34359738368L;
                    }
                    // 8 and 0 are View.GONE and View.VISIBLE. The installment line hides when the
                    // method is None.
                    installmentVisibility = noPayment != 0 ? 8 : 0;
                } else {
                    installmentVisibility = 0;
                    paymentTitleRes = 0;
                }
                long selectedFlags = flags & 0x64200000L;
                if (selectedFlags != 0L) {
                    // Bit 44 (0x100000000000) triggers the loadingFlag read below, so the group
                    // can depend on it. Bit 43 records the opposite branch.
                    paymentNotNone = paymentMethod != PaymentMethod.None ? 1 : 0;
                    if (selectedFlags != 0L) {
                        if (paymentNotNone != 0) {
                            flags |= 0x100000000000L;
                        } else {
                            flags |= 0x80000000000L;
                        }
                    }
                } else {
                    paymentNotNone = 0;
                }
                // A null method also counts as a payment here, because only PaymentMethod.None
                // compares equal.
                hasPayment = paymentMethod != PaymentMethod.None ? 1 : 0;
                if ((flags & 0x60208000L) != 0L) {
                    // Bit 34 (0x400000000) triggers the coupon list read below; the list is needed
                    // only when a payment is set.
                    if (hasPayment != 0) {
                        flags |= 0x400000000L;
                    } else {
                        flags |= 0x200000000L;
                    }
                }
                if ((flags & 0x64220000L) != 0L) {
                    // Bit 38 (0x4000000000) triggers the order read below. Without a payment the
                    // order is never read.
                    if (hasPayment != 0) {
                        flags |= 0x4000000000L;
                    } else {
                        flags |= 0x2000000000L;
                    }
                }
                if ((flags & 0x60200000L) != 0L) {
                    flags |= hasPayment != 0 ? 1099511627776L : 549755813888L;
                }
                // paymentMethodText is GONE while a payment is set and VISIBLE otherwise.
                if ((flags & 0x60200000L) != 0L && hasPayment != 0) {
                    // For example, a null checkout gives a null method and hasPayment 1, so
                    // paymentMethodText goes GONE.
                    paymentMethodTextVisibility = 8;
                } else {
                    paymentMethodTextVisibility = 0;
                }
            } else {
                // None of the payment bits is dirty, so these zeros are never shown, because every
                // view that uses them shares the skipped mask.
                hasPayment = 0;
                paymentNotNone = 0;
                paymentMethodTextVisibility = 0;
                paymentTitleRes = 0;
                installmentVisibility = 0;
            }
            // Bits 1 and 18 belong to the payment flow's addressSelected and address fields,
            // reached through getPaymentFlow().
            if ((flags & 0x60040002L) != 0L) {
                // getPaymentFlow() is called once and shared by both reads. A null flow gives null
                // fields, so ids 1 and 18 are unregistered.
                AccountViewModel paymentFlow = viewModel != null ? viewModel.getPaymentFlow() : null;
                long addressFlags = flags & 0x60000002L;
                if (addressFlags != 0L) {
                    ObservableField<Boolean> addressSelectedField = paymentFlow != null ? paymentFlow.getHasAddress() : null;
                    updateRegistration(1, addressSelectedField);
                    // A missing payment flow or a null flag counts as no address selected.
                    boolean addressSelected = ViewDataBinding.safeUnbox(addressSelectedField != null ? addressSelectedField.get() : null);
                    if (addressFlags != 0L) {
                        if (addressSelected) {
                            flags = flags | 0x40000000000L | 70368744177664L;
                        } else {
                            flags = flags | 0x20000000000L | 35184372088832L;
                        }
                    }
                    // The strings come from subtotalValue's resources. The text shown in
                    // subtotalValue switches between the address title and the add-address prompt.
                    if (addressSelected) {
                        addressButtonText = subtotalValue.getResources().getString(com.garrorix.garrorix.R.string.address_title);
                    } else {
                        addressButtonText = subtotalValue.getResources().getString(com.garrorix.garrorix.R.string.profile_add_address);
                    }
                    // Without a selected address, fourthRow, divider, subtotalLabel and totalLabel
                    // are GONE.
                    addressVisibility = addressSelected ? 0 : 8;
                } else {
                    addressButtonText = null;
                    addressVisibility = 0;
                }
                // Reads getAddress() under id 18; the string becomes subtotalLabel's text near the
                // end.
                if ((flags & 0x60040000L) != 0L) {
                    ObservableField<String> addressField = paymentFlow != null ? paymentFlow.getAddress() : null;
                    updateRegistration(18, addressField);
                    address = addressField != null ? addressField.get() : null;
                } else {
                    address = null;
                }
            } else {
                address = null;
                addressButtonText = null;
                addressVisibility = 0;
            }
            // Reads checkout.giftWrapVisible under id 23; null means couponRow is GONE.
            if ((flags & 0x60800000L) != 0L) {
                ObservableField<Boolean> setupField = viewModel != null ? viewModel.giftWrapVisible : null;
                updateRegistration(23, setupField);
                setup = ViewDataBinding.safeUnbox(setupField != null ? setupField.get() : null);
            } else {
                setup = false;
            }
            // Reads checkout.taxVisible under id 24; null means totalRow is GONE.
            if ((flags & 0x61000000L) != 0L) {
                ObservableField<Boolean> flagField = viewModel != null ? viewModel.taxVisible : null;
                updateRegistration(24, flagField);
                flag = ViewDataBinding.safeUnbox(flagField != null ? flagField.get() : null);
            } else {
                flag = false;
            }
            // Reads checkout.subtotalText under id 25 for shippingFeeText.
            if ((flags & 0x62000000L) != 0L) {
                ObservableField<String> summaryField = viewModel != null ? viewModel.subtotalText : null;
                updateRegistration(25, summaryField);
                summaryText = summaryField != null ? summaryField.get() : null;
            } else {
                summaryText = null;
            }
        } else {
            // Reached when at most bit 0x20 is dirty. Every local takes its default, no bit above
            // 30 gets set, each view mask below misses, and only the toolbar rebinds.
            summaryText = null;
            taxRequired = false;
            couponCode = null;
            addressButtonText = null;
            hasCouponCode = false;
            addressVisibility = 0;
            flag = false;
            totalLabelText = null;
            discount = null;
            loadingShown = false;
            paymentName = null;
            paymentNotNone = 0;
            grandTotal = null;
            error = null;
            label = null;
            title = null;
            loading = false;
            enabled = null;
            setup = false;
            editable = null;
            loadingFlag = null;
            notLoading = false;
            couponTextValue = null;
            hasCoupons = false;
            couponCount = 0;
            coupons = null;
            text = null;
            hasPayment = 0;
            description = null;
            busy = false;
            progress = 0;
            address = null;
            submitVisible = false;
            notes = null;
            paymentMethodTextVisibility = 0;
            paymentTitleRes = 0;
            installmentVisibility = 0;
        }
        // This runs only when a payment is set (bit 34). The list is looked up again and
        // registered under id 15. A null list gives no coupons.
        if ((flags & 0x400000000L) != 0L) {
            if (viewModel != null) {
                coupons = viewModel.coupons;
            }
            updateRegistration(15, coupons);
            // With a null list, this falls back to couponCount, which is 0 on that path, so
            // hasCoupons is false.
            hasCoupons = (coupons != null ? coupons.size() : couponCount) != 0;
        }
        int hasOrder;
        // hasOrder is 1 when the order field holds a non-null Order.
        if ((flags & 0x4000000000L) != 0L) {
            ObservableField<Order> orderField = viewModel != null ? viewModel.order : null;
            updateRegistration(17, orderField);
            hasOrder = (orderField != null ? orderField.get() : null) != null ? 1 : 0;
        } else {
            hasOrder = 0;
        }
        // Needed because bit 21 alone leaves notLoading at its default of false. For example,
        // switching from None to another method while loading is false sets bit 44, reads false
        // here and makes showGroup true.
        if ((flags & 0x100000000000L) != 0L) {
            if (viewModel != null) {
                loadingFlag = viewModel.loading;
            }
            updateRegistration(26, loadingFlag);
            if (loadingFlag != null) {
                loading = loadingFlag.get();
            }
            notLoading = !loading;
        }
        // thirdRow shows only with a payment set and at least one coupon.
        boolean showThirdRow = (flags & 0x60208000L) != 0L && hasPayment != 0 ? hasCoupons : false;
        // orderFlags covers bits 17, 21, 26, 29 and 30.
        long orderFlags = flags & 0x64220000L;
        if (orderFlags != 0L) {
            // An order counts only together with a payment. Without a payment hasOrder is forced
            // to 0 and the submit controls stay disabled.
            if (hasPayment == 0) {
                hasOrder = 0;
            }
            if (orderFlags != 0L) {
                if (hasOrder != 0) {
                    // Bit 32 (0x100000000) triggers the loadingFlag read below, so enabling also
                    // waits for loading to end. Bit 31 records the no-order branch.
                    flags |= 0x100000000L;
                } else {
                    flags |= 0x80000000L;
                }
            }
        } else {
            hasOrder = 0;
        }
        // For example, a null checkout gives a null method, so paymentNotNone is 1. loadingFlag is
        // null, so notLoading is true and the group stays VISIBLE.
        long groupFlags = flags & 0x64200000L;
        boolean showGroup;
        // The group shows only when the method is not None and loading is false.
        if (groupFlags != 0L && paymentNotNone != 0) {
            showGroup = notLoading;
        } else {
            showGroup = false;
        }
        // An order change alone (bit 17) misses the state mask, which leaves notLoading false.
        // With a payment set, a non-null order and loading false, this read makes submitEnabled
        // true. It runs after showGroup is set, so it affects only enabling.
        if ((flags & 0x100000000L) != 0L) {
            if (viewModel != null) {
                loadingFlag = viewModel.loading;
            }
            updateRegistration(26, loadingFlag);
            if (loadingFlag != null) {
                loading = loadingFlag.get();
            }
            notLoading = !loading;
        }
        long enableFlags = flags & 0x64220000L;
        boolean submitEnabled;
        if (enableFlags != 0L) {
            // couponInput and submitButton are enabled only with a payment, an order and no
            // loading in progress. With payment set, order present and loadingFlag true, both are
            // disabled.
            submitEnabled = hasOrder != 0 ? notLoading : false;
        } else {
            submitEnabled = false;
        }
        // bindCoupons hands the list to itemList. scrollView's visibility is derived from the same
        // read.
        if ((flags & 0x60008000L) != 0L) {
            CouponBindingAdapters.bindCoupons(itemList, coupons);
            com.garrorix.garrorix.binding.CommonBindingAdapters.setVisibleElseGone(scrollView, hasCoupons);
        }
        // itemList's visibility comes from discountVisible, independent of its contents.
        if ((0x60000200L & flags) != 0L) {
            com.garrorix.garrorix.binding.CommonBindingAdapters.setVisibleElseGone(itemList, taxRequired);
        }
        if (enableFlags != 0L) {
            couponInput.setEnabled(submitEnabled);
            submitButton.setEnabled(submitEnabled);
        }
        if ((flags & 0x60000010L) != 0L) {
            // TextViewBindingAdapter.setText skips text equal to what the view shows. Writing back
            // through couponCodeListener and rebinding here therefore does not loop.
            TextViewBindingAdapter.setText(couponInput, couponCode);
            applyCouponText.setEnabled(hasCouponCode);
        }
        // Only invalidateAll sets bit 30. Fonts, the text watcher and the click listeners are
        // therefore attached once per full invalidate, not on every field change.
        if ((0x40000000L & flags) != 0L) {
            com.garrorix.garrorix.binding.ViewBindingAdapters.setEditTextFont(couponInput, "Montserrat-Medium.otf");
            // The watcher calls couponCodeListener after each edit, which makes couponCode
            // two-way.
            TextViewBindingAdapter.setTextWatcher(couponInput, null, null, null, couponCodeListener);
            applyCouponText.setOnClickListener(couponClickListener);
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(applyCouponText, "Montserrat-SemiBold.otf");
            // Each font is applied by file name through ViewBindingAdapters and stays on the view
            // until the next full invalidate.
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(priceLabel, "Montserrat-SemiBold.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(shippingFeeText, "Montserrat-SemiBold.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(taxLabel, "Montserrat-SemiBold.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(discountText, "Montserrat-SemiBold.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(discountLabel, "Montserrat-SemiBold.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(totalText, "Montserrat-SemiBold.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(totalLabel2, "Montserrat-SemiBold.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(couponText, "Montserrat-SemiBold.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(couponLabel, "Montserrat-SemiBold.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(discountValue, "Montserrat-SemiBold.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(grandTotalLabel, "Montserrat-SemiBold.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(footerText, "Montserrat-Bold.otf");
            // Both submitButton and submitContainer end in placeOrder, so a tap works whichever of
            // them is visible.
            submitButton.setOnClickListener(submitClickListener);
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(submitButton, "Montserrat-SemiBold.otf");
            submitContainer.setOnClickListener(containerClickListener);
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(notesText, "Montserrat-Regular.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(paymentMethodText, "Montserrat-SemiBold.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(installmentText, "Montserrat-SemiBold.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(subtotalLabel, "Montserrat-Medium.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(subtotalValue, "Montserrat-SemiBold.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(shippingLabel, "Montserrat-Medium.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(shippingValue, "Montserrat-Medium.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(totalLabel, "Montserrat-Medium.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(totalValue, "Montserrat-Medium.otf");
        }
        // For example, a set payment and a list of two coupons give showThirdRow true, while
        // PaymentMethod.None hides the row whatever the list holds.
        if ((flags & 0x60208000L) != 0L) {
            com.garrorix.garrorix.binding.CommonBindingAdapters.setVisibleElseGone(thirdRow, showThirdRow);
        }
        // These four views share one visibility, set by whether an address is selected.
        if ((0x60000002L & flags) != 0L) {
            fourthRow.setVisibility(addressVisibility);
            divider.setVisibility(addressVisibility);
            subtotalLabel.setVisibility(addressVisibility);
            TextViewBindingAdapter.setText(subtotalValue, addressButtonText);
            totalLabel.setVisibility(addressVisibility);
        }
        if ((0x64000000L & flags) != 0L) {
            // setOnClick also sets clickable to notLoading, so fourthRow, subtotalLabel and
            // subtotalValue ignore taps while loading.
            ViewBindingAdapter.setOnClick(fourthRow, addressClickListener, notLoading);
            // Each amount has a progress bar driven by loading and a text driven by notLoading, so
            // the two switch in opposite directions.
            com.garrorix.garrorix.binding.CommonBindingAdapters.setVisibleElseGone(priceProgress, loading);
            com.garrorix.garrorix.binding.CommonBindingAdapters.setVisibleElseGone(shippingFeeText, notLoading);
            com.garrorix.garrorix.binding.CommonBindingAdapters.setVisibleElseGone(taxProgress, loading);
            com.garrorix.garrorix.binding.CommonBindingAdapters.setVisibleElseGone(discountText, notLoading);
            com.garrorix.garrorix.binding.CommonBindingAdapters.setVisibleElseGone(discountProgress, loading);
            com.garrorix.garrorix.binding.CommonBindingAdapters.setVisibleElseGone(totalText, notLoading);
            com.garrorix.garrorix.binding.CommonBindingAdapters.setVisibleElseGone(totalProgress, loading);
            com.garrorix.garrorix.binding.CommonBindingAdapters.setVisibleElseGone(couponText, notLoading);
            com.garrorix.garrorix.binding.CommonBindingAdapters.setVisibleElseGone(couponProgress, loading);
            com.garrorix.garrorix.binding.CommonBindingAdapters.setVisibleElseGone(discountValue, notLoading);
            com.garrorix.garrorix.binding.CommonBindingAdapters.setVisibleElseGone(grandTotalProgress, loading);
            com.garrorix.garrorix.binding.CommonBindingAdapters.setVisibleElseGone(footerText, notLoading);
            // With loading false, subtotalLabel and subtotalValue taps reach openShippingAddress,
            // while fourthRow reaches onPaymentInfoRequested.
            ViewBindingAdapter.setOnClick(subtotalLabel, paymentClickListener, notLoading);
            ViewBindingAdapter.setOnClick(subtotalValue, checkoutClickListener, notLoading);
        }
        if ((0x7c414081L & flags) != 0L) {
            // summary is passed along with the view model's state fields. A null checkout passes
            // nulls, and loading as false.
            CheckoutFragment.bindCheckoutState(rootLayout, loading, error, label, title, text, enabled, summary, editable);
        }
        // groupFlags also fires on loading changes, so the group hides as soon as loading starts.
        if (groupFlags != 0L) {
            com.garrorix.garrorix.binding.CommonBindingAdapters.setVisibleElseGone(group, showGroup);
        }
        // priceLabel follows itemCountText alone.
        if ((0x60100000L & flags) != 0L) {
            TextViewBindingAdapter.setText(priceLabel, paymentName);
        }
        // shippingFeeText shows subtotalText; its visibility was set above with the loading state.
        if ((0x62000000L & flags) != 0L) {
            TextViewBindingAdapter.setText(shippingFeeText, summaryText);
        }
        // shippingRow is driven by the loading field, not by loadingFlag.
        if ((flags & 0x60000004L) != 0L) {
            com.garrorix.garrorix.binding.CommonBindingAdapters.setVisibleElseGone(shippingRow, loadingShown);
        }
        // The discountText view takes the view model's discountText string.
        if ((0x60000400L & flags) != 0L) {
            TextViewBindingAdapter.setText(discountText, discount);
        }
        // The totalText view takes shippingText, not the view model's totalText.
        if ((0x60001000L & flags) != 0L) {
            TextViewBindingAdapter.setText(totalText, totalLabelText);
        }
        // totalRow is GONE unless taxVisible holds true.
        if ((0x61000000L & flags) != 0L) {
            com.garrorix.garrorix.binding.CommonBindingAdapters.setVisibleElseGone(totalRow, flag);
        }
        // couponText shows the view model's taxText.
        if ((0x60000100L & flags) != 0L) {
            TextViewBindingAdapter.setText(couponText, couponTextValue);
        }
        // couponRow is GONE unless giftWrapVisible holds true.
        if ((0x60800000L & flags) != 0L) {
            com.garrorix.garrorix.binding.CommonBindingAdapters.setVisibleElseGone(couponRow, setup);
        }
        // discountValue shows the view model's totalText.
        if ((0x60000800L & flags) != 0L) {
            TextViewBindingAdapter.setText(discountValue, grandTotal);
        }
        // footerText shows giftWrapText.
        if ((0x60002000L & flags) != 0L) {
            TextViewBindingAdapter.setText(footerText, description);
        }
        if ((flags & 0x60000040L) != 0L) {
            com.garrorix.garrorix.binding.CommonBindingAdapters.setVisibleElseGone(submitButton, submitVisible);
            com.garrorix.garrorix.binding.CommonBindingAdapters.setVisibleElseGone(submitContainer, busy);
        }
        // ProgressBar clamps a value outside its range, so a negative uploadProgress shows as the
        // bar's minimum.
        if ((0x60080000L & flags) != 0L) {
            submitProgress.setProgress(progress);
        }
        // A null uploadStatusText leaves notesText empty.
        if ((flags & 0x60000008L) != 0L) {
            TextViewBindingAdapter.setText(notesText, notes);
        }
        if ((flags & 0x60200000L) != 0L) {
            // A title id of 0, from a null method, clears installmentText. A non-zero id that does
            // not name a string resource would make getString throw Resources.NotFoundException.
            paymentMethodText.setVisibility(paymentMethodTextVisibility);
            // paymentTitleRes is taken as a string resource id.
            installmentText.setText(paymentTitleRes != 0 ? installmentText.getResources().getString(paymentTitleRes) : null);
            installmentText.setVisibility(installmentVisibility);
        }
        // subtotalLabel's text is the address, while its visibility follows the address-selected
        // flag.
        if ((flags & 0x60040000L) != 0L) {
            TextViewBindingAdapter.setText(subtotalLabel, address);
        }
        // The toolbar binding runs last, after this layout's own views are set.
        ViewDataBinding.executeBindingsOn(includedSummary);
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClicked(int sourceId, android.view.View view) {
        // Every case reads this.checkout at click time and does nothing when it, or the payment
        // flow, is null.
        switch(sourceId) {
            // Source 5 is submitButton. An id with no case matches nothing and the tap does
            // nothing.
            case 5: {
                // checkout.placeOrder()
                com.garrorix.garrorix.cart.coupon.CheckoutViewModel checkout = this.checkout;
                if (checkout != null) {
                    checkout.placeOrder();
                }
                break;
            }
            // The container tap does the same as the submit button in case 5.
            case 6: {
                // checkout.placeOrder()
                com.garrorix.garrorix.cart.coupon.CheckoutViewModel checkout = this.checkout;
                // checkout != null
                boolean checkoutJavaLangObjectNull = false;
                // checkout
                checkoutJavaLangObjectNull = (checkout) != (null);
                if (checkoutJavaLangObjectNull) {
                    // checkout.placeOrder()
                    checkout.placeOrder();
                }
                break;
            }
            // Source 3 is fourthRow.
            case 3: {
                // checkout.onPaymentInfoRequested()
                com.garrorix.garrorix.cart.coupon.CheckoutViewModel checkout = this.checkout;
                if (checkout != null) {
                    checkout.onPaymentInfoRequested();
                }
                break;
            }
            // Source 4 is applyCouponText. The entered code is already in couponCode through the
            // inverse listener.
            case 4: {
                // checkout.onAddCouponClicked()
                com.garrorix.garrorix.cart.coupon.CheckoutViewModel checkout = this.checkout;
                if (checkout != null) {
                    checkout.onAddCouponClicked();
                }
                break;
            }
            // Source 1 is subtotalLabel.
            case 1: {
                // paymentFlow.openShippingAddress()
                com.garrorix.garrorix.main.AccountViewModel paymentFlow = null;
                // checkout
                com.garrorix.garrorix.cart.coupon.CheckoutViewModel checkout = this.checkout;
                if (checkout != null) {
                    // checkout.getPaymentFlow()
                    paymentFlow = checkout.getPaymentFlow();
                    // getPaymentFlow() is called at tap time, so it reflects the model's current
                    // payment flow, not the one read during the last bind.
                    if (paymentFlow != null) {
                        paymentFlow.openShippingAddress();
                    }
                }
                break;
            }
            // Does the same as case 1.
            case 2: {
                // paymentFlow.openShippingAddress()
                com.garrorix.garrorix.main.AccountViewModel paymentFlow = null;
                // checkout != null
                boolean checkoutJavaLangObjectNull = false;
                // paymentFlow != null
                boolean paymentFlowJavaLangObjectNull = false;
                // checkout
                com.garrorix.garrorix.cart.coupon.CheckoutViewModel checkout = this.checkout;

                checkoutJavaLangObjectNull = (checkout) != (null);
                if (checkoutJavaLangObjectNull) {


                    // checkout.getPaymentFlow()
                    paymentFlow = checkout.getPaymentFlow();


                    paymentFlowJavaLangObjectNull = (paymentFlow) != (null);
                    if (paymentFlowJavaLangObjectNull) {




                        // paymentFlow.openShippingAddress()
                        paymentFlow.openShippingAddress();
                    }
                }
                break;
            }
        }
    }
}

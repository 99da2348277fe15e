/*
 * Binds a payment screen's views to a PaymentViewModel and a PaymentFragment. Each observable
 * field of the model, each of the two variables and a full invalidation owns one bit in
 * dirtyFlags2. Setters and field listeners set bits and request a rebind. executeBindings takes
 * and clears the bits, then re-reads and re-registers only the model fields covered by each set
 * bit. It pushes the values into the progress and PayPal helpers, the two visibility toggles and
 * the WebView, and finally runs the bindings of the included toolbar.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrorix.garrorix.R;

/**
 * Bit layout of dirtyFlags2: 0x1 pageUrl, 0x2 notCheckout, 0x4 authErrorMessage, 0x8 errorMessage,
 * 0x10 isPayPal, 0x20 loading, 0x40 shippingModel, 0x80 paymentModel, 0x100 invalidateAll; the
 * masks in executeBindings are unions of these.
 */
public class FragmentPaymentBindingImpl extends FragmentPaymentBinding {

    /**
     * Describes one include: the toolbar layout placed inside the view at binding slot 1 (the
     * content LinearLayout) and stored in slot 4.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts2;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts2 =
            new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        includedLayouts2
            .setIncludes(
                 1, new String[]{"layout_toolbar"}
                , new int[]{4}
                , new int[]{R.layout.layout_toolbar});
        // No extra view ids are looked up, so only tagged views and the include reach the bindings
        // array.
        viewIdMap = null;
    }
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @Nullable
    private final com.garrorix.garrorix.databinding.ToolbarBinding toolbarBinding2;
    /**
     * Starts with every bit set, so any mask matches until the first executeBindings clears it.
     */
    private long dirtyFlags2 = -1L;

    public FragmentPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: 0 root frame, 1 content layout, 2 WebView, 3
        // PaymentForm, 4 the included toolbar binding.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts2, viewIdMap));
    }
    private FragmentPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 6 is the number of observable fields this binding can listen to, matching
        // local field ids 0 to 5 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (com.checkout.android_sdk.PaymentForm) bindings[3]
            , (android.webkit.WebView) bindings[2]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // The tag used to find the view during mapping is cleared once the view is held in a
        // field.
        this.rootFrame.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.toolbarBinding2 = (com.garrorix.garrorix.databinding.ToolbarBinding) bindings[4];
        // Registers the toolbar as a child binding so it follows this binding's lifecycle and
        // rebind scheduling.
        setContainedBinding(this.toolbarBinding2);
        this.paymentForm.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // Forces a complete first bind; without it no bits beyond the initial value would drive
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x100 alone is enough because every mask in
                // executeBindings includes it, so all groups refresh.
                dirtyFlags2 = 0x100L;
        }
        // The toolbar has its own dirty state, so it must be invalidated separately.
        toolbarBinding2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags2 != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending for this binding.
        if (toolbarBinding2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 23 and 24 are the variable ids this binding accepts; any other id returns false so
            // the caller knows it was ignored.
            if (23 == variableId) {
                setShippingModel((com.garrorix.garrorix.payment.checkout.PaymentFragment) variable);
            }
            else if (24 == variableId) {
                setPaymentModel((com.garrorix.garrorix.payment.checkout.PaymentViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, so 0 is pageUrl through 5 is
        // loading; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onPageUrlChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onNotCheckoutChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onAuthErrorChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onErrorMessageChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onPayPalChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onLoadingChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onPageUrlChanged(androidx.databinding.ObservableField<java.lang.String> paymentModel, int fieldId) {
        // Only fieldId 0, the whole-object change, marks the field dirty; other property ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags2 |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onNotCheckoutChanged(androidx.databinding.ObservableField<java.lang.Boolean> paymentModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags2 |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onAuthErrorChanged(androidx.databinding.ObservableField<java.lang.String> paymentModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags2 |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorMessageChanged(androidx.databinding.ObservableField<java.lang.String> paymentModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags2 |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onPayPalChanged(androidx.databinding.ObservableField<java.lang.Boolean> paymentModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags2 |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.databinding.ObservableField<java.lang.Boolean> paymentModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags2 |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving during binding sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags2;
            this.dirtyFlags2 = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> paymentModelErrorMessage = null;
        androidx.databinding.ObservableField<java.lang.Boolean> paymentModelIsPayPal = null;
        androidx.databinding.ObservableField<java.lang.String> paymentModelPageUrl = null;
        java.lang.Boolean paymentModelIsPayPalGet = null;
        java.lang.String paymentModelErrorMessageGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> paymentModelNotCheckout = null;
        androidx.databinding.ObservableField<java.lang.String> paymentModelAuthErrorMessage = null;
        com.garrorix.garrorix.payment.checkout.PaymentFragment shippingModel = this.shippingModel;
        androidx.databinding.ObservableField<java.lang.Boolean> paymentModelLoading = null;
        boolean paymentModelNotCheckoutGet = false;
        boolean notPaymentModelNotCheckoutGet = false;
        com.garrorix.garrorix.payment.checkout.PaymentViewModel paymentModel = this.paymentModel;
        java.lang.Boolean paymentModelLoadingGet = null;
        java.lang.String paymentModelPageUrlGet = null;
        java.lang.String paymentModelAuthErrorMessageGet = null;

        // 0x1ff covers all nine bits; with none set nothing is read and only the toolbar is bound.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x181 is pageUrl, paymentModel or invalidateAll; a change of shippingModel alone
            // (0x40) skips this block and does not reload the WebView.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (paymentModel != null) {
                        // read paymentModel.pageUrl
                        paymentModelPageUrl = paymentModel.getPageUrl();
                    }
                    // Moves the listener in slot 0 to the current field, dropping the old one when
                    // the model was swapped; a null field just unregisters.
                    updateRegistration(0, paymentModelPageUrl);


                    if (paymentModelPageUrl != null) {
                        // read paymentModel.pageUrl.get()
                        paymentModelPageUrlGet = paymentModelPageUrl.get();
                    }
            }
            // 0x182 is notCheckout, paymentModel or invalidateAll. With a null field or null
            // value, safeUnbox yields false, so the content layout gets false and the payment form
            // gets true.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (paymentModel != null) {
                        // read paymentModel.notCheckout
                        paymentModelNotCheckout = paymentModel.isNotCheckout();
                    }
                    updateRegistration(1, paymentModelNotCheckout);


                    // read SafeUnbox.unbox(paymentModel.notCheckout.get())
                    paymentModelNotCheckoutGet = androidx.databinding.ViewDataBinding.safeUnbox(paymentModelNotCheckout != null ? paymentModelNotCheckout.get() : null);
                    // read !paymentModel.notCheckout.get()
                    notPaymentModelNotCheckoutGet = !paymentModelNotCheckoutGet;
            }
            // 0x1ec is authErrorMessage, errorMessage, loading, shippingModel, paymentModel or
            // invalidateAll. For example, a loading change sets 0x20, and 0x20 & 0x1ec is nonzero,
            // so all three fields are re-read together for bindProgress.
            if ((dirtyFlags & 0x1ecL) != 0) {

                    if (paymentModel != null) {
                        // read paymentModel.authErrorMessage
                        paymentModelAuthErrorMessage = paymentModel.getAuthErrorMessage();
                        // read paymentModel.errorMessage
                        paymentModelErrorMessage = paymentModel.getErrorMessage();
                        // read paymentModel.loading
                        paymentModelLoading = paymentModel.getLoading();
                    }
                    updateRegistration(2, paymentModelAuthErrorMessage);
                    updateRegistration(3, paymentModelErrorMessage);
                    updateRegistration(5, paymentModelLoading);


                    if (paymentModelAuthErrorMessage != null) {
                        // read paymentModel.authErrorMessage.get()
                        paymentModelAuthErrorMessageGet = paymentModelAuthErrorMessage.get();
                    }
                    if (paymentModelErrorMessage != null) {
                        // read paymentModel.errorMessage.get()
                        paymentModelErrorMessageGet = paymentModelErrorMessage.get();
                    }
                    if (paymentModelLoading != null) {
                        // read paymentModel.loading.get()
                        paymentModelLoadingGet = paymentModelLoading.get();
                    }
            }
            // 0x1d0 is isPayPal, shippingModel, paymentModel or invalidateAll; the PayPal flag
            // stays a boxed Boolean and may reach bindPayPal as null.
            if ((dirtyFlags & 0x1d0L) != 0) {

                    if (paymentModel != null) {
                        // read paymentModel.isPayPal
                        paymentModelIsPayPal = paymentModel.isPayPal();
                    }
                    updateRegistration(4, paymentModelIsPayPal);


                    if (paymentModelIsPayPal != null) {
                        // read paymentModel.isPayPal.get()
                        paymentModelIsPayPalGet = paymentModelIsPayPal.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1ecL) != 0) {

                // Uses the same mask as the read block above, so the values passed here are always
                // freshly read in this pass; strings and the loading flag may be null.
                com.garrorix.garrorix.payment.checkout.PaymentFragment.bindProgress(this.rootFrame, paymentModelLoadingGet, paymentModelErrorMessageGet, paymentModelAuthErrorMessageGet, shippingModel);
        }
        if ((dirtyFlags & 0x1d0L) != 0) {

                com.garrorix.garrorix.payment.checkout.PaymentFragment.bindPayPal(this.rootFrame, paymentModelIsPayPalGet, shippingModel);
        }
        // The two views get opposite values, so exactly one of the content layout or the payment
        // form is passed true.
        if ((dirtyFlags & 0x182L) != 0) {

            com.garrorix.garrorix.binding.CommonBindingAdapters.setVisibleElseGone(this.contentLayout, paymentModelNotCheckoutGet);
            com.garrorix.garrorix.binding.CommonBindingAdapters.setVisibleElseGone(this.paymentForm, notPaymentModelNotCheckoutGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Runs whenever pageUrl, the model or everything was invalidated, even if the URL text
            // is unchanged, so the page is reloaded in those cases.
            this.webView.loadUrl(paymentModelPageUrlGet);
        }
        // The toolbar's bindings run after this binding's own views are updated.
        executeBindingsOn(toolbarBinding2);
    }
    @Override
    public void setPaymentModel(@Nullable com.garrorix.garrorix.payment.checkout.PaymentViewModel PaymentModel) {
        this.paymentModel = PaymentModel;
        synchronized(this) {
            // Bit 0x80 appears in all four masks, so a new model re-reads and re-registers every
            // observable field.
            dirtyFlags2 |= 0x80L;
        }
        // Lets observers of this binding's variable with id 24 know it changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setShippingModel(@Nullable com.garrorix.garrorix.payment.checkout.PaymentFragment ShippingModel) {
        this.shippingModel = ShippingModel;
        synchronized(this) {
            // Bit 0x40 only affects the progress and PayPal groups, the two helpers that receive
            // the fragment.
            dirtyFlags2 |= 0x40L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes the same lifecycle as this binding.
        toolbarBinding2.setLifecycleOwner(lifecycleOwner);
    }
}

/*
 * Binds a PaymentMethodInitViewModel onto a payment screen with an included toolbar. The model's
 * list of available methods fills a RecyclerView and decides whether the scrolling content or an
 * empty-state text is shown, and its cod fee text field fills titleView. setPaymentMethod or
 * setVariable(24) stores the model and marks 0x8. The list and the text field, once registered in
 * executeBindings, report changes through onFieldChange, which marks their bits. executeBindings
 * snapshots and clears the bits under the lock, re-reads only what the masks require, updates the
 * matching views, and last runs the toolbar binding.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.binding.ViewBindingAdapters;
import com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentBindingAdapters;
import com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethod;
import com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethodInitViewModel;

public class FragmentPaymentMethodBindingImpl extends FragmentPaymentMethodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ScrollView mboundView1;
    @NonNull
    private final TextView mboundView4;
    // dirty flag: 0x1 COD fee text, 0x2 header, 0x4 available methods, 0x8 payment method, 0x10 full rebind
    private  long mDirtyFlags = -1L;

    static {
        // Six binding slots in all: the toolbar layout included under the root takes slot 5, and
        // no id-only views are mapped.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {5},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = null;
    }

    public FragmentPaymentMethodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentMethodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable slots, ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (ToolbarBinding) bindings[5]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[3]
            );
        // Makes the toolbar a child binding, so its changes arrive at onFieldChange slot 1.
        setContainedBinding(this.headerBinding);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.methodsList.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so this bit alone redoes
                // visibility, list data, fonts and text. The toolbar is invalidated separately
                // because it keeps its own flags.
                mDirtyFlags = 0x10L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setPaymentMethod((PaymentMethodInitViewModel) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaymentMethod(@Nullable PaymentMethodInitViewModel PaymentMethod) {
        this.mPaymentMethod = PaymentMethod;
        synchronized(this) {
            // 0x8 is in both the 0x19 and 0x1c masks, so a new model causes both observed values
            // to be re-read and re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls in executeBindings: 0 is the fee text field,
        // 1 is the toolbar and 2 is the list.
        switch (localFieldId) {
            case 0 :
                return onChangePaymentMethodCodFeeText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeHeaderBinding((ToolbarBinding) object, fieldId);
            case 2 :
                return onChangePaymentMethodAvailableMethods((ObservableArrayList<PaymentMethod>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderBinding(ToolbarBinding HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 appears in no mask in executeBindings, so a toolbar change is
                    // handled only by executeBindingsOn(headerBinding) at the end.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentMethodCodFeeText(ObservableField<String> PaymentMethodCodFeeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentMethodAvailableMethods(ObservableArrayList<PaymentMethod> PaymentMethodAvailableMethods, int fieldId) {
        // Only fieldId 0 marks the list dirty and returns true; other ids cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String paymentMethodCodFeeTextGet = null;
        ObservableArrayList<PaymentMethod> paymentMethodAvailableMethods = null;
        ObservableField<String> paymentMethodCodFeeText = null;
        int scrollVisibility = 0;
        int emptyTextVisibility = 0;
        PaymentMethodInitViewModel paymentMethod = mPaymentMethod;
        boolean paymentMethodAvailableMethodsIsEmpty = false;

        // 0x1d is 0x10 | 0x8 | 0x4 | 0x1, the union of the two inner masks, so nothing is read
        // when only the toolbar bit 0x2 is set.
        if ((dirtyFlags & 0x1dL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                if (paymentMethod != null) {
                    // read paymentMethod.codFeeText
                    paymentMethodCodFeeText = paymentMethod.getCodFeeText();
                }
                // Re-registering slot 0 moves observation to the current model's field. With a
                // null model it registers null, and no field is watched.
                updateRegistration(0, paymentMethodCodFeeText);

                if (paymentMethodCodFeeText != null) {
                    // read paymentMethod.codFeeText.get()
                    paymentMethodCodFeeTextGet = paymentMethodCodFeeText.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (paymentMethod != null) {
                    // read paymentMethod.availableMethods
                    paymentMethodAvailableMethods = paymentMethod.getAvailableMethods();
                }
                updateRegistration(2, paymentMethodAvailableMethods);

                // A null model or null list leaves isEmpty false, so the screen is treated as
                // non-empty: content visible, empty text invisible, and null passed to setData.
                if (paymentMethodAvailableMethods != null) {
                    // read paymentMethod.availableMethods.isEmpty()
                    paymentMethodAvailableMethodsIsEmpty = paymentMethodAvailableMethods.isEmpty();
                }
                if(paymentMethodAvailableMethodsIsEmpty) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }

                // read paymentMethod.availableMethods.isEmpty() ? View.GONE : View.VISIBLE
                scrollVisibility = ((paymentMethodAvailableMethodsIsEmpty) ? (View.GONE) : (View.VISIBLE));
                // read paymentMethod.availableMethods.isEmpty() ? View.VISIBLE : View.INVISIBLE
                emptyTextVisibility = ((paymentMethodAvailableMethodsIsEmpty) ? (View.VISIBLE) : (View.INVISIBLE));
            }
        }
        // 0x1c is 0x10 | 0x8 | 0x4, so both visibilities and the list contents are refreshed
        // together after a full rebind, a new model or a list change.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView1.setVisibility(scrollVisibility);
            this.mboundView4.setVisibility(emptyTextVisibility);
            PaymentBindingAdapters.setData(this.methodsList, paymentMethodAvailableMethods);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            ViewBindingAdapters.setTextFont(this.mboundView4, "Montserrat-Medium.otf");
            ViewBindingAdapters.setTextFont(this.titleView, "Montserrat-Medium.otf");
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // titleView shows the cod fee text, and is set to null when the model or the field is
            // null.
            TextViewBindingAdapter.setText(this.titleView, paymentMethodCodFeeTextGet);
        }
        // Runs last, so the included toolbar applies its pending bindings in the same pass.
        executeBindingsOn(headerBinding);
    }

}

/*
 * Binds one payment-method row to a PaymentMethodItem: observable fields on the item drive two
 * icons, two texts and the row's selected state, and a row click calls the item's selectMethod.
 * Setting the model or changing an observed field sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes a snapshot of the bits, re-reads only the fields they mark and
 * updates only the views that depend on them. invalidateAll, run once by the constructor, sets the
 * bit that forces the one-time setup of the click listener and the font.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrorix.garrorix.binding.CommonBindingAdapters;
import com.garrorix.garrorix.binding.ImageBindingAdapters;
import com.garrorix.garrorix.binding.ViewBindingAdapters;
import com.garrorix.garrorix.listeners.ClickListener;
import com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethodItem;

public class PaymentMethodBindingImpl extends PaymentMethodBinding implements ClickListener.ClickCallback {

    /**
     * Both are null because the layout has no included bindings and no views mapped by id alone,
     * so mapBindings relies on tagged views only.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener clickCallback;
    /**
     * Holds pending-change bits. 0x1 to 0x10 are observable slots 0 to 4, 0x20 is the view model
     * variable and 0x40 is full invalidation, so 0x7f covers all seven. The initial -1 is replaced
     * by 0x40 when the constructor calls invalidateAll. Every write happens under
     * synchronized(this).
     */
    private long mDirtyFlags = -1;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PaymentMethodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of five views from the layout; the private constructor casts
        // each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PaymentMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed here is the number of observable slots, matching cases 0 to 4 in
        // onFieldChange. bindings[0] is the root ConstraintLayout, which is kept locally rather
        // than passed up.
        super(bindingComponent, root, 5
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        // mapBindings found these views by their tags, so the tags are cleared once mapping is
        // done.
        this.cardIcon.setTag(null);
        this.brandIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.numberText.setTag(null);
        this.expiryText.setTag(null);
        // Links this binding to the root view so the binding can later be looked up from it.
        setRootTag(root);
        // listeners
        clickCallback = new ClickListener(this, 1);
        // This must run after the views are assigned and clickCallback exists: it marks everything
        // dirty and schedules the first executeBindings, which attaches that callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, because 0x40 is part of every mask in executeBindings
                // and so alone makes every block run.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the id this binding uses for its viewModel variable, the same id passed to
        // notifyPropertyChanged. Any other id changes nothing and returns false, so the caller
        // knows the variable does not belong here.
        if (24 == variableId) {
            setViewModel((com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethodItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethodItem ViewModel) {
        // The model is stored before the dirty bit is set so the rebind reads the new one. A null
        // model makes every value fall back to false, 0 or null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every field mask (0x61, 0x62, 0x64, 0x68, 0x70), so a new model re-reads
            // and re-registers all five observables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int position, View view) {
        // Reads mViewModel once into a local so the null check and the call use the same
        // reference. position and view are ignored, and a click with no model does nothing.
        PaymentMethodItem vm = mViewModel;
        if (vm != null) {
            vm.selectMethod();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the
        // superclass to schedule a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelChecked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelAmount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelected(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSelected, int fieldId) {
        // ObservableField.set reports fieldId 0, so only that sets bit 0x1; any other property id
        // is ignored and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChecked(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCount(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmount(androidx.databinding.ObservableField<java.lang.Integer> ViewModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under one lock means a change that arrives while views are
        // being updated sets fresh bits and starts another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentMethodItem viewModel = mViewModel;
        boolean viewModelSelectedBoolean;
        boolean viewModelCheckedBoolean;
        int viewModelIconResInt;
        String viewModelTitleGet;
        int viewModelAmountInt;

        // If no bit is set, every value takes its default, and no view block below runs because
        // every mask lies within 0x7f.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Example: a change in slot 0 alone leaves dirtyFlags at 0x1. 0x1 & 0x61 is nonzero,
            // so this block runs, but 0x1 ANDed with 0x62, 0x64, 0x68 or 0x70 is zero, so below
            // only numberText's visibility is updated.
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableField<Boolean> viewModelSelected = null;
                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.selected;
                }
                // Moves the slot-0 listener onto the current observable, dropping the one from a
                // replaced model; passing null only unregisters the slot.
                updateRegistration(0, viewModelSelected);
                // safeUnbox turns a missing observable or a null value into false.
                viewModelSelectedBoolean = ViewDataBinding.safeUnbox(viewModelSelected != null ? viewModelSelected.get() : null);
            } else {
                viewModelSelectedBoolean = false;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<Boolean> viewModelChecked = null;
                if (viewModel != null) {
                    // read viewModel.checked
                    viewModelChecked = viewModel.selected;
                }
                updateRegistration(1, viewModelChecked);
                viewModelCheckedBoolean = ViewDataBinding.safeUnbox(viewModelChecked != null ? viewModelChecked.get() : null);
            } else {
                viewModelCheckedBoolean = false;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<Integer> viewModelIconRes = null;
                if (viewModel != null) {
                    // read viewModel.iconRes
                    viewModelIconRes = viewModel.iconRes;
                }
                updateRegistration(2, viewModelIconRes);
                viewModelIconResInt = ViewDataBinding.safeUnbox(viewModelIconRes != null ? viewModelIconRes.get() : null);
            } else {
                viewModelIconResInt = 0;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.label;
                }
                updateRegistration(3, viewModelTitle);
                // The title is not unboxed, so a missing observable or value passes null on to
                // setText.
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                } else {
                    viewModelTitleGet = null;
                }
            } else {
                viewModelTitleGet = null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableField<Integer> viewModelAmount = null;
                if (viewModel != null) {
                    // read viewModel.amount
                    viewModelAmount = viewModel.titleRes;
                }
                updateRegistration(4, viewModelAmount);
                viewModelAmountInt = ViewDataBinding.safeUnbox(viewModelAmount != null ? viewModelAmount.get() : null);
            } else {
                viewModelAmountInt = 0;
            }
        } else {
            viewModelAmountInt = 0;
            viewModelSelectedBoolean = false;
            viewModelCheckedBoolean = false;
            viewModelIconResInt = 0;
            viewModelTitleGet = null;
        }
        // cardIcon and the row's selected state read the same boolean, so they always change
        // together.
        if ((dirtyFlags & 0x62L) != 0) {
            CommonBindingAdapters.setVisibleElseInvisible(this.cardIcon, viewModelCheckedBoolean);
            this.rootLayout.setSelected(viewModelCheckedBoolean);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            ImageBindingAdapters.setImageResource(this.brandIcon, viewModelIconResInt);
        }
        // Only a full invalidation sets 0x40, so the click listener and the expiryText font are
        // applied once rather than on every field change.
        if ((dirtyFlags & 0x40L) != 0) {
            this.rootLayout.setOnClickListener(clickCallback);
            ViewBindingAdapters.setTextFont(this.expiryText, "Montserrat-Medium.otf");
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.numberText, viewModelTitleGet);
        }
        // numberText's visibility follows slot 0 while its text follows slot 3, so the two update
        // independently.
        if ((dirtyFlags & 0x61L) != 0) {
            CommonBindingAdapters.setVisibleElseGone(this.numberText, viewModelSelectedBoolean);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // the amount is a string resource id
            this.expiryText.setText(viewModelAmountInt);
        }
    }
}

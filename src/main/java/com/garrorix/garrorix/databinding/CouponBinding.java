/*
 * Binds one coupon row to a CouponItemViewModel. Four observable fields drive a title view, a
 * coupon text built from applyLevel and valueText, and the visibility of the value text, and a
 * click on the value text calls the view model's onSelect. Field changes and setViewModel OR bits
 * into dirtyFlags under the lock, and executeBindings takes and clears them, rereading only the
 * fields whose bits are set. Bit 0x10 marks a new view model and 0x20 a full rebind, and both
 * appear in every read mask, so either one rereads all four fields.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrorix.garrorix.cart.coupon.CouponBindingAdapters;
import com.garrorix.garrorix.cart.coupon.CouponItemViewModel;
import com.garrorix.garrorix.binding.CommonBindingAdapters;
import com.garrorix.garrorix.binding.ViewBindingAdapters;
import com.garrorix.garrorix.listeners.ClickListener;

public  class CouponBinding extends CouponItemBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
        @Nullable
        private final android.view.View.OnClickListener mCallback5;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    // Bits 0x1..0x8 follow the observable fields 0..3, 0x10 the view model, 0x20 a full rebind
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // No view is looked up by id; every slot comes from binding tags in the layout.
        sViewsWithIds = null;
    }
    @NonNull
    private final TextView titleView;

    /**
     * mapBindings fills four slots: 0 is the root layout, 1 and 3 are the superclass's titleText
     * and valueText, and 2 is the titleView kept here.
     */
    public CouponBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent
                , root
                , ViewDataBinding.mapBindings(
                        bindingComponent
                        , root
                        , 4
                        , sIncludes
                        , sViewsWithIds));
    }

    private CouponBinding(
            DataBindingComponent bindingComponent
            , View root
            , Object[] bindings) {
        // The third argument, 4, is the number of local field ids, 0 to 3, handled by
        // onFieldChange.
        super(
                bindingComponent
                , root
                , 4
                , (android.widget.TextView)bindings[1]
                , (android.widget.TextView)bindings[3]);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // onItemClicked receives this listener's id 1 but does not use it.
        mCallback5 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 drops any other pending bits. That is enough because 0x20 is in
                // every mask below, so every block runs.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 24 is accepted; any other id returns false and the view model stays
        // unchanged.
        if (24 == variableId) {
            setViewModel((CouponItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls: 0 is applyLevel, 1 description, 2 hasCode
        // and 3 valueText. Each handler ORs in bit 1 << id.
        switch (localFieldId) {
            case 0 :
                return onLevelFieldChange((ObservableField<com.garrorix.garrorix.data.model.order.CouponApplyLevel>) object, fieldId);
            case 1 :
                return onTitleFieldChange((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onEnabledFieldChange((ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onSubtitleFieldChange((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onLevelFieldChange(ObservableField<com.garrorix.garrorix.data.model.order.CouponApplyLevel> mViewModelLevel, int fieldId) {
        // Only fieldId 0, the id reported when an ObservableField is set, marks the bit; other ids
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleFieldChange(ObservableField<java.lang.String> mViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledFieldChange(ObservableField<java.lang.Boolean> mViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleFieldChange(ObservableField<java.lang.String> mViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable CouponItemViewModel viewModel) {
        // 0x10 is in every read mask, so the next pass re-registers on all four fields of the new
        // model. The 0x20 setup of fonts and the listener is not redone.
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take-and-clear under the lock keeps any bit set during this pass for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CouponItemViewModel viewModel = mViewModel;
        java.lang.String viewModelTitleGet = null;
        com.garrorix.garrorix.data.model.order.CouponApplyLevel viewModelLevelGet = null;
        java.lang.String viewModelValueGet = null;
        androidx.databinding.ObservableField<com.garrorix.garrorix.data.model.order.CouponApplyLevel> viewModelLevel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        boolean viewModelEnabledGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEnabled = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // applyLevel and valueText are read together because bindCouponText needs both. A
            // change to either (0x1 or 0x8) is nonzero against 0x39 and rereads both, so neither
            // argument is left at its null default.
            if ((dirtyFlags & 0x39L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.level
                        viewModelLevel = viewModel.applyLevel;
                        // read viewModel.value
                        viewModelSubtitle = viewModel.valueText;
                    }
                    // Both registrations run even when the fields are null, replacing any listener
                    // left on a previous model's fields.
                    updateRegistration(0, viewModelLevel);
                    updateRegistration(3, viewModelSubtitle);


                    if (viewModelLevel != null) {
                        // read viewModel.level.get()
                        viewModelLevelGet = viewModelLevel.get();
                    }
                    if (viewModelSubtitle != null) {
                        // read viewModel.value.get()
                        viewModelValueGet = viewModelSubtitle.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.description;
                    }
                    updateRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.enabled
                        viewModelEnabled = viewModel.hasCode;
                    }
                    updateRegistration(2, viewModelEnabled);


                    // A null field or null value unboxes to false.
                    if (viewModelEnabled != null) {
                        // read viewModel.enabled.get()
                        viewModelEnabledGet = ViewDataBinding.safeUnbox(viewModelEnabled.get());
                    }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // titleView shows the view model's description field.
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
        // Fonts and the click listener on valueText are set only on a full rebind; none of them
        // read the view model.
        if ((dirtyFlags & 0x20L) != 0) {

            ViewBindingAdapters.setTextFont(this.titleView, "Montserrat-Medium.otf");
            ViewBindingAdapters.setTextFont(this.titleText, "Montserrat-SemiBold.otf");
            this.valueText.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            // Receives the level and value read in this pass; both are null when no view model is
            // set.
            CouponBindingAdapters.bindCouponText(this.titleText, viewModelLevelGet, viewModelValueGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // valueText carries the click listener, so hasCode governs the visibility of the view
            // that triggers onSelect.
            CommonBindingAdapters.setVisibleElseGone(this.valueText, viewModelEnabledGet);
        }
    }

    /**
     * Calls onSelect only when a view model is set, so a click before setViewModel does nothing.
     * The id and view arguments are unused.
     */
    @Override
    public final void onItemClicked(int arg0, android.view.View arg1) {
        // localize variables for thread safety
        CouponItemViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onSelect();
        }
    }
}

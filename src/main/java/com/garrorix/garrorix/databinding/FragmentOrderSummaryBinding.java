/*
 * Binds an order view model to a summary screen with a title, subtitle, icon, action button and
 * phone-link text view, plus an included toolbar whose binding is rebound after this one. Setting
 * the view model, or a change to any of its seven observable fields, sets a bit in mDirtyFlags.
 * executeBindings later snapshots and clears those bits, re-reads and re-registers only the
 * matching observables, then writes only the views those bits touch. A click on the action button
 * ends in onItemClicked, which calls goToOrders on whatever view model is held at that moment.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrorix.garrorix.BR;
import com.garrorix.garrorix.R;

public class FragmentOrderSummaryBinding extends com.garrorix.garrorix.databinding.PhoneLinkBinding implements com.garrorix.garrorix.listeners.ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Seven binding slots; slot 0 (the root) includes layout_toolbar, whose binding lands in
        // slot 6, so mapBindings returns that child binding there rather than a plain view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {6},
            new int[] { R.layout.layout_toolbar});
        // No extra view ids are mapped, so the slots come only from tagged views and the include.
        sViewsWithIds = null;
    }
    
    // views
    @Nullable
    private final com.garrorix.garrorix.databinding.ToolbarBinding toolbarBinding;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView iconView;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView subtitleView;
    @NonNull
    private final android.widget.Button actionButton;
    /**
     * Built once in the constructor and attached to actionButton in the one-time setup branch of
     * executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener actionClickListener;

    public FragmentOrderSummaryBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns the seven slot objects that the private constructor
        // casts to their view and binding types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentOrderSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven is also the count of observable slots, one per field registered in
        // executeBindings; bindings[3] goes to the superclass as the phone-link text view.
        super(bindingComponent, root, 7
            , (com.garrorix.garrorix.ui.widget.phone_textview.PhoneAutoLinkTextView) bindings[3]
            );
        this.toolbarBinding = (com.garrorix.garrorix.databinding.ToolbarBinding) bindings[6];
        // Marks the toolbar binding as contained in this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each view's inflation tag is cleared once the view is held in a field; setRootTag then
        // attaches this binding to root.
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[4];
        this.subtitleView.setTag(null);
        this.actionButton = (android.widget.Button) bindings[5];
        this.actionButton.setTag(null);
        this.phoneText.setTag(null);
        setRootTag(root);
        // listeners
        actionClickListener = new com.garrorix.garrorix.listeners.ClickListener(this, 1);
        // Sets the one-time setup bit and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                    // Assigning rather than OR-ing replaces any pending bits with 0x200. Every
                    // view-model mask in executeBindings (0x301 through 0x340) includes 0x200, so
                    // the next pass still re-reads all seven observables and also runs the
                    // one-time font and listener setup.
                    mDirtyFlags = 0x200L;
        }
        // The included toolbar is invalidated too, since its bits live in its own binding.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, because executeBindings rebinds it
        // at the end.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 24 are the only variables this layout accepts; any other id returns false so
        // the caller knows the variable was not taken.
        if (1 == variableId) {
            setActivity((android.app.Activity) variable);
        }
        else if (24 == variableId) {
            setOrdersViewModel((com.garrorix.garrorix.presentation.ordering.orders.OrderPaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable android.app.Activity activity) {
        // Only stores the activity: no dirty bit is set and no rebind is requested, and
        // executeBindings does not read this field.
        this.activity = activity;
    }

    public void setOrdersViewModel(@Nullable com.garrorix.garrorix.presentation.ordering.orders.OrderPaymentViewModel viewModel) {
        // Bit 0x100 is part of every view-model mask, so replacing the view model makes the next
        // pass drop the old model's observables from their slots and register the new model's.
        this.order = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // notifyPropertyChanged(24) tells listeners on this binding that the variable changed, and
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same lifecycle owner, since it binds separately.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and slot n maps
        // to dirty bit 1 << n; for example slot 4 (the getPrimaryTitle field) sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedState((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeActivityField((androidx.databinding.ObservableField<android.app.Activity>) object, fieldId);
            case 2 :
                return onChangeTitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeStyledTextField((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 4 :
                return onChangeSummaryField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDetailField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeColorField((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectedState(androidx.databinding.ObservableField<java.lang.Boolean> item, int fieldId) {
        // Only a whole-object change (BR._all, which ObservableField.set sends) marks the bit, and
        // returning true makes the runtime schedule a rebind; the six handlers below follow the
        // same pattern.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityField(androidx.databinding.ObservableField<android.app.Activity> item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleField(androidx.databinding.ObservableField<java.lang.String> item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStyledTextField(androidx.databinding.ObservableField<android.text.SpannableString> item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummaryField(androidx.databinding.ObservableField<java.lang.String> item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailField(androidx.databinding.ObservableField<java.lang.String> item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeColorField(androidx.databinding.ObservableField<java.lang.Integer> item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change arriving while views are
        // being written sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int selectedStateTextColor = 0;
        boolean selectedStateGet = false;
        // Reads the view model once into a local so this pass uses one consistent instance even if
        // setOrdersViewModel runs meanwhile.
        com.garrorix.garrorix.presentation.ordering.orders.OrderPaymentViewModel ordersViewModel = order;
        android.text.SpannableString styledTextFieldGet = null;
        java.lang.String detailFieldGet = null;
        java.lang.String summaryFieldGet = null;
        android.app.Activity activityFieldGet = null;
        java.lang.String titleFieldGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> colorField = null;
        java.lang.Integer colorFieldGet = null;
        androidx.databinding.ObservableField<android.text.SpannableString> styledTextField = null;
        androidx.databinding.ObservableField<java.lang.String> summaryField = null;
        androidx.databinding.ObservableField<java.lang.Boolean> selectedState = null;
        androidx.databinding.ObservableField<android.app.Activity> activityField = null;
        java.lang.Boolean selectedStateBoxed = null;
        androidx.databinding.ObservableField<java.lang.String> detailField = null;
        androidx.databinding.ObservableField<java.lang.String> titleField = null;

        // 0x37f is the union of the seven observable bits with 0x100 and 0x200; if none is set, no
        // value is re-read.
        if ((dirtyFlags & 0x37fL) != 0) {


            // Slot 0 tracks getPending. A null view model or null value unboxes to false, so false
            // goes to setVisibleOrGone for titleView and phoneText takes blue_app; true passes
            // true and picks gray_text.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (ordersViewModel != null) {
                        // read ordersViewModel.getPending()
                        selectedState = ordersViewModel.getPending();
                    }
                    // Passing null here when the view model is absent removes any listener left in
                    // slot 0 from an earlier model.
                    updateRegistration(0, selectedState);


                    if (selectedState != null) {
                        // read ordersViewModel.getPending().get()
                        selectedStateBoxed = selectedState.get();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(ordersViewModel.getPending().get())
                selectedStateGet = androidx.databinding.ViewDataBinding.safeUnbox(selectedStateBoxed);
            if((dirtyFlags & 0x301L) != 0) {
                if(selectedStateGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read ViewDataBinding.getColorFromResource(phoneText, androidx.databinding.ViewDataBinding.safeUnbox(ordersViewModel.getPending().get()) ? @color/gray_text : @color/blue_app)
                selectedStateTextColor = getColorFromResource(phoneText, ((selectedStateGet) ? (R.color.gray_text) : (R.color.blue_app)));
            }

            // Each remaining block runs the same read, register, get sequence for one slot:
            // getActivity is slot 1, getActionLabel 2, getDetails 3, getPrimaryTitle 4,
            // getDescription 5, getIconResId 6.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (ordersViewModel != null) {
                        // read ordersViewModel.getActivity()
                        activityField = ordersViewModel.getActivity();
                    }
                    updateRegistration(1, activityField);


                    if (activityField != null) {
                        // read ordersViewModel.getActivity().get()
                        activityFieldGet = activityField.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (ordersViewModel != null) {
                        // read ordersViewModel.getActionLabel()
                        titleField = ordersViewModel.getActionLabel();
                    }
                    updateRegistration(2, titleField);


                    if (titleField != null) {
                        // read ordersViewModel.getActionLabel().get()
                        titleFieldGet = titleField.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (ordersViewModel != null) {
                        // read ordersViewModel.getDetails()
                        styledTextField = ordersViewModel.getDetails();
                    }
                    updateRegistration(3, styledTextField);


                    if (styledTextField != null) {
                        // read ordersViewModel.getDetails().get()
                        styledTextFieldGet = styledTextField.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (ordersViewModel != null) {
                        // read ordersViewModel.getPrimaryTitle()
                        summaryField = ordersViewModel.getPrimaryTitle();
                    }
                    updateRegistration(4, summaryField);


                    if (summaryField != null) {
                        // read ordersViewModel.getPrimaryTitle().get()
                        summaryFieldGet = summaryField.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (ordersViewModel != null) {
                        // read ordersViewModel.getDescription()
                        detailField = ordersViewModel.getDescription();
                    }
                    updateRegistration(5, detailField);


                    if (detailField != null) {
                        // read ordersViewModel.getDescription().get()
                        detailFieldGet = detailField.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (ordersViewModel != null) {
                        // read ordersViewModel.getIconResId()
                        colorField = ordersViewModel.getIconResId();
                    }
                    updateRegistration(6, colorField);


                    if (colorField != null) {
                        // read ordersViewModel.getIconResId().get()
                        colorFieldGet = colorField.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {

            // Runs only when bit 0x200 is set, which in this class comes from invalidateAll, so
            // fonts and the button listener are applied once per full invalidation and not on each
            // field change.
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.titleView, "Montserrat-Bold.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.subtitleView, "Montserrat-Medium.otf");
            this.actionButton.setOnClickListener(actionClickListener);
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.actionButton, "Montserrat-Medium.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.phoneText, "Montserrat-Medium.otf");
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // A null icon value unboxes to 0 and is turned into a ColorDrawable of that value
            // before being set on iconView.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(colorFieldGet)));
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // The primary title fills titleView, while its visibility is driven separately by the
            // pending flag below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, summaryFieldGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            com.garrorix.garrorix.presentation.ordering.cart.CartBindingAdapters.setVisibleOrGone(this.titleView, selectedStateGet);
            this.phoneText.setTextColor(selectedStateTextColor);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, styledTextFieldGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, titleFieldGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // phoneText gets two separate writes: the activity from slot 1 first, then the
            // description text from slot 5. A change to only one of those fields repeats only its
            // own write.
            com.garrorix.garrorix.presentation.ordering.orders.OrderBindingAdapters.bindActivity(this.phoneText, activityFieldGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            com.garrorix.garrorix.presentation.ordering.orders.OrderBindingAdapters.bindText(this.phoneText, detailFieldGet);
        }
        // The included toolbar is bound last, after this binding's own views.
        executeBindingsOn(toolbarBinding);
    }
    // callback impls
    @Override
    public final void onItemClicked(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // ordersViewModel != null
        boolean ordersViewModelJavaLangObjectNull = false;
        // ordersViewModel
        com.garrorix.garrorix.presentation.ordering.orders.OrderPaymentViewModel ordersViewModel = order;



        // sourceId is not checked; the one listener built in the constructor is the only source
        // here, and a null view model makes the click do nothing.
        ordersViewModelJavaLangObjectNull = (ordersViewModel) != (null);
        if (ordersViewModelJavaLangObjectNull) {
            ordersViewModel.goToOrders();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ordersViewModel.selectedState
        flag 1 (0x2L): ordersViewModel.activity
        flag 2 (0x4L): ordersViewModel.actionText
        flag 3 (0x8L): ordersViewModel.styledText
        flag 4 (0x10L): ordersViewModel.summary
        flag 5 (0x20L): ordersViewModel.detail
        flag 6 (0x40L): ordersViewModel.color
        flag 8 (0x100L): ordersViewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): safeUnbox(ordersViewModel.selectedState.get()) ? @color/gray_text : @color/blue_app
        flag 11 (0x800L): safeUnbox(ordersViewModel.selectedState.get()) ? @color/gray_text : @color/blue_app
    flag mapping end*/
}

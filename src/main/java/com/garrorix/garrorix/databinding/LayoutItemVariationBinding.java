/*
 * Binds one variation card from an ItemVariationViewModel. The title TextView shows the observable
 * title, the subtitle shows the observable price text in a color chosen by the observable
 * hasDiscount flag, and a click on the root card calls onItemClick. Each observable has its own
 * dirty bit, so a change to one field re-reads and redraws only the views that depend on it, while
 * setViewModel and invalidateAll refresh all three. Fonts and the click listener are applied only
 * on a full invalidation.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.listeners.ClickListener;
import com.garrorix.garrorix.presentation.items.ItemVariationViewModel;

public class LayoutItemVariationBinding extends ItemBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // g_left and g_right are found by id into slots 3 and 4; the root, title and subtitle take
        // slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.g_left, 3);
        sViewsWithIds.put(R.id.g_right, 4);
    }

    @NonNull
    private final com.garrorix.garrorix.ui.widget.RoundedCornersConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 match the updateRegistration calls for hasDiscount, title and
        // priceText; the bit each sets (0x1, 0x2, 0x4) selects its block in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasDiscount((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPriceText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasDiscount(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasDiscount, int fieldId) {
        // Only fieldId 0 marks the bit; any other id returns false and schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriceText(androidx.databinding.ObservableField<java.lang.String> ViewModelPriceText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public LayoutItemVariationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutItemVariationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per observed ObservableField; the guidelines come from slots 3
        // and 4 and the text views from slots 1 and 2.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (com.garrorix.garrorix.ui.widget.RoundedCornersConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Source id 1 reaches onItemClicked, which does not use it.
        mCallback3 = new com.garrorix.garrorix.listeners.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in every mask tested by executeBindings, so it refreshes all values
                // and reattaches the fonts and the click listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 24 is accepted, and the value must be an ItemVariationViewModel or the cast
        // throws.
        if (24 == variableId) {
            setViewModel((ItemVariationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ItemVariationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x19, 0x1a and 0x1c but is not 0x10, so a new view model
            // refreshes the three values without redoing the one-time setup.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelHasDiscountGet = null;
        int subtitleTextColor = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPriceText = null;
        boolean viewModelHasDiscountGetJavaLangBooleanTrue = false;
        java.lang.String viewModelPriceTextGet = null;
        com.garrorix.garrorix.presentation.items.ItemVariationViewModel viewModel = mViewModel;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasDiscount = null;

        // 0x1f is any of bits 0x1 to 0x10; each inner mask adds one field's bit to 0x8 and 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Example: hasDiscount.set(true) sets bit 0x1; 0x1 & 0x19 is nonzero, so the color is
            // recomputed as red_order_status, while 0x1 & 0x1a and 0x1 & 0x1c are zero, so the
            // title and price text are left as they are.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasDiscount
                    viewModelHasDiscount = viewModel.hasDiscount;
                }
                // Registering the current field replaces any earlier one for id 0, so changes to a
                // field from a previous view model no longer reach this binding.
                updateRegistration(0, viewModelHasDiscount);


                // A null view model or field leaves the Boolean null, and safeUnbox turns null
                // into false, so the blue_label color is used.
                if (viewModelHasDiscount != null) {
                    // read viewModel.hasDiscount.get()
                    viewModelHasDiscountGet = viewModelHasDiscount.get();
                }


                // read safeUnbox(viewModel.hasDiscount.get())
                viewModelHasDiscountGetJavaLangBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasDiscountGet);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelHasDiscountGetJavaLangBooleanTrue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read safeUnbox(viewModel.hasDiscount.get()) ? @color/red_order_status : @color/blue_label
                subtitleTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(subtitleText, viewModelHasDiscountGetJavaLangBooleanTrue ? R.color.red_order_status : R.color.blue_label);
            }
            if ((dirtyFlags & 0x1aL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.priceText
                        viewModelPriceText = viewModel.priceText;
                    }
                    updateRegistration(2, viewModelPriceText);


                    if (viewModelPriceText != null) {
                        // read viewModel.priceText.get()
                        viewModelPriceTextGet = viewModelPriceText.get();
                    }
            }
        }


        // Runs only when bit 0x10 is set, which invalidateAll sets, so fonts and the listener are
        // not reapplied on field changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.titleText, "Montserrat-SemiBold.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.subtitleText, "Montserrat-Medium.otf");
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelPriceTextGet);
        }
        // The color is applied under the same mask 0x19 it was computed under, so
        // subtitleTextColor is never applied while still at its initial 0.
        if ((dirtyFlags & 0x19L) != 0) {

            this.subtitleText.setTextColor(subtitleTextColor);
        }
    }
    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.garrorix.garrorix.presentation.items.ItemVariationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read once into a local so a concurrent setViewModel(null) cannot clear
        // it between the check and onItemClick; with no view model a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onItemClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasDiscount
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.priceText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.hasDiscount.get() ? @color/red_order_status : @color/blue_label
        flag 6 (0x40L): viewModel.hasDiscount.get() ? @color/red_order_status : @color/blue_label
    flag mapping end*/
}

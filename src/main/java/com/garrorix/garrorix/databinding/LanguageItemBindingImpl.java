/*
 * Binds one row of a language list to a LanguageItem. The subtitle and title fields fill two
 * TextViews, the selected field goes to setVisibleElseInvisible for the image, and a click on the
 * row calls the item's onItemClicked. setViewModel, or setVariable with id 24, stores the item and
 * marks it dirty. executeBindings registers each of the three ObservableFields in its own slot, so
 * later changes arrive through onFieldChange, set one dirty bit and request another pass that
 * updates only the affected views.
 */
package com.garrorix.garrorix.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LanguageItemBindingImpl extends LanguageItemBinding implements com.garrorix.garrorix.listeners.ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final android.util.SparseIntArray VIEW_IDS;
    static {
        INCLUDES = null;
        VIEW_IDS = null;
    }

    /**
     * Bits 0x1, 0x2 and 0x4 track isSelected, title and subTitle, 0x8 the view model itself and
     * 0x10 a full invalidation; all ones at first, then reset to 0x10 by the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    @Nullable
    private final android.view.View.OnClickListener mboundView32;

    public LanguageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The array has four slots: the root layout at 0, the two TextViews at 1 and 2, and the
        // ImageView at 3, which is passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }
    private LanguageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Three observable slots are reserved, matching registration ids 0 to 2 in executeBindings
        // and the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mboundView32 = new com.garrorix.garrorix.listeners.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 24 is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (24 == variableId) {
            setViewModel((com.garrorix.garrorix.countryregion.language.LanguageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garrorix.garrorix.countryregion.language.LanguageItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 alone is enough to reread all three fields, because every inner mask in
            // executeBindings includes 0x8.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The case number is the slot passed to updateRegistration: 0 is isSelected, 1
                // title and 2 subTitle; an unknown slot returns false and triggers no rebind.
                return onChangeViewModelIsSelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSubTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSelected(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSelected, int fieldId) {
        // A field id of 0 means the whole observable changed; any other id returns false, so no
        // rebind is requested.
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
    private boolean onChangeViewModelSubTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubTitle, int fieldId) {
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
        // Reading the view model once into a local keeps every branch below working on the same
        // object even if setViewModel runs meanwhile.
        com.garrorix.garrorix.countryregion.language.LanguageItem viewModel = mViewModel;
        boolean viewModelIsSelectedGet = false;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSelected = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelSubTitle = null;
        java.lang.String viewModelSubTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelTitle = null;

        // 0x1f is the union of all five bits. For example, a title change sets 0x2, which passes
        // 0x1f and 0x1a but fails 0x19 and 0x1c, so only the title is reread and rebound.
        if ((dirtyFlags & 0x1fL) != 0) {

                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isSelected
                            ViewModelIsSelected = viewModel.selected;
                        }
                        // Registering a null field drops the listener on whatever field slot 0
                        // watched before, so a replaced view model stops driving this row.
                        updateRegistration(0, ViewModelIsSelected);


                        if (ViewModelIsSelected != null) {
                            // read viewModel.isSelected.get()
                            viewModelIsSelectedGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsSelected.get());
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.title
                            ViewModelTitle = viewModel.title;
                        }
                        updateRegistration(1, ViewModelTitle);


                        if (ViewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelTitleGet = ViewModelTitle.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.subTitle
                            ViewModelSubTitle = viewModel.subtitle;
                        }
                        updateRegistration(2, ViewModelSubTitle);


                        if (ViewModelSubTitle != null) {
                            // read viewModel.subTitle.get()
                            viewModelSubTitleGet = ViewModelSubTitle.get();
                        }
                }
        }
        // Only a full invalidation attaches the click listener, since that listener object never
        // changes.
        if ((dirtyFlags & 0x10L) != 0) {

                this.mboundView0.setOnClickListener(mboundView32);
        }
        // The subTitle value goes to mboundView1 and the title to mboundView2; each receives null
        // when the view model or its field is missing.
        if ((dirtyFlags & 0x1cL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelSubTitleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.garrorix.garrorix.binding.CommonBindingAdapters.setVisibleElseInvisible(this.mboundView3, viewModelIsSelectedGet);
        }
    }


    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.garrorix.garrorix.countryregion.language.LanguageItem viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // With no view model set, the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onItemClicked();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isSelected
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.subTitle
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}

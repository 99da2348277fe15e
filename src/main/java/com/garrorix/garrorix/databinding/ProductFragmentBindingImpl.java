/*
 * Binds a product screen's views to a ProductEditorViewModel and to a nested toolbar binding, and
 * refreshes only the views whose inputs changed. Each observable that the view model exposes gets
 * a local field id and a bit in mDirtyFlags, and change callbacks set that bit. executeBindings
 * takes and clears the flags under the object lock, then reads and re-registers only the
 * observables whose masks match. It pushes the values into text, visibility, font and pager
 * adapters. A full refresh sets 0x1000 and a new view model sets 0x800, and every view-model mask
 * includes both; clicks on the container end in onItemClicked, which calls save on the current
 * view model.
 */
package com.garrorix.garrorix.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrorix.garrorix.R;

/**
 * Implements ClickCallback because the constructor passes this instance, with id 1, to the
 * ClickListener kept in mCallback, and onItemClicked holds the click handling.
 */
public class ProductFragmentBindingImpl extends ProductFragmentBinding implements com.garrorix.garrorix.listeners.ClickListener.ClickCallback {

    /**
     * Table of included layouts that mapBindings uses to place nested bindings into the slots
     * array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Sized for 25 slots, the same count passed to mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        // The root, slot 0, contains one layout_toolbar include, whose binding lands in slot 17.
        sIncludes.setIncludes(0,
                new String[]{"layout_toolbar"},
                new int[]{17},
                new int[]{com.garrorix.garrorix.R.layout.layout_toolbar});
        // Views that have ids but no binding expressions; each id maps to a fixed slot from 18 to
        // 24 so that the private constructor can cast them out of the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sv_main, 18);
        sViewsWithIds.put(R.id.fl_thumbnails, 19);
        sViewsWithIds.put(R.id.v_divider3, 20);
        sViewsWithIds.put(R.id.cl_description, 21);
        sViewsWithIds.put(R.id.iv_size, 22);
        sViewsWithIds.put(R.id.v_divider1, 23);
        sViewsWithIds.put(R.id.v_divider2, 24);
    }

    /**
     * Views kept here rather than in the superclass, taken from slots 0, 1, 14, 2, 6 and 7 of the
     * mapped array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    @NonNull
    private final android.widget.LinearLayout footerLayout;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView subtitleText;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    @NonNull
    private final android.widget.TextView sizeText;
    /**
     * Single listener instance, built once in the constructor and attached to clickableContainer
     * in every pass that touches the loading bit.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    /**
     * Pending-work bits, read and written only under synchronized(this). Bits 0x1 to 0x400 follow
     * local field ids 0 to 10, 0x800 marks a new view model and 0x1000 a full refresh. The field
     * starts with all bits set, and the constructor's invalidateAll then replaces it with 0x1000.
     */
    private long mDirtyFlags = -1L;

    public ProductFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the root view tree and fills a 25-slot array, using sIncludes and
        // sViewsWithIds; the private constructor below then casts each slot to its view type.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private ProductFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 11 passed up matches the local field ids 0 to 10 that onFieldChange handles. Each
        // cast must agree with the slot that mapBindings filled, or a ClassCastException is
        // thrown.
        super(bindingComponent, root, 11
                , (android.widget.FrameLayout) bindings[5], (androidx.constraintlayout.widget.ConstraintLayout) bindings[21], (android.widget.FrameLayout) bindings[19], (me.relex.circleindicator.CircleIndicator) bindings[4], (android.widget.ImageView) bindings[22], (com.garrorix.garrorix.databinding.ToolbarBinding) bindings[17], (android.widget.ScrollView) bindings[18], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[8], (android.view.View) bindings[23], (android.view.View) bindings[24], (android.view.View) bindings[20], (android.view.View) bindings[15], (com.garrorix.garrorix.ui.widget.CustomViewPager) bindings[3]);
        this.clickableContainer.setTag(null);
        this.pageIndicator.setTag(null);
        // Registers the toolbar binding as a child. Invalidation, lifecycle owner and execution
        // are still forwarded to it explicitly in invalidateAll, setLifecycleOwner and
        // executeBindings.
        setContainedBinding(this.toolbar);
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[1];
        this.footerLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[14];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        this.sizeText = (android.widget.TextView) bindings[7];
        this.sizeText.setTag(null);
        this.variationText.setTag(null);
        this.descriptionText.setTag(null);
        this.highlightsTitle.setTag(null);
        this.priceText.setTag(null);
        this.discountedPriceText.setTag(null);
        this.detailsText.setTag(null);
        this.title.setTag(null);
        this.discountGroup.setTag(null);
        this.imagePager.setTag(null);
        // Tags the root view with this binding once every view has been read from the array.
        setRootTag(root);
        // listeners
        mCallback = new com.garrorix.garrorix.listeners.ClickListener(this, 1);
        // Sets 0x1000 so that the first pass applies every value and every font, and schedules
        // that pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if any local bit is still set or if the toolbar binding has
            // work of its own. The flags are read under the lock; the toolbar check runs outside
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags rather than ORing into them. 0x1000 lies inside every mask in
            // executeBindings, so this one bit is enough to run every block, including the font
            // block that only 0x1000 reaches.
            mDirtyFlags = 0x1000L;
        }
        // The toolbar is invalidated as well before a single rebind is requested.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 24 is handled, and its value must be a ProductEditorViewModel or the
        // cast throws. Any other id returns false and changes nothing.
        if (24 == variableId) {
            setViewModel((com.garrorix.garrorix.presentation.bindings.ProductEditorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrorix.garrorix.presentation.bindings.ProductEditorViewModel ViewModel) {
        // Null is accepted; executeBindings then reads null for every field and hides or clears
        // the views to match.
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x800 lies in every view-model mask but not in the font block. A new view model is
            // therefore re-read and re-registered in full, while the fonts are not applied again.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is also handed to the toolbar binding, which keeps its own.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local id that executeBindings gave each observable in
        // updateRegistration; for example, 0 is the field from getPriceText and 9 the one from
        // getHasDiscount. Returning true lets the base class schedule a rebind, and an unknown id
        // returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeLayoutToolbar((com.garrorix.garrorix.databinding.ToolbarBinding) object, fieldId);
            case 5:
                return onChangeViewModelStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6:
                return onChangeViewModelImages((androidx.databinding.ObservableList<java.lang.String>) object, fieldId);
            case 7:
                return onChangeViewModelLoading((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8:
                return onChangeViewModelVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9:
                return onChangeViewModelEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10:
                return onChangeViewModelSize((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        // Only a change reported with fieldId 0 marks bit 0x1 for local id 0, the getPriceText
        // field. Any other property id is ignored and returns false, so no rebind follows; the
        // handlers below apply the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        // Bit 0x2 belongs to local id 1, which executeBindings registers with the field from
        // getDiscountedPriceText.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDate(androidx.databinding.ObservableField<java.lang.String> ViewModelDate, int fieldId) {
        // Bit 0x4 belongs to local id 2, the field from getTitle.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCount(androidx.databinding.ObservableField<java.lang.String> ViewModelCount, int fieldId) {
        // Bit 0x8 belongs to local id 3, the field from getDescription.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutToolbar(com.garrorix.garrorix.databinding.ToolbarBinding LayoutToolbar, int fieldId) {
        // Bit 0x10 belongs to local id 4. It lies outside every mask in executeBindings, so this
        // bit alone leads only to the final executeBindingsOn(toolbar).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStatus(androidx.databinding.ObservableField<java.lang.String> ViewModelStatus, int fieldId) {
        // Bit 0x20 belongs to local id 5, the field from getHighlights.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelImages(androidx.databinding.ObservableList<java.lang.String> ViewModelImages, int fieldId) {
        // Bit 0x40 belongs to local id 6, the thumbnails list from getThumbnails.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(androidx.databinding.ObservableField<java.lang.String> ViewModelLoading, int fieldId) {
        // Bit 0x80 belongs to local id 7, the field from getVariationText.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelVisible, int fieldId) {
        // Bit 0x100 belongs to local id 8, the Boolean field from getLoading.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        // Bit 0x200 belongs to local id 9, the Boolean field from getHasDiscount.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSize(androidx.databinding.ObservableField<java.lang.String> ViewModelSize, int fieldId) {
        // Bit 0x400 belongs to local id 10, the field from getDetails.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // during the pass then sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One local reference is used for the whole pass, even if setViewModel runs meanwhile.
        com.garrorix.garrorix.presentation.bindings.ProductEditorViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelPriceField = null;
        java.lang.String viewModelPrice = null;
        java.lang.String viewModelDate = null;
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelHVariation = null;
        androidx.databinding.ObservableList<java.lang.String> viewModelImages = null;
        boolean viewModelImagesMoreThanOne = false;
        boolean viewModelImagesEmpty = false;
        boolean viewModelImagesNotEmpty = false;
        java.lang.String viewModelVariation = null;
        boolean viewModelLoading = false;
        boolean viewModelNotLoading = false;
        boolean viewModelVariable = false;
        java.lang.String viewModelHPrice = null;
        java.lang.String viewModelNPrice = null;
        java.lang.String viewModelVariablePrice = null;
        // 0x1fef covers every bit below 0x2000 except 0x10, so a change that touches only the
        // toolbar skips all view-model reads.
        if ((dirtyFlags & 0x1fefL) != 0) {
            // Each inner mask is the field's own bit plus 0x800 and 0x1000; here 0x1801 is 0x1000,
            // 0x800 and 0x1.
            if ((dirtyFlags & 0x1801L) != 0) {
                // read viewModel.price
                if (viewModel != null) {
                    viewModelPriceField = viewModel.getPriceText();
                }
                // Moves the listener for local id 0 onto the current field, or drops it when the
                // field is null. A later set on that field then reaches onFieldChange with id 0.
                updateRegistration(0, viewModelPriceField);
                // read viewModel.price.get()
                viewModelPrice = viewModelPriceField != null ? viewModelPriceField.get() : null;
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelDateField = null;
                // read viewModel.date
                if (viewModel != null) {
                    viewModelDateField = viewModel.getTitle();
                }
                updateRegistration(2, viewModelDateField);
                // read viewModel.date.get()
                viewModelDate = viewModelDateField != null ? viewModelDateField.get() : null;
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelDescriptionField = null;
                // read viewModel.description
                if (viewModel != null) {
                    viewModelDescriptionField = viewModel.getDescription();
                }
                updateRegistration(3, viewModelDescriptionField);
                // read viewModel.description.get()
                viewModelDescription = viewModelDescriptionField != null ? viewModelDescriptionField.get() : null;
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelHVariationField = null;
                // read viewModel.hvariation
                if (viewModel != null) {
                    viewModelHVariationField = viewModel.getHighlights();
                }
                updateRegistration(5, viewModelHVariationField);
                // read viewModel.hvariation.get()
                viewModelHVariation = viewModelHVariationField != null ? viewModelHVariationField.get() : null;
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                // read viewModel.mutableImages
                if (viewModel != null) {
                    viewModelImages = viewModel.getThumbnails();
                }
                updateRegistration(6, viewModelImages);
                // The size stays 0 when the list is null. With one image, moreThanOne and empty
                // are false and notEmpty is true; with a null or empty list, only empty is true.
                int viewModelMutableImagesSize = 0;
                if (viewModelImages != null) {
                    // read viewModel.mutableImages.size()
                    viewModelMutableImagesSize = viewModelImages.size();
                }
                // read viewModel.mutableImages.size() > 1
                viewModelImagesMoreThanOne = viewModelMutableImagesSize > 1;
                // read viewModel.mutableImages.size() == 0
                viewModelImagesEmpty = viewModelMutableImagesSize == 0;
                // read viewModel.mutableImages.size() > 0
                viewModelImagesNotEmpty = viewModelMutableImagesSize > 0;
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelVariationField = null;
                // read viewModel.variation
                if (viewModel != null) {
                    viewModelVariationField = viewModel.getVariationText();
                }
                updateRegistration(7, viewModelVariationField);
                // read viewModel.variation.get()
                viewModelVariation = viewModelVariationField != null ? viewModelVariationField.get() : null;
            }
            // safeUnbox turns a null Boolean into false, so a missing loading field counts as not
            // loading and leaves the container clickable.
            if ((dirtyFlags & 0x1900L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoadingField = null;
                // read viewModel.loading
                if (viewModel != null) {
                    viewModelLoadingField = viewModel.getLoading();
                }
                updateRegistration(8, viewModelLoadingField);
                // read viewModel.loading.get()
                viewModelLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingField != null ? viewModelLoadingField.get() : null);
                // read !viewModel.loading.get()
                viewModelNotLoading = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelLoading);
            }
            // 0x1a03 joins the price bits 0x1 and 0x2 with the hasDiscount bit 0x200, because the
            // discounted text depends on all three.
            if ((dirtyFlags & 0x1a03L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelVariableField = null;
                // read viewModel.variable
                if (viewModel != null) {
                    viewModelVariableField = viewModel.getHasDiscount();
                }
                updateRegistration(9, viewModelVariableField);
                // read viewModel.variable.get()
                viewModelVariable = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVariableField != null ? viewModelVariableField.get() : null);
                // the discounted price text reads nprice when variable, price otherwise
                if ((dirtyFlags & 0x1a03L) != 0) {
                    if (viewModelVariable) {
                        // These two bits live only in the local copy. For this pass alone, 0x4000
                        // asks for the discounted price to be read and 0x2000 for the plain price.
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            }
            // 0x1c00 is the getDetails bit 0x400 together with 0x800 and 0x1000.
            if ((dirtyFlags & 0x1c00L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelHPriceField = null;
                // read viewModel.hprice
                if (viewModel != null) {
                    viewModelHPriceField = viewModel.getDetails();
                }
                updateRegistration(10, viewModelHPriceField);
                // read viewModel.hprice.get()
                viewModelHPrice = viewModelHPriceField != null ? viewModelHPriceField.get() : null;
            }
        }
        // Reached when hasDiscount is false. The price field is read again and local id 0
        // re-registered, so the fallback text is current even when only 0x2 or 0x200 was set and
        // the block at the top did not run.
        if ((dirtyFlags & 0x2000L) != 0) {
            // read viewModel.price
            androidx.databinding.ObservableField<java.lang.String> viewModelPriceField1 = viewModel != null ? viewModel.getPriceText() : viewModelPriceField;
            updateRegistration(0, viewModelPriceField1);
            if (viewModelPriceField1 != null) {
                viewModelPrice = viewModelPriceField1.get();
            }
        }
        // The getDiscountedPriceText field is read and registered as local id 1 only while
        // hasDiscount is true.
        if ((dirtyFlags & 0x4000L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> viewModelNPriceField = null;
            // read viewModel.nprice
            if (viewModel != null) {
                viewModelNPriceField = viewModel.getDiscountedPriceText();
            }
            updateRegistration(1, viewModelNPriceField);
            // read viewModel.nprice.get()
            viewModelNPrice = viewModelNPriceField != null ? viewModelNPriceField.get() : null;
        }
        // With hasDiscount true and a discounted text of "9.99", discountedPriceText shows "9.99";
        // with it false, the same view shows the plain price value instead.
        if ((dirtyFlags & 0x1a03L) != 0) {
            // read viewModel.variable ? viewModel.nprice.get() : viewModel.price.get()
            viewModelVariablePrice = viewModelVariable ? viewModelNPrice : viewModelPrice;
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            // The androidx adapter sets the listener and the clickable flag together, so
            // clickableContainer takes clicks only while loading is false. progressBar and
            // sizeText swap visibility on the same value.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(clickableContainer, mCallback, viewModelNotLoading);
            com.garrorix.garrorix.binding.CommonBindingAdapters.setVisibleElseGone(progressBar, viewModelLoading);
            com.garrorix.garrorix.binding.CommonBindingAdapters.setVisibleElseGone(sizeText, viewModelNotLoading);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            com.garrorix.garrorix.binding.CommonBindingAdapters.setVisibleElseGone(pageIndicator, viewModelImagesMoreThanOne);
            com.garrorix.garrorix.binding.CommonBindingAdapters.setVisibleElseGone(footerLayout, viewModelImagesEmpty);
            com.garrorix.garrorix.binding.CommonBindingAdapters.setVisibleElseGone(imagePager, viewModelImagesNotEmpty);
            // The pager receives the list and the indicator after the visibility calls; with no
            // view model the list passed is null.
            com.garrorix.garrorix.presentation.bindings.ViewBindingAdapters.bindPagerImages(imagePager, viewModelImages, pageIndicator);
        }
        // Only 0x1000 reaches the fonts, so they are applied on the first pass and after
        // invalidateAll, not on each data change.
        if ((dirtyFlags & 0x1000L) != 0) {
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(titleText, "Montserrat-Medium.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(subtitleText, "Montserrat-Medium.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(sizeText, "Montserrat-Regular.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(variationText, "Montserrat-Bold.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(descriptionText, "Montserrat-Medium.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(highlightsTitle, "Montserrat-Bold.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(priceText, "Montserrat-Medium.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(discountedPriceText, "Montserrat-SemiBold.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(detailsText, "Montserrat-Bold.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(title, "Montserrat-Medium.otf");
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            // The getHighlights value reaches titleText through bindSpannableText rather than
            // plain setText.
            com.garrorix.garrorix.presentation.bindings.ViewBindingAdapters.bindSpannableText(titleText, viewModelHVariation);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(variationText, viewModelVariation);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(descriptionText, viewModelDescription);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(priceText, viewModelPrice);
        }
        // 0x1a00 has no price bits, so the visibility of priceText and discountGroup follows
        // hasDiscount alone. With no discount both are gone, while discountedPriceText shows the
        // plain price.
        if ((dirtyFlags & 0x1a00L) != 0) {
            com.garrorix.garrorix.binding.CommonBindingAdapters.setVisibleElseGone(priceText, viewModelVariable);
            com.garrorix.garrorix.binding.CommonBindingAdapters.setVisibleElseGone(discountGroup, viewModelVariable);
        }
        if ((dirtyFlags & 0x1a03L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(discountedPriceText, viewModelVariablePrice);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(detailsText, viewModelHPrice);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelDate);
        }
        // Runs after this binding's own updates on every pass, so pending toolbar changes are
        // applied in the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
    }

    // callback impls
    @Override
    public final void onItemClicked(int position, android.view.View view) {
        // localize variables for thread safety
        com.garrorix.garrorix.presentation.bindings.ProductEditorViewModel viewModel = this.viewModel;

        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Reads the local copy, so the check and the call below use the same instance.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // viewModel != null ? viewModel.save() : null
        if (viewModelJavaLangObjectNull) {
            // Without a view model the click does nothing; the position and view arguments are not
            // used.
            viewModel.save();
        }
    }
}

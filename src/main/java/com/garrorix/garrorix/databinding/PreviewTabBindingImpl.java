/*
 * Binds a product preview layout to a ProductEditViewModel: title, price, discounted price, two
 * buttons, three images and a group all follow observable fields on the model. Each observable
 * change or a new model sets bits in a shared dirty-flag word under a lock and asks for a rebind.
 * executeBindings then takes and clears those bits, reads only the fields the set bits need, and
 * writes only the affected views. Clicks on six views go through one ClickListener each, and each
 * listener calls back into onItemClicked with its own id, which picks the model method to run.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.binding.CommonBindingAdapters;
import com.garrorix.garrorix.binding.ViewBindingAdapters;
import com.garrorix.garrorix.data.model.common.Data;
import com.garrorix.garrorix.data.model.common.localization.TextWithLocalization;
import com.garrorix.garrorix.editor.BindingAdapters;
import com.garrorix.garrorix.editor.ProductEditViewModel;

/**
 * Implements ClickCallback so the six ClickListener instances built in the constructor can share
 * one dispatch method, onItemClicked, keyed by the id given to each listener.
 */
public class PreviewTabBindingImpl extends PreviewTabBinding implements com.garrorix.garrorix.listeners.ClickListener.ClickCallback {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expressions to their slot in the bindings array, so
     * mapBindings can still find those views by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // ll_flip goes to slot 10 and fl_container to slot 11, the two highest of the 12 slots
        // passed to mapBindings.
        sViewsWithIds.put(R.id.ll_flip, 10);
        sViewsWithIds.put(R.id.fl_container, 11);
    }
    /**
     * Bits 0x1 to 0x2000 mark the 14 observable slots (bit n for slot n), 0x4000 marks a new view
     * model, and 0x8000 marks a full refresh. Higher bits are only set on a local copy inside
     * executeBindings, to record which branch a boolean took. Starting at -1L makes
     * hasPendingBindings report true until invalidateAll replaces the value.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    /**
     * Its visibility follows isEnabled: VISIBLE when true, GONE when false or null.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group groupView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Each of these is the ClickListener with the matching number as its source id, so mCallbackN
     * ends up in onItemClicked with sourceId N.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * mapBindings walks the inflated tree and fills a 12-slot array, using the layout's tags and
     * sViewsWithIds. The private constructor then casts and stores those views.
     */
    public PreviewTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled bindings array. The casts assume the layout puts each view type at the
     * listed index; a mismatch fails with ClassCastException here.
     */
    private PreviewTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 is the number of observable slots this binding tracks, matching cases 0 to 13 in
        // onFieldChange.
        super(bindingComponent, root, 14
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.garrorix.garrorix.ui.widget.StrikeThroughTextView) bindings[5]
            );
        // Clearing each bound view's tag removes the markers mapBindings used to locate it, so the
        // tag is free for other uses.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.imageThree.setTag(null);
        // Slot 0 holds the root ConstraintLayout, and slot 1 holds the Group that isEnabled shows
        // or hides.
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.groupView = (androidx.constraintlayout.widget.Group) bindings[1];
        this.groupView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback5 = new com.garrorix.garrorix.listeners.ClickListener(this, 5);
        // The ids become click actions: 1 root reloads, 2 secondary button adds to cart, 3 primary
        // button calls notifyPriceChanged, 4 imageOne calls notifySizeChanged, 5 imageTwo calls
        // onShown, 6 imageThree calls onHidden.
        mCallback6 = new com.garrorix.garrorix.listeners.ClickListener(this, 6);
        mCallback1 = new com.garrorix.garrorix.listeners.ClickListener(this, 1);
        mCallback3 = new com.garrorix.garrorix.listeners.ClickListener(this, 3);
        mCallback2 = new com.garrorix.garrorix.listeners.ClickListener(this, 2);
        mCallback4 = new com.garrorix.garrorix.listeners.ClickListener(this, 4);
        // Queues the first full pass, which also attaches the click listeners and fixed fonts.
        // Without it the views stay unbound until a variable is set.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x8000 alone. That bit is included in every mask
     * executeBindings tests, so the next pass recomputes every view and repeats the one-time
     * setup.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Reads the flag word under the same lock the setters use, so a change recorded on another
     * thread is seen. Any nonzero value, including the initial -1L, counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 24 is accepted, and it is routed to setViewModel; for any other id nothing is stored
     * and false tells the caller the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((com.garrorix.garrorix.editor.ProductEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null model is allowed. Every read in executeBindings then yields null, the booleans unbox
     * to false, and the registrations for the old model's fields are dropped.
     */
    @Override
    public void setViewModel(@Nullable com.garrorix.garrorix.editor.ProductEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4000 is part of every 0xc... mask, so a new model makes every field read
            // again, just as a full refresh does.
            mDirtyFlags |= 0x4000L;
        }
        // Tells observers of this binding that variable 24 changed, then schedules the pass that
        // applies the new model.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Called when an observable registered through updateRegistration changes. localFieldId is the
     * slot number passed at registration, and each case sets that slot's bit. Unknown slots return
     * false, so no rebind is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFirstFlagChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onCheckedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onStrikeChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onVisibleChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onEnabledChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onSelectedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onHasNewPriceChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onTitleDataChanged((androidx.databinding.ObservableField<com.garrorix.garrorix.data.model.common.Data>) object, fieldId);
            case 10 :
                return onLabelTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onPlaceholderChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onLoadingChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onLastFlagChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change that ObservableField.set reports, so only that case
     * marks the slot dirty. Bit 0x1 is slot 0, which executeBindings registers for isVisible, and
     * it feeds the imageThree visibility.
     */
    private boolean onFirstFlagChanged(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 marks slot 1, registered for isSelected; it feeds the imageTwo visibility.
     */
    private boolean onCheckedChanged(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 marks slot 2, registered for priceText, the main price label's text.
     */
    private boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 marks slot 3, registered for discountedPriceText, the subtitle label's text.
     */
    private boolean onTextChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 marks slot 4, registered for itemLoaded, which gates the price and subtitle
     * visibility.
     */
    private boolean onStrikeChanged(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 marks slot 5, registered for isDraft, which gates imageTwo, imageThree and the
     * secondary button.
     */
    private boolean onVisibleChanged(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 marks slot 6, registered for isEnabled; that bit sits in the masks of the group,
     * both buttons and both price labels.
     */
    private boolean onEnabledChanged(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 marks slot 7, registered for canSave, which sets whether the secondary button is
     * enabled.
     */
    private boolean onSelectedChanged(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 marks slot 8, registered for hasDiscount, which drives the price font, margin and
     * strike-through and the subtitle visibility.
     */
    private boolean onHasNewPriceChanged(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 marks slot 9, registered for selectedVariation, which decides where the primary
     * button text comes from.
     */
    private boolean onTitleDataChanged(androidx.databinding.ObservableField<com.garrorix.garrorix.data.model.common.Data> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 marks slot 10, registered for variationName, the primary button text when no
     * variation is selected.
     */
    private boolean onLabelTextChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 marks slot 11, registered for title, the title label's text.
     */
    private boolean onPlaceholderChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 marks slot 12, registered for canAddToCart, which controls whether the secondary
     * button's click listener is active.
     */
    private boolean onLoadingChanged(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 marks slot 13, registered for hasVariations, which with isEnabled shows the
     * primary button.
     */
    private boolean onLastFlagChanged(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. It first reads the fields whose bits are set and records each boolean
     * outcome as an extra bit. It then reads the fields that only matter on one branch, combines
     * the values, and writes just the views whose masks match.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the model once into a local keeps the whole pass on one instance even if
        // setViewModel runs meanwhile.
        ProductEditViewModel viewModel = mViewModel;
        boolean viewModelSelectedVariationIsNull = false;
        String viewModelTitleGet = null;
        boolean viewModelCanAddToCartGet = false;
        boolean viewModelIsEnabledGetBoolean = false;
        String viewModelDiscountedPriceTextGet = null;
        boolean viewModelHasVariationsGetBoolean = false;
        Data viewModelSelectedVariationGet = null;
        boolean viewModelCanSaveGet = false;
        Boolean viewModelItemLoadedGet = null;
        int viewModelIsEnabledGetBooleanViewVISIBLEViewGONE = 0;
        boolean viewModelIsDraftGetBoolean = false;
        Boolean viewModelIsEnabledGet = null;
        float priceTextMarginStart = 0f;
        String priceTextFont = null;
        ObservableField<Boolean> viewModelItemLoaded = null;
        boolean viewModelItemLoadedGetBoolean = false;
        boolean hasNewPriceViewModelHasNewPrice = false;
        ObservableField<Boolean> viewModelIsEnabled = null;
        String viewModelPriceTextGet = null;

        // 0xffff covers every slot bit plus the model and refresh bits, so the phase-one reads are
        // skipped only when nothing but derived bits is set.
        if ((dirtyFlags & 0xffffL) != 0) {

            if ((dirtyFlags & 0xc004L) != 0) {
                // read viewModel.priceText
                ObservableField<String> viewModelPriceText = (viewModel != null) ? viewModel.priceText : null;
                // updateRegistration also drops the registration held by slot 2 when passed null
                // or a different field, so a replaced model stops sending change callbacks for its
                // old fields.
                updateRegistration(2, viewModelPriceText);
                if (viewModelPriceText != null) {
                    viewModelPriceTextGet = viewModelPriceText.get();
                }
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                // read viewModel.discountedPriceText
                ObservableField<String> viewModelDiscountedPriceText = (viewModel != null) ? viewModel.discountedPriceText : null;
                updateRegistration(3, viewModelDiscountedPriceText);
                if (viewModelDiscountedPriceText != null) {
                    viewModelDiscountedPriceTextGet = viewModelDiscountedPriceText.get();
                }
            }
            // itemLoaded is read when it or isEnabled changes, because the price label shows only
            // when both are true.
            if ((dirtyFlags & 0xc050L) != 0) {
                // read viewModel.itemLoaded
                viewModelItemLoaded = (viewModel != null) ? viewModel.itemLoaded : null;
                updateRegistration(4, viewModelItemLoaded);
                if (viewModelItemLoaded != null) {
                    viewModelItemLoadedGet = viewModelItemLoaded.get();
                }
                // safeUnbox turns a null Boolean into false, so an unset itemLoaded hides the
                // price label.
                viewModelItemLoadedGetBoolean = ViewDataBinding.safeUnbox(viewModelItemLoadedGet);
                if ((dirtyFlags & 0xc050L) != 0) {
                    dirtyFlags |= viewModelItemLoadedGetBoolean ? 0x80000000L : 0x40000000L;
                }
            }
            // isDraft is read for changes to isVisible, isSelected, isDraft or isEnabled, since
            // all three draft-gated views depend on it.
            if ((dirtyFlags & 0xc063L) != 0) {
                // read viewModel.isDraft
                ObservableField<Boolean> viewModelIsDraft = (viewModel != null) ? viewModel.isDraft : null;
                updateRegistration(5, viewModelIsDraft);
                viewModelIsDraftGetBoolean = ViewDataBinding.safeUnbox(viewModelIsDraft != null ? viewModelIsDraft.get() : null);
                // When isDraft is true, bit 0x2000000000 requests the isSelected read below. When
                // isDraft is false that read is skipped and imageTwo is hidden.
                if ((dirtyFlags & 0xc022L) != 0) {
                    if (viewModelIsDraftGetBoolean) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                // On the same pattern, a true isDraft sets 0x8000000000, which requests the
                // isVisible read for imageThree.
                if ((dirtyFlags & 0xc021L) != 0) {
                    if (viewModelIsDraftGetBoolean) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                // A true isDraft sets 0x20000000000, one of the two bits that request the
                // isEnabled read in the second phase, used for the secondary button.
                if ((dirtyFlags & 0xc060L) != 0) {
                    if (viewModelIsDraftGetBoolean) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                // read viewModel.isEnabled
                viewModelIsEnabled = (viewModel != null) ? viewModel.isEnabled : null;
                updateRegistration(6, viewModelIsEnabled);
                if (viewModelIsEnabled != null) {
                    viewModelIsEnabledGet = viewModelIsEnabled.get();
                }
                viewModelIsEnabledGetBoolean = ViewDataBinding.safeUnbox(viewModelIsEnabledGet);
                if ((dirtyFlags & 0xc040L) != 0) {
                    if (viewModelIsEnabledGetBoolean) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                // Computed here because the group's visibility depends only on isEnabled. For
                // example, null or false gives GONE.
                viewModelIsEnabledGetBooleanViewVISIBLEViewGONE = viewModelIsEnabledGetBoolean ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                // read viewModel.canSave
                ObservableField<Boolean> viewModelCanSave = (viewModel != null) ? viewModel.canSave : null;
                updateRegistration(7, viewModelCanSave);
                viewModelCanSaveGet = ViewDataBinding.safeUnbox(viewModelCanSave != null ? viewModelCanSave.get() : null);
            }
            // hasDiscount is read when it, itemLoaded or isEnabled changes, because all three take
            // part in the subtitle visibility.
            if ((dirtyFlags & 0xc150L) != 0) {
                // read viewModel.hasDiscount
                ObservableField<Boolean> viewModelHasDiscount = (viewModel != null) ? viewModel.hasDiscount : null;
                updateRegistration(8, viewModelHasDiscount);
                hasNewPriceViewModelHasNewPrice = ViewDataBinding.safeUnbox(viewModelHasDiscount != null ? viewModelHasDiscount.get() : null);
                if ((dirtyFlags & 0xc150L) != 0) {
                    // A true hasDiscount sets 0x200000, which requests the itemLoaded read in the
                    // second phase.
                    if (hasNewPriceViewModelHasNewPrice) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0xc100L) != 0) {
                    if (hasNewPriceViewModelHasNewPrice) {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x400000000L;
                    }
                }
                // Style is recomputed only when hasDiscount itself, the model or a refresh is
                // dirty, because it depends on nothing else.
                if ((dirtyFlags & 0xc100L) != 0) {
                    // For example, hasDiscount true gives editor_price_with_new_margin and the
                    // Medium font, and false gives editor_price_margin and the Bold font.
                    priceTextMarginStart = hasNewPriceViewModelHasNewPrice
                            ? priceText.getResources().getDimension(R.dimen.editor_price_with_new_margin)
                            : priceText.getResources().getDimension(R.dimen.editor_price_margin);
                    priceTextFont = hasNewPriceViewModelHasNewPrice ? "Montserrat-Medium.otf" : "Montserrat-Bold.otf";
                }
            }
            // The 0xc600 mask includes the variationName bit, so a name change also re-reads the
            // selected variation and rebuilds the button text.
            if ((dirtyFlags & 0xc600L) != 0) {
                // read viewModel.selectedVariation
                ObservableField<Data> viewModelSelectedVariation = (viewModel != null) ? viewModel.selectedVariation : null;
                updateRegistration(9, viewModelSelectedVariation);
                if (viewModelSelectedVariation != null) {
                    viewModelSelectedVariationGet = viewModelSelectedVariation.get();
                }
                // A null variation sets 0x80000, which requests the variationName read. A non-null
                // one sets 0x40000, which requests the variation's localized title.
                viewModelSelectedVariationIsNull = viewModelSelectedVariationGet == null;
                if ((dirtyFlags & 0xc600L) != 0) {
                    if (viewModelSelectedVariationIsNull) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc800L) != 0) {
                // read viewModel.title
                ObservableField<String> viewModelTitle = (viewModel != null) ? viewModel.title : null;
                updateRegistration(11, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0xd000L) != 0) {
                // read viewModel.canAddToCart
                ObservableField<Boolean> viewModelCanAddToCart = (viewModel != null) ? viewModel.canAddToCart : null;
                updateRegistration(12, viewModelCanAddToCart);
                viewModelCanAddToCartGet = ViewDataBinding.safeUnbox(viewModelCanAddToCart != null ? viewModelCanAddToCart.get() : null);
            }
            // hasVariations is read when it or isEnabled changes; a true value sets 0x20000000,
            // which requests the isEnabled read used by the primary button.
            if ((dirtyFlags & 0xe040L) != 0) {
                // read viewModel.hasVariations
                ObservableField<Boolean> viewModelHasVariations = (viewModel != null) ? viewModel.hasVariations : null;
                updateRegistration(13, viewModelHasVariations);
                viewModelHasVariationsGetBoolean = ViewDataBinding.safeUnbox(viewModelHasVariations != null ? viewModelHasVariations.get() : null);
                if ((dirtyFlags & 0xe040L) != 0) {
                    dirtyFlags |= viewModelHasVariationsGetBoolean ? 0x20000000L : 0x10000000L;
                }
            }
        }

        boolean viewModelIsVisibleGetBoolean = false;
        // Reached only after isDraft was read as true in phase one, so isVisible is registered
        // only while the model is in draft.
        if ((dirtyFlags & 0x8000000000L) != 0) {
                // read viewModel.isVisible
                ObservableField<Boolean> viewModelIsVisible = (viewModel != null) ? viewModel.isVisible : null;
                updateRegistration(0, viewModelIsVisible);
                viewModelIsVisibleGetBoolean = ViewDataBinding.safeUnbox(viewModelIsVisible != null ? viewModelIsVisible.get() : null);
        }
        boolean viewModelIsSelectedGetBoolean = false;
        // Likewise isSelected is read and registered only while isDraft is true.
        if ((dirtyFlags & 0x2000000000L) != 0) {
                // read viewModel.isSelected
                ObservableField<Boolean> viewModelIsSelected = (viewModel != null) ? viewModel.isSelected : null;
                updateRegistration(1, viewModelIsSelected);
                viewModelIsSelectedGetBoolean = ViewDataBinding.safeUnbox(viewModelIsSelected != null ? viewModelIsSelected.get() : null);
        }
        String viewModelTitleDataTitleLocalizedText = null;
        // Runs only when a variation is selected. A null title in it leaves the localized text
        // null, which clears the button text.
        if ((dirtyFlags & 0x40000L) != 0) {
                // read viewModel.selectedVariation.title.localizedText
                TextWithLocalization viewModelTitleDataTitle = (viewModelSelectedVariationGet != null) ? viewModelSelectedVariationGet.getTitle() : null;
                viewModelTitleDataTitleLocalizedText = (viewModelTitleDataTitle != null) ? viewModelTitleDataTitle.getLocalizedText() : null;
        }
        // Runs when hasDiscount is true. When the field is missing it falls back to the value from
        // phase one, so a model without itemLoaded gives false.
        if ((dirtyFlags & 0x200000L) != 0) {
                // read viewModel.itemLoaded
                if (viewModel != null) {
                    viewModelItemLoaded = viewModel.itemLoaded;
                }
                updateRegistration(4, viewModelItemLoaded);
                viewModelItemLoadedGetBoolean = ViewDataBinding.safeUnbox(viewModelItemLoaded != null ? viewModelItemLoaded.get() : viewModelItemLoadedGet);
            if ((dirtyFlags & 0xc050L) != 0) {
                dirtyFlags |= viewModelItemLoadedGetBoolean ? 0x80000000L : 0x40000000L;
            }
        }
        // Runs when hasVariations or isDraft came out true, so the combined visibility checks
        // below see the current isEnabled.
        if ((dirtyFlags & 0x20020000000L) != 0) {
                // read viewModel.isEnabled
                if (viewModel != null) {
                    viewModelIsEnabled = viewModel.isEnabled;
                }
                updateRegistration(6, viewModelIsEnabled);
                if (viewModelIsEnabled != null) {
                    viewModelIsEnabledGet = viewModelIsEnabled.get();
                }
                viewModelIsEnabledGetBoolean = ViewDataBinding.safeUnbox(viewModelIsEnabledGet);
            if ((dirtyFlags & 0xc040L) != 0) {
                if (viewModelIsEnabledGetBoolean) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }
        String viewModelVariationNameGet = null;
        if ((dirtyFlags & 0x80000L) != 0) {
                // read viewModel.variationName
                ObservableField<String> viewModelVariationName = (viewModel != null) ? viewModel.variationName : null;
                updateRegistration(10, viewModelVariationName);
                if (viewModelVariationName != null) {
                    viewModelVariationNameGet = viewModelVariationName.get();
                }
        }

        String primaryButtonText = null;
        if ((dirtyFlags & 0xc600L) != 0) {
            // For example, with no selected variation and variationName "Large", the button reads
            // "Large"; with a selected variation it shows that variation's localized title.
            primaryButtonText = viewModelSelectedVariationIsNull ? viewModelVariationNameGet : viewModelTitleDataTitleLocalizedText;
        }
        long hasDiscountFlags = dirtyFlags & 0xc150L;
        boolean hasNewPriceAndItemLoaded = false;
        if (hasDiscountFlags != 0) {
            // True only when both hasDiscount and itemLoaded are true; a true result sets 0x20000,
            // which requests the isEnabled re-read below.
            hasNewPriceAndItemLoaded = hasNewPriceViewModelHasNewPrice ? viewModelItemLoadedGetBoolean : false;
            if (hasDiscountFlags != 0) {
                dirtyFlags |= hasNewPriceAndItemLoaded ? 0x20000L : 0x10000L;
            }
        }
        // The primary button shows only when hasVariations and isEnabled are both true.
        boolean hasVariationsGetBooleanViewModelIsEnabledGet = ((dirtyFlags & 0xe040L) != 0 && viewModelHasVariationsGetBoolean) ? viewModelIsEnabledGetBoolean : false;
        long imageTwoFlags = dirtyFlags & 0xc022L;
        int imageTwoVisibility = 0;
        // Forcing isSelected to false when not in draft keeps imageTwo hidden outside draft mode.
        // For example, isDraft true and isSelected false also give GONE.
        if (imageTwoFlags != 0) {
            if (!viewModelIsDraftGetBoolean) {
                viewModelIsSelectedGetBoolean = false;
            }
            if (imageTwoFlags != 0) {
                dirtyFlags |= viewModelIsSelectedGetBoolean ? 0x200000000L : 0x100000000L;
            }
            imageTwoVisibility = viewModelIsSelectedGetBoolean ? View.VISIBLE : View.GONE;
        }
        long imageThreeFlags = dirtyFlags & 0xc021L;
        int imageThreeVisibility = 0;
        // The same rule for imageThree, using isVisible: it shows only when isDraft and isVisible
        // are both true.
        if (imageThreeFlags != 0) {
            if (!viewModelIsDraftGetBoolean) {
                viewModelIsVisibleGetBoolean = false;
            }
            if (imageThreeFlags != 0) {
                dirtyFlags |= viewModelIsVisibleGetBoolean ? 0x2000000L : 0x1000000L;
            }
            imageThreeVisibility = viewModelIsVisibleGetBoolean ? View.VISIBLE : View.GONE;
        }
        // The secondary button shows only when isDraft and isEnabled are both true.
        boolean viewModelIsDraftGetBooleanViewModelIsEnabledGetBoolean = ((dirtyFlags & 0xc060L) != 0 && viewModelIsDraftGetBoolean) ? viewModelIsEnabledGetBoolean : false;
        // Bit 0x80000000 (itemLoaded true) or 0x20000 (discount and loaded both true) requests one
        // more isEnabled read, falling back to the earlier value if the field is missing.
        if ((dirtyFlags & 0x80020000L) != 0) {
                // read viewModel.isEnabled
                if (viewModel != null) {
                    viewModelIsEnabled = viewModel.isEnabled;
                }
                updateRegistration(6, viewModelIsEnabled);
                viewModelIsEnabledGetBoolean = ViewDataBinding.safeUnbox(viewModelIsEnabled != null ? viewModelIsEnabled.get() : viewModelIsEnabledGet);
            if ((dirtyFlags & 0xc040L) != 0) {
                if (viewModelIsEnabledGetBoolean) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }
        long subtitleFlags = dirtyFlags & 0xc150L;
        // For example, hasDiscount true, itemLoaded true and isEnabled true show the discounted
        // price; any of them false hides it.
        boolean subtitleTextVisible = (subtitleFlags != 0 && hasNewPriceAndItemLoaded) ? viewModelIsEnabledGetBoolean : false;
        long priceTextFlags = dirtyFlags & 0xc050L;
        boolean priceTextViewModelIsEnabledGetBoolean = false;
        // The price label shows only when itemLoaded and isEnabled are both true.
        if (priceTextFlags != 0) {
            priceTextViewModelIsEnabledGetBoolean = viewModelItemLoadedGetBoolean ? viewModelIsEnabledGetBoolean : false;
        }

        // Only a full refresh sets 0x8000, so listeners and fixed fonts are attached on the first
        // pass and again after invalidateAll, but not on field changes.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.primaryButton.setOnClickListener(mCallback3);
            ViewBindingAdapters.setTextFont(this.primaryButton, "Montserrat-Medium.otf");
            ViewBindingAdapters.setTextFont(this.secondaryButton, "Montserrat-Regular.otf");
            this.imageOne.setOnClickListener(mCallback4);
            this.imageTwo.setOnClickListener(mCallback5);
            this.imageThree.setOnClickListener(mCallback6);
            this.constraintRoot.setOnClickListener(mCallback1);
            ViewBindingAdapters.setTextFont(this.titleText, "Montserrat-SemiBold.otf");
            ViewBindingAdapters.setTextFont(this.subtitleText, "Montserrat-Bold.otf");
        }
        if ((dirtyFlags & 0xc600L) != 0) {
            TextViewBindingAdapter.setText(this.primaryButton, primaryButtonText);
        }
        if ((dirtyFlags & 0xe040L) != 0) {
            CommonBindingAdapters.setVisibleElseGone(this.primaryButton, hasVariationsGetBooleanViewModelIsEnabledGet);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            this.secondaryButton.setEnabled(viewModelCanSaveGet);
        }
        if ((dirtyFlags & 0xc060L) != 0) {
            CommonBindingAdapters.setVisibleElseGone(this.secondaryButton, viewModelIsDraftGetBooleanViewModelIsEnabledGetBoolean);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            // The third argument sets whether the view is clickable: when canAddToCart is false
            // the click is turned off.
            ViewBindingAdapter.setOnClick(this.secondaryButton, mCallback2, viewModelCanAddToCartGet);
        }
        if ((dirtyFlags & 0xc022L) != 0) {
            this.imageTwo.setVisibility(imageTwoVisibility);
        }
        if ((dirtyFlags & 0xc021L) != 0) {
            this.imageThree.setVisibility(imageThreeVisibility);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            this.groupView.setVisibility(viewModelIsEnabledGetBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelDiscountedPriceTextGet);
        }
        if (subtitleFlags != 0) {
            CommonBindingAdapters.setVisibleElseGone(this.subtitleText, subtitleTextVisible);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, viewModelPriceTextGet);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            ViewBindingAdapters.setTextFont(this.priceText, priceTextFont);
            BindingAdapters.setMarginStart(this.priceText, priceTextMarginStart);
            // A discount strikes through the original price, while the subtitle shows the
            // discounted one.
            this.priceText.setStrikeThrough(hasNewPriceViewModelHasNewPrice);
        }
        if (priceTextFlags != 0) {
            CommonBindingAdapters.setVisibleElseGone(this.priceText, priceTextViewModelIsEnabledGetBoolean);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.garrorix.garrorix.editor.ProductEditViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Each case reads the model captured above and does nothing when it is null, so a click
        // before setViewModel or after setting null is ignored. An id outside 1 to 6 falls through
        // with no action.
        switch(sourceId) {
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.notifyPriceChanged();
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onShown();
                }
                break;
            }
            case 6: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onHidden();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.reload();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onAddToCartClick();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.notifySizeChanged();
                }
                break;
            }
        }
    }

}

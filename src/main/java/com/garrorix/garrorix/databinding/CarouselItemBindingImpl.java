/*
 * Binds one carousel item layout to a CarouselItemViewModel. Nine observable fields of the view
 * model feed two text views, a price text, an image and three label widgets, and the view model's
 * onClick is called on click. A field change or a view-model swap only ORs a bit into dirtyFlags
 * under the object's lock. executeBindings later takes and clears those bits, then rereads,
 * re-registers and rewrites only what the set bits, the view-model bit 0x200 or the full-rebind
 * bit 0x400 select. Until setViewModel is called, every bound value is null, 0 or false, and only
 * the fonts and the click listener get real values.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.binding.CommonBindingAdapters;
import com.garrorix.garrorix.binding.ImageBindingAdapters;
import com.garrorix.garrorix.binding.ViewBindingAdapters;
import com.garrorix.garrorix.listeners.ClickListener;
import com.garrorix.garrorix.presentation.main.items.CarouselItemViewModel;
import com.garrorix.garrorix.ui.widget.label.LabelSpecialView;

public  class CarouselItemBindingImpl extends CarouselItemBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LabelSpecialView specialLabelView;
        @Nullable
        private final android.view.View.OnClickListener mCallback4;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    // Bits 0x1..0x100 follow the observable fields 0..8, 0x200 the view model, 0x400 a full rebind
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views the layout does not tag for binding are found by id. R.id.view2 goes to slot 8,
        // which the private constructor passes up as a plain View.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view2, 8);
    }

    /**
     * mapBindings scans the root's view tree once into nine slots, 0 to 8. Slot 0 is the root
     * ConstraintLayout, 1 to 6 and 8 are the superclass's views, and 7 is the special label kept
     * here.
     */
    public CarouselItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent
                , root
                , ViewDataBinding.mapBindings(
                        bindingComponent
                        , root
                        , 9
                        , sIncludes
                        , sViewsWithIds));
    }

    private CarouselItemBindingImpl(
            DataBindingComponent bindingComponent
            , View root
            , Object[] bindings) {
        // The third argument, 9, is the number of local field ids this binding can observe,
        // matching cases 0 to 8 in onFieldChange.
        super(
                bindingComponent
                , root
                , 9
                , (com.garrorix.garrorix.ui.widget.label.LabelSpecialView)bindings[5]
                , (com.garrorix.garrorix.ui.widget.label.LabelSpecialView)bindings[6]
                , (com.facebook.drawee.view.SimpleDraweeView)bindings[3]
                , (android.widget.TextView)bindings[2]
                , (android.widget.TextView)bindings[1]
                , (com.garrorix.garrorix.ui.widget.StrikeThroughTextView)bindings[4]
                , (android.view.View)bindings[8]);
        // The binding tags that mapBindings used to find these views are cleared once the views
        // are held in fields, and setRootTag then tags the root with this binding.
        this.leftLabel.setTag(null);
        this.rightLabel.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.specialLabelView = (com.garrorix.garrorix.ui.widget.label.LabelSpecialView) bindings[7];
        this.specialLabelView.setTag(null);
        this.image.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // This is the only click listener this class creates; onItemClicked uses neither its id
        // nor its view argument.
        mCallback4 = new ClickListener(this, 1);
        // Schedules the first full pass, which runs with no view model yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces any pending bits with the full-rebind bit.
                // That is enough because 0x400 is in every mask executeBindings tests, so every
                // read and write block runs.
                dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including bits that a field change adds after
            // executeBindings has taken its copy.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 24 is accepted, cast to CarouselItemViewModel. Any other id returns
        // false and leaves the view model unchanged.
        if (24 == variableId) {
            setViewModel((CarouselItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration in executeBindings, and case k
        // ORs in bit 1 << k. For example, field 2 (getPrice) sets 0x4. The bit, not the handler's
        // name, decides which views are rewritten.
        switch (localFieldId) {
            case 0 :
                return onTitleFieldChange((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onLabelFieldChange((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onPriceFieldChange((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onFlagFieldChange((ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onSubtitleFieldChange((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onNoteFieldChange((ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onCountFieldChange((ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onBadgeFieldChange((ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onRankFieldChange((ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleFieldChange(ObservableField<java.lang.String> mViewModelTitle, int fieldId) {
        // Only fieldId 0, the id an ObservableField reports when it is set, marks the bit and
        // returns true. Any other id returns false and marks nothing.
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLabelFieldChange(ObservableField<java.lang.String> mViewModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onPriceFieldChange(ObservableField<java.lang.String> mViewModelPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlagFieldChange(ObservableField<java.lang.Boolean> mViewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleFieldChange(ObservableField<java.lang.String> mViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onNoteFieldChange(ObservableField<java.lang.String> mViewModelNote, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountFieldChange(ObservableField<java.lang.Integer> mViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onBadgeFieldChange(ObservableField<java.lang.Integer> mViewModelBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x100 is the highest field bit; 0x200 and 0x400 are left to setViewModel and invalidateAll.
     */
    private boolean onRankFieldChange(ObservableField<java.lang.Integer> mViewModelRank, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable CarouselItemViewModel viewModel) {
        // 0x200 is in every field mask, so the next pass rereads and re-registers all nine fields
        // of the new model, replacing listeners on the old model's fields. The 0x400 setup of
        // fonts and the click listener is not redone.
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        // Notifies observers of this binding that variable 24 changed; requestRebind then
        // schedules a pass instead of binding at once.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a field change during this pass sets fresh
            // bits that stay for the next pass instead of being wiped by this one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults of null, 0 or false are what the views receive when the view model or a
        // field is null.
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelSubtitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        CarouselItemViewModel viewModel = mViewModel;
        int viewModelCountGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelPrice = null;
        java.lang.String viewModelPriceGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFlag = null;
        boolean viewModelFlagGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNote = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCount = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelBadge = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelRank = null;
        int viewModelBadgeGet = 0;
        java.lang.String viewModelImageGet = null;
        java.lang.String viewModelNoteGet = null;
        int viewModelRankGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelImage = null;

        // The pass has two phases: first read every value whose bit is set, then write the views.
        // A value feeding two views, as bit 0x8 does, is read only once.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Example: with dirtyFlags 0x1, 0x1 & 0x601 is 0x1, so this block runs, while 0x1 &
            // 0x604 is 0 and skips the price block. A new view model (0x200) or a full rebind
            // (0x400) enters every block.
            if ((dirtyFlags & 0x601L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.image
                        viewModelImage = viewModel.getImageUrl();
                    }
                    // The call runs even when the field is null, so local id 0 follows the current
                    // model's getImageUrl field, and a previously watched field stops reporting to
                    // onFieldChange case 0.
                    updateRegistration(0, viewModelImage);


                    if (viewModelImage != null) {
                        // read viewModel.image.get()
                        viewModelImageGet = viewModelImage.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSavingsText();
                    }
                    // Local id 1 and bit 0x2 carry getSavingsText, which ends up as the right
                    // label's special text.
                    updateRegistration(1, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.get()
                        viewModelSubtitleGet = viewModelSubtitle.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.price
                        viewModelPrice = viewModel.getPrice();
                    }
                    updateRegistration(2, viewModelPrice);


                    if (viewModelPrice != null) {
                        // read viewModel.price.get()
                        viewModelPriceGet = viewModelPrice.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.flag
                        viewModelFlag = viewModel.getHasDiscount();
                    }
                    updateRegistration(3, viewModelFlag);


                    // safeUnbox turns a null Boolean into false, so a missing flag gives false to
                    // both the visibility and the strike-through calls.
                    if (viewModelFlag != null) {
                        // read viewModel.flag.get()
                        viewModelFlagGet = ViewDataBinding.safeUnbox(viewModelFlag.get());
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.note
                        viewModelNote = viewModel.getDiscountedPrice();
                    }
                    // Local id 4 and bit 0x10 carry getDiscountedPrice, whose text is written to
                    // the title view.
                    updateRegistration(4, viewModelNote);


                    if (viewModelNote != null) {
                        // read viewModel.note.get()
                        viewModelNoteGet = viewModelNote.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Local id 5 and bit 0x20 carry getTitle, whose text is written to the
                    // subtitle view.
                    updateRegistration(5, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.count
                        viewModelCount = viewModel.getHighlightLevel();
                    }
                    updateRegistration(6, viewModelCount);


                    // A null Integer unboxes to 0, which is the value setSpecial then receives.
                    if (viewModelCount != null) {
                        // read viewModel.count.get()
                        viewModelCountGet = ViewDataBinding.safeUnbox(viewModelCount.get());
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.badge
                        viewModelBadge = viewModel.getBadge();
                    }
                    updateRegistration(7, viewModelBadge);


                    if (viewModelBadge != null) {
                        // read viewModel.badge.get()
                        viewModelBadgeGet = ViewDataBinding.safeUnbox(viewModelBadge.get());
                    }
            }
            // 0x700 combines field bit 0x100 with the view-model and full-rebind bits.
            if ((dirtyFlags & 0x700L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.rank
                        viewModelRank = viewModel.getBestSellerBadge();
                    }
                    updateRegistration(8, viewModelRank);


                    if (viewModelRank != null) {
                        // read viewModel.rank.get()
                        viewModelRankGet = ViewDataBinding.safeUnbox(viewModelRank.get());
                    }
            }
        }
        if ((dirtyFlags & 0x7ffL) != 0) {

            // Each view is written under the same mask its value was read under. A view is
            // therefore never written with a local that this pass left at its default while the
            // model had a value.
            if ((dirtyFlags & 0x640L) != 0) {
                this.leftLabel.setSpecial(viewModelCountGet);
            }
            if ((dirtyFlags & 0x602L) != 0) {
                this.rightLabel.setSpecialText(viewModelSubtitleGet);
            }
            // The right label takes two values, special text from bit 0x2 and a special value from
            // bit 0x80, and either can update without the other.
            if ((dirtyFlags & 0x680L) != 0) {
                this.rightLabel.setSpecial(viewModelBadgeGet);
            }
            // This setup runs only on a full rebind (0x400), not on setViewModel, since none of it
            // reads the view model.
            if ((dirtyFlags & 0x400L) != 0) {

                this.constraintLayout.setOnClickListener(mCallback4);
                ViewBindingAdapters.setTextFont(this.title, "Montserrat-Bold.otf");
                ViewBindingAdapters.setTextFont(this.subtitle, "Montserrat-Bold.otf");
                ViewBindingAdapters.setTextFont(this.priceText, "Montserrat-Bold.otf");
            }
            if ((dirtyFlags & 0x700L) != 0) {
                this.specialLabelView.setSpecial(viewModelRankGet);
            }
            if ((dirtyFlags & 0x601L) != 0) {
                // Only the URL varies; the other arguments to setImage are always null, null, null
                // and false.
                ImageBindingAdapters.setImage(this.image, viewModelImageGet, null, null, null, false);
            }
            if ((dirtyFlags & 0x610L) != 0) {
                // The title view's text comes from getDiscountedPrice; its visibility is set by
                // the 0x8 block below.
                TextViewBindingAdapter.setText(this.title, viewModelNoteGet);
            }
            if ((dirtyFlags & 0x608L) != 0) {

                // One flag drives two views: the title view's visibility and the price text's
                // strike-through.
                CommonBindingAdapters.setVisibleElseGone(this.title, viewModelFlagGet);
                this.priceText.setStrikeThrough(viewModelFlagGet);
            }
            if ((dirtyFlags & 0x620L) != 0) {
                TextViewBindingAdapter.setText(this.subtitle, viewModelTitleGet);
            }
            if ((dirtyFlags & 0x604L) != 0) {
                // priceText shows getPrice; its font is set in the 0x400 block and its
                // strike-through by the flag above.
                TextViewBindingAdapter.setText(this.priceText, viewModelPriceGet);
            }
        }
    }

    /**
     * Reads the view model once into a local and calls onClick only when it is non-null, so a
     * click before setViewModel does nothing. The id and view arguments are unused.
     */
    @Override
    public final void onItemClicked(int arg0, android.view.View arg1) {
        // localize variables for thread safety
        CarouselItemViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClick();
        }
    }
}

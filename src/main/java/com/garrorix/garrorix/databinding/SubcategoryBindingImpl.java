/*
 * Fills a subcategory row from a SubCategoryRowViewModel with three observable string fields: the
 * title goes to subtitleText, the image URL to thumbnail, and the price text to titleText. A field
 * change sets its slot bit, setViewModel sets 0x8 and invalidateAll sets 0x10. executeBindings
 * snapshots and clears these bits, re-reads and re-registers only the matching fields, and writes
 * only their views. The row itself and iconImage each get a click listener, and both end in the
 * same onClick call.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrorix.garrorix.BR;

/**
 * Binds a SubCategoryRowViewModel to a header row, and routes clicks from both of its listeners
 * through onItemClicked.
 */
public class SubcategoryBindingImpl extends com.garrorix.garrorix.databinding.SubcategoryBinding implements com.garrorix.garrorix.listeners.ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;

    public SubcategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SubcategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five binding slots and three observable slots; bindings[3], [2], [1] and [4] go to the
        // superclass in that order, and the root ConstraintLayout at index 0 stays in this class.
        super(bindingComponent, root, 3
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each view's inflation tag is cleared once the view is held in a field, before setRootTag
        // attaches this binding to root.
        this.thumbnail.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.iconImage.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new com.garrorix.garrorix.listeners.ClickListener(this, 2);
        secondClickListener = new com.garrorix.garrorix.listeners.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                    // Assigning 0x10 drops any other pending bits, but 0x10 is in every field mask
                    // (0x19, 0x1a, 0x1c), so the next pass re-reads all three fields and also runs
                    // the one-time listener and font setup.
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
        if (24 == variableId) {
            // 24 is the only variable id this row accepts; anything else returns false.
            setViewModel((com.garrorix.garrorix.category.detail.SubCategoryRowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garrorix.garrorix.category.detail.SubCategoryRowViewModel viewModel) {
        // Bit 0x8 belongs to all three field masks, so a new view model makes the next pass swap
        // every slot's registration to the new model's fields. notifyPropertyChanged(24) and
        // requestRebind then announce the change and schedule that pass.
        this.item = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n, as passed to updateRegistration in executeBindings, maps to dirty bit 1 << n: 0
        // is getTitle, 1 getImageUrl, 2 getPriceText.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSubtitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCaptionField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleField(androidx.databinding.ObservableField<java.lang.String> item, int fieldId) {
        // Only whole-field changes (BR._all, sent by ObservableField.set) mark the bit and make
        // the runtime schedule a rebind; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleField(androidx.databinding.ObservableField<java.lang.String> item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCaptionField(androidx.databinding.ObservableField<java.lang.String> item, int fieldId) {
        if (fieldId == BR._all) {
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
        // Flags are copied and cleared under the lock, so a change made while views are being
        // written sets new bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleFieldGet = null;
        java.lang.String subtitleFieldGet = null;
        // The view model is read once so this pass works against one instance even if setViewModel
        // runs meanwhile.
        com.garrorix.garrorix.category.detail.SubCategoryRowViewModel viewModel = item;
        java.lang.String captionFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> subtitleField = null;
        androidx.databinding.ObservableField<java.lang.String> captionField = null;
        androidx.databinding.ObservableField<java.lang.String> titleField = null;

        // Example: if only the price-text field changed, flags are 0x4; 0x4 & 0x1c is nonzero
        // while 0x4 & 0x19 and 0x4 & 0x1a are zero, so only titleText is read and rewritten.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTitle()
                        titleField = viewModel.getTitle();
                    }
                    // A null view model registers null, which removes any listener this slot held
                    // on an earlier model's field.
                    updateRegistration(0, titleField);


                    if (titleField != null) {
                        // read viewModel.getTitle().get()
                        titleFieldGet = titleField.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getImageUrl()
                        subtitleField = viewModel.getImageUrl();
                    }
                    updateRegistration(1, subtitleField);


                    if (subtitleField != null) {
                        // read viewModel.getImageUrl().get()
                        subtitleFieldGet = subtitleField.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPriceText()
                        captionField = viewModel.getPriceText();
                    }
                    updateRegistration(2, captionField);


                    if (captionField != null) {
                        // read viewModel.getPriceText().get()
                        captionFieldGet = captionField.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners and fonts are set only on the 0x10 pass from invalidateAll, not on field
            // or view-model changes.
            this.rootLayout.setOnClickListener(secondClickListener);
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.titleText, "Montserrat-Bold.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.subtitleText, "Montserrat-Bold.otf");
            this.iconImage.setOnClickListener(firstClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The image URL, null when the view model or its field is null, is passed to setImage
            // with null and false for the other four arguments.
            com.garrorix.garrorix.binding.ImageBindingAdapters.setImage(this.thumbnail, subtitleFieldGet, null, null, null, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, captionFieldGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, titleFieldGet);
        }
    }
    // callback impls
    @Override
    public final void onItemClicked(int sourceId , android.view.View view) {
        // only the two listeners created in the constructor are handled
        if (sourceId != 1 && sourceId != 2) {
            return;
        }
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.garrorix.garrorix.category.detail.SubCategoryRowViewModel viewModel = item;



        // The view model is copied to a local before the null check, so a concurrent setViewModel
        // cannot null it between check and call; with no view model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.imageUrl
        flag 2 (0x4L): viewModel.priceText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}

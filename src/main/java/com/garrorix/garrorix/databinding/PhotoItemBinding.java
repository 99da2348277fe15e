/*
 * Binds a square gallery cell to a GalleryPhotoViewModel. The photoPath field loads the image,
 * selected sets the cell's selected state, and previewed drives the selection icon's visibility.
 * Field ids 0 to 2 map to dirty bits 0x1 to 0x4, the model variable to 0x8 and a full refresh to
 * 0x10. executeBindings applies only the views whose bits are set. A tap calls toggleSelection on
 * the model and a long press returns the model's onViewClick result; with no model set, a tap does
 * nothing and a long press returns false.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garrorix.garrorix.binding.CommonBindingAdapters;
import com.garrorix.garrorix.binding.ImageBindingAdapters;
import com.garrorix.garrorix.listeners.ClickListener;
import com.garrorix.garrorix.listeners.LongClickListener;
import com.garrorix.garrorix.gallery.GalleryPhotoViewModel;
import com.garrorix.garrorix.ui.widget.SquareRelativeLayout;

public class PhotoItemBinding extends PhotoItemBindingBase implements ClickListener.ClickCallback, LongClickListener.LongClickCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final SquareRelativeLayout rootLayout;
    @NonNull
    private final SimpleDraweeView photoImage;
    @NonNull
    private final ImageView selectionIcon;
    // listeners
    private final android.view.View.OnClickListener clickListener;
    private final android.view.View.OnLongClickListener longClickListener;

    public PhotoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout, the photo image and the selection icon, in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PhotoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields watched, matching local ids 0 to 2.
        super(bindingComponent, root, 3);
        this.rootLayout = (SquareRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.photoImage = (SimpleDraweeView) bindings[1];
        this.photoImage.setTag(null);
        this.selectionIcon = (ImageView) bindings[2];
        this.selectionIcon.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // Ids 1 and 2 come back as the first argument of the callbacks. Each callback type has one
        // source here, so that id is not checked.
        longClickListener = new LongClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Masks 0x19, 0x1a and 0x1c all include 0x10, so a refresh re-reads every field as
                // well as installing the listeners.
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
                setViewModel((GalleryPhotoViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable GalleryPhotoViewModel ViewModel) {
        this.itemViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every per-field mask, so a new model re-reads and re-registers all
            // three fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case n sets bit 1 << n. For example, a change to selected (local id 1) sets 0x2, so only
        // setSelected runs on the next pass.
        switch (localFieldId) {
            case 0 :
                return onLabelChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onSelectedChanged((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onVisibilityChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onLabelChanged(ObservableField<String> PhotoItemViewModelPhotoPath, int fieldId) {
        // Only fieldId 0, the whole-value change that ObservableField.set reports, marks the bit;
        // other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectedChanged(ObservableField<Boolean> PhotoItemViewModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibilityChanged(ObservableField<Boolean> PhotoItemViewModelPreviewed, int fieldId) {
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
            // Clearing inside the lock keeps any change made during the pass for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String photoItemViewModelPhotoPathGet = null;
        boolean photoItemViewModelSelectedGet = false;
        boolean photoItemViewModelPreviewedGet = false;
        GalleryPhotoViewModel viewModel = itemViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    ObservableField<String> photoPath = null;
                    if (viewModel != null) {
                        // read viewModel.photoPath
                        photoPath = viewModel.photoPath;
                    }
                    updateRegistration(0, photoPath);
                    if (photoPath != null) {
                        photoItemViewModelPhotoPathGet = photoPath.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    ObservableField<Boolean> selected = null;
                    if (viewModel != null) {
                        // read viewModel.selected
                        selected = viewModel.selected;
                    }
                    updateRegistration(1, selected);
                    // safeUnbox turns a null Boolean, a missing field or a missing model into
                    // false, so the cell shows as not selected.
                    photoItemViewModelSelectedGet = ViewDataBinding.safeUnbox(selected != null ? selected.get() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    ObservableField<Boolean> previewed = null;
                    if (viewModel != null) {
                        // read viewModel.previewed
                        previewed = viewModel.previewed;
                    }
                    updateRegistration(2, previewed);
                    photoItemViewModelPreviewedGet = ViewDataBinding.safeUnbox(previewed != null ? previewed.get() : null);
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
            // The listeners are installed only on a refresh. The callbacks read itemViewModel at
            // click time, so they follow later model changes without being reinstalled.
            this.rootLayout.setOnLongClickListener(longClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.rootLayout.setSelected(photoItemViewModelSelectedGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                ImageBindingAdapters.setImage(this.photoImage, photoItemViewModelPhotoPathGet, null, null, null, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // previewed, not selected, controls the icon, so the two are driven by separate
            // fields.
            CommonBindingAdapters.setVisibleElseInvisible(this.selectionIcon, photoItemViewModelPreviewedGet);
        }
    }
    @Override
    public final boolean onItemLongClicked(int callbackArg_0, android.view.View callbackArg_1) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        GalleryPhotoViewModel viewModel = itemViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // The model's boolean becomes the callback's result; without a model the result is
            // false.
            return viewModel.onViewClick(callbackArg_1);
        }
        return false;
    }
    @Override
    public final void onItemClicked(int callbackArg_0, android.view.View callbackArg_1) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        GalleryPhotoViewModel viewModel = itemViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // A tap with no model set does nothing.
            viewModel.toggleSelection();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a gallery folder view model to a folder tile: an image loaded from the folder path, the
 * folder name, a count label, and click and long-click handling on the container. The view model's
 * four ObservableFields (path, count, isEmptyFlag, name) are registered in slots 0 to 3. Their
 * changes and setViewModel set dirty bits, and executeBindings snapshots the bits, reads only the
 * changed fields and updates the matching views. The binding is also the callback target of the
 * two listener wrappers; a click does nothing when no view model is set.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.listeners.ClickListener;
import com.garrorix.garrorix.listeners.LongClickListener;

/**
 * Implements both callback interfaces so that the listener objects built in the constructor can be
 * given this binding as their target.
 */
public class LayoutGaleryPhotoFolderItemBinding extends DevicePhotoItemBinding implements LongClickListener.LongClickCallback, ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnLongClickListener longClickCallback;
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public LayoutGaleryPhotoFolderItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root layout 0, container 1, image 2, name 3, count 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutGaleryPhotoFolderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots, matching cases 0 to 3 of onFieldChange.
        super(bindingComponent, root, 4
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (com.garrorix.garrorix.ui.widget.SquareRelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.image.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.container.setTag(null);
        this.nameView.setTag(null);
        this.countView.setTag(null);
        setRootTag(root);
        // listeners
        longClickCallback = new LongClickListener(this, 1);
        // Both listeners must exist before invalidateAll, because the init pass attaches them to
        // the container.
        clickCallback = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Init bit 0x20 is in every view-update mask, so the first pass reads every field
                // and attaches the listeners and fonts.
                mDirtyFlags = 0x20L;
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
        // Only id 24 is accepted, for the view model; every other id returns false.
        if (24 == variableId) {
            setViewModel((com.garrorix.garrorix.presentation.photopicker.gallery.device.GalleryFolderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garrorix.garrorix.presentation.photopicker.gallery.device.GalleryFolderItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x10 is part of masks 0x31, 0x32, 0x34 and 0x38, so a new view model re-reads
            // and re-registers all four fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 path, 1 count, 2 isEmptyFlag, 3 name.
        // Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangePath((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCount((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeIsEmptyFlag((ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeName((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePath(ObservableField<java.lang.String> path, int fieldId) {
        // Only fieldId 0, the whole-value change sent by ObservableField.set, marks the bit. The
        // other three handlers use 0x2, 0x4 and 0x8 the same way.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(ObservableField<java.lang.String> count, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsEmptyFlag(ObservableField<java.lang.Boolean> isEmptyFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeName(ObservableField<java.lang.String> name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a change made during this pass
            // schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        androidx.databinding.ObservableField<java.lang.String> pathField = null;
        java.lang.String viewModelCount = null;
        androidx.databinding.ObservableField<java.lang.String> nameField = null;
        com.garrorix.garrorix.presentation.photopicker.gallery.device.GalleryFolderItemViewModel viewModel = mViewModel;
        boolean viewModelIsEmptyFlag = false;
        java.lang.Boolean isEmptyFlagValue = null;
        java.lang.String viewModelPath = null;
        androidx.databinding.ObservableField<java.lang.Boolean> isEmptyFlagField = null;
        androidx.databinding.ObservableField<java.lang.String> countField = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // With a null view model, pathField stays null, so the slot 0 listener is dropped and
            // the image adapter receives a null path.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.path
                        pathField = viewModel.path;
                    }
                    updateRegistration(0, pathField);


                    if (pathField != null) {
                        // read viewModel.path.get()
                        viewModelPath = pathField.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.count
                        countField = viewModel.count;
                    }
                    updateRegistration(1, countField);


                    if (countField != null) {
                        // read viewModel.count.get()
                        viewModelCount = countField.get();
                    }
            }
            // isEmptyFlag goes through safeUnbox, so a missing view model or a null value becomes
            // false before it reaches the count visibility adapter.
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isEmptyFlag
                        isEmptyFlagField = viewModel.isEmptyFlag;
                    }
                    updateRegistration(2, isEmptyFlagField);


                    if (isEmptyFlagField != null) {
                        // read viewModel.isEmptyFlag.get()
                        isEmptyFlagValue = isEmptyFlagField.get();
                    }


                    // read safeUnbox(viewModel.isEmptyFlag.get())
                    viewModelIsEmptyFlag = androidx.databinding.ViewDataBinding.safeUnbox(isEmptyFlagValue);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        nameField = viewModel.name;
                    }
                    updateRegistration(3, nameField);


                    if (nameField != null) {
                        // read viewModel.name.get()
                        viewModelName = nameField.get();
                    }
            }
        }
        // The path goes to the image adapter, with the next three arguments null and the last one
        // false.
        if ((dirtyFlags & 0x31L) != 0) {

            com.garrorix.garrorix.binding.ImageBindingAdapters.setImage(this.image, viewModelPath, null, null, null, false);
        }
        // Listeners and fonts never change, so they are set only on the init pass.
        if ((dirtyFlags & 0x20L) != 0) {

            this.container.setOnLongClickListener(longClickCallback);
            this.container.setOnClickListener(clickCallback);
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.nameView, "Montserrat-Medium.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.countView, "Montserrat-Medium.otf");
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, viewModelName);
        }
        // Count visibility follows isEmptyFlag and count text follows count, each on its own bit,
        // so either can update without the other.
        if ((dirtyFlags & 0x34L) != 0) {

            com.garrorix.garrorix.binding.CommonBindingAdapters.setVisibleElseGone(this.countView, viewModelIsEmptyFlag);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, viewModelCount);
        }
    }
    // callback impls
    @Override
    public final boolean onItemLongClicked(int position, View view) {
        // mViewModel is read once into a local, so the null check and the call use the same
        // reference. With no view model the long click returns false.
        com.garrorix.garrorix.presentation.photopicker.gallery.device.GalleryFolderItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean hasViewModel = false;

        hasViewModel = (viewModel) != (null);
        if (hasViewModel) {

            return viewModel.onLongClick(view);
        }
        return false;
    }
    @Override
    public final void onItemClicked(int position, View view) {
        // position is not used. When a view model is present the click selects its folder;
        // otherwise the click is ignored.
        com.garrorix.garrorix.presentation.photopicker.gallery.device.GalleryFolderItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean hasViewModel = false;

        hasViewModel = (viewModel) != (null);
        if (hasViewModel) {

            viewModel.selectFolder();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.path
        flag 1 (0x2L): viewModel.count
        flag 2 (0x4L): viewModel.isEmptyFlag
        flag 3 (0x8L): viewModel.name
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}

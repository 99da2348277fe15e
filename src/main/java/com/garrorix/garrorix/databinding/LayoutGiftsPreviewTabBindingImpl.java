/*
 * Binds a layout of an AspectRatioFrameLayout holding a ProductPreview to a
 * ProductEditorViewModel. Six observable fields of the model each own one bit of mDirtyFlags from
 * 0x1 to 0x20; the model itself owns 0x40 and a full invalidate owns 0x80. Field callbacks and
 * setViewModel only set bits and request a rebind. executeBindings reads just the marked fields,
 * re-registers on them and calls the matching preview setter. A click on the preview reaches
 * onItemClicked through mCallback3, which calls reload on the current model.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutGiftsPreviewTabBindingImpl extends LayoutGiftsPreviewTabBinding  implements com.garrorix.garrorix.listeners.ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.garrorix.garrorix.ui.widget.AspectRatioFrameLayout mAspectRatioLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public LayoutGiftsPreviewTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two tagged views: bindings[0] is the root frame and bindings[1] is the preview.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutGiftsPreviewTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching cases 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (com.garrorix.garrorix.ui.widget.preview.ProductPreview) bindings[1]
            );
        this.mAspectRatioLayout = (com.garrorix.garrorix.ui.widget.AspectRatioFrameLayout) bindings[0];
        this.mAspectRatioLayout.setTag(null);
        this.preview.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.garrorix.garrorix.listeners.ClickListener(this, 1);
        // Runs last, after the views and the listener are in place, since the rebind it requests
        // uses them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x80, which every outer and inner mask includes, so a full invalidate
                // re-reads all six fields and is the only bit that attaches the click listener.
                mDirtyFlags = 0x80L;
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
        // Only variable id 24 is taken; other ids return false.
        if (24 == variableId) {
            setViewModel((com.garrorix.garrorix.editor.product2.ProductEditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrorix.garrorix.editor.product2.ProductEditorViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in masks 0xc1 to 0xe0, so a new model, or null, re-reads all six fields
            // and calls every preview setter, but the click listener is not set again.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 rotatable, 1 previewShape, 2
        // albumPages, 3 color, 4 ratio, 5 drawableRes. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeRotated((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePreviewType((androidx.databinding.ObservableField<com.garrorix.garrorix.ui.widget.preview.ProductShape>) object, fieldId);
            case 2 :
                return onChangePages((androidx.databinding.ObservableField<java.util.List<com.garrorix.garrorix.presentation.editor.album.model.AlbumPage>>) object, fieldId);
            case 3 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeAspectRatio((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 5 :
                return onChangeForeground((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRotated(androidx.databinding.ObservableField<java.lang.Boolean> Rotated, int fieldId) {
        // Each of the six handlers sets only its own bit, and only for property id 0; other ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreviewType(androidx.databinding.ObservableField<com.garrorix.garrorix.ui.widget.preview.ProductShape> PreviewType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePages(androidx.databinding.ObservableField<java.util.List<com.garrorix.garrorix.presentation.editor.album.model.AlbumPage>> Pages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        // Slot 3 is registered on viewModel.color, so bit 0x8 refreshes the preview color.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAspectRatio(androidx.databinding.ObservableField<java.lang.Float> AspectRatio, int fieldId) {
        // Slot 4 is registered on viewModel.ratio; bit 0x10 refreshes the aspect ratio.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForeground(androidx.databinding.ObservableField<java.lang.Integer> Foreground, int fieldId) {
        // Slot 5 is registered on viewModel.drawableRes; bit 0x20 refreshes the foreground.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so changes during the pass set fresh
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelColorGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelDrawableRes = null;
        float viewModelRatioGet = 0f;
        com.garrorix.garrorix.ui.widget.preview.ProductShape viewModelPreviewShapeGet = null;
        boolean viewModelRotatableGet = false;
        androidx.databinding.ObservableField<java.util.List<com.garrorix.garrorix.presentation.editor.album.model.AlbumPage>> viewModelAlbumPages = null;
        androidx.databinding.ObservableField<com.garrorix.garrorix.ui.widget.preview.ProductShape> viewModelPreviewShape = null;
        java.lang.Integer viewModelDrawableResGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelRotatable = null;
        java.util.List<com.garrorix.garrorix.presentation.editor.album.model.AlbumPage> viewModelAlbumPagesGet = null;
        androidx.databinding.ObservableField<java.lang.Float> viewModelRatio = null;
        com.garrorix.garrorix.editor.product2.ProductEditorViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelColor = null;

        // 0xff is the union of every bit; each inner block tests its field bit plus 0x40 and 0x80,
        // giving masks 0xc1, 0xc2, 0xc4, 0xc8, 0xd0 and 0xe0.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: ratio.set(1.5f) fires slot 4 and sets 0x10; only mask 0xd0 holds that bit,
            // so only the ratio block and setAspectRatio(1.5f) run.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rotatable
                        viewModelRotatable = viewModel.rotatable;
                    }
                    // Moves the slot 0 listener to the current model's field; with a null model,
                    // null is passed.
                    updateRegistration(0, viewModelRotatable);


                    // safeUnbox turns a null Boolean into false; a null model or field keeps the
                    // default false.
                    if (viewModelRotatable != null) {
                        // read viewModel.rotatable.get()
                        viewModelRotatableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRotatable.get());
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.previewShape
                        viewModelPreviewShape = viewModel.previewShape;
                    }
                    updateRegistration(1, viewModelPreviewShape);


                    if (viewModelPreviewShape != null) {
                        // read viewModel.previewShape.get()
                        viewModelPreviewShapeGet = viewModelPreviewShape.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.albumPages
                        viewModelAlbumPages = viewModel.albumPages;
                    }
                    updateRegistration(2, viewModelAlbumPages);


                    if (viewModelAlbumPages != null) {
                        // read viewModel.albumPages.get()
                        viewModelAlbumPagesGet = viewModelAlbumPages.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.color
                        viewModelColor = viewModel.color;
                    }
                    updateRegistration(3, viewModelColor);


                    if (viewModelColor != null) {
                        // read viewModel.color.get()
                        viewModelColorGet = viewModelColor.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ratio
                        viewModelRatio = viewModel.ratio;
                    }
                    updateRegistration(4, viewModelRatio);


                    // A null model, field or value leaves the ratio at 0f.
                    if (viewModelRatio != null) {
                        // read viewModel.ratio.get()
                        viewModelRatioGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRatio.get());
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.drawableRes
                        viewModelDrawableRes = viewModel.drawableRes;
                    }
                    updateRegistration(5, viewModelDrawableRes);


                    // A null Integer becomes 0 after the safeUnbox below and is boxed back, so
                    // setForeground gets 0 rather than null.
                    if (viewModelDrawableRes != null) {
                        // read viewModel.drawableRes.get()
                        viewModelDrawableResGet = viewModelDrawableRes.get();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.drawableRes.get())
                    viewModelDrawableResGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDrawableResGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {

            // Only the full-invalidate bit 0x80 reaches here, so a new model does not attach the
            // listener again.
            this.preview.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Gets null when the model, the field or its value is null.
            this.preview.setPreviewType(viewModelPreviewShapeGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.preview.setAspectRatio(viewModelRatioGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.preview.setRotated(viewModelRotatableGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.preview.setPages(viewModelAlbumPagesGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.preview.setForeground(viewModelDrawableResGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // bindItemColor receives null when the model, the color field or its value is null.
            com.garrorix.garrorix.ui.widget.preview.ProductPreview.bindItemColor(this.preview, viewModelColorGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClicked(int position, android.view.View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.garrorix.garrorix.editor.product2.ProductEditorViewModel viewModel = this.viewModel;



        // The model is read once into a local, so the check and the reload call use the same
        // object; with no model bound the click does nothing, and position and view go unused.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.reload();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.rotatable
        flag 1 (0x2L): viewModel.previewShape
        flag 2 (0x3L): viewModel.albumPages
        flag 3 (0x4L): viewModel.color
        flag 4 (0x5L): viewModel.ratio
        flag 5 (0x6L): viewModel.drawableRes
        flag 6 (0x7L): viewModel
        flag 7 (0x8L): null
    flag mapping end*/
}

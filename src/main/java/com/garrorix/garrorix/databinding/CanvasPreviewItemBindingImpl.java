/*
 * Binds a canvas preview row: an AlbumPageItemViewModel, a photo list and a TemplateConfiguration
 * are pushed into a PagePreview inside an AspectRatioFrameLayout, and a click on the root frame is
 * forwarded to the item. Setters and observable-field callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and updates just the views
 * whose inputs changed. The item's previewScale and loadCallback are ObservableFields watched
 * under local ids 0 and 1. Bits: 0x1 previewScale, 0x2 loadCallback, 0x4 photos, 0x8 template,
 * 0x10 item, 0x20 full refresh.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrorix.garrorix.R;

public class CanvasPreviewItemBindingImpl extends CanvasPreviewItemBinding implements com.garrorix.garrorix.listeners.ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // cardView has an id but no binding expression; slot 3 of the mapped array exists only so
        // the constructor can hand it to the superclass.
        sViewsWithIds.put(R.id.cardView, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.garrorix.garrorix.ui.widget.AspectRatioFrameLayout aspectRatioLayout;
    @NonNull
    private final com.garrorix.garrorix.ui.widget.preview.PagePreview pagePreview;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // dirty flag
    private long mDirtyFlags = -1L;

    public CanvasPreviewItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots from the inflated tree: 0 root frame, 1 aspect-ratio layout, 2
        // page preview, 3 card view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CanvasPreviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding tracks, matching the two cases of
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tags that mapBindings used to locate these views leaves them untagged once
        // binding is set up.
        this.mboundView0.setTag(null);
        this.aspectRatioLayout = (com.garrorix.garrorix.ui.widget.AspectRatioFrameLayout) bindings[1];
        this.aspectRatioLayout.setTag(null);
        this.pagePreview = (com.garrorix.garrorix.ui.widget.preview.PagePreview) bindings[2];
        this.pagePreview.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.garrorix.garrorix.listeners.ClickListener(this, 1);
        // Replaces the all-ones starting value with just the full-refresh bit 0x20. Every mask in
        // executeBindings includes that bit, so the first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids this layout does not declare return false so the caller can tell nothing was
        // applied; a known id with an object of the wrong type fails the cast.
        if (13 == variableId) {
            setPhotos((java.util.List<com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto>) variable);
        }
        else if (17 == variableId) {
            setTemplateConfiguration((com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration) variable);
        }
        else if (24 == variableId) {
            setCanvasItem((com.garrorix.garrorix.album.pager.AlbumPageItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhotos(@Nullable java.util.List<com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto> Photos) {
        this.mPhotos = Photos;
        synchronized(this) {
            // Bit 0x4 is only in mask 0x24, so a new photo list re-runs setPhotos on the preview
            // and nothing else.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setTemplateConfiguration(@Nullable com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration TemplateConfiguration) {
        this.mTemplateConfiguration = TemplateConfiguration;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setCanvasItem(@Nullable com.garrorix.garrorix.album.pager.AlbumPageItemViewModel CanvasItem) {
        this.mCanvasItem = CanvasItem;
        synchronized(this) {
            // Bit 0x10 is in both 0x31 and 0x32, so a new item has its previewScale and
            // loadCallback re-read and the observers moved to its fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAspectRatioChanged((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 1 :
                return onControllerChanged((androidx.databinding.ObservableField<com.garrorix.garrorix.binding.ImageBindingAdapters.ImageLoadListener>) object, fieldId);
        }
        return false;
    }
    private boolean onAspectRatioChanged(androidx.databinding.ObservableField<java.lang.Float> AspectRatio, int fieldId) {
        // ObservableField.set notifies with field id 0, so only that id marks the bit; any other
        // id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onControllerChanged(androidx.databinding.ObservableField<com.garrorix.garrorix.binding.ImageBindingAdapters.ImageLoadListener> Controller, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter running during this pass
            // sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto> photos = mPhotos;
        float aspectRatioGet = 0f;
        androidx.databinding.ObservableField<java.lang.Float> canvasItemPreviewScale = null;
        com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration templateConfiguration = mTemplateConfiguration;
        com.garrorix.garrorix.album.pager.AlbumPageItemViewModel canvasItem = mCanvasItem;
        androidx.databinding.ObservableField<com.garrorix.garrorix.binding.ImageBindingAdapters.ImageLoadListener> canvasItemController = null;
        com.garrorix.garrorix.binding.ImageBindingAdapters.ImageLoadListener controllerGet = null;

        if ((dirtyFlags & 0x33L) != 0) {



                // Example: only previewScale changed, so dirtyFlags is 0x1. Mask 0x31 matches and
                // 0x32 does not, so the scale is re-read and applied while the controller is left
                // alone.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (canvasItem != null) {
                            // read canvasItem.previewScale
                            canvasItemPreviewScale = canvasItem.previewScale;
                        }
                        // Registering on every pass keeps local id 0 on the current item's
                        // previewScale. With no item, null is registered and safeUnbox turns the
                        // missing value into 0f.
                        updateRegistration(0, canvasItemPreviewScale);


                        // read canvasItem.previewScale.get()
                        aspectRatioGet = androidx.databinding.ViewDataBinding.safeUnbox(canvasItemPreviewScale != null ? canvasItemPreviewScale.get() : null);
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (canvasItem != null) {
                            // read canvasItem.loadCallback
                            canvasItemController = canvasItem.loadCallback;
                        }
                        updateRegistration(1, canvasItemController);


                        if (canvasItemController != null) {
                            // read canvasItem.loadCallback.get()
                            controllerGet = canvasItemController.get();
                        }
                }
        }
        // Runs only on a full refresh: it attaches the click listener and turns off item
        // reordering in the preview.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
            this.pagePreview.setItemsReorderingEnabled(false);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The item's previewScale value becomes the layout's aspect ratio, and 0f when no item
            // or value is present.
            this.aspectRatioLayout.setAspectRatio(aspectRatioGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // A null controller is passed through when the item or its loadCallback value is
            // missing.
            this.pagePreview.setCustomController(controllerGet);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.pagePreview.setTemplateConfiguration(templateConfiguration);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.pagePreview.setPhotos(photos);
        }
    }
    // callback impls
    @Override
    public final void onItemClicked(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // canvasItem != null
        boolean canvasItemJavaLangObjectNull = false;
        // canvasItem
        com.garrorix.garrorix.album.pager.AlbumPageItemViewModel canvasItem = mCanvasItem;



        canvasItemJavaLangObjectNull = (canvasItem) != (null);
        // With no item bound the click is dropped.
        if (canvasItemJavaLangObjectNull) {


            canvasItem.onClick();
        }
    }
}

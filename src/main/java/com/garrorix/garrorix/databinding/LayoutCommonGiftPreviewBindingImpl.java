/*
 * Binds a gift-preview layout whose only data-driven view is a PagePreview. setConfiguration and
 * setPhotos store their value, set a dirty bit and request a rebind. executeBindings then pushes
 * each dirty value into the preview. Bit 0x1 marks the configuration, 0x2 the photos and 0x8 a
 * full refresh from invalidateAll. The setters and the binding pass share these bits under the
 * object's lock, and the pass reads and clears them in one step.
 */
package com.garrorix.garrorix.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garrorix.garrorix.R;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration;
import com.garrorix.garrorix.ui.widget.AspectRatioFrameLayout;
import com.garrorix.garrorix.ui.widget.preview.PagePreview;

import java.util.List;

public class LayoutCommonGiftPreviewBindingImpl extends LayoutCommonGiftPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The preview image has an id but no binding expression, so its slot 3 comes from this
        // table rather than from a layout tag.
        sViewsWithIds.put(R.id.iv_preview, 3);
    }

    // views
    @NonNull
    private final PagePreview pagePreview;

    public LayoutCommonGiftPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array: slots 0 to 2 hold the tagged frame, card and page
        // preview, and slot 3 holds the image view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutCommonGiftPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AspectRatioFrameLayout) bindings[0]
            , (CardView) bindings[1]
            , (SimpleDraweeView) bindings[3]
            );
        this.frameContainer.setTag(null);
        this.cardContainer.setTag(null);
        this.pagePreview = (PagePreview) bindings[2];
        this.pagePreview.setTag(null);
        setRootTag(root);
        // Requests the first binding pass, so the preview is set up even if no variable is ever
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x8 alone is enough: the configuration
                // mask (0x9) and the photos mask (0xa) both include it, so one refresh reapplies
                // everything.
                mDirtyFlags = 0x8L;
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
            // An unknown id returns false so the caller can tell the variable was not taken. A
            // value of the wrong type fails its cast with ClassCastException.
            if (17 == variableId) {
                setConfiguration((TemplateConfiguration) variable);
            }
            else if (13 == variableId) {
                setPhotos((List<GalleryPhoto>) variable);
            }
            else if (6 == variableId) {
                setPreviewBitmap((Bitmap) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setConfiguration(@Nullable TemplateConfiguration Configuration) {
        this.mConfiguration = Configuration;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setPhotos(@Nullable List<GalleryPhoto> photos) {
        this.mPhotos = photos;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Only stores the bitmap: no dirty bit is set, no rebind is requested, and executeBindings
     * does not read it.
     */
    public void setPreviewBitmap(@Nullable Bitmap previewBitmap) {
        this.mPreviewBitmap = previewBitmap;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given an observable-field count of 0, so no field is ever registered
        // and there is nothing to react to.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during the pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TemplateConfiguration configuration = mConfiguration;
        List<GalleryPhoto> photos = mPhotos;
        if ((dirtyFlags & 0x8L) != 0) {

                // Runs only on a full refresh, so reordering is switched off once rather than on
                // every change.
                this.pagePreview.setItemsReorderingEnabled(false);
        }
        // Mask 0x9 is configuration (0x1) or refresh (0x8). After setPhotos alone the flags are
        // 0x2, and 0x2 & 0x9 = 0, so the configuration is not pushed again.
        if ((dirtyFlags & 0x9L) != 0) {

                this.pagePreview.setTemplateConfiguration(configuration);
        }
        if ((dirtyFlags & 0xaL) != 0) {

                this.pagePreview.setPhotos(photos);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

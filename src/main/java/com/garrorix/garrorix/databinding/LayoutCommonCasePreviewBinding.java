/*
 * Binds a theme, an item and a photo list onto a ThemePagePreview that sits inside a frame and
 * card layout. No observable fields are tracked, so dirty bits come only from the setters.
 * executeBindings snapshots and clears the bits and forwards each changed value to the preview.
 * Init bit 0x10 is part of every mask, so the first pass pushes all values.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;

public class LayoutCommonCasePreviewBinding extends ItemPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // iv_preview has an id but no binding expression. This entry puts it in slot 3, which
        // reaches the superclass as its image view.
        sViewsWithIds.put(R.id.iv_preview, 3);
    }
    // views
    @NonNull
    private final com.garrorix.garrorix.ui.widget.preview.themes.ThemePagePreview themePagePreview;

    public LayoutCommonCasePreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutCommonCasePreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable field slots is why onFieldChange always returns false here.
        super(bindingComponent, root, 0
            , (com.garrorix.garrorix.ui.widget.AspectRatioFrameLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            );
        this.frameLayout.setTag(null);
        this.card.setTag(null);
        this.themePagePreview = (com.garrorix.garrorix.ui.widget.preview.themes.ThemePagePreview) bindings[2];
        this.themePagePreview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the init bit is set. Every mask in executeBindings contains 0x10, so item,
                // photos, theme and the fixed reordering setting are all reapplied.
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
        // Ids 19, 9, 13 and 6 map to theme, item, photos and bitmap; any other id returns false.
        if (19 == variableId) {
            setTheme((com.garrorix.garrorix.data.model.common.item.themes.ThemeDto) variable);
        }
        else if (9 == variableId) {
            setItem((com.garrorix.garrorix.data.model.common.Item) variable);
        }
        else if (13 == variableId) {
            setPhotos((java.util.List<com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto>) variable);
        }
        else if (6 == variableId) {
            setBitmap((android.graphics.Bitmap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBitmap(@Nullable android.graphics.Bitmap bitmap) {
        this.mBitmap = bitmap;
    }
    /**
     * Each of these three setters stores its value, sets its own bit (0x1 theme, 0x2 item, 0x4
     * photos) and schedules a rebind.
     */
    public void setTheme(@Nullable com.garrorix.garrorix.data.model.common.item.themes.ThemeDto theme) {
        this.mTheme = theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setItem(@Nullable com.garrorix.garrorix.data.model.common.Item item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setPhotos(@Nullable java.util.List<com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto> photos) {
        this.mPhotos = photos;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrorix.garrorix.data.model.common.item.themes.ThemeDto theme = mTheme;
        com.garrorix.garrorix.data.model.common.Item item = mItem;
        java.util.List<com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto> photos = mPhotos;

        // Preview calls run in the order item, reordering flag, photos, theme. If only setPhotos
        // was called, dirtyFlags is 0x4 and just the photos call runs.
        if ((dirtyFlags & 0x12L) != 0) {
            this.themePagePreview.setItem(item);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Reordering is switched off only on the init pass.
            this.themePagePreview.setItemsReorderingEnabled(false);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.themePagePreview.setPhotos(photos);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.themePagePreview.setTheme(theme);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): item
        flag 2 (0x4L): photos
        flag 4 (0x10L): null
    flag mapping end*/
}

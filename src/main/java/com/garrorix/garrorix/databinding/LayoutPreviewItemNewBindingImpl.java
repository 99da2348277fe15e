/*
 * Binds a preview item whose one expression loads an image path into the photo view. Five views
 * are collected through an id table, and the root frame and photo are collected by their tags. The
 * static ThemePreviewState.textValue is observed as local field 0: a change to it sets dirty bit
 * 0x1 through onFieldChange, and invalidateAll sets 0x4. executeBindings reloads the image when
 * either bit is set and re-registers the observer on each such pass.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.binding.ImageBindingAdapters;
import com.garrorix.garrorix.ui.widget.preview.themes.ThemePreviewState;

public class LayoutPreviewItemNewBindingImpl extends LayoutPreviewItemNewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 6 hold views reached by id alone, while slots 0 and 1 are left for the tagged
        // root frame and photo, so seven slots are mapped in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_low_quality_warning, 2);
        sViewsWithIds.put(R.id.iv_add_cover_photo, 3);
        sViewsWithIds.put(R.id.ll_add_page_photo, 4);
        sViewsWithIds.put(R.id.iv_add_page_photo, 5);
        sViewsWithIds.put(R.id.tv_add_page_photo, 6);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public LayoutPreviewItemNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutPreviewItemNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single textValue registration
        // at slot 0.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (android.widget.FrameLayout) bindings[2]
                );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // The two tag-mapped views have their tags cleared once mapBindings has read them.
        this.rootFrame.setTag(null);
        this.photo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
                setViewModel((com.garrorix.garrorix.ui.widget.preview.themes.ThemePreviewState) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrorix.garrorix.ui.widget.preview.themes.ThemePreviewState ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStringFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onStringFieldChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTextValue, int fieldId) {
        // Only fieldId 0, a change to the whole field, marks bit 0x1 and returns true so a rebind
        // is requested, and any other fieldId is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // For example, a change right after the first pass leaves mDirtyFlags at
                        // 0x1, which the 0x5 mask in executeBindings picks up.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives while binding
        // runs sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A full rebind (0x4) or a change of the path (0x1) reloads the image. The path comes from
        // the static ThemePreviewState.textValue, observed as local field 0.
        if ((dirtyFlags & 0x5L) != 0) {
            // Registering on each pass keeps the listener on textValue, so later changes come back
            // through onFieldChange as local field 0.
            updateRegistration(0, ThemePreviewState.textValue);
            ImageBindingAdapters.setImage(this.photo, ThemePreviewState.textValue.get(), null
                , null, null, false);
        }
    }
}

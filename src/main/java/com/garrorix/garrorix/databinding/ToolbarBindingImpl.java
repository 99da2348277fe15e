/*
 * Binds the toolbar layout, which has no variables; its only work is applying fonts to the cancel,
 * confirm and title text views. The constructor maps eleven views, clears the binding tags on the
 * views that were found by tag, and calls invalidateAll. invalidateAll sets the single dirty bit
 * and schedules a rebind. executeBindings then applies the fonts once per invalidation. Nothing
 * else sets the bit, so the fonts are applied again only after another invalidateAll.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;

public class ToolbarBindingImpl extends ToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Only bit 0x1 is used; the constructor's invalidateAll replaces the initial -1 with 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.iv_logo, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.cl_photopicker_title_container, 9);
        sViewsWithIds.put(R.id.cl_small_title_container, 10);
    }

    public ToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: index 0 is the root container, indexes 1 to 5 are views found by their
        // binding tags, and indexes 6 to 10 are the views listed by id in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.ImageView) bindings[7]
                , (androidx.appcompat.widget.Toolbar) bindings[6]
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.cancel.setTag(null);
        this.cancelSmall.setTag(null);
        this.confirm.setTag(null);
        this.toolbarContainer.setTag(null);
        this.tvTitleSmall.setTag(null);
        this.tvTitlePhotopicker.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // cancel is given the theme attribute toolbarTextFont rather than a file name. The
            // other four views get fixed font asset names, bold for the two action views and
            // semibold for the two titles.
            com.garrorix.garrorix.binding.ViewBindingAdapters.setFontFromAttr(this.cancel, R.attr.toolbarTextFont);
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.cancelSmall, "Montserrat-Bold.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.confirm, "Montserrat-Bold.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.tvTitleSmall, "Montserrat-SemiBold.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.tvTitlePhotopicker, "Montserrat-SemiBold.otf");
        }
    }
}

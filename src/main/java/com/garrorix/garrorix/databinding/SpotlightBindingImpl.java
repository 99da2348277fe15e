/*
 * Binds an integer position to a spotlight layout: the position becomes the root's top padding,
 * and the title text view gets a fixed font. setPosition sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings applies the padding on either bit and the font only on 0x2.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;

public class SpotlightBindingImpl extends com.garrorix.garrorix.databinding.SpotlightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 is looked up by the R.id.iv_arrow id. Slots 0 and 1, the root and the title, are
        // cast directly in the private constructor.
        sViewsWithIds.put(R.id.iv_arrow, 2);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    // bits of the bindings waiting to be executed
    private long mDirtyFlags = -1L;

    public SpotlightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: root, title and arrow image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SpotlightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: there are no observables, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The Integer is unboxed into setPosition's int parameter, so it must not be null.
        if (21 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        this.position = Position;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = this.position;

        // 0x3 means the position changed or a full invalidate. For example, setPosition(5) sets
        // 0x1: 0x1 & 0x3 is nonzero, so the top padding becomes 5, while 0x1 & 0x2 is 0, so the
        // font is not re-applied.
        if ((dirtyFlags & 0x3L) != 0) {
            com.garrorix.garrorix.binding.CommonBindingAdapters.setPaddingTop(this.rootLayout, position);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.titleView, "Montserrat-Bold.otf");
        }
    }
}

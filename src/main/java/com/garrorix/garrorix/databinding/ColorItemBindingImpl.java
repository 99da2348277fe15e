/*
 * Binds a ColorItemViewModel to a FrameLayout holding an ImageView: the presenter's background
 * drawable is shown in the image, and clicks on the frame go to the presenter. Bit 0x1 marks a
 * background change from observable slot 0, 0x2 a new presenter and 0x4 a full invalidate.
 * executeBindings clears the bits under the lock and re-reads the drawable when any of the three
 * is set. The click listener is attached only when 0x4 is set.
 */
package com.garrorix.garrorix.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.garrorix.garrorix.listeners.ClickListener;
import com.garrorix.garrorix.editor.ColorItemViewModel;

public class ColorItemBindingImpl extends ColorItemBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Nullable
    private final View.OnClickListener mCallback36;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;

    /**
     * Starts all-ones, but the constructor's invalidateAll overwrites it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ColorItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ColorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, which holds the presenter's background field.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The id 1 comes back as localFieldId in onItemClicked, where it is ignored.
        mCallback36 = new ClickListener(this, 1);
        invalidateAll();
    }

    private boolean onDrawableChanged(ObservableField<Drawable> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable presenterDrawable = null;
        ColorItemViewModel presenter = mViewModel;
        // 0x7 combines the drawable, presenter and full-invalidate bits, so any of them re-reads
        // and reapplies the drawable.
        long drawableFlags = dirtyFlags & 0x7L;

        if (drawableFlags != 0) {
            ObservableField<Drawable> drawableField = null;
            if (presenter != null) {
                drawableField = presenter.background;
            }
            // Rebinds slot 0 to the current presenter's field, or clears it when there is no
            // presenter, so only the current field's changes reach onDrawableChanged.
            updateRegistration(0, drawableField);

            if (drawableField != null) {
                presenterDrawable = drawableField.get();
            }
        }
        // The click listener is attached only on a full rebind; it reads mViewModel at click time,
        // so a new presenter needs no re-attachment.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback36);
        }
        if (drawableFlags != 0) {
            // With no presenter or no drawable this passes null, which clears the image.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, presenterDrawable);
        }
    }

    @Override
    public final void onItemClicked(int localFieldId, View iconView) {
        boolean presenterJavaLangObjectNull = false;
        ColorItemViewModel presenter = mViewModel;

        // A click with no presenter set is dropped.
        presenterJavaLangObjectNull = ((presenter) != (null)) ? true : false;
        if (presenterJavaLangObjectNull) {

            presenter.onItemClicked();
        }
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
            // Replaces pending bits with 0x4; since the drawable mask 0x7 includes 0x4, nothing
            // pending is skipped.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only slot; a change there with fieldId 0 sets 0x1, and anything
                // else returns false.
                return onDrawableChanged((ObservableField<Drawable>) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x2 makes the next pass re-read the drawable and move the slot-0 registration to the new
     * presenter.
     */
    public void setPresenter(@Nullable ColorItemViewModel presenter) {
        this.mViewModel = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 24 is accepted; other ids return false.
        if (24 == variableId) {
            setPresenter((ColorItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}

/*
 * Binds a title string and a subtitle string onto two TextViews under a LinearLayout root, and
 * sets fixed fonts on both during a full rebind. setTitle and setSubtitle, or setVariable, store
 * the value, set a bit in dirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the object's lock and writes only the views whose bits are set. No observable
 * fields are tracked, so new values reach the views only through the setters.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrorix.garrorix.binding.ViewBindingAdapters;

public class FragmentItemInfoBindingImpl extends FragmentItemInfoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout root;

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x4, which
     * every mask in executeBindings includes, so the first pass writes both texts and both fonts.
     */
    private long dirtyFlags = -1L;

    public FragmentItemInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentItemInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[2],
                (TextView) bindings[1]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing loses nothing, because 0x4 is part of both the 0x6 and
            // 0x5 masks, so any pending title or subtitle work is redone anyway.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids fall through to false, telling the caller the variable does not belong to
        // this layout; passing a non-String for id 20 or 5 fails at the cast.
        if (20 == variableId) {
            setSubtitle((String) variable);
        }
        else if (5 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.mSubtitle = subtitle;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        // The view is not written here; requestRebind schedules executeBindings, so several setter
        // calls before the next pass merge into one update.
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is ever registered, so there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs after this point sets its
        // bit again and schedules another pass, so its value is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String mSubtitle = this.mSubtitle;
        String mTitle = this.mTitle;
        long dirtyFlagsAnd0x5L = dirtyFlags & 0x5L;

        // Example: after only setTitle, dirtyFlags is 0x2, so 0x2 & 0x6 is nonzero and the title
        // is written, while 0x2 & 0x4 and 0x2 & 0x5 are zero, leaving the fonts and the subtitle
        // untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, mTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                    ViewBindingAdapters.setTextFont(this.titleText, "Montserrat-Medium.otf");
                    ViewBindingAdapters.setTextFont(this.subtitleText, "Montserrat-Bold.otf");
        }
        if (dirtyFlagsAnd0x5L != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, mSubtitle);
        }
    }
}

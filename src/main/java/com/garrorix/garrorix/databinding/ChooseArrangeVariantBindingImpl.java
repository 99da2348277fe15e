/*
 * Binds a three-entry choice dialog: a root LinearLayout with three TextViews, where the first two
 * show entries 0 and 1 of a String array and the third acts as cancel. Setting the array or the
 * dialog fragment records a dirty bit and requests a rebind. executeBindings later consumes those
 * bits, refreshing the two texts when the array changed and attaching the click listeners only on
 * a full invalidation. Each listener carries an id of 1, 2 or 3, and onItemClicked maps that id to
 * the matching method on the current fragment, doing nothing while no fragment is set.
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

import com.garrorix.garrorix.dialog.ArrangeVariantDialogFragment;
import com.garrorix.garrorix.listeners.ClickListener;

public class ChooseArrangeVariantBindingImpl extends ChooseArrangeVariantBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView firstText;
    @NonNull
    private final TextView secondText;
    @NonNull
    private final TextView thirdText;
    @Nullable
    private final android.view.View.OnClickListener thirdClickListener;
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;
    /**
     * Bit 0x1 marks a choices change, 0x2 a fragment change and 0x4 a full rebind; the
     * constructor's invalidateAll replaces this starting value with 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ChooseArrangeVariantBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: index 0 is the container and 1 to 3 are the text views, matching
        // the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ChooseArrangeVariantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.firstText = (TextView) bindings[1];
        this.firstText.setTag(null);
        this.secondText = (TextView) bindings[2];
        this.secondText.setTag(null);
        this.thirdText = (TextView) bindings[3];
        this.thirdText.setTag(null);
        this.setRootTag(root);
        // listeners
        this.thirdClickListener = new ClickListener(this, 3);
        this.firstClickListener = new ClickListener(this, 1);
        this.secondClickListener = new ClickListener(this, 2);
        // Sets only the full-rebind bit, so the first executeBindings sets both texts and all
        // three click listeners.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 22 routes to setChoices and 3 to setVariant; any other id returns false so
        // the caller knows the value was not taken, and a value of the wrong type fails at the
        // cast.
        if (22 == variableId) {
            this.setChoices((java.lang.String[]) variable);
        } else if (3 == variableId) {
            this.setVariant((ArrangeVariantDialogFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setChoices(@Nullable java.lang.String[] choices) {
        this.choices = choices;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setVariant(@Nullable ArrangeVariantDialogFragment variant) {
        this.variant = variant;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Swapping the flags out under the lock means a setter that runs during binding sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String[] choices = this.choices;
        java.lang.String VMChoices = null;
        java.lang.String VMChoice = null;

        // Mask 0x5 means choices changed or a full rebind; a fragment change alone (0x2) leaves
        // the texts untouched.
        if ((dirtyFlags & 0x5L) != 0) {


            if (choices != null) {
                // read choices[0]
                VMChoices = getFromArray(choices, 0);
                // read choices[1]
                VMChoice = getFromArray(choices, 1);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.firstText, VMChoices);
            TextViewBindingAdapter.setText(this.secondText, VMChoice);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.firstText.setOnClickListener(this.firstClickListener);
            this.secondText.setOnClickListener(this.secondClickListener);
            this.thirdText.setOnClickListener(this.thirdClickListener);
        }
    }

    @Override
    public final void onItemClicked(int sourceId, View view) {
        // localize variables for thread safety
        ArrangeVariantDialogFragment variant = this.variant;
        boolean VMJavaLangObjectNull = (variant != null);


        switch (sourceId) {
            case 1:
                if (VMJavaLangObjectNull) {
                    variant.onFirstVariantClicked();
                }
                break;
            case 2:
                if (VMJavaLangObjectNull) {
                    variant.onSecondVariantClicked();
                }
                break;
            case 3:
                if (VMJavaLangObjectNull) {
                    variant.onCancelClicked();
                }
                break;
        }
    }
}

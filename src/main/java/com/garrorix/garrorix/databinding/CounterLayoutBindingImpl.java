/*
 * Binds a counter row: two image buttons call decrement or increment on a bound CounterView, and
 * the count label gets its font on a full refresh. No observable fields are tracked, and the
 * counter is never read while binding. It is looked up in mCounter only when a button is clicked.
 * Bit 0x1 marks a new counter, 0x2 a full refresh.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CounterLayoutBindingImpl extends CounterLayoutBinding implements com.garrorix.garrorix.listeners.ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every mapped view is handed to the superclass, so no id-only entries are needed.
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    // dirty flag
    private long mDirtyFlags = -1L;

    public CounterLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root layout, 1 minus button, 2 count label, 3 plus button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CounterLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.root.setTag(null);
        this.minusButton.setTag(null);
        this.plusButton.setTag(null);
        this.countLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.garrorix.garrorix.listeners.ClickListener(this, 2);
        mCallback8 = new com.garrorix.garrorix.listeners.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set, and executeBindings checks nothing else, so
                // listeners and font are applied once per invalidation.
                mDirtyFlags = 0x2L;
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
        if (4 == variableId) {
            setCounter((com.garrorix.garrorix.ui.widget.CounterView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCounter(@Nullable com.garrorix.garrorix.ui.widget.CounterView Counter) {
        this.mCounter = Counter;
        synchronized(this) {
            // Bit 0x1 schedules a rebind, but executeBindings does no work for it. The new counter
            // takes effect at the next click, because onItemClicked reads mCounter then.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so every notification returns false and never
        // marks a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setCounter alone, dirtyFlags is 0x1, this test fails and no view is
        // touched.
        if ((dirtyFlags & 0x2L) != 0) {

            this.minusButton.setOnClickListener(mCallback8);
            this.plusButton.setOnClickListener(mCallback7);
            // The font is passed as a file name string to the project adapter.
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.countLabel, "Montserrat-Medium.otf");
        }
    }
    // callback impls
    @Override
    public final void onItemClicked(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // counter
        com.garrorix.garrorix.ui.widget.CounterView counter = mCounter;
        // counter != null
        boolean counterJavaLangObjectNull = false;



        // An id other than 1 or 2, or no bound counter, makes the click do nothing.
        switch(callbackArg_0) {
            case 2: {
                // counter != null
                counterJavaLangObjectNull = (counter) != (null);
                if (counterJavaLangObjectNull) {


                    counter.increment();
                }
                break;
            }
            case 1: {
                // counter != null
                counterJavaLangObjectNull = (counter) != (null);
                if (counterJavaLangObjectNull) {


                    counter.decrement();
                }
                break;
            }
        }
    }
}

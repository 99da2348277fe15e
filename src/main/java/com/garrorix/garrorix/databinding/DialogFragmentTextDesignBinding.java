/*
 * Connects the text design dialog layout to one variable, a View.OnClickListener, which is
 * installed on the close button. mapBindings fills four slots. The constructor hands the title and
 * divider to the superclass, keeps the root and the button itself, and schedules a full bind.
 * setClickListener, or setVariable with id 12, sets bit 0x1 and requests a rebind. executeBindings
 * then takes and clears the flags under the lock and, if either bit is set, puts the stored
 * listener on the button. Nothing observable is registered, so onFieldChange never reports a
 * change.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;

/**
 * Binding for the text design info dialog. Dirty bits: 0x1 click listener, 0x2 full rebind.
 */
public class DialogFragmentTextDesignBinding extends TextDesignDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root and slot 1 the close button, found by tag; the title and the divider
    // are found by id.
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.v_divider, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final Button mboundView1;

  /**
   * Starts at -1 so every bit counts as dirty until the constructor's invalidateAll replaces it.
   */
  private long mDirtyFlags = -1L;

  public DialogFragmentTextDesignBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DialogFragmentTextDesignBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No observed fields. The title and divider come from slots 2 and 3, which sViewsWithIds
    // filled by id.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (View) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (Button) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. Bit 0x2 falls within the 0x3 mask in executeBindings, so a full
        // rebind reapplies the listener.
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
    // Any id other than 12 leaves the binding untouched and returns false.
    if (12 == variableId) {
        setClickListener((View.OnClickListener) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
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
    // Read once after the flags are taken. A null listener clears the button's click handler.
    View.OnClickListener clickListener = this.clickListener;

    if ((dirtyFlags & 0x3L) != 0) {
        this.mboundView1.setOnClickListener(clickListener);
    }
  }
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): null
  flag mapping end*/
}

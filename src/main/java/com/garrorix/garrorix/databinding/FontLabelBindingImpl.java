/*
 * Binds a LinearLayout that holds a TextView and applies a fixed font to the text view during a
 * binding pass. invalidateAll sets dirty flag 0x1, and requestRebind schedules executeBindings.
 * executeBindings copies and clears the flags under the object lock before applying the font.
 * setVariable stores nothing, and onFieldChange reports no change, so after a pass only another
 * invalidateAll marks this binding dirty again.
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

import com.garrorix.garrorix.binding.ViewBindingAdapters;

public class FontLabelBindingImpl extends SimpleDataBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  /**
   * Starts as all ones, so hasPendingBindings reports true until the first executeBindings clears
   * the flags.
   */
  private long mDirtyFlags = -1L;

  public FontLabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects two views from the root: index 0 is the LinearLayout and index 1 is the
    // TextView, matching the casts below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FontLabelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields are reserved because no observable values are registered by this binding.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default :
            return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {

        // The font file name is handed unchanged to ViewBindingAdapters.setTextFont whenever bit
        // 0x1 was set.
        ViewBindingAdapters.setTextFont(this.mboundView1, "Montserrat-Regular.otf");
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/

}

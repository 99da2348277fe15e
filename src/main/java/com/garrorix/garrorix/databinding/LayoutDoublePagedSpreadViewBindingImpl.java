/*
 * Binds a layout whose root FrameLayout holds one ImageView and which has no variables. The
 * constructor maps two view slots, clears their tags and calls invalidateAll, which marks a pass
 * as pending. executeBindings then only resets the flags, since no view has an expression to
 * evaluate.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;

public class LayoutDoublePagedSpreadViewBindingImpl extends LayoutDoublePagedSpreadViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIds = new SparseIntArray();

  static {
    // Slot 0 is the root and the spread image takes slot 1, hence the count of 2.
    viewIds.put(R.id.double_page, 1);
  }

  // views
  @NonNull
  private final FrameLayout rootLayout;

  // runtime
  private long dirtyFlags = -1;

  public LayoutDoublePagedSpreadViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With nothing to bind, a pass only clears the flags, so hasPendingBindings returns false
      // until invalidateAll sets a bit again.
      this.dirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
        // The single bit only marks a pass as pending. No step tests which bit is set.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variableValue) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private LayoutDoublePagedSpreadViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // bindings[1] is the image mapped from double_page above. The 0 matches onFieldChange, which
      // reports no field change.
      super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}

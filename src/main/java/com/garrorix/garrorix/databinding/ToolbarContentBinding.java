/*
 * Binds a layout made of an included toolbar and a content frame, with no variables or observed
 * fields of its own. The constructor maps three view slots and registers the toolbar binding as a
 * contained child. Each refresh, pending check, invalidation and lifecycle change handles this
 * binding's single dirty bit and is then passed on to that child.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garrorix.garrorix.R;

public class ToolbarContentBinding extends ContentBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIds;

  static {
    // Three slots: the root (0), the toolbar included under it (1) and the content frame found by
    // id (2).
    includedLayouts = new ViewDataBinding.IncludedLayouts(3);
    includedLayouts.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
    viewIds = new SparseIntArray();
    viewIds.put(R.id.fl_content, 2);
  }

  // views
  @NonNull
  private final FrameLayout rootFrame;
  @Nullable
  private final ToolbarBinding toolbar;

  // runtime
  private long dirtyFlags = -1;

  public ToolbarContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    // Clearing this binding's flags leaves the toolbar untouched, so its own pending bindings are
    // run here.
    executeBindingsOn(toolbar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Also true when only the toolbar has work pending, so a rebind is not skipped for it.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    toolbar.invalidateAll();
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
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  private ToolbarContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            );
    this.toolbar = (ToolbarBinding) bindings[1];
    setContainedBinding(this.toolbar);
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    setRootTag(root);
    // Called last, once the toolbar field is assigned, because invalidateAll dereferences it.
    invalidateAll();
  }

}

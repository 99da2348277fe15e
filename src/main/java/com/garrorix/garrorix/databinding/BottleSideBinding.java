/*
 * Binds a layout with two BottleSideView widgets, left and right, that data binding finds by
 * mapping over the given root views. The constructor stores both views, clears their tags and
 * requests a first rebind. setBottleViewModel only stores the model, and executeBindings only
 * clears the dirty flags, so no view property is ever set from the model here.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.ui.widget.preview.BottlePreview;
import com.garrorix.garrorix.ui.widget.preview.BottleSideView;

public class BottleSideBinding extends LayoutBottlePreviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, so the binding reports pending work before its first pass;
     * invalidateAll in the constructor then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public BottleSideBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
      // mapBindings fills a two-slot array from the roots; slots 0 and 1 go to the superclass
      // constructor as the two BottleSideView views.
      this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }

    private BottleSideBinding(DataBindingComponent bindingComponent, View[] roots,
        Object[] bindings) {
      super(bindingComponent, roots[0], 0
          , (BottleSideView) bindings[0]
          , (BottleSideView) bindings[1]
          );
      this.leftBottle.setTag(null);
      this.rightBottle.setTag(null);
      setRootTag(roots);
      invalidateAll();
    }

    @Override
    public void invalidateAll() {
      synchronized(this) {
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
        // 3 is the only variable id accepted; any other id returns false so the caller knows it
        // was not handled.
        if (3 == variableId) {
            setBottleViewModel((BottlePreview) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBottleViewModel(@Nullable BottlePreview BottleViewModel) {
        // Sets no dirty bit and requests no rebind, so changing the model schedules no update.
        this.mBottleViewModel = BottleViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

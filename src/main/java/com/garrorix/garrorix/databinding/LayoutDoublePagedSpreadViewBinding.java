/*
 * Binds an already inflated layout_double_paged_spread_view tree to a typed binding that exposes
 * its single ImageView.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;

public abstract class LayoutDoublePagedSpreadViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  protected LayoutDoublePagedSpreadViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  /**
   * Delegates with the default component; the other overload passes the layout id that tells bind
   * which binding to build for this view.
   */
  public static LayoutDoublePagedSpreadViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDoublePagedSpreadViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The untyped result of bind is cast to this binding type before returning.
    return (LayoutDoublePagedSpreadViewBinding)bind(component, view, R.layout.layout_double_paged_spread_view);
  }
}

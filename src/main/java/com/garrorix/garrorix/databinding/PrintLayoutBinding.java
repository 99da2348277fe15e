/*
 * Abstract binding for the layout_print layout, with a card, an aspect-ratio frame and a
 * thumbnail, and no variables. It is only bound to an already inflated view: bind casts the
 * binding that ViewDataBinding.bind builds for that layout.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garrorix.garrorix.R;
import com.garrorix.garrorix.ui.widget.AspectRatioFrameLayout;

public abstract class PrintLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final AspectRatioFrameLayout ratioFrame;

  @NonNull
  public final SimpleDraweeView thumbnail;

  protected PrintLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, AspectRatioFrameLayout ratioFrame, SimpleDraweeView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.ratioFrame = ratioFrame;
    this.thumbnail = thumbnail;
  }

  public static PrintLayoutBinding bind(@NonNull View view) {
    // Same as the overload below, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_print.
    return (PrintLayoutBinding)bind(component, view, R.layout.layout_print);
  }
}

/*
 * Abstract holder for a layout with two TextViews and a bindable CouponItemViewModel. A subclass
 * supplies the views and assigns mViewModel. The superclass receives the binding component, the
 * root and the count of observed fields.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.cart.coupon.CouponItemViewModel;

/**
 * Holds a title and value TextView pair bound to a CouponItemViewModel.
 */
public abstract class CouponItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @Bindable
  protected CouponItemViewModel mViewModel;

  protected CouponItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.valueText = valueText;
  }
}

/*
 * Gives typed access to the cart item row: a nested gift-wrapping binding, a CounterView for
 * quantity, a product image and name, price and total text. It holds the bindable
 * CartItemViewModel that the row's expressions read. There are no inflate helpers here, so
 * instances come from elsewhere.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garrorix.garrorix.presentation.ordering.cart.CartItemViewModel;
import com.garrorix.garrorix.ui.widget.CounterView;

public abstract class LayoutCartItemBinding extends ViewDataBinding {
  /**
   * A binding of its own for the included layout, not a plain view, so its views are reached
   * through its fields.
   */
  @NonNull
  public final GiftWrappingBinding priceLayout;

  @NonNull
  public final CounterView counter;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView total;

  /**
   * Holds the cart row's data source and is null until something assigns it.
   */
  @Bindable
  protected CartItemViewModel cartItem;

  protected LayoutCartItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GiftWrappingBinding priceLayout, CounterView counter, SimpleDraweeView image, TextView name,
      TextView price, TextView total) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceLayout = priceLayout;
    this.counter = counter;
    this.image = image;
    this.name = name;
    this.price = price;
    this.total = total;
  }
}

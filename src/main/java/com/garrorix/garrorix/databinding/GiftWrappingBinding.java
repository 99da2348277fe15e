/*
 * Holds references to a gift wrapping row's thumbnail, container, title and price views, together
 * with a nullable cart item view model variable. No inflate helper is declared here. The concrete
 * subclass implements setCartItem, which pushes the cart item into the bound expressions.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.presentation.ordering.cart.CartItemViewModel;

public abstract class GiftWrappingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView price;

  @Bindable
  protected CartItemViewModel mCartItem;

  protected GiftWrappingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail, LinearLayout container, TextView title, TextView price) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.container = container;
    this.title = title;
    this.price = price;
  }

  public abstract void setCartItem(@Nullable CartItemViewModel cartItem);
}

/*
 * Holds the views of a cart row, the binding of its included gift-wrapping layout and the bindable
 * CartItemViewModel. The Impl maps a 12-slot array and hands this constructor the gift binding
 * from slot 8 plus the views.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garrorix.garrorix.presentation.ordering.cart.CartItemViewModel;

/**
 * Binding for R.layout.layout_cart_item_container, a cart row with the gift-wrapping layout
 * included. Its subclasses serve the default and the right-to-left folder.
 */
public abstract class CartItemContainerBinding extends ViewDataBinding {
  /**
   * The binding of the included layout_gift_wrapping, not a View.
   */
  @NonNull
  public final GiftWrappingBinding layoutGiftWrapping;

  /**
   * Found by id, not by tag. The Impl takes it from slot 10 and ivArrow from slot 11, and binds no
   * data to either.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final SimpleDraweeView ivPreview;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvSubCategory;

  /**
   * Null is allowed. The Impl then drops clicks and checkbox write-back and reads every field as
   * null or false.
   */
  @Bindable
  protected CartItemViewModel mCartItem;

  protected CartItemContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GiftWrappingBinding layoutGiftWrapping, ConstraintLayout constraintLayout, ImageView ivArrow,
      SimpleDraweeView ivPreview, TextView tvPrice, TextView tvProductName, TextView tvQuantity,
      TextView tvSubCategory) {
    // The Impl passes 11, one slot for each observed field id from 0 to 10. Slot 9 is the
    // gift-wrapping binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutGiftWrapping = layoutGiftWrapping;
    this.constraintLayout = constraintLayout;
    this.ivArrow = ivArrow;
    this.ivPreview = ivPreview;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvQuantity = tvQuantity;
    this.tvSubCategory = tvSubCategory;
  }
}

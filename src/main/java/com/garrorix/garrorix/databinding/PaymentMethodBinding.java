/*
 * Holds the card icon, brand icon, number text and expiry text views of a payment method row, plus
 * a PaymentMethodItem model field. It declares neither inflate methods nor a model setter, so
 * instances come only from subclass constructors.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethodItem;

public abstract class PaymentMethodBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final ImageView brandIcon;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView expiryText;

  /**
   * Protected, and null until a subclass stores an item.
   */
  @Bindable
  protected PaymentMethodItem mViewModel;

  protected PaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cardIcon, ImageView brandIcon, TextView numberText, TextView expiryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardIcon = cardIcon;
    this.brandIcon = brandIcon;
    this.numberText = numberText;
    this.expiryText = expiryText;
  }
}

/*
 * Binds the payment method dialog, which has a recycler view of methods, a title, a divider view
 * and one nullable payment method view model. The view model is set through the subclass's
 * setPaymentMethod. Nothing in this class configures the recycler view.
 */
package com.garrorix.garrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethodViewModel;

public abstract class PaymentMethodDialogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView methods;

  @NonNull
  public final TextView title;

  @NonNull
  public final View divider;

  @Bindable
  protected PaymentMethodViewModel paymentMethod;

  /**
   * divider is typed as a plain View, so any view class in the layout can fill that slot.
   */
  protected PaymentMethodDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView methods, TextView title, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.methods = methods;
    this.title = title;
    this.divider = divider;
  }

  public abstract void setPaymentMethod(@Nullable PaymentMethodViewModel paymentMethod);

  @NonNull
  public static PaymentMethodDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaymentMethodDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This deprecated overload is the only place that names the dialog layout resource; the
    // non-deprecated overload routes here.
    return ViewDataBinding.<PaymentMethodDialogBinding>inflateInternal(inflater, R.layout.dialog_payment_method, root, attachToRoot, component);
  }
}

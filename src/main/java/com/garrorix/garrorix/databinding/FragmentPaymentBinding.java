/*
 * Exposes the PaymentForm from the checkout SDK and the WebView of the fragment_payment layout. It
 * declares setters for a PaymentFragment and a PaymentViewModel that the layout binds against.
 * Instances come from inflate, which passes the layout resource to
 * ViewDataBinding.inflateInternal. The concrete binding it returns implements both setters and
 * stores their values in the protected @Bindable fields.
 */
package com.garrorix.garrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.checkout.android_sdk.PaymentForm;
import com.garrorix.garrorix.R;
import com.garrorix.garrorix.payment.checkout.PaymentFragment;
import com.garrorix.garrorix.payment.checkout.PaymentViewModel;

public abstract class FragmentPaymentBinding extends ViewDataBinding {

  @NonNull
  public final PaymentForm paymentForm;

  @NonNull
  public final WebView webView;

  /**
   * shippingModel holds the PaymentFragment itself, while paymentModel holds the PaymentViewModel.
   * These fields have no m prefix, and both start null.
   */
  @Bindable
  protected PaymentFragment shippingModel;

  @Bindable
  protected PaymentViewModel paymentModel;

  protected FragmentPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PaymentForm paymentForm, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentForm = paymentForm;
    this.webView = webView;
  }

  public abstract void setShippingModel(@Nullable PaymentFragment shippingModel);

  public abstract void setPaymentModel(@Nullable PaymentViewModel paymentModel);

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. The overload that takes an explicit component is
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentBinding>inflateInternal(inflater, R.layout.fragment_payment, root, attachToRoot, component);
  }
}

/*
 * Abstract binding for a phone auto-link text view with two variables, an OrderPaymentViewModel
 * and an Activity; neither has a setter here, so a subclass supplies them.
 */
package com.garrorix.garrorix.databinding;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.presentation.ordering.orders.OrderPaymentViewModel;
import com.garrorix.garrorix.ui.widget.phone_textview.PhoneAutoLinkTextView;

public abstract class PhoneLinkBinding extends ViewDataBinding {
  @NonNull
  public final PhoneAutoLinkTextView phoneText;

  @Bindable
  protected OrderPaymentViewModel order;

  /**
   * Held as a binding variable, not as a view reference.
   */
  @Bindable
  protected Activity activity;

  protected PhoneLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhoneAutoLinkTextView phoneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneText = phoneText;
  }

}

/*
 * Exposes a BackgroundAutoCompleteTextView from an address form layout. It declares
 * setAutoCompleteModel, which a concrete subclass implements to store an AddressFormViewModel in
 * mAutoCompleteModel.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.presentation.shipping.AddressFormViewModel;
import com.garrorix.garrorix.ui.widget.BackgroundAutoCompleteTextView;

public abstract class ShippingAutoCompleteBinding extends ViewDataBinding {

  @NonNull
  public final BackgroundAutoCompleteTextView autoCompleteView;

  @Bindable
  protected AddressFormViewModel mAutoCompleteModel;

  protected ShippingAutoCompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BackgroundAutoCompleteTextView autoCompleteView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCompleteView = autoCompleteView;
  }

  /**
   * The argument is nullable, and the implementing subclass decides how a null model affects the
   * bound view.
   */
  public abstract void setAutoCompleteModel(@Nullable AddressFormViewModel autoCompleteModel);
}

/*
 * Exposes the address editor and save button of the fragment_shipping_address layout. It declares
 * setters for two bound values: the ShippingAddressFragment, under the variable name countryModel,
 * and the ShippingAddressViewModel, as addressModel. inflate passes the layout resource to
 * ViewDataBinding.inflateInternal. The concrete binding returned there implements both setters and
 * writes into the protected @Bindable fields.
 */
package com.garrorix.garrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.presentation.shipping.ShippingAddressFragment;
import com.garrorix.garrorix.presentation.shipping.ShippingAddressViewModel;
import com.garrorix.garrorix.ui.widget.AddressEditorLayout;

public abstract class FragmentShippingAddressBinding extends ViewDataBinding {

  @NonNull
  public final AddressEditorLayout addressEditor;

  @NonNull
  public final Button saveButton;

  /**
   * Holds the fragment itself rather than a view model, so the layout reaches fragment members
   * through the countryModel variable. It starts null.
   */
  @Bindable
  protected ShippingAddressFragment mCountryModel;

  @Bindable
  protected ShippingAddressViewModel mAddressModel;

  protected FragmentShippingAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AddressEditorLayout addressEditor, Button saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressEditor = addressEditor;
    this.saveButton = saveButton;
  }

  public abstract void setCountryModel(@Nullable ShippingAddressFragment countryModel);

  public abstract void setAddressModel(@Nullable ShippingAddressViewModel addressModel);

  @NonNull
  public static FragmentShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default binding component and forwards to the deprecated
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShippingAddressBinding>inflateInternal(inflater, R.layout.fragment_shipping_address, root, attachToRoot, component);
  }
}

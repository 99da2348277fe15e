/*
 * Holds typed references to the four views of the fragment_contact_us layout and two bindable
 * view-model slots; a subclass implements the two setters, and the static inflate methods build
 * the binding from that layout through ViewDataBinding.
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

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.support.ContactUsFragment;
import com.garrorix.garrorix.support.SupportViewModel;

public abstract class ContactUsBinding extends ViewDataBinding {
  @NonNull
  public final View startView ;

  @NonNull
  public final View endView ;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView valueView;

  @Bindable
  protected SupportViewModel contactUsBindable;

  @Bindable
  protected ContactUsFragment mContactItemViewModel;

  /**
   * Hands the component, root and observed-field count to ViewDataBinding first, then keeps the
   * four view references the subclass resolved from the layout.
   */
  protected ContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View startView, View endView, TextView labelView, TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startView = startView;
    this.endView = endView;
    this.labelView = labelView;
    this.valueView = valueView;
  }

  public abstract void setContactUsViewModel(@Nullable SupportViewModel viewModel);

  public abstract void setContactItemViewModel(@Nullable ContactUsFragment viewModel);

  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object; the three-argument
   * overload passes the default component.
   */
  @Deprecated
  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<ContactUsBinding>inflateInternal(inflater, R.layout.fragment_contact_us, root, attachToRoot, component);
  }
}

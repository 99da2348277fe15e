/*
 * Typed binding for fragment_order_list that exposes the cancel button, the order RecyclerView and
 * the included toolbar's own binding, plus two bindable variables: an OrdersViewModel and an
 * OrdersFragment. Callers inflate it with the static inflate methods and then supply both
 * variables through the abstract setters, which the concrete subclass implements.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.presentation.ordering.orders.OrdersFragment;
import com.garrorix.garrorix.presentation.ordering.orders.OrdersViewModel;

public abstract class FragmentOrderListBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  /**
   * A nested binding for the included toolbar layout, so the toolbar's views are reached through
   * headerBinding rather than as direct fields.
   */
  @NonNull
  public final ToolbarBinding headerBinding;

  @NonNull
  public final RecyclerView orderList;

  @Bindable
  protected OrdersViewModel mOrderSelection;

  /**
   * The variable's type is the OrdersFragment, not a view model; like mOrderSelection it is null
   * until assigned.
   */
  @Bindable
  protected OrdersFragment mOrderItem;

  protected FragmentOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, ToolbarBinding headerBinding, RecyclerView orderList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.headerBinding = headerBinding;
    this.orderList = orderList;
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_order_list and returns it typed through the type parameter of
    // inflateInternal.
    return ViewDataBinding.<FragmentOrderListBinding>inflateInternal(inflater, R.layout.fragment_order_list, root, attachToRoot, component);
  }

  /**
   * Both setters accept null per their annotations.
   */
  public abstract void setOrderSelection(@Nullable OrdersViewModel orderSelection);

  public abstract void setOrderItem(@Nullable OrdersFragment orderItem);
}

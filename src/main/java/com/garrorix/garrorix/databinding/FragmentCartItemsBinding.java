/*
 * Declares the abstract binding for R.layout.fragment_cart, holding the list view and two bindable
 * variables. Its static inflate methods build the concrete subclass through the data binding
 * runtime, and that subclass implements the setters.
 */
package com.garrorix.garrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.presentation.ordering.cart.CartItemsFragment;
import com.garrorix.garrorix.presentation.ordering.cart.CartItemsViewModel;

/**
 * Binding for R.layout.fragment_cart: the cart list with its totals, bound to a CartItemsViewModel
 * and to the CartItemsFragment that shows its errors and progress.
 */
public abstract class FragmentCartItemsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  /**
   * Null until setViewModel runs. Subclasses read it in executeBindings and onItemClicked.
   */
  @Bindable
  protected CartItemsViewModel mViewModel;

  @Bindable
  protected CartItemsFragment mHandler;

  /**
   * _localFieldCount is the number of observation slots. FragmentCartBinding passes 9.
   */
  protected FragmentCartItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  public abstract void setViewModel(@Nullable CartItemsViewModel viewModel);

  public abstract void setHandler(@Nullable CartItemsFragment handler);

  @NonNull
  public static FragmentCartItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCartItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that the data binding runtime
    // creates for it.
    return ViewDataBinding.<FragmentCartItemsBinding>inflateInternal(inflater, R.layout.fragment_cart, root, attachToRoot, component);
  }
}

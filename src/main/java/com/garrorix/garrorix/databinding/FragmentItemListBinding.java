/*
 * Abstract data binding for the fragment_item_list layout: it exposes the inflated RecyclerView
 * and a bindable ItemListViewModel, whose setter a concrete subclass supplies. Both inflate
 * overloads go through ViewDataBinding.inflateInternal, which builds the concrete binding for that
 * layout and returns it cast to this type.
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
import com.garrorix.garrorix.presentation.items.ItemListViewModel;

public abstract class FragmentItemListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemList;

  @Bindable
  protected ItemListViewModel itemListViewModel;

  /**
   * Receives the RecyclerView already found by the concrete subclass and stores it once;
   * _localFieldCount goes up so ViewDataBinding can size its observable registrations.
   */
  protected FragmentItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemList = itemList;
  }

  public abstract void setItemListViewModel(@Nullable ItemListViewModel itemListViewModel);

  @NonNull
  public static FragmentItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so this overload gives the same result as the
    // deprecated four-argument form called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentItemListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_item_list, root, attachToRoot, component);
  }
}

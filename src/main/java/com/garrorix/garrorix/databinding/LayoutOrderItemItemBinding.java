/*
 * Holds the views of one order list row: a Fresco drawee thumbnail for the image, and text views
 * for the order number, date, status and total. It also keeps a bindable order view model field.
 * The class declares only fields and a constructor, so subclasses supply the binding logic.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garrorix.garrorix.presentation.ordering.orders.BaseOrderItemViewModel;

public abstract class LayoutOrderItemItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView thumbnail;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView total;

  @Bindable
  protected BaseOrderItemViewModel order;

  protected LayoutOrderItemItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView thumbnail, TextView orderNumber, TextView date, TextView status,
      TextView total) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.orderNumber = orderNumber;
    this.date = date;
    this.status = status;
    this.total = total;
  }
}

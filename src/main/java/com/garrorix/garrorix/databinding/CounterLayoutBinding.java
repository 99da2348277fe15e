/*
 * Binds the counter layout, a root constraint layout with minus and plus image buttons around a
 * count label. It also declares one nullable CounterView variable, whose setter a concrete
 * subclass implements. Instances come from inflate, and the counter must be set before the
 * layout's expressions can see it.
 */
package com.garrorix.garrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.ui.widget.CounterView;

public abstract class CounterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView minusButton;

  @NonNull
  public final ImageView plusButton;

  @NonNull
  public final TextView countLabel;

  @Bindable
  protected CounterView mCounter;

  /**
   * Keeps the four inflated views in final fields so callers can reach them directly; all four are
   * declared non-null.
   */
  protected CounterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView minusButton, ImageView plusButton, TextView countLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.minusButton = minusButton;
    this.plusButton = plusButton;
    this.countLabel = countLabel;
  }

  public abstract void setCounter(@Nullable CounterView counter);

  @NonNull
  public static CounterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CounterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the counter layout through the data binding library with the given component. When
    // attachToRoot is true the inflated tree is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<CounterLayoutBinding>inflateInternal(inflater, R.layout.layout_counter, root, attachToRoot, component);
  }
}

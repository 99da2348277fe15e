/*
 * Typed binding with no view fields and only a bindable Integer value, built by a subclass passing
 * component, root and field count.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IntegerValueBinding extends ViewDataBinding {
  @Bindable
  protected Integer mValue;

  protected IntegerValueBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

/*
 * Holds a bound layout's reference to its AutoResizeTextView. The binding component, root view and
 * observed-field count are passed on to ViewDataBinding, and the view field is set once in the
 * constructor.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.ui.widget.AutoResizeTextView;

public abstract class AutoResizeTextBinding extends ViewDataBinding {

  @NonNull
  public final AutoResizeTextView resizeTextView;

  protected AutoResizeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoResizeTextView resizeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resizeTextView = resizeTextView;
  }
}

/*
 * Holds the edit text view of a data-bound layout for subclasses, storing the view passed to the
 * constructor after the base binding setup has run.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.ui.widget.autofit_edittext.AutoFitEditText;

public abstract class AutoFitEditTextBinding extends ViewDataBinding {
  @NonNull
  public final AutoFitEditText editText;

  protected AutoFitEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoFitEditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
  }
}

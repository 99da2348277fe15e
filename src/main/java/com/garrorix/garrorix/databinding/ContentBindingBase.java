/*
 * Abstract data binding base that stores one FrameLayout, flContent, which a subclass constructor
 * passes in with the usual binding arguments.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_category: the included toolbar and the fragment container.
 */
public abstract class ContentBindingBase extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  protected ContentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field is final, so the subclass must supply this view when it is constructed, and it
    // cannot be swapped later.
    this.flContent = flContent;
  }
}

/*
 * Holds the PagePreview view of a page preview layout and a protected @Bindable ItemViewModel slot
 * that starts null. This class declares no setter or inflate method, so subclasses set mViewModel
 * and construct the binding.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.editor.ItemViewModel;
import com.garrorix.garrorix.ui.widget.preview.PagePreview;

public abstract class PagePreviewBinding extends ViewDataBinding {

  @NonNull
  public final PagePreview pagePreview;

  @Bindable
  protected ItemViewModel mViewModel;

  protected PagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PagePreview pagePreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pagePreview = pagePreview;
  }
}

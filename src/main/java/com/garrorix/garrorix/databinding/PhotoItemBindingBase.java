/*
 * Abstract base for a binding holding a bindable GalleryPhotoViewModel; it adds no views and
 * passes its three constructor arguments to ViewDataBinding unchanged.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.gallery.GalleryPhotoViewModel;

public abstract class PhotoItemBindingBase extends ViewDataBinding {
  @Bindable
  protected GalleryPhotoViewModel itemViewModel;

  protected PhotoItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

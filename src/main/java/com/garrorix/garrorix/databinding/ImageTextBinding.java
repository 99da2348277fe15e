/*
 * Abstract binding that exposes an image and a label and holds a GalleryFolderViewModel variable;
 * it declares no setter or inflate method, so a subclass binds the model.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.presentation.dropbox.gallery.GalleryFolderViewModel;

public abstract class ImageTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  @Bindable
  protected GalleryFolderViewModel mViewModel;

  protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView label) {
    // The views come from the subclass's mapped bindings and are stored once.
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.label = label;
  }

}

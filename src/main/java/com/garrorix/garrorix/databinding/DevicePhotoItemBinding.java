/*
 * Keeps the views of one gallery folder tile: an image, a square container and two text views,
 * with a GalleryFolderItemViewModel as the bindable variable. No inflate method or setter is
 * declared, so a subclass handles both creation and binding.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garrorix.garrorix.presentation.photopicker.gallery.device.GalleryFolderItemViewModel;
import com.garrorix.garrorix.ui.widget.SquareRelativeLayout;

public abstract class DevicePhotoItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final SquareRelativeLayout container;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView countView;

  @Bindable
  protected GalleryFolderItemViewModel mViewModel;

  protected DevicePhotoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView image, SquareRelativeLayout container, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.container = container;
    // The titleText and subtitleText parameters are stored as nameView and countView, so argument
    // order decides which text view gets which role.
    this.nameView = titleText;
    this.countView = subtitleText;
  }
}

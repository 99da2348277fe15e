/*
 * Abstract binding with one SimpleDraweeView for a banner photo and a BannerViewModel variable; it
 * declares no setter, so values reach the view through a subclass.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garrorix.garrorix.presentation.main.items.BannerViewModel;

public abstract class ItemBannerBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView photo;

  @Bindable
  protected BannerViewModel viewModel;

  protected ItemBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView photo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photo = photo;
  }

}

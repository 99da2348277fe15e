/*
 * Typed data-binding class for the fragment_gallery layout: it holds final references to the
 * layout's groups, lists, buttons, images and texts plus one bindable GalleryViewModel, while a
 * concrete subclass implements setDevice and the binding pass. Callers get an instance from the
 * static inflate methods, which inflate R.layout.fragment_gallery through
 * ViewDataBinding.inflateInternal, then read the view fields and supply the view model.
 */
package com.garrorix.garrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.presentation.photopicker.gallery.device.GalleryViewModel;

public abstract class FragmentGalleryBinding extends ViewDataBinding {
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final Button addButton;

  @NonNull
  public final View divider;

  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final RecyclerView folderList;

  @NonNull
  public final FrameLayout fragmentGalleryContainer;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView permissionText;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView9;

  @Bindable
  protected GalleryViewModel mDevice;

  /**
   * Views arrive already found in the inflated layout; the Group passed as permissionGroup is the
   * one stored in loadingGroup, so callers reach that view under the loadingGroup name.
   */
  protected FragmentGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group contentGroup, Button addButton, View divider, Group emptyGroup, ImageView backImage,
      ImageView emptyImage, Group permissionGroup, FrameLayout fragmentGalleryContainer,
      RecyclerView folderList, RecyclerView photoList, TextView emptyText,
      TextView permissionText, TextView textView4, TextView textView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentGroup = contentGroup;
    this.addButton = addButton;
    this.divider = divider;
    this.emptyGroup = emptyGroup;
    this.backImage = backImage;
    this.emptyImage = emptyImage;
    this.loadingGroup = permissionGroup;
    this.fragmentGalleryContainer = fragmentGalleryContainer;
    this.folderList = folderList;
    this.photoList = photoList;
    this.emptyText = emptyText;
    this.permissionText = permissionText;
    this.textView4 = textView4;
    this.textView9 = textView9;
  }

  /**
   * Uses the default component from DataBindingUtil, so both overloads end in the same
   * inflateInternal call.
   */
  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the new tree is added to root; with a null root nothing is attached,
   * so the caller adds getRoot() itself.
   */
  @Deprecated
  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGalleryBinding>inflateInternal(inflater, R.layout.fragment_gallery, root, attachToRoot, component);
  }

  /**
   * Implemented by the concrete binding; the annotation allows null, so implementations have to
   * cope with an absent view model.
   */
  public abstract void setDevice(@Nullable GalleryViewModel device);
}

/*
 * Abstract binding for the fragment_gallery_container layout. It exposes the layout's tab strip
 * and view pager and holds a GalleryViewModel variable, and a subclass implements setViewModel.
 * Both inflate overloads end in inflateInternal with that layout, and the short one passes the
 * default component.
 */
package com.garrorix.garrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.gallery.GalleryViewModel;
import com.garrorix.garrorix.ui.widget.smart_tab_layout.SmartTabLayout;

public abstract class GalleryContainerBinding extends ViewDataBinding {
  @NonNull
  public final SmartTabLayout tabs;

  @NonNull
  public final ViewPager pager;

  @Bindable
  protected GalleryViewModel viewModel;

  protected GalleryContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartTabLayout tabs, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.pager = pager;
  }

  public abstract void setViewModel(@Nullable GalleryViewModel viewModel);

  @NonNull
  public static GalleryContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GalleryContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: when true, the inflated view is added to root.
    return ViewDataBinding.<GalleryContainerBinding>inflateInternal(inflater, R.layout.fragment_gallery_container, root, attachToRoot, component);
  }

}

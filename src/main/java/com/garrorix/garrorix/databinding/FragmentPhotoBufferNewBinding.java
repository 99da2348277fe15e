/*
 * Abstract data binding for the fragment_photo_buffer_new layout, exposing its root
 * ConstraintLayout, two LinearLayout containers, a RecyclerView and a title TextView as final
 * fields. It carries two bindable view models, a PickerViewModel and a GalleryViewModel, whose
 * setters are left to a concrete subclass. Instances come from the inflate overloads, which route
 * through ViewDataBinding.inflateInternal with the fragment_photo_buffer_new layout id.
 */
package com.garrorix.garrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.gallery.PickerViewModel;
import com.garrorix.garrorix.gallery.screen.GalleryViewModel;

public abstract class FragmentPhotoBufferNewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout containerStart;

  @NonNull
  public final LinearLayout containerEnd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected PickerViewModel itemsViewModel;

  @Bindable
  protected GalleryViewModel bufferViewModel;

  /**
   * Takes each view already located by the concrete subclass, in the order root, start container,
   * end container, list, title, and stores it once; _localFieldCount is passed up so
   * ViewDataBinding can size its table of observable registrations.
   */
  protected FragmentPhotoBufferNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, LinearLayout containerStart,
      LinearLayout containerEnd, RecyclerView recyclerView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.containerStart = containerStart;
    this.containerEnd = containerEnd;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  /**
   * The two bindable fields are set through separate setters, and both accept null.
   */
  public abstract void setItemsViewModel(@Nullable PickerViewModel itemsViewModel);

  public abstract void setBufferViewModel(@Nullable GalleryViewModel bufferViewModel);

  @NonNull
  public static FragmentPhotoBufferNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; the four-argument form is marked
    // deprecated, so this overload is the one to call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPhotoBufferNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentPhotoBufferNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_photo_buffer_new, root, attachToRoot, component);
  }
}

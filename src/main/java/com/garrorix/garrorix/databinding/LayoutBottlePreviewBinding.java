/*
 * Abstract data binding for the layout_bottle_preview layout, exposing a left and a right
 * BottleSideView and one bindable BottlePreview value. The concrete subclass supplies
 * setBottleViewModel and finds the two views, and callers get an instance from inflate, which goes
 * through ViewDataBinding.inflateInternal with the layout_bottle_preview id.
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

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.ui.widget.preview.BottlePreview;
import com.garrorix.garrorix.ui.widget.preview.BottleSideView;

public abstract class LayoutBottlePreviewBinding extends ViewDataBinding {
  @NonNull
  public final BottleSideView leftBottle;

  @NonNull
  public final BottleSideView rightBottle;

  /**
   * Protected, so the concrete subclass can read it in its binding expressions; the setter that
   * fills it is setBottleViewModel.
   */
  @Bindable
  protected BottlePreview mBottleViewModel;

  protected LayoutBottlePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottleSideView leftBottle, BottleSideView rightBottle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftBottle = leftBottle;
    this.rightBottle = rightBottle;
  }

  public abstract void setBottleViewModel(@Nullable BottlePreview bottleViewModel);

  @NonNull
  public static LayoutBottlePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, the same path as the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBottlePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutBottlePreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_bottle_preview, root, attachToRoot, component);
  }
}

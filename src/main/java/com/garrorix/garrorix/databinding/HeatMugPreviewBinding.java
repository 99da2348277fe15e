/*
 * Binds the layout_heat_mug_preview layout, exposing its left and right side views and a
 * HeatMugPreviewView used as the binding's model. Callers get an instance from inflate, which
 * inflates the layout and passes the two side views to the constructor, and then pass the model to
 * setViewModel.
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
import com.garrorix.garrorix.ui.widget.preview.heat_mugs.BirthDayHeatMugSideView;
import com.garrorix.garrorix.ui.widget.preview.heat_mugs.HeatMugPreviewView;

public abstract class HeatMugPreviewBinding extends ViewDataBinding {
  @NonNull
  public final BirthDayHeatMugSideView leftSideView;

  @NonNull
  public final BirthDayHeatMugSideView rightSideView;

  @Bindable
  protected HeatMugPreviewView mViewModel;

  protected HeatMugPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BirthDayHeatMugSideView leftSideView, BirthDayHeatMugSideView rightSideView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftSideView = leftSideView;
    this.rightSideView = rightSideView;
  }

  public abstract void setViewModel(@Nullable HeatMugPreviewView viewModel);

  @NonNull
  public static HeatMugPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil, which is null unless one was set through
    // setDefaultComponent, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeatMugPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<HeatMugPreviewBinding>inflateInternal(inflater, R.layout.layout_heat_mug_preview, root, attachToRoot, component);
  }
}

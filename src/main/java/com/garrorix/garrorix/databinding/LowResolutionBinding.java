/*
 * Binds the fragment_low_resolution layout: an icon, a title and a subtitle placed between start
 * and end guidelines, with an IconToggleViewModel as the model. Inflation goes through the static
 * inflate methods, and the model is applied afterwards through setViewModel, which subclasses
 * implement.
 */
package com.garrorix.garrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.i.d.lowres.IconToggleViewModel;

public abstract class LowResolutionBinding extends ViewDataBinding {
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  /**
   * Null until setViewModel stores a model, so anything that reads it before then must handle
   * null.
   */
  @Bindable
  protected IconToggleViewModel mViewModel;

  protected LowResolutionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline startGuideline, ImageView icon, Guideline endGuideline, TextView title,
      TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startGuideline = startGuideline;
    this.icon = icon;
    this.endGuideline = endGuideline;
    this.title = title;
    this.subtitle = subtitle;
  }

  public abstract void setViewModel(@Nullable IconToggleViewModel viewModel);

  @NonNull
  public static LowResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LowResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_low_resolution and returns its binding as this type; the
    // component, which may be null, is passed through unchanged.
    return ViewDataBinding.<LowResolutionBinding>inflateInternal(inflater, R.layout.fragment_low_resolution, root, attachToRoot, component);
  }
}

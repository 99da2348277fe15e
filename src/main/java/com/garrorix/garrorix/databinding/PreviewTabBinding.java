/*
 * Binds the fragment_preview_tab layout for a product preview: two buttons, a container frame,
 * three images, a footer, title and subtitle text, and a StrikeThroughTextView for the price, with
 * a ProductEditViewModel as the model. The constructor stores every view in a final field, and the
 * static inflate methods build an instance from the layout. After inflation, setViewModel, which a
 * subclass implements, supplies the model.
 */
package com.garrorix.garrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.editor.ProductEditViewModel;
import com.garrorix.garrorix.ui.widget.StrikeThroughTextView;

public abstract class PreviewTabBinding extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final StrikeThroughTextView priceText;

  /**
   * Null until setViewModel stores a model; it is protected so subclasses can reach it.
   */
  @Bindable
  protected ProductEditViewModel mViewModel;

  protected PreviewTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, Button secondaryButton, FrameLayout container, ImageView imageOne,
      ImageView imageTwo, ImageView imageThree, LinearLayout footer, TextView titleText,
      TextView subtitleText, StrikeThroughTextView priceText) {
    // The super call has to come first because Java requires it before any field assignment in a
    // constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.container = container;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.footer = footer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
  }

  public abstract void setViewModel(@Nullable ProductEditViewModel viewModel);

  @NonNull
  public static PreviewTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form is the one not marked deprecated; it passes DataBindingUtil's
    // default component to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreviewTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PreviewTabBinding>inflateInternal(inflater, R.layout.fragment_preview_tab, root, attachToRoot, component);
  }
}

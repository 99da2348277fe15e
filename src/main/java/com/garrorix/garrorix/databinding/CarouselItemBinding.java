/*
 * Abstract holder for the carousel card's views and its view model, which a generated subclass
 * fills from the views that mapBindings collects from the layout and keeps in sync with the model.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garrorix.garrorix.presentation.main.items.CarouselItemViewModel;
import com.garrorix.garrorix.ui.widget.StrikeThroughTextView;
import com.garrorix.garrorix.ui.widget.label.LabelSpecialView;

/**
 * Holds two LabelSpecialView labels, a SimpleDraweeView image, title, subtitle, price and divider,
 * bound to a CarouselItemViewModel.
 */
public abstract class CarouselItemBinding extends ViewDataBinding {
  @NonNull
  public final LabelSpecialView leftLabel;

  @NonNull
  public final LabelSpecialView rightLabel;

  @NonNull
  public final SimpleDraweeView image;

  /**
   * The subclass shows the view model's note text here and hides this view when the flag is true.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  /**
   * The subclass strikes this text through whenever the same flag is true.
   */
  @NonNull
  public final StrikeThroughTextView priceText;

  @NonNull
  public final View divider;

  /**
   * Set through the subclass's setViewModel. A null model leaves clicks doing nothing.
   */
  @Bindable
  protected CarouselItemViewModel mViewModel;

  /**
   * The views are assigned in parameter order. The local field count goes to ViewDataBinding.
   */
  protected CarouselItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelSpecialView leftLabel, LabelSpecialView rightLabel, SimpleDraweeView image,
      TextView title, TextView subtitle, StrikeThroughTextView priceText, View divider) {
    // The subclass passes nine here, one per observable slot it registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftLabel = leftLabel;
    this.rightLabel = rightLabel;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
    this.priceText = priceText;
    this.divider = divider;
  }
}

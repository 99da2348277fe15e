/*
 * Typed binding for an item card holding an image, two special labels, a price, a struck-through
 * original price and a title, together with a bindable ItemViewModel.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garrorix.garrorix.presentation.items.ItemViewModel;
import com.garrorix.garrorix.ui.widget.StrikeThroughTextView;
import com.garrorix.garrorix.ui.widget.label.LabelSpecialView;

public abstract class ItemLabelBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final LabelSpecialView bottomLabel;

  @NonNull
  public final LabelSpecialView topLabel;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final StrikeThroughTextView originalPriceText;

  @NonNull
  public final TextView titleText;

  /**
   * The bound ItemViewModel, null until assigned.
   */
  @Bindable
  protected ItemViewModel item;

  /**
   * Parameters come in a different order from the fields: labelBottom is second and labelTop last,
   * so a subclass must pass its views in this signature order.
   */
  protected ItemLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView image, LabelSpecialView labelBottom, TextView priceText,
      StrikeThroughTextView originalPriceText, TextView titleText, LabelSpecialView labelTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.bottomLabel = labelBottom;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.titleText = titleText;
    this.topLabel = labelTop;
  }
}

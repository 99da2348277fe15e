/*
 * Abstract binding exposing two guidelines plus title and subtitle text views, with an
 * ItemVariationViewModel variable for a subclass to bind. The guidelines are ConstraintLayout
 * anchors and carry no data.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.presentation.items.ItemVariationViewModel;

public abstract class ItemBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected ItemVariationViewModel mViewModel;

  protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineStart, Guideline guidelineEnd, TextView titleText,
      TextView subtitleText) {
    // Each view argument comes from the subclass's mapped bindings and is stored once in a final
    // field.
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

}

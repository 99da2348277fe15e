/*
 * Binds the rectangular bag tag preview, holding front and back side views and a nullable
 * TwoSidedPreview variable. The subclass's setTagPreview stores that variable for the layout's
 * expressions. Callers inflate the layout and then set the preview; both side views are non-null
 * once inflated.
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
import com.garrorix.garrorix.ui.widget.preview.BagTagSideView;
import com.garrorix.garrorix.ui.widget.preview.mug.TwoSidedPreview;

public abstract class RectangleBagTagPreviewBinding extends ViewDataBinding {
  @NonNull
  public final BagTagSideView frontSide;

  @NonNull
  public final BagTagSideView backSide;

  @Bindable
  protected TwoSidedPreview tagPreview;

  /**
   * The side views are passed in by the subclass after it maps the inflated tree, front side
   * first, then back side.
   */
  protected RectangleBagTagPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BagTagSideView frontSide, BagTagSideView backSide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frontSide = frontSide;
    this.backSide = backSide;
  }

  public abstract void setTagPreview(@Nullable TwoSidedPreview tagPreview);

  @NonNull
  public static RectangleBagTagPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RectangleBagTagPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RectangleBagTagPreviewBinding>inflateInternal(inflater, R.layout.layout_rectangle_bagtag_preview, root, attachToRoot, component);
  }
}

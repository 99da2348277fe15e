/*
 * Abstract data binding for the layout_common_gift_preview layout: it exposes an
 * AspectRatioFrameLayout, a CardView and a Fresco SimpleDraweeView, and carries three bindable
 * values, a TemplateConfiguration, a list of GalleryPhoto items and a preview Bitmap. A concrete
 * subclass provides setConfiguration and setPhotos and receives the located views through the
 * constructor. The inflate overloads build it via ViewDataBinding.inflateInternal with the
 * layout_common_gift_preview id.
 */
package com.garrorix.garrorix.databinding;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garrorix.garrorix.R;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration;
import com.garrorix.garrorix.ui.widget.AspectRatioFrameLayout;

import java.util.List;

public abstract class LayoutCommonGiftPreviewBinding extends ViewDataBinding {
  @NonNull
  public final AspectRatioFrameLayout frameContainer;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final SimpleDraweeView photoView;

  @Bindable
  protected TemplateConfiguration mConfiguration;

  @Bindable
  protected List<GalleryPhoto> mPhotos;

  @Bindable
  protected Bitmap mPreviewBitmap;

  /**
   * Views arrive in the order frame, card, photo and are stored once in final fields;
   * _localFieldCount is handed to ViewDataBinding for its observable slots.
   */
  protected LayoutCommonGiftPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AspectRatioFrameLayout frameContainer, CardView cardContainer,
      SimpleDraweeView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.cardContainer = cardContainer;
    this.photoView = photoView;
  }

  public abstract void setConfiguration(@Nullable TemplateConfiguration configuration);

  public abstract void setPhotos(@Nullable List<GalleryPhoto> photos);

  @NonNull
  public static LayoutCommonGiftPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component overload; prefer it to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommonGiftPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutCommonGiftPreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_common_gift_preview, root, attachToRoot, component);
  }
}

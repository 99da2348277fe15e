/*
 * Holds the view references and bindable variables for the canvas preview item layout. The
 * abstract class exposes the card view and three nullable variables: a page view model, a template
 * configuration and a photo list. A concrete subclass implements the setters that pass these
 * values into the layout. Callers get an instance through inflate, then set the variables before
 * the layout is bound.
 */
package com.garrorix.garrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.album.pager.AlbumPageItemViewModel;
import com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration;

import java.util.List;

public abstract class CanvasPreviewItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @Bindable
  protected AlbumPageItemViewModel mCanvasItem;

  @Bindable
  protected TemplateConfiguration mTemplateConfiguration;

  @Bindable
  protected List<GalleryPhoto> mPhotos;

  /**
   * The card view is supplied by the subclass after it maps the inflated view tree. The base
   * constructor receives the binding component, the root view and the count of observed local
   * fields.
   */
  protected CanvasPreviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }

  public abstract void setCanvasItem(@Nullable AlbumPageItemViewModel canvasItem);

  public abstract void setTemplateConfiguration(@Nullable TemplateConfiguration templateConfiguration);

  public abstract void setPhotos(@Nullable List<GalleryPhoto> photos);

  @NonNull
  public static CanvasPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default binding component, which can be null if none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CanvasPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CanvasPreviewItemBinding>inflateInternal(inflater, R.layout.layout_canvas_preview_item, root, attachToRoot, component);
  }
}

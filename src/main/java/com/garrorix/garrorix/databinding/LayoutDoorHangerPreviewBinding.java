/*
 * Gives typed access to the layout_door_hanger_preview layout, which places two DoorHangerSideView
 * views side by side. It also holds the SideBySidePreview they are bound to. Callers inflate it,
 * then call setViewModel so the subclass can push the preview state into both sides.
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
import com.garrorix.garrorix.ui.widget.preview.DoorHangerSideView;
import com.garrorix.garrorix.ui.widget.preview.SideBySidePreview;

public abstract class LayoutDoorHangerPreviewBinding extends ViewDataBinding {

  @NonNull
  public final DoorHangerSideView leftSide;

  @NonNull
  public final DoorHangerSideView rightSide;

  /**
   * Stays null until setViewModel is called, so expressions that read it must handle null.
   */
  @Bindable
  protected SideBySidePreview viewModel;

  protected LayoutDoorHangerPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DoorHangerSideView leftSide, DoorHangerSideView rightSide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftSide = leftSide;
    this.rightSide = rightSide;
  }

  /**
   * Each subclass stores the preview and schedules a rebind of both sides.
   */
  public abstract void setViewModel(@Nullable SideBySidePreview viewModel);

  @NonNull
  public static LayoutDoorHangerPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDoorHangerPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_door_hanger_preview and attaches it to root only when attachToRoot
    // is true.
    return ViewDataBinding.<LayoutDoorHangerPreviewBinding>inflateInternal(inflater, R.layout.layout_door_hanger_preview, root, attachToRoot, component);
  }
}

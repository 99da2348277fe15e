/*
 * Holds a ThemePagePreview view and two @Bindable slots that start null: a list of TextControl
 * objects and an AbstractCasesPageViewModel. This class declares no setters or inflate method, so
 * a subclass fills the slots and constructs the binding.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.editor.gallery.AbstractCasesPageViewModel;
import com.garrorix.garrorix.ui.widget.preview.themes.TextControl;
import com.garrorix.garrorix.ui.widget.preview.themes.ThemePagePreview;

import java.util.List;

public abstract class ThemePagePreviewBinding extends ViewDataBinding {

  @NonNull
  public final ThemePagePreview themePreview;

  @Bindable
  protected List<TextControl> mTextControls;

  @Bindable
  protected AbstractCasesPageViewModel mViewModel;

  protected ThemePagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemePagePreview themePreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.themePreview = themePreview;
  }
}

/*
 * Holds final references to the toolbar layout's views, set once by the constructor so callers can
 * use them without further lookup. A subclass maps the views from the inflated root and passes
 * them in parameter order, so a swapped argument would put the wrong view into a field.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.layout_toolbar, the toolbar that other layouts include. It has no
 * variables.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPhotopickerTitleContainer;

  @NonNull
  public final ConstraintLayout clSmallTitleContainer;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final Toolbar toolbar;

  /**
   * In the shown subclass this is the layout root, taken from binding slot 0.
   */
  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView cancelSmall;

  @NonNull
  public final TextView confirm;

  /**
   * Unlike the other title views, this one gets no font during binding.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitlePhotopicker;

  @NonNull
  public final TextView tvTitleSmall;

  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPhotopickerTitleContainer, ConstraintLayout clSmallTitleContainer,
      ImageView ivLogo, Toolbar toolbar, FrameLayout toolbarContainer, TextView cancel,
      TextView cancelSmall, TextView confirm, TextView tvTitle, TextView tvTitlePhotopicker,
      TextView tvTitleSmall) {
    // The count sizes the observable slots. The shown subclass passes 0, so nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.clPhotopickerTitleContainer = clPhotopickerTitleContainer;
    this.clSmallTitleContainer = clSmallTitleContainer;
    this.ivLogo = ivLogo;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.cancel = cancel;
    this.cancelSmall = cancelSmall;
    this.confirm = confirm;
    this.tvTitle = tvTitle;
    this.tvTitlePhotopicker = tvTitlePhotopicker;
    this.tvTitleSmall = tvTitleSmall;
  }
}

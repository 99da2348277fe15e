/*
 * Exposes the dialog_fragment_design layout as typed fields: two RecyclerViews, five text views,
 * two spacer views and one bindable ThemeListViewModel. A subclass implements setViewModel, and
 * the static inflate methods create the binding from that layout, either with the default
 * component or with one passed in.
 */
package com.garrorix.garrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.theme.list.ThemeListViewModel;

public abstract class DialogFragmentDesignBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final View topSpacer ;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final View bottomSpacer ;

  @Bindable
  protected ThemeListViewModel viewModel;

  /**
   * Parameters come in a different order from the field declarations, with the lists and texts
   * first and the spacers last, so a subclass must pass each view in this parameter order;
   * swapping two TextView arguments would still compile but point the fields at the wrong views.
   */
  protected DialogFragmentDesignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView primaryList, RecyclerView secondaryList, TextView titleView, TextView subtitleView,
      TextView messageView, TextView actionView, TextView cancelView, View topSpacer, View bottomSpacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.cancelView = cancelView;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
    this.topSpacer = topSpacer;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.messageView = messageView;
    this.bottomSpacer = bottomSpacer;
  }

  /**
   * The only bindable variable this class declares; the subclass decides how setting it refreshes
   * the views.
   */
  public abstract void setViewModel(@Nullable ThemeListViewModel viewModel);

  @NonNull
  public static DialogFragmentDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, which is null unless one was registered
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object; the three-argument
   * overload passes the default component.
   */
  @Deprecated
  @NonNull
  public static DialogFragmentDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_fragment_design; with attachToRoot false the new view is not added to root,
    // which then only supplies layout parameters.
    return ViewDataBinding.<DialogFragmentDesignBinding>inflateInternal(inflater, R.layout.dialog_fragment_design, root, attachToRoot, component);
  }
}

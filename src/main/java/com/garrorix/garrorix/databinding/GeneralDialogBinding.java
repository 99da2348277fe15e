/*
 * Gives typed access to the general_dialog layout: two buttons, an icon and title and message
 * text. It also holds the bindable NoConnectionViewModel that the layout reads. The dialog's code
 * inflates it through the static methods and then calls setModel so the subclass's expressions can
 * fill the views from that model.
 */
package com.garrorix.garrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.dialog.NoConnectionViewModel;

public abstract class GeneralDialogBinding extends ViewDataBinding {

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView message;

  /**
   * Marked bindable and left null until setModel is called, so the layout's expressions see no
   * model before then.
   */
  @Bindable
  protected NoConnectionViewModel model;

  protected GeneralDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button positiveButton, Button negativeButton, ImageView icon, TextView title,
      TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.icon = icon;
    this.title = title;
    this.message = message;
  }

  /**
   * Each subclass stores the model and schedules a rebind of the views that depend on it.
   */
  public abstract void setModel(@Nullable NoConnectionViewModel model);

  @NonNull
  public static GeneralDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument version, with the default DataBindingComponent filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GeneralDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.general_dialog under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<GeneralDialogBinding>inflateInternal(inflater, R.layout.general_dialog, root, attachToRoot, component);
  }
}

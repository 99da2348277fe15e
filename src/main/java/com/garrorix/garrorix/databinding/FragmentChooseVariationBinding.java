/*
 * Exposes the RecyclerView of the fragment_choose_variation layout. It also declares setters for
 * two bound values: a DataListViewModel and the VariationListDialog itself. inflate resolves to
 * ViewDataBinding.inflateInternal with that layout resource, and the returned concrete binding
 * implements both setters, storing their arguments in the @Bindable fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.presentation.dialog.gallery.DataListViewModel;
import com.garrorix.garrorix.presentation.dialog.gallery.VariationListDialog;

public abstract class FragmentChooseVariationBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView variationList;

  @Bindable
  protected DataListViewModel mVariationGroup;

  /**
   * Holds the dialog object itself, not a view model, so the layout can refer to it next to the
   * list model. It starts null.
   */
  @Bindable
  protected VariationListDialog mVariationItem;

  protected FragmentChooseVariationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView variationList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.variationList = variationList;
  }

  public abstract void setVariationGroup(@Nullable DataListViewModel variationGroup);

  public abstract void setVariationItem(@Nullable VariationListDialog variationItem);

  @NonNull
  public static FragmentChooseVariationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. The overload that takes an explicit
    // component is marked deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseVariationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseVariationBinding>inflateInternal(inflater, R.layout.fragment_choose_variation, root, attachToRoot, component);
  }
}

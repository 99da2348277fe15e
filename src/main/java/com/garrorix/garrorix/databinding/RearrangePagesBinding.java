/*
 * Abstract binding for the fragment_rearrange_pages layout. It exposes the page RecyclerView and a
 * RearrangeViewModel variable that a subclass sets through setViewModel. Inflation goes through
 * the two inflate methods, the short one filling in the default binding component, and
 * attachToRoot decides whether the new view is added to root.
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
import com.garrorix.garrorix.presentation.editor.album.loader.RearrangeViewModel;

public abstract class RearrangePagesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView pageList;

  @Bindable
  protected RearrangeViewModel viewModel;

  protected RearrangePagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView pageList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageList = pageList;
  }

  public abstract void setViewModel(@Nullable RearrangeViewModel viewModel);

  @NonNull
  public static RearrangePagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the overload below, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RearrangePagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_rearrange_pages and builds the binding with the given
    // component.
    return ViewDataBinding.<RearrangePagesBinding>inflateInternal(inflater, R.layout.fragment_rearrange_pages, root, attachToRoot, component);
  }

}

/*
 * Holds typed references to the views of the fragment_editor_tab layout, together with an
 * ItemEditorViewModel for data binding. The static inflate methods inflate that layout through
 * ViewDataBinding.inflateInternal and return the binding, and its constructor has already stored
 * each view in a final field. The view model reaches the binding only through setViewModel, which
 * a concrete subclass implements, so callers inflate first and then set the model.
 */
package com.garrorix.garrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.editor.ItemEditorViewModel;

public abstract class EditorTabBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout tabsContainer;

  @NonNull
  public final RecyclerView topTabList;

  @NonNull
  public final RecyclerView bottomTabList;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final TextView labelThird;

  @NonNull
  public final TextView labelFourth;

  @NonNull
  public final View divider;

  @Bindable
  protected ItemEditorViewModel mViewModel;

  protected EditorTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout tabsContainer, RecyclerView topTabList, RecyclerView bottomTabList,
      TextView labelFirst, TextView labelSecond, TextView labelThird, TextView labelFourth,
      View divider) {
    // The parent receives the binding component, the root view and the count of observed local
    // fields before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabsContainer = tabsContainer;
    this.topTabList = topTabList;
    this.bottomTabList = bottomTabList;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
    this.labelFourth = labelFourth;
    this.divider = divider;
  }

  public abstract void setViewModel(@Nullable ItemEditorViewModel viewModel);

  @NonNull
  public static EditorTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditorTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditorTabBinding>inflateInternal(inflater, R.layout.fragment_editor_tab, root, attachToRoot, component);
  }
}

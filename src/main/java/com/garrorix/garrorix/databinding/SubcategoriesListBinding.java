/*
 * Binds the subcategories list fragment: one recycler view plus four nullable variables. Each
 * variable is set through its own abstract setter, which a concrete subclass implements. The
 * variables hold a SubCategoryViewModel, a ContextHolder, an AppContextHolder and a
 * CategoryFragment. Callers inflate the layout and set whichever variables its expressions use.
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
import com.garrorix.garrorix.util.ContextHolder;
import com.garrorix.garrorix.util.AppContextHolder;
import com.garrorix.garrorix.category.detail.CategoryFragment;
import com.garrorix.garrorix.category.detail.SubCategoryViewModel;

public abstract class SubcategoriesListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected SubCategoryViewModel mListState;

  @Bindable
  protected ContextHolder mCategory;

  @Bindable
  protected AppContextHolder mSelection;

  @Bindable
  protected CategoryFragment mLoading;

  /**
   * Only the recycler view is exposed as a field; nothing here sets its adapter or layout manager.
   */
  protected SubcategoriesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setListState(@Nullable SubCategoryViewModel listState);

  public abstract void setCategory(@Nullable ContextHolder category);

  public abstract void setSelection(@Nullable AppContextHolder selection);

  public abstract void setLoading(@Nullable CategoryFragment loading);

  @NonNull
  public static SubcategoriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the same layout as the four-argument overload but uses the default binding
    // component. Both overloads return a binding for the subcategories list layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubcategoriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SubcategoriesListBinding>inflateInternal(inflater, R.layout.fragment_subcategories_list, root, attachToRoot, component);
  }
}

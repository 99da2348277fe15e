/*
 * Binding adapter for the app:data attribute that passes a SubCategory list to the RecyclerView's
 * adapter.
 */
package com.garrorix.garrorix.category.detail;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.data.model.common.SubCategory;

import java.util.List;

public class SubCategoryBindingAdapters {

  /**
   * Any adapter other than a HeaderFooterAdapter throws ClassCastException, and no adapter at all
   * throws NullPointerException.
   */
  @SuppressWarnings("unused")
  @BindingAdapter("app:data")
  public static void bindSubCategories(RecyclerView recyclerView, List<SubCategory> items) {
    //noinspection unchecked
    ((HeaderFooterAdapter<Void, SubCategory, Void>) recyclerView.getAdapter()).setItems(items);
  }

}

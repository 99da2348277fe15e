/*
 * Binding adapter for the app:data attribute that passes an Item list to the RecyclerView's
 * adapter. It first logs the list size, logging 0 for a null list.
 */
package com.garrorix.garrorix.presentation.category;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.data.model.common.Item;

import timber.log.Timber;

import java.util.List;

public class ItemBindingAdapters {

  /**
   * The cast requires the RecyclerView to already hold a HeaderFooterAdapter of Item. Otherwise
   * the cast or the call fails.
   */
  @SuppressWarnings("unused")
  @BindingAdapter("app:data")
  public static void bindItems(RecyclerView recyclerView, final List<Item> data) {
    Timber.d("setData: %s", data != null ? data.size() : 0);
    //noinspection unchecked
    ((HeaderFooterAdapter<Void, Item, Void>) recyclerView.getAdapter()).setItems(data);
  }
}

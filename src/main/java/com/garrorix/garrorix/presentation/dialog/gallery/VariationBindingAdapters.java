/*
 * Lets a layout bind a list of Data to a RecyclerView through a "data" attribute, and hands that
 * list to the RecyclerView's existing HeaderFooterAdapter.
 */
package com.garrorix.garrorix.presentation.dialog.gallery;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.data.model.common.Data;

import java.util.List;
import timber.log.Timber;

public class VariationBindingAdapters {

    @SuppressWarnings("unchecked")
    @BindingAdapter("data")
    public static void setData(RecyclerView view, List<Data> variations) {
        // The RecyclerView must already hold a HeaderFooterAdapter typed as Void, Data, Void, as
        // VariationListDialog sets up; the unchecked cast relies on that.
        Timber.d("setData: %s", variations.toString());
        HeaderFooterAdapter<Void, Data, Void> adapter =
                (HeaderFooterAdapter<Void, Data, Void>) view.getAdapter();
        adapter.setItems(variations);
    }
}

/*
 * Data binding adapter that hands a notification list to the list's existing adapter.
 */
package com.garrorix.garrorix.notification;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.data.model.common.Notification;

import java.util.List;

public final class NotificationBindingAdapters {

    @BindingAdapter("app:data")
    public static void setData(RecyclerView recyclerView, List<Notification> data) {
        // The list must already carry a header and footer adapter, as the notifications fragment
        // sets up in onCreateView; otherwise the cast or the call fails.
        HeaderFooterAdapter adapter =
                (HeaderFooterAdapter) recyclerView.getAdapter();
        adapter.setItems(data);
    }
}

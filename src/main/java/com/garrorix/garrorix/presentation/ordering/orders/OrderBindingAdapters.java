/*
 * Supplies data-binding adapters for the order screens. They hand text and an activity to
 * PhoneAutoLinkTextView, push bound lists into a RecyclerView's HeaderFooterAdapter, set a text
 * color and turn off the load-more footer.
 */
package com.garrorix.garrorix.presentation.ordering.orders;

import android.app.Activity;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.data.model.order.Order;
import com.garrorix.garrorix.data.model.order.OrderItem;
import com.garrorix.garrorix.ui.widget.phone_textview.PhoneAutoLinkTextView;

import java.util.List;

public class OrderBindingAdapters {

    @BindingAdapter("app:setActivity")
    public static void bindActivity(PhoneAutoLinkTextView view, Activity activity) {
        view.setActivity(activity);
    }

    /**
     * The bound value is ignored, and any change to it only clears the footer; the RecyclerView's
     * adapter must be a LoadMoreAdapter for the cast to hold.
     */
    @BindingAdapter("onDownloadingComplete")
    public static void bindDownloadingComplete(RecyclerView orders, Object progress) {
        ((LoadMoreAdapter) orders.getAdapter()).setLoadingMore(false);
    }

    @BindingAdapter("app:text")
    public static void bindText(PhoneAutoLinkTextView view, String text) {
        view.linkify(text);
    }

    @SuppressWarnings("unchecked")
    @BindingAdapter("order_items")
    public static void bindOrderItems(RecyclerView recyclerView, List<OrderItem> items) {
        ((HeaderFooterAdapter) recyclerView.getAdapter()).setItems(items);
    }

    /**
     * With a LoadMoreAdapter behind the list, setItems also clears the loading footer.
     */
    @SuppressWarnings("unchecked")
    @BindingAdapter("orders")
    public static void bindOrders(RecyclerView recyclerView, List<Order> items) {
        ((HeaderFooterAdapter) recyclerView.getAdapter()).setItems(items);
    }

    @BindingAdapter("app:colorText")
    public static void bindTextColor(TextView view, Integer colorId) {
        view.setTextColor(colorId);
    }
}

/*
 * Turns an Order into the text and images of one row in the orders list. bind fills the thumbnail,
 * order number, creation date, item count with total price, and the status line. copy makes a
 * fresh row model that shares the same context, listener and formatter.
 */
package com.garrorix.garrorix.presentation.ordering.orders;

import android.content.Context;
import android.text.SpannableString;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.util.DateUtils;
import com.garrorix.garrorix.util.OrderStatusHelper;
import com.garrorix.garrorix.util.PriceFormatter;
import com.garrorix.garrorix.data.model.order.Order;
import com.garrorix.garrorix.data.model.order.OrderItem;

import java.util.Locale;

public class OrderItemViewModel extends BaseOrderItemViewModel<Order> {

    public OrderItemViewModel(Context context, ItemClickListener<Order> listener, PriceFormatter formatter) {
        super(R.layout.layout_order_item, listener, formatter, context);
    }

    /**
     * An arriving date takes priority over the order's own status text. The color and both icons
     * are set in either case from the displayed status, which is read through getValue() rather
     * than the argument.
     */
    private void bindStatus(Order order) {
        if (order.getArrivingDate() != null) {
            final String arrivingAt = DateUtils.formatAbbrevMonthDay(DateUtils.parseDate(order.getArrivingDate()));
            statusText.set(new SpannableString(context.getString(R.string.order_arrivingAt) + " " + arrivingAt));

            movementMethod.set(null);
        } else {
            statusText.set(new SpannableString(order.getDisplayStatusText().getLocalizedText()));
            movementMethod.set(null);
        }

        statusColor.set(OrderStatusHelper.getStatusColor(context, getValue().getDisplayedStatus()));

        primaryIcon.set(OrderStatusHelper.createStatusBackground(context, getValue().getDisplayedStatus()));
        secondaryIcon.set(OrderStatusHelper.getStatusIcon(context, getValue().getDisplayedStatus()));
    }

    @Override
    public HeaderFooterAdapter.ItemDescriptor<Order> copy() {
        return new OrderItemViewModel(context, listener, formatter);
    }

    @Override
    public void bind(final Order item) {
        super.bind(item);

        // Uses the first item's small thumbnail. A null or empty list gives an empty URL.
        if (item.getItems() != null && !item.getItems().isEmpty()) {
            final OrderItem orderItem = item.getItems().get(0);
            thumbnailUrl.set(orderItem.getPreview().getThumbnailSmallUrl());
        } else {
            thumbnailUrl.set("");
        }

        // The formatter is shared with every copy, so its currency is set for this order right
        // before formatAmount uses it.
        formatter.setCurrency(item.getCurrency());

        // An id of 1042 gives "#1042".
        orderNumber.set(String.format(Locale.getDefault(), "#%d", item.getId()));

        createdDate.set(DateUtils.formatAbbrevMonthDay(DateUtils.parseDate(item.getCreatedAt())));

        // The quantity both picks the plural form and fills its placeholder. With 3 items, the
        // result is the plural text for 3, then a space, then the formatted total.
        final String summary = String.format("%s %s", context.getResources().getQuantityString(R.plurals.order_many_items, item.getQuantity(), item.getQuantity()), formatter.formatAmount(item.getTotalPrice()));
        itemsSummary.set(summary);

        bindStatus(item);
    }
}

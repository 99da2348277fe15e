/*
 * Binds one ordered item into a row of the order details list by filling observable fields
 * inherited from BaseOrderItemViewModel. Item fields come from the OrderItem passed to bind, while
 * the paid flag and status text come from the parent view model's current order, so every row
 * shows the same order status. bind reads parentViewModel.getOrder().get() without a null check,
 * so the parent's order must be set before any row is bound.
 */
package com.garrorix.garrorix.presentation.ordering.orders;

import android.content.Context;
import android.text.SpannableString;

import androidx.core.content.ContextCompat;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter.ItemDescriptor;
import com.garrorix.garrorix.util.PriceFormatter;
import com.garrorix.garrorix.data.model.order.OrderItem;

public class OrderDetailsItemViewModel extends BaseOrderItemViewModel<OrderItem>{

    private final OrderDetailsViewModel parentViewModel;

    public OrderDetailsItemViewModel(PriceFormatter formatter, Context context, OrderDetailsViewModel parentViewModel) {
        super(R.layout.layout_order_item_item, null, formatter, context);
        this.parentViewModel = parentViewModel;
    }

    @Override
    public ItemDescriptor<OrderItem> copy() {
        // The new row model is unbound and shares this instance's formatter, context and parent
        // view model.
        return new OrderDetailsItemViewModel(formatter, context, parentViewModel);
    }

    @Override
    public void bind(OrderItem orderItem) {
        super.bind(orderItem);
        // The formatter is shared by every copy, so each bind sets it to this item's currency
        // before the price is formatted below.
        formatter.setCurrency(orderItem.getCurrency());
        // A missing preview gives an empty thumbnail URL rather than null.
        thumbnailUrl.set(orderItem.getPreview() == null ? "" : orderItem.getPreview().getThumbnailSmallUrl());
        // Title and category are written only when present. If they are null, the row shows
        // empty text.
        if (orderItem.getItem() != null && orderItem.getItem().getTitle() != null) {
            orderNumber.set(orderItem.getItem().getTitle().getLocalizedText());
        } else {
            orderNumber.set("");
        }
        if (orderItem.getCategory() != null && orderItem.getCategory().getName() != null) {
            subtitle.set(orderItem.getCategory().getName().getLocalizedText());
        } else {
            subtitle.set("");
        }
        // The formatted price goes into statusLabel, using the currency set above.
        statusLabel.set(formatter.formatAmount(orderItem.getPrice()));
        // The quantity is joined directly to the resource text, so a quantity of 3 becomes "3"
        // followed by the quantity_multiplier string.
        itemsSummary.set(orderItem.getQuantity() + context.getString(R.string.quantity_multiplier));

        // textColor receives a drawable resource: the green circle for a paid order, the red
        // circle otherwise.
        textColor.set(parentViewModel.getOrder().get().isPaid() ? R.drawable.im_circle_green : R.drawable.im_circle_red);
        statusText.set(new SpannableString(parentViewModel.getOrder().get().getDisplayStatusText().getLocalizedText()));
        // The color resource is resolved to a color int through the context, green for paid and
        // red otherwise.
        statusColor.set(ContextCompat.getColor(context, parentViewModel.getOrder().get().isPaid() ? R.color.green_order_status : R.color.red_order_status));
    }
}

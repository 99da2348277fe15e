/*
 * Describes one notification row for the header and footer adapter: bind fills observable texts
 * and an icon from a notification, and a click passes the bound notification to the listener.
 * Copying gives each row its own observable fields while sharing the layout, listener and view
 * model.
 */
package com.garrorix.garrorix.notification;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.data.model.common.Notification;

public class NotificationItemViewModel extends HeaderFooterAdapter.ItemDescriptor<Notification> {

    /**
     * Kept so that copy can pass the same layout id to each new row descriptor.
     */
    private final int layoutId;
    public final OnItemClickListener listener;
    public final ObservableInt iconResId = new ObservableInt();
    public final ObservableField<String> orderIdText = new ObservableField<>();
    public final ObservableField<String> messageText = new ObservableField<>();
    private final NotificationViewModel viewModel;

    public interface OnItemClickListener {
        void onClick(Notification item);
    }

    public NotificationItemViewModel(int layoutId, OnItemClickListener listener, NotificationViewModel viewModel) {
        super(layoutId);
        this.layoutId = layoutId;
        this.listener = listener;
        this.viewModel = viewModel;
    }

    @Override
    public HeaderFooterAdapter.ItemDescriptor<Notification> copy() {
        // The new instance gets fresh observable fields, so rows bound from different copies never
        // overwrite each other's texts or icon.
        return new NotificationItemViewModel(this.layoutId, this.listener, this.viewModel);
    }

    public void onItemClick() {
        listener.onClick(getValue());
    }

    @Override
    public void bind(Notification item) {
        super.bind(item);

        orderIdText.set(String.valueOf(item.getOrderID()));
        messageText.set(item.getMessage());
        iconResId.set(iconForEventType(item.getEventType()));
    }

    // Maps a notification event type to its icon drawable
    public int iconForEventType(int eventType) {
        // Event types share icons in groups: 2, 5 and 7 share one, 3 and 6 another, and 8 and 9 a
        // third, while 10 and 11 each have their own. Any other value, such as 1 or 4, keeps the
        // default icon.
        int iconResId = R.drawable.ic_notification_event_default;
        switch (eventType) {
            case 2:
            case 5:
            case 7:
                iconResId = R.drawable.ic_notification_event_2_5_7;
                break;

            case 3:
            case 6:
                iconResId = R.drawable.ic_notification_event_3_6;
                break;

            case 8:
            case 9:
                iconResId = R.drawable.ic_notification_event_8_9;
                break;

            case 10:
                iconResId = R.drawable.ic_notification_event_10;
                break;
            case 11:
                iconResId = R.drawable.ic_notification_event_11;
                break;

        }
        return iconResId;
    }
}

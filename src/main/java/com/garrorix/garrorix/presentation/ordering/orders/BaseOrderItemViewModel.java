/*
 * Serves as the base row model for order lists. It holds the observable fields a row layout binds
 * to, plus the click listener, price formatter and context that subclasses use when they fill
 * those fields in bind. A click on the row goes through notifyClicked, which hands the
 * descriptor's current value to the listener.
 */
package com.garrorix.garrorix.presentation.ordering.orders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.method.MovementMethod;

import androidx.annotation.LayoutRes;
import androidx.databinding.ObservableField;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.util.PriceFormatter;

public abstract class BaseOrderItemViewModel<T> extends HeaderFooterAdapter.ItemDescriptor<T> {

    protected Context context;
    public final ObservableField<String> thumbnailUrl = new ObservableField<>();

    protected ItemClickListener<T> listener;
    protected PriceFormatter formatter;

    public final ObservableField<String> orderNumber = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();
    public final ObservableField<String> createdDate = new ObservableField<>();
    public final ObservableField<String> statusLabel = new ObservableField<>();
    public final ObservableField<String> itemsSummary = new ObservableField<>();

    public final ObservableField<SpannableString> statusText = new ObservableField<>();
    public final ObservableField<Integer> textColor = new ObservableField<>();

    /**
     * Starts as a color resource id, so a row has a status color before any bind;
     * OrderItemViewModel replaces it with the OrderStatusHelper result.
     */
    public final ObservableField<Integer> statusColor = new ObservableField<>(R.color.green_order_status);

    public final ObservableField<MovementMethod> movementMethod = new ObservableField<>();

    public final ObservableField<Drawable> primaryIcon = new ObservableField<>();
    public final ObservableField<Drawable> secondaryIcon = new ObservableField<>();

    public BaseOrderItemViewModel(@LayoutRes int itemId, ItemClickListener<T> listener, PriceFormatter priceFormatter, Context context) {
        super(itemId);

        this.listener = listener;
        this.formatter = priceFormatter;
        this.context = context;
    }

    /**
     * A null listener makes clicks a no-op; otherwise the listener receives whatever getValue()
     * returns at the moment of the click.
     */
    public void notifyClicked() {
        if (listener != null) {
            listener.onItemClicked(getValue());
        }
    }

    public interface ItemClickListener<T> {

        void onItemClicked(T item);
    }
}

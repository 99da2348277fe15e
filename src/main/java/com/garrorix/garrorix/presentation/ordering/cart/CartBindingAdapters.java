/*
 * Static data-binding adapters for the cart layouts. They close an open swipe row, pass item lists
 * to a HeaderFooterAdapter, map a boolean to VISIBLE or GONE, and turn swiping on or off on a
 * SwipeLayout.
 */
package com.garrorix.garrorix.presentation.ordering.cart;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.data.model.cart.CartItem;

import ru.rambler.libs.swipe_layout.SwipeLayout;

import java.util.List;
import timber.log.Timber;

public class CartBindingAdapters {

    @BindingAdapter("closeSwipedItem")
    public static void closeSwipedItem(SwipeLayout layout, boolean closeSwipedItem) {
        if (closeSwipedItem) {
            Timber.d("closeSwipedItem: offset : %s", layout.getOffset());
            // An offset of 0 means the row is already at rest, so the animated reset runs only for
            // a row that is swiped open.
            if (layout.getOffset() != 0) {
                Timber.d("closeSwipedItem: close");
                layout.animateReset();
            }
        }
    }

    @BindingAdapter(value = "data")
    public static void bindData(RecyclerView recyclerView, List<CartItem> items) {
        Timber.d("setData: ");
        // The list reaches the adapter in a later main-thread message, not during the binding
        // pass. The cast requires the RecyclerView to already hold a HeaderFooterAdapter.
        new Handler(Looper.getMainLooper()).post(() -> {
            ((HeaderFooterAdapter) recyclerView.getAdapter()).setItems(items);
        });
    }

    @BindingAdapter("android:visibility")
    public static void setVisibleOrGone(View view, boolean isVisible) {
        // false hides the view and also frees its layout space, unlike INVISIBLE.
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("swipeEnabled")
    public static void setSwipeEnabled(SwipeLayout layout, boolean isEnabled) {
        layout.setSwipeEnabled(isEnabled);
    }

}

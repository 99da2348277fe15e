package com.garrorix.garrorix.presentation.ordering.cart;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.data.model.cart.CartItem;

import h.a.a.a.a;

import java.util.List;

public class CartBindingAdapters {

    @BindingAdapter("closeSwipedItem")
    public static void closeSwipedItem(a layout, boolean closeSwipedItem) {
        if (closeSwipedItem) {
            j.a.a.a("closeSwipedItem: offset : %s", layout.getOffset());
            if (layout.getOffset() != 0) {
                j.a.a.a("closeSwipedItem: close");
                layout.k();
            }
        }
    }

    @BindingAdapter(value = "data")
    public static void bindData(RecyclerView recyclerView, List<CartItem> items) {
        j.a.a.a("setData: ");
        // Posted to the main looper, so setItems runs after the current binding pass. The list
        // must have a HeaderFooterAdapter by then.
        new Handler(Looper.getMainLooper()).post(() -> {
            ((HeaderFooterAdapter) recyclerView.getAdapter()).setItems(items);
        });
    }

    /**
     * Handles android:visibility bound to a boolean. False means GONE, not INVISIBLE, so a hidden
     * view takes no space.
     */
    @BindingAdapter("android:visibility")
    public static void setVisibleOrGone(View view, boolean isVisible) {
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("swipeEnabled")
    public static void setSwipeEnabled(a layout, boolean isEnabled) {
        layout.setSwipeEnabled(isEnabled);
    }

}

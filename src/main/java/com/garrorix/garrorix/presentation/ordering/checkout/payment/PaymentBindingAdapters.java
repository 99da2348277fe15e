/*
 * Lets layouts set a list of PaymentMethod values through a data attribute on a RecyclerView,
 * passing them to that view's current adapter.
 */
package com.garrorix.garrorix.presentation.ordering.checkout.payment;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;

import java.util.List;

public class PaymentBindingAdapters {

    @BindingAdapter("data")
    public static void setData(RecyclerView recyclerView, List<PaymentMethod> values) {
        // The cast is unchecked, so a HeaderFooterAdapter must already be attached when the
        // binding runs. A null adapter fails at setItems.
        HeaderFooterAdapter<?, PaymentMethod, ?> items = (HeaderFooterAdapter<?, PaymentMethod, ?>) recyclerView.getAdapter();
        items.setItems(values);
    }
}

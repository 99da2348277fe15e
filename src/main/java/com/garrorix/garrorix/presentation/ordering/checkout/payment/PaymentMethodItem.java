/*
 * Binds one PaymentMethod to a row of the payment dialog's list. It reads icon, description text
 * and selection from a shared PaymentMethodViewModel and forwards taps to it.
 */
package com.garrorix.garrorix.presentation.ordering.checkout.payment;

import androidx.databinding.ObservableField;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;

public class PaymentMethodItem extends HeaderFooterAdapter.ItemDescriptor<PaymentMethod> {
    public final ObservableField<Integer> iconRes = new ObservableField<>();
    public final ObservableField<Integer> titleRes = new ObservableField<>();

    private final PaymentMethodViewModel viewModel;
    public final ObservableField<Boolean> selected = new ObservableField<>();
    public final ObservableField<String> label;
    public final ObservableField<PaymentMethod> selectedMethod;
    public final ObservableField<Boolean> showNote = new ObservableField<>();

    public PaymentMethodItem(PaymentMethodViewModel viewModel) {
        super(R.layout.layout_payment_method_item);
        this.viewModel = viewModel;
        this.label = viewModel.getCodFeeText();
        this.selectedMethod = viewModel.getSelectedMethod();
    }

    @Override
    public HeaderFooterAdapter.ItemDescriptor<PaymentMethod> copy() {
        return new PaymentMethodItem(viewModel);
    }

    public void selectMethod() {
        viewModel.selectMethod(getValue());
    }

    @Override
    public void setValue(PaymentMethod value) {
        super.setValue(value);
        iconRes.set(value.getIconRes());
        // titleRes receives the description string, so KNet shows its pay-with text instead of its
        // title.
        titleRes.set(value.getDescriptionRes());
        // selected is computed once here from the view model's current method, and it changes only
        // when setValue runs again.
        selected.set(value.equals(viewModel.getSelectedMethod().get()));

        // The note is shown for CashOnDelivery and hidden for every other method.
        if (value.equals(PaymentMethod.CashOnDelivery))
            showNote.set(true);
        else showNote.set(false);
    }
}

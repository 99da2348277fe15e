/*
 * Builds a PaymentMethodViewModel for the dialog fragment's injection from bundle, context and
 * price-formatter providers. get() resolves each provider once per call and passes the values to
 * newInstance in that order.
 */
package com.garrorix.garrorix.presentation.ordering.checkout.payment;

import android.content.Context;
import android.os.Bundle;

import com.garrorix.garrorix.util.PriceFormatter;

import javax.inject.Provider;

public final class PaymentMethodViewModelFactory implements Provider {
    private final Provider<Bundle> bundle;

    private final Provider<Context> context;

    private final Provider<PriceFormatter> priceFormatter;

    public PaymentMethodViewModelFactory(Provider<Bundle> bundle, Provider<Context> context, Provider<PriceFormatter> priceFormatter) {
        this.bundle = bundle;
        this.context = context;
        this.priceFormatter = priceFormatter;
    }

    public static PaymentMethodViewModelFactory create(Provider<Bundle> bundle, Provider<Context> context, Provider<PriceFormatter> priceFormatter) {
        return new PaymentMethodViewModelFactory(bundle, context, priceFormatter);
    }

    /**
     * Both get() and callers that already hold the values go through newInstance, so a change to
     * the view model constructor is made here once.
     */
    public static PaymentMethodViewModel newInstance(Bundle bundle, Context context, PriceFormatter priceFormatter) {
        return new PaymentMethodViewModel(bundle, context, priceFormatter);
    }

    @Override
    public PaymentMethodViewModel get() {
        return newInstance(bundle.get(), context.get(), priceFormatter.get());
    }
}

/*
 * Resolves a bundle, a context and a price formatter on every get() call and passes them by
 * position to the PaymentMethodInitViewModel constructor. The view model therefore receives its
 * Bundle at construction from whatever the bundle provider yields.
 */
package com.garrorix.garrorix.presentation.ordering.checkout.payment;

import android.content.Context;
import android.os.Bundle;

import com.garrorix.garrorix.util.PriceFormatter;

import javax.inject.Provider;

/**
 * Provider for the PaymentMethodInitViewModel used by PaymentMethodFragment. It takes the same
 * three inputs as PaymentMethodViewModelFactory but builds the other view model.
 */
public final class PaymentMethodInitViewModelFactory implements Provider {
  private final Provider<Bundle> bundle;

  private final Provider<Context> context;

  private final Provider<PriceFormatter> priceFormatter;

  public PaymentMethodInitViewModelFactory(Provider<Bundle> bundle, Provider<Context> context,
      Provider<PriceFormatter> priceFormatter) {
    this.bundle = bundle;
    this.context = context;
    this.priceFormatter = priceFormatter;
  }

  public static PaymentMethodInitViewModelFactory create(Provider<Bundle> bundle, Provider<Context> context,
      Provider<PriceFormatter> priceFormatter) {
    return new PaymentMethodInitViewModelFactory(bundle, context, priceFormatter);
  }

  public static PaymentMethodInitViewModel newInstance(Bundle bundle, Context context,
      PriceFormatter priceFormatter) {
    return new PaymentMethodInitViewModel(bundle, context, priceFormatter);
  }

  @Override
  public PaymentMethodInitViewModel get() {
    // Each provider is asked once per call. The static create and newInstance methods let callers
    // skip this wiring.
    return newInstance(bundle.get(), context.get(), priceFormatter.get());
  }
}

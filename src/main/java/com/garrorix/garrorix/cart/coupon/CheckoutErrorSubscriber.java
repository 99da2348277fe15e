/*
 * Error callback for the user-to-order checkout chain: it clears the view model's loading flag and
 * writes the API error message, tagged with code 0, into errorMessage. Uncaught throwables go to
 * the base handler's call.
 */
package com.garrorix.garrorix.cart.coupon;

import android.content.Context;

import com.garrorix.garrorix.network.error.ApiError;
import com.garrorix.garrorix.network.error.ErrorHandlerAction;
import com.garrorix.garrorix.util.Pair;

class CheckoutErrorSubscriber extends ErrorHandlerAction {
    final CheckoutViewModel viewModel;

    CheckoutErrorSubscriber(CheckoutViewModel model, Context context) {
        super(context);
        viewModel = model;
    }

    @Override
    public void call(Throwable throwable) {
        super.call(throwable);
    }

    @Override
    public void onError(ApiError error) {
        viewModel.loading.set(false);
        viewModel.errorMessage.set(new Pair<>(0, error.getMessage()));
    }
}

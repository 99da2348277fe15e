/*
 * Combines three list emissions into one: hands items, details and coupons to the checkout view
 * model's merge step, then emits the items list unchanged.
 */
package com.garrorix.garrorix.cart.coupon;

import rx.functions.Func3;

import java.util.List;

public final class CartCouponListCombiner implements Func3 {
    public final CheckoutViewModel viewModel;

    public CartCouponListCombiner(CheckoutViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object call(Object items, Object details, Object coupons) {
        viewModel.mergeItems((List) items, (List) details, (List) coupons);
        return items;
    }
}

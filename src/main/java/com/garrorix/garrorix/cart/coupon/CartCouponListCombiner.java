package com.garrorix.garrorix.cart.coupon;

import rx.functions.Func3;

import java.util.List;

/**
 * Joins three lists through the checkout view model. It returns the same items reference it
 * received.
 */
public final class CartCouponListCombiner implements Func3 {
    public final CheckoutViewModel presenter;

    public CartCouponListCombiner(CheckoutViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object call(Object items, Object details, Object coupons) {
        CheckoutViewModel presenter = this.presenter;
        // Unchecked casts: any argument that is not a List throws ClassCastException.
        presenter.mergeItems((List) items, (List) details, (List) coupons);
        return items;
    }
}

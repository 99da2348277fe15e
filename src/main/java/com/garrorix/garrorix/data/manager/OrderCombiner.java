/*
 * Zip function that returns the second order and ignores the first; CartManager uses it so the
 * shipping-rate result replaces the order that was just placed.
 */
package com.garrorix.garrorix.data.manager;

import com.garrorix.garrorix.data.model.order.Order;

import rx.functions.Func2;

public final class OrderCombiner implements Func2<Order, Order, Order> {

    public static final OrderCombiner INSTANCE = new OrderCombiner();

    private OrderCombiner() {}

    // keeps the order emitted by the second source
    @Override
    public final Order call(Order o1, Order o2) {
        return o2;
    }
}

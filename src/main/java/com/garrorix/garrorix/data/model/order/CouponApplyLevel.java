/*
 * Order parts a coupon can apply to, read from ApplyLevel.
 */
package com.garrorix.garrorix.data.model.order;

public enum CouponApplyLevel {
    Shipping,
    Item,
    Order,
    GiftWrap
}

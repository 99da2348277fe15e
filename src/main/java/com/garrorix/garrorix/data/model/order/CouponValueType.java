/*
 * Whether a coupon's value is a percentage or a fixed amount.
 */
package com.garrorix.garrorix.data.model.order;

public enum CouponValueType {
    Percent,
    Fixed
}

/*
 * Closed set of order status values, declared as plain enum constants.
 */
package com.garrorix.garrorix.data.model.order;

public enum DisplayStatus {
    Processing,
    Printing,
    Shipped,
    Unsuccessful,
    Refunded,
    Rejected,
    Cancelled,
    Pending,
    Created,
    Returned,
    Delivered,
    OnHold
}

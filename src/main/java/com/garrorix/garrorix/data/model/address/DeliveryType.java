/*
 * Delivery modes held by a Ukrainian address; Gson matches the JSON strings to these constant
 * names.
 */
package com.garrorix.garrorix.data.model.address;

public enum DeliveryType {
    Doors,
    Warehouse
}

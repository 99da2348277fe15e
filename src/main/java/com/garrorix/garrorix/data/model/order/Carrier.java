/*
 * Fixed set of carrier values an order model can take.
 */
package com.garrorix.garrorix.data.model.order;

public enum Carrier {
    Dhl,
    Aramex,
    SMSA,
    Driver,
    NovaPoshta
}

/*
 * Kinds of address input; the short AddressField constructors use Other.
 */
package com.garrorix.garrorix.presentation.shipping;

public enum AddressFieldType {
	Country, City, State, Area, Warehouse, Other
}

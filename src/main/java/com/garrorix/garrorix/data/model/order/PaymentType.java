/*
 * Payment methods an order request can name; Gson sends each constant by its name.
 */
package com.garrorix.garrorix.data.model.order;

public enum PaymentType
{
	KNet,
	CyberSource,
	COD,
	PayPal,
	LiqPay,
	Checkout,
	CheckoutEU
}

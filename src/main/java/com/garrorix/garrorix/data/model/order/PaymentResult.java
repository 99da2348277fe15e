/*
 * Holds a payment reply as Gson maps it: an Order, a PaypalOrder and a url string; any of them is
 * null when absent.
 */
package com.garrorix.garrorix.data.model.order;

import com.google.gson.annotations.SerializedName;

public class PaymentResult
{
	/**
	 * The fields Order and PaypalOrder share their types' names, so in the setters a bare Order or
	 * PaypalOrder means the field.
	 */
	@SerializedName("Order")
	private Order Order;
	@SerializedName("PaypalOrder")
	private PaypalOrder PaypalOrder;
	@SerializedName("url")
	private String url;

	public Order getOrder()
	{
		return Order;
	}

	public PaypalOrder getPaypalOrder()
	{
		return PaypalOrder;
	}

	public String getUrl()
	{
		return url;
	}

	public void setOrder(Order order)
	{
		Order = order;
	}

	public void setPaypalOrder(PaypalOrder paypalOrder)
	{
		PaypalOrder = paypalOrder;
	}

	public void setUrl(String url)
	{
		this.url = url;
	}
}

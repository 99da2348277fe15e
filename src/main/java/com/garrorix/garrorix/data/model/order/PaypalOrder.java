/*
 * Holds a PayPal order summary mapped by Gson: invoice number, transaction id, currency, total
 * price and order id.
 */
package com.garrorix.garrorix.data.model.order;

import com.google.gson.annotations.SerializedName;
import com.garrorix.garrorix.data.model.common.CurrencyType;

public class PaypalOrder
{
	@SerializedName("InvoiceNumber")
	private String invoiceNumber;
	/**
	 * The JSON TransactionID is stored in transitionId and exposed through getTransitionId and
	 * setTransitionId; as an int it reads 0 when absent.
	 */
	@SerializedName("TransactionID")
	private int transitionId;
	@SerializedName("Currency")
	private CurrencyType currencyType;
	/**
	 * A float total, so amounts are binary approximations rather than exact decimals.
	 */
	@SerializedName("TotalPrice")
	private float totalPrice;
	@SerializedName("OrderID")
	private int orderId;

	public CurrencyType getCurrencyType()
	{
		return currencyType;
	}

	public String getInvoiceNumber()
	{
		return invoiceNumber;
	}

	public int getOrderId()
	{
		return orderId;
	}

	public float getTotalPrice()
	{
		return totalPrice;
	}

	public int getTransitionId()
	{
		return transitionId;
	}

	public void setCurrencyType(CurrencyType currencyType)
	{
		this.currencyType = currencyType;
	}

	public void setInvoiceNumber(String invoiceNumber)
	{
		this.invoiceNumber = invoiceNumber;
	}

	public void setOrderId(int orderId)
	{
		this.orderId = orderId;
	}

	public void setTotalPrice(float totalPrice)
	{
		this.totalPrice = totalPrice;
	}

	public void setTransitionId(int transitionId)
	{
		this.transitionId = transitionId;
	}

}

/*
 * Request body for placing an order, mapped to JSON field names by Gson: the payment type, an
 * optional country id, two device identifiers and the list of items.
 */
package com.garrorix.garrorix.data.model.order;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderRequestInfo
{
	@SerializedName("PaymentType")
	private PaymentType	paymentType;

	/**
	 * Boxed Integer, so the country can be left unset as null instead of 0.
	 */
	@SerializedName("CountryId")
	private Integer	countryId;

	@SerializedName("AdjustDeviceId")
	private String	adjustDeviceId;

	@SerializedName("AmplitudeDeviceId")
	private String	amplitudeDeviceId;

	/**
	 * Transient, so Gson neither writes nor reads DeleteID despite the annotation; the value lives
	 * only in memory through getDeleteId and setDeleteId.
	 */
	@SerializedName("DeleteID")
	private transient int deleteId;

	@SerializedName("Items")
	private List<OrderRequestInfoItem>	items	=	null;
	public String getAdjustDeviceId()
	{
		return adjustDeviceId;
	}
	public String getAmplitudeDeviceId()
	{
		return amplitudeDeviceId;
	}
	public Integer getCountryId()
	{
		return countryId;
	}
	public int getDeleteId()
	{
		return deleteId;
	}
	public List<OrderRequestInfoItem> getItems()
	{
		return items;
	}
	public PaymentType getPaymentType()
	{
		return paymentType;
	}
	public void setAdjustDeviceId(String adjustDeviceId)
	{
		this.adjustDeviceId = adjustDeviceId;
	}
	public void setAmplitudeDeviceId(String amplitudeDeviceId)
	{
		this.amplitudeDeviceId = amplitudeDeviceId;
	}
	public void setCountryId(Integer countryId)
	{
		this.countryId = countryId;
	}
	public void setDeleteId(int deleteId)
	{
		this.deleteId = deleteId;
	}
	public void setItems(List<OrderRequestInfoItem> items)
	{
		this.items = items;
	}
	public void setPaymentType(PaymentType paymentType)
	{
		this.paymentType = paymentType;
	}
	public int describeContents()
	{
		return 0;
	}

}

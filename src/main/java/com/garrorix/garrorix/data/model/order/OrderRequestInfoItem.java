/*
 * One item inside an order request: which item and how many, its uploads, orientation, a preview
 * id and the gift-wrap choices, named for JSON by Gson.
 */
package com.garrorix.garrorix.data.model.order;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderRequestInfoItem
{
	@SerializedName("ItemID")
	private int						itemID;

	/**
	 * Boxed, so "no design" can be sent as null, unlike the primitive int that OrderItem uses for
	 * the same key.
	 */
	@SerializedName("GiftWrapDesignID")
	private Integer					giftWrapDesignId;

	@SerializedName("GiftWrapNotes")
	private String					giftWrapNotes;

	@SerializedName("Orientation")
	private OrientationRotate				orientation;

	/**
	 * Here Preview is a plain int, whereas OrderItem maps the same key to a Preview object.
	 */
	@SerializedName("Preview")
	private int						preview;

	/**
	 * Transient: kept in memory for the caller, but Gson never writes or reads it.
	 */
	@SerializedName("ProductID")
	private transient int							productID;

	@SerializedName("Quantity")
	private int						quantity;

	/**
	 * Null until setUploads is called.
	 */
	@SerializedName("Uploads")
	private List<Upload>	uploads	=	null;

	@SerializedName("IsGiftWrap")
	private boolean	isGiftWrap;

	public Integer getGiftWrapDesignId()
	{
		return giftWrapDesignId;
	}

	public String getGiftWrapNotes()
	{
		return giftWrapNotes;
	}

	public int getItemID()
	{
		return itemID;
	}

	public OrientationRotate getOrientation()
	{
		return orientation;
	}

	public int getPreview()
	{
		return preview;
	}

	public int getProductID()
	{
		return productID;
	}

	public int getQuantity()
	{
		return quantity;
	}

	public List<Upload> getUploads()
	{
		return uploads;
	}

	public boolean isGiftWrap()
	{
		return isGiftWrap;
	}

	public void setGiftWrap(boolean giftWrap)
	{
		isGiftWrap = giftWrap;
	}

	public void setGiftWrapDesignId(Integer giftWrapDesignId)
	{
		this.giftWrapDesignId = giftWrapDesignId;
	}

	public void setGiftWrapNotes(String giftWrapNotes)
	{
		this.giftWrapNotes = giftWrapNotes;
	}

	public void setItemID(int itemID)
	{
		this.itemID = itemID;
	}

	public void setOrientation(OrientationRotate orientation)
	{
		this.orientation = orientation;
	}

	public void setPreview(int preview)
	{
		this.preview = preview;
	}

	public void setProductID(int productID)
	{
		this.productID = productID;
	}

	public void setQuantity(int quantity)
	{
		this.quantity = quantity;
	}

	public void setUploads(List<Upload> uploads)
	{
		this.uploads = uploads;
	}

	public int describeContents()
	{
		return 0;
	}
	
}

/*
 * Holds one line of an order as Gson reads it from JSON, and lets it travel between Android
 * components as a Parcel. The Parcel constructor and writeToParcel must handle the fields in
 * exactly the same sequence. That sequence differs from the declaration order: giftWrapDesignId
 * comes after arrivingDate. Any new field therefore has to be inserted at the same position in
 * both. The item and category fields are filled in locally through setters, and both the JSON
 * mapping and the Parcel leave them out.
 */
package com.garrorix.garrorix.data.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.garrorix.garrorix.data.model.common.Category;
import com.garrorix.garrorix.data.model.common.CurrencyType;
import com.garrorix.garrorix.data.model.common.Item;

import java.util.List;

public class OrderItem implements Parcelable
{

	@SerializedName("ID")
	private int		  id;
	@SerializedName("Preview")
	private Preview   preview;
	@SerializedName("ItemID")
	private int		  itemID;
	@SerializedName("ProductID")
	private int		  productId;
	/**
	 * Stored as a primitive, so a key missing from the JSON leaves it at 0 rather than null.
	 */
	@SerializedName("GiftWrapDesignID")
	private int		  giftWrapDesignId;
	@SerializedName("GiftWrapNotes")
	private String	  giftWrapNotes;
	@SerializedName("IsGiftWrap")
	private boolean	  isGiftWrap;
	@SerializedName("OrderID")
	private int		  orderId;
	@SerializedName("Quantity")
	private int		  quantity;
	/**
	 * Starts as null and stays null when the JSON omits the key; a null list survives the Parcel
	 * round trip as null because writeTypedList records it as length -1.
	 */
	@SerializedName("Uploads")
	private List<OrderItemUpload> uploads = null;
	@SerializedName("Currency")
	private CurrencyType		  currency;
	@SerializedName("Price")
	private float				  price;
	@SerializedName("TrackingInfo")
	private String   trackingInfo;
	@SerializedName("TrackingCode")
	private String   trackingCode;
	@SerializedName("ArrivingDate")
	private String   arrivingDate;
	@SerializedName("Status")
	private OrderItemsStatus status;
	@SerializedName("GiftWrapDesign")
	private GiftWrapDesign giftWrapDesign;
	/**
	 * Transient: Gson skips both fields and writeToParcel does not write them, so after any Parcel
	 * round trip they come back null and must be set again.
	 */
	private transient Item		  item;
	private transient Category category;

	protected OrderItem(Parcel in)
	{
		id = in.readInt();
		preview = in.readParcelable(Preview.class.getClassLoader());
		itemID = in.readInt();
		productId = in.readInt();
		orderId = in.readInt();
		quantity = in.readInt();
		// Each upload is rebuilt through OrderItemUpload.CREATOR, which consumes that class's own
		// field sequence from this same Parcel.
		uploads = in.createTypedArrayList(OrderItemUpload.CREATOR);
		// The cast relies on writeToParcel having used writeSerializable for this slot.
		currency = (CurrencyType) in.readSerializable();
		price = in.readFloat();
		trackingInfo = in.readString();
		trackingCode = in.readString();
		arrivingDate = in.readString();
		giftWrapDesignId = in.readInt();
		giftWrapDesign = in.readParcelable(GiftWrapDesign.class.getClassLoader());
		giftWrapNotes = in.readString();
		// A boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
		// back as true.
		isGiftWrap = in.readByte() != 0;
		// readValue needs the enum's class loader to resolve the stored constant; a null status
		// was written as a null value and reads back as null.
		status = (OrderItemsStatus) in.readValue(OrderItemsStatus.class.getClassLoader());
	}

	public static final Creator<OrderItem> CREATOR = new Creator<OrderItem>()
	{
		@Override
		public OrderItem createFromParcel(Parcel in)
		{
			return new OrderItem(in);
		}

		@Override
		public OrderItem[] newArray(int size)
		{
			return new OrderItem[size];
		}
	};

	public Category getCategory()
	{
		return category;
	}

	public void setCategory(Category category)
	{
		this.category = category;
	}

	public String getArrivingDate()
	{
		return arrivingDate;
	}

	public CurrencyType getCurrency()
	{
		return currency;
	}

	public GiftWrapDesign getGiftWrapDesign()
	{
		return giftWrapDesign;
	}

	/**
	 * Boxes the primitive field, so the result is never null and an absent design reads as 0.
	 */
	public Integer getGiftWrapDesignId()
	{
		return giftWrapDesignId;
	}

	public String getGiftWrapNotes()
	{
		return giftWrapNotes;
	}

	/**
	 * getID and getId, like setID and setId, read and write the same id field.
	 */
	public int getID()
	{
		return id;
	}

	public int getId()
	{
		return id;
	}

	public Item getItem()
	{
		return item;
	}

	public int getItemID()
	{
		return itemID;
	}

	public int getOrderId()
	{
		return orderId;
	}

	public Preview getPreview()
	{
		return preview;
	}

	public float getPrice()
	{
		return price;
	}

	public int getProductId()
	{
		return productId;
	}

	public int getQuantity()
	{
		return quantity;
	}

	public OrderItemsStatus getStatus()
	{
		return status;
	}

	public String getTrackingCode()
	{
		return trackingCode;
	}

	public String getTrackingInfo()
	{
		return trackingInfo;
	}

	public List<OrderItemUpload> getUploads()
	{
		return uploads;
	}

	public boolean isGiftWrap()
	{
		return isGiftWrap;
	}

	public void setArrivingDate(String arrivingDate)
	{
		this.arrivingDate = arrivingDate;
	}

	public void setCurrency(CurrencyType currency)
	{
		this.currency = currency;
	}

	public void setGiftWrap(boolean giftWrap)
	{
		this.isGiftWrap = giftWrap;
	}

	public void setGiftWrapDesign(GiftWrapDesign giftWrapDesign)
	{
		this.giftWrapDesign = giftWrapDesign;
	}

	public void setGiftWrapDesignId(int giftWrapDesignId)
	{
		this.giftWrapDesignId = giftWrapDesignId;
	}

	/**
	 * Unboxing into the int field means a null argument throws NullPointerException.
	 */
	public void setGiftWrapDesignId(Integer giftWrapDesignId)
	{
		this.giftWrapDesignId = giftWrapDesignId;
	}

	public void setGiftWrapNotes(String giftWrapNotes)
	{
		this.giftWrapNotes = giftWrapNotes;
	}

	public void setID(int ID)
	{
		this.id = ID;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public void setItem(Item item)
	{
		this.item = item;
	}

	public void setItemID(int itemID)
	{
		this.itemID = itemID;
	}

	public void setOrderId(int orderId)
	{
		this.orderId = orderId;
	}

	public void setPreview(Preview preview)
	{
		this.preview = preview;
	}

	public void setPrice(float price)
	{
		this.price = price;
	}

	public void setProductId(int productId)
	{
		this.productId = productId;
	}

	public void setQuantity(int quantity)
	{
		this.quantity = quantity;
	}

	public void setStatus(OrderItemsStatus status)
	{
		this.status = status;
	}

	public void setTrackingCode(String trackingCode)
	{
		this.trackingCode = trackingCode;
	}

	public void setTrackingInfo(String trackingInfo)
	{
		this.trackingInfo = trackingInfo;
	}

	public void setUploads(List<OrderItemUpload> uploads)
	{
		this.uploads = uploads;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeInt(id);
		// writeParcelable stores the class name before the contents, which is why the constructor
		// passes Preview's class loader when reading it back.
		dest.writeParcelable(preview, flags);
		dest.writeInt(itemID);
		dest.writeInt(productId);
		dest.writeInt(orderId);
		dest.writeInt(quantity);
		dest.writeTypedList(uploads);
		dest.writeSerializable(currency);
		dest.writeFloat(price);
		dest.writeString(trackingInfo);
		dest.writeString(trackingCode);
		dest.writeString(arrivingDate);
		// Written after arrivingDate and before giftWrapDesign, matching the read order in the
		// Parcel constructor; moving this line alone would shift every later read.
		dest.writeInt(giftWrapDesignId);
		dest.writeParcelable(giftWrapDesign, flags);
		dest.writeString(giftWrapNotes);
		dest.writeByte((byte) (isGiftWrap ? 1 : 0));
		dest.writeValue(status);
	}

}

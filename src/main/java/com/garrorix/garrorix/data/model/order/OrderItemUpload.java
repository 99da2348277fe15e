/*
 * Models one uploaded page of an order item: its page numbers, margin flag, text, cover setting,
 * rendered image URLs and the list of placed frames. Gson maps it from JSON, and it crosses
 * Android component boundaries as a Parcel nested in OrderItem's upload list. The Parcel
 * constructor reads in the order writeToParcel writes, which puts frames before the two URL
 * strings, unlike the field declarations.
 */
package com.garrorix.garrorix.data.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderItemUpload implements Parcelable
{

	@SerializedName("ID")
	private int	   id;
	@SerializedName("OrderItemID")
	private int	   orderItemId;
	@SerializedName("PageNumber")
	private int	   pageNumber;
	@SerializedName("PageNumberSecond")
	private int	   pageNumberSecond;
	@SerializedName("UseMargin")
	private boolean	   useMargin;
	@SerializedName("Text")
	private Text	   text;
	@SerializedName("Cover")
	private CoverType  cover;
	@SerializedName("RenderUrl")
	private String	   renderUrl;
	@SerializedName("ThumbnailSmallRenderUrl")
	private String	   thumbnailSmallRenderUrl;
	/**
	 * Null until set or supplied by JSON; a null list is written as length -1 and read back as
	 * null, not as an empty list.
	 */
	@SerializedName("Frames")
	private List<OrderItemFrame> frames = null;

	protected OrderItemUpload(Parcel in)
	{
		id = in.readInt();
		orderItemId = in.readInt();
		pageNumber = in.readInt();
		pageNumberSecond = in.readInt();
		useMargin = in.readByte() != 0;
		text = in.readParcelable(Text.class.getClassLoader());
		// readValue returns an Object, so the cast assumes the slot was filled by
		// writeValue(cover) in writeToParcel.
		cover = (CoverType) in.readValue(CoverType.class.getClassLoader());
		// Each frame is rebuilt through OrderItemFrame.CREATOR, in list order.
		frames = in.createTypedArrayList(OrderItemFrame.CREATOR);
		renderUrl = in.readString();
		thumbnailSmallRenderUrl = in.readString();
	}

	public static final Creator<OrderItemUpload> CREATOR = new Creator<OrderItemUpload>()
	{
		@Override
		public OrderItemUpload createFromParcel(Parcel in)
		{
			return new OrderItemUpload(in);
		}

		@Override
		public OrderItemUpload[] newArray(int size)
		{
			return new OrderItemUpload[size];
		}
	};

	public CoverType getCover()
	{
		return cover;
	}

	public List<OrderItemFrame> getFrames()
	{
		return frames;
	}

	public int getID()
	{
		return id;
	}

	public int getOrderItemId()
	{
		return orderItemId;
	}

	public int getPageNumber()
	{
		return pageNumber;
	}

	public int getPageNumberSecond()
	{
		return pageNumberSecond;
	}

	public String getRenderUrl()
	{
		return renderUrl;
	}

	public Text getText()
	{
		return text;
	}

	public String getThumbnailSmallRenderUrl()
	{
		return thumbnailSmallRenderUrl;
	}

	public boolean isUseMargin()
	{
		return useMargin;
	}

	public void setCover(CoverType cover)
	{
		this.cover = cover;
	}

	public void setFrames(List<OrderItemFrame> frames)
	{
		this.frames = frames;
	}

	public void setID(int iD)
	{
		this.id = iD;
	}

	public void setOrderItemId(int orderItemId)
	{
		this.orderItemId = orderItemId;
	}

	public void setPageNumber(int pageNumber)
	{
		this.pageNumber = pageNumber;
	}

	public void setPageNumberSecond(int pageNumberSecond)
	{
		this.pageNumberSecond = pageNumberSecond;
	}

	public void setRenderUrl(String renderUrl)
	{
		this.renderUrl = renderUrl;
	}

	public void setText(Text text)
	{
		this.text = text;
	}

	public void setThumbnailSmallRenderUrl(String thumbnailSmallRenderUrl)
	{
		this.thumbnailSmallRenderUrl = thumbnailSmallRenderUrl;
	}

	public void setUseMargin(boolean useMargin)
	{
		this.useMargin = useMargin;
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
		dest.writeInt(orderItemId);
		dest.writeInt(pageNumber);
		dest.writeInt(pageNumberSecond);
		dest.writeByte((byte) (useMargin ? 1 : 0));
		dest.writeParcelable(text, flags);
		// writeValue tags the value with its kind, so a null cover is accepted too and reads back
		// as null.
		dest.writeValue(cover);
		// Frames come before the URLs both here and in the constructor; moving either line on one
		// side alone would shift every later read.
		dest.writeTypedList(frames);
		dest.writeString(renderUrl);
		dest.writeString(thumbnailSmallRenderUrl);
	}

}
